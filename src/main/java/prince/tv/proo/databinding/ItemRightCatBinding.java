/*
 * Keeps the RelativeLayout root of the item_right_cat layout with one ImageView and two TextViews
 * found beneath it. Instances are built only by bind, either directly on an existing tree or via
 * inflate. bind checks icone_cat, name_cat and nbr_cat in that order and throws
 * NullPointerException with the first missing ID's resource name.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

/**
 * ItemRightCatTvBinding holds the same three child IDs and types but binds a different layout,
 * item_right_cat_tv.
 */
public final class ItemRightCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconeCat;

  @NonNull
  public final TextView nameCat;

  @NonNull
  public final TextView nbrCat;

  private ItemRightCatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconeCat,
      @NonNull TextView nameCat, @NonNull TextView nbrCat) {
    this.rootView = rootView;
    this.iconeCat = iconeCat;
    this.nameCat = nameCat;
    this.nbrCat = nbrCat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root that parent's layout params without attaching it.
    // Attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_right_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightCatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icone_cat;
      ImageView iconeCat = ViewBindings.findChildViewById(rootView, id);
      if (iconeCat == null) {
        break missingId;
      }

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

      return new ItemRightCatBinding((RelativeLayout) rootView, iconeCat, nameCat, nbrCat);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message reads
    // like Missing required view with ID: package:id/name_cat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
