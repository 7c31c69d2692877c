/*
 * Holds the RelativeLayout root of the item_pop_chaine layout together with an ImageView and a
 * nested RelativeLayout found under it by ID. inflate builds the tree and bind resolves icon_logo,
 * then lyt_pop_channels. bind throws NullPointerException with the resource name of the first
 * missing ID.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ItemPopChaineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconLogo;

  /**
   * Typed as RelativeLayout, so the view with ID lyt_pop_channels must have that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout lytPopChannels;

  private ItemPopChaineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconLogo,
      @NonNull RelativeLayout lytPopChannels) {
    this.rootView = rootView;
    this.iconLogo = iconLogo;
    this.lytPopChannels = lytPopChannels;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopChaineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopChaineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_chaine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopChaineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_logo;
      ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.lyt_pop_channels;
      RelativeLayout lytPopChannels = ViewBindings.findChildViewById(rootView, id);
      if (lytPopChannels == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root itself is cast here, so a
      // non-RelativeLayout root fails only after both children were found.
      return new ItemPopChaineBinding((RelativeLayout) rootView, iconLogo, lytPopChannels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
