/*
 * Holds references to an item_right_cat_tv row: its RelativeLayout root, an ImageView and two
 * TextViews. bind fills them by looking up icone_cat, name_cat and nbr_cat under the root, and
 * throws NullPointerException naming the first one missing. Both inflate overloads create the tree
 * and then call bind.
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

public final class ItemRightCatTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconeCat;

  @NonNull
  public final TextView nameCat;

  @NonNull
  public final TextView nbrCat;

  private ItemRightCatTvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconeCat,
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
  public static ItemRightCatTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightCatTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_right_cat_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightCatTvBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup so that, after any break, the code below knows which child
    // was absent. For example, a missing nbr_cat puts the nbr_cat resource name in the message.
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

      // The root cast throws ClassCastException for a root that is not a RelativeLayout.
      return new ItemRightCatTvBinding((RelativeLayout) rootView, iconeCat, nameCat, nbrCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
