/*
 * Keeps the RelativeLayout root of item_right_episode and two TextViews under it, name_cat and
 * nbr_cat. inflate creates the tree and passes it to bind. bind resolves both IDs and throws
 * NullPointerException with the resource name of the first one missing.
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

/**
 * Shares the name_cat and nbr_cat TextView IDs with ItemRightCatBinding but has no icon image.
 */
public final class ItemRightEpisodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameCat;

  @NonNull
  public final TextView nbrCat;

  private ItemRightEpisodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameCat,
      @NonNull TextView nbrCat) {
    this.rootView = rootView;
    this.nameCat = nameCat;
    this.nbrCat = nbrCat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_right_episode, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_cat;
      TextView nameCat = ViewBindings.findChildViewById(rootView, id);
      if (nameCat == null) {
        break missingId;
      }

      id = R.id.nbr_cat;
      TextView nbrCat = ViewBindings.findChildViewById(rootView, id);
      if (nbrCat == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a non-RelativeLayout root that has both
      // children still throws ClassCastException here.
      return new ItemRightEpisodeBinding((RelativeLayout) rootView, nameCat, nbrCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
