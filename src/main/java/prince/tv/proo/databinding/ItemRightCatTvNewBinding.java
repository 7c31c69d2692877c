/*
 * Binds the RelativeLayout root of item_right_cat_tv_new and four children: checkboxCat and
 * icone_cat as ImageViews, name_cat and nbr_cat as TextViews. These are the fields of
 * ItemRightCatTvBinding plus the extra checkboxCat image. The inflate overloads build the tree and
 * call bind, the only caller of the private constructor. bind resolves the four IDs in order and
 * throws NullPointerException naming the first missing one.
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

public final class ItemRightCatTvNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkboxCat;

  @NonNull
  public final ImageView iconeCat;

  @NonNull
  public final TextView nameCat;

  @NonNull
  public final TextView nbrCat;

  private ItemRightCatTvNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkboxCat, @NonNull ImageView iconeCat, @NonNull TextView nameCat,
      @NonNull TextView nbrCat) {
    this.rootView = rootView;
    this.checkboxCat = checkboxCat;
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
  public static ItemRightCatTvNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightCatTvNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With true, LayoutInflater would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_right_cat_tv_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightCatTvNewBinding bind(@NonNull View rootView) {
    int id;
    // Trace for a row with only checkboxCat and icone_cat present: the name_cat lookup returns
    // null and id is R.id.name_cat. The message reports that name, and nbr_cat is never searched.
    missingId: {
      id = R.id.checkboxCat;
      ImageView checkboxCat = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCat == null) {
        break missingId;
      }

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

      return new ItemRightCatTvNewBinding((RelativeLayout) rootView, checkboxCat, iconeCat, nameCat,
          nbrCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
