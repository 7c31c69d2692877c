/*
 * Inflates the activity_play_film_ijk layout and binds its video view, progress bar and button to
 * typed final fields. inflate builds the tree and delegates to bind, which requires all three
 * children and constructs the binding only when each is present. A missing child raises a
 * NullPointerException with its resource name.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ActivityPlayFilmIjkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView ijkVideoView;

  @NonNull
  public final ProgressBar loding;

  @NonNull
  public final Button nextEp;

  private ActivityPlayFilmIjkBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView ijkVideoView, @NonNull ProgressBar loding, @NonNull Button nextEp) {
    this.rootView = rootView;
    this.ijkVideoView = ijkVideoView;
    this.loding = loding;
    this.nextEp = nextEp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayFilmIjkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, because the root is added to it directly.
   * Inflation itself never attaches.
   */
  @NonNull
  public static ActivityPlayFilmIjkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_film_ijk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three IDs in the order of the fields, and the first one not found ends the block.
   */
  @NonNull
  public static ActivityPlayFilmIjkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ijkVideoView;
      VideoView ijkVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.loding;
      ProgressBar loding = ViewBindings.findChildViewById(rootView, id);
      if (loding == null) {
        break missingId;
      }

      id = R.id.next_ep;
      Button nextEp = ViewBindings.findChildViewById(rootView, id);
      if (nextEp == null) {
        break missingId;
      }

      return new ActivityPlayFilmIjkBinding((RelativeLayout) rootView, ijkVideoView, loding,
          nextEp);
    }
    // Resolves the failing ID to its full resource name, so the message points at the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
