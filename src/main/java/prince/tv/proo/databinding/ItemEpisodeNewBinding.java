/*
 * Binds the item_episode_new layout, exposing an image, a text view and a SeekBar under the root
 * RelativeLayout. inflate builds the tree and optionally adds it to parent, then bind resolves
 * img_episode, name_episode and progress_ep in that order. bind throws NullPointerException naming
 * the first one not found.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ItemEpisodeNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEpisode;

  @NonNull
  public final TextView nameEpisode;

  @NonNull
  public final SeekBar progressEp;

  private ItemEpisodeNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEpisode,
      @NonNull TextView nameEpisode, @NonNull SeekBar progressEp) {
    this.rootView = rootView;
    this.imgEpisode = imgEpisode;
    this.nameEpisode = nameEpisode;
    this.progressEp = progressEp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_episode_new, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_episode;
      ImageView imgEpisode = ViewBindings.findChildViewById(rootView, id);
      if (imgEpisode == null) {
        break missingId;
      }

      id = R.id.name_episode;
      TextView nameEpisode = ViewBindings.findChildViewById(rootView, id);
      if (nameEpisode == null) {
        break missingId;
      }

      id = R.id.progress_ep;
      SeekBar progressEp = ViewBindings.findChildViewById(rootView, id);
      if (progressEp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemEpisodeNewBinding((RelativeLayout) rootView, imgEpisode, nameEpisode,
          progressEp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
