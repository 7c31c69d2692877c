/*
 * Inflates the activity_play_film layout and binds its player view, progress bar, list and list
 * container to typed final fields. inflate builds the tree and passes it to bind. bind checks each
 * child in a fixed order and constructs the binding only after all are found. Otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import prince.tv.proo.R;

public final class ActivityPlayFilmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listFragment;

  @NonNull
  public final ProgressBar loding;

  @NonNull
  public final ListView lstViewTv;

  @NonNull
  public final PlayerView play;

  private ActivityPlayFilmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listFragment, @NonNull ProgressBar loding,
      @NonNull ListView lstViewTv, @NonNull PlayerView play) {
    this.rootView = rootView;
    this.listFragment = listFragment;
    this.loding = loding;
    this.lstViewTv = lstViewTv;
    this.play = play;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached to parent only when attachToParent is true, and then parent must not be
   * null, because addView is called on it.
   */
  @NonNull
  public static ActivityPlayFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four children are checked in order, and id always holds the ID of the one being tried, so a
   * failure reports that view.
   */
  @NonNull
  public static ActivityPlayFilmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.list_fragment;
      RelativeLayout listFragment = ViewBindings.findChildViewById(rootView, id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.loding;
      ProgressBar loding = ViewBindings.findChildViewById(rootView, id);
      if (loding == null) {
        break missingId;
      }

      id = R.id.lstViewTv;
      ListView lstViewTv = ViewBindings.findChildViewById(rootView, id);
      if (lstViewTv == null) {
        break missingId;
      }

      id = R.id.play;
      PlayerView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after every lookup has passed, and a
      // different root type throws ClassCastException here.
      return new ActivityPlayFilmBinding((RelativeLayout) rootView, listFragment, loding, lstViewTv,
          play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
