/*
 * Wraps the RelativeLayout root of the item_right_cat_film_new layout, its checkboxCat and
 * icone_cat ImageViews and its name_cat TextView. The inflate overloads create the tree and end in
 * bind. bind finds each child in declaration order and throws NullPointerException naming the
 * first ID it cannot resolve. Unlike ItemRightCatBinding, there is no nbr_cat field.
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

public final class ItemRightCatFilmNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so a view with ID checkboxCat of an unrelated class makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView checkboxCat;

  @NonNull
  public final ImageView iconeCat;

  @NonNull
  public final TextView nameCat;

  private ItemRightCatFilmNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkboxCat, @NonNull ImageView iconeCat, @NonNull TextView nameCat) {
    this.rootView = rootView;
    this.checkboxCat = checkboxCat;
    this.iconeCat = iconeCat;
    this.nameCat = nameCat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightCatFilmNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightCatFilmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_right_cat_film_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightCatFilmNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. When checkboxCat itself is
      // absent, the block exits at once with id still on R.id.checkboxCat, and none of the later
      // IDs are searched.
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

      return new ItemRightCatFilmNewBinding((RelativeLayout) rootView, checkboxCat, iconeCat,
          nameCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
