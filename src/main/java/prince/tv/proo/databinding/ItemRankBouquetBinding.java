/*
 * Wraps the RelativeLayout root of an item_rank_bouquet row and four of its descendants, two
 * ImageViews and two TextViews, as final non-null fields. Either inflate overload builds the tree
 * and passes it to bind. bind looks up image_bouquet, name_bouquet, txtPos and updown in that
 * order and stops at the first absent one with a NullPointerException naming it.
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

public final class ItemRankBouquetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBouquet;

  @NonNull
  public final TextView nameBouquet;

  @NonNull
  public final TextView txtPos;

  @NonNull
  public final ImageView updown;

  /**
   * Private; only bind calls it, after all four lookups return non-null.
   */
  private ItemRankBouquetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBouquet, @NonNull TextView nameBouquet, @NonNull TextView txtPos,
      @NonNull ImageView updown) {
    this.rootView = rootView;
    this.imageBouquet = imageBouquet;
    this.nameBouquet = nameBouquet;
    this.txtPos = txtPos;
    this.updown = updown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBouquetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBouquetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank_bouquet, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBouquetBinding bind(@NonNull View rootView) {
    int id;
    // Suppose image_bouquet and name_bouquet are found but txtPos is not. id then equals
    // R.id.txtPos at the break, so the exception reports the txtPos resource name and updown is
    // never looked up.
    missingId: {
      id = R.id.image_bouquet;
      ImageView imageBouquet = ViewBindings.findChildViewById(rootView, id);
      if (imageBouquet == null) {
        break missingId;
      }

      id = R.id.name_bouquet;
      TextView nameBouquet = ViewBindings.findChildViewById(rootView, id);
      if (nameBouquet == null) {
        break missingId;
      }

      id = R.id.txtPos;
      TextView txtPos = ViewBindings.findChildViewById(rootView, id);
      if (txtPos == null) {
        break missingId;
      }

      id = R.id.updown;
      ImageView updown = ViewBindings.findChildViewById(rootView, id);
      if (updown == null) {
        break missingId;
      }

      return new ItemRankBouquetBinding((RelativeLayout) rootView, imageBouquet, nameBouquet,
          txtPos, updown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
