/*
 * Inflates the activity_play_time_shift layout and binds its root and a single player view to
 * typed final fields. inflate creates the tree and calls bind, which requires only the player
 * child and throws a NullPointerException naming its ID when that child is absent.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import prince.tv.proo.R;

public final class ActivityPlayTimeShiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final PlayerView play;

  private ActivityPlayTimeShiftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull PlayerView play) {
    this.rootView = rootView;
    this.main = main;
    this.play = play;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayTimeShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayTimeShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_time_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayTimeShiftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // The root is cast, not searched for, so main is the same view as rootView. A root of
      // another type fails here with ClassCastException before the player lookup runs.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.play;
      PlayerView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // Reached only when the player view was found. It is the sole required lookup, so any
      // failure of this binding names R.id.play.
      return new ActivityPlayTimeShiftBinding((RelativeLayout) rootView, main, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
