/*
 * Binds the item_episode layout to typed fields. Either inflate overload builds the tree and
 * passes its root to bind, which looks up each required child by id and throws if one is absent,
 * so a returned object holds every view.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameEpisode;

  @NonNull
  public final TextView seasonNum;

  private ItemEpisodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameEpisode,
      @NonNull TextView seasonNum) {
    this.rootView = rootView;
    this.nameEpisode = nameEpisode;
    this.seasonNum = seasonNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because attaching here would return
    // the parent instead of the new root that bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view: with
    // season_num absent, the message names season_num.
    missingId: {
      id = R.id.name_episode;
      TextView nameEpisode = ViewBindings.findChildViewById(rootView, id);
      if (nameEpisode == null) {
        break missingId;
      }

      id = R.id.season_num;
      TextView seasonNum = ViewBindings.findChildViewById(rootView, id);
      if (seasonNum == null) {
        break missingId;
      }

      return new ItemEpisodeBinding((RelativeLayout) rootView, nameEpisode, seasonNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
