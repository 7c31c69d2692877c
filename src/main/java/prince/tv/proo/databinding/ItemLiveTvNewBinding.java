/*
 * Binds the item_live_tv_new layout, holding three ImageViews (fav, icone_tv, icone_updown) and
 * two TextViews under a root RelativeLayout. inflate builds the tree and forwards it to bind,
 * which looks up the five children in that order and throws NullPointerException naming the first
 * absent one. Compared with ItemLiveTvBinding, it has no epg_tv and adds icone_updown, but the
 * lookup and failure path are the same.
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

public final class ItemLiveTvNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final ImageView iconeTv;

  @NonNull
  public final ImageView iconeUpdown;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nbrCh;

  private ItemLiveTvNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fav,
      @NonNull ImageView iconeTv, @NonNull ImageView iconeUpdown, @NonNull TextView nameTv,
      @NonNull TextView nbrCh) {
    this.rootView = rootView;
    this.fav = fav;
    this.iconeTv = iconeTv;
    this.iconeUpdown = iconeUpdown;
    this.nameTv = nameTv;
    this.nbrCh = nbrCh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTvNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTvNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attaching, because a true value would make inflate return
    // parent instead of the root that bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.item_live_tv_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTvNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the error path, with id on the
    // failing view. If only nbr_ch is missing, all four earlier lookups succeed and nbr_ch is
    // named.
    missingId: {
      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.icone_tv;
      ImageView iconeTv = ViewBindings.findChildViewById(rootView, id);
      if (iconeTv == null) {
        break missingId;
      }

      id = R.id.icone_updown;
      ImageView iconeUpdown = ViewBindings.findChildViewById(rootView, id);
      if (iconeUpdown == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nbr_ch;
      TextView nbrCh = ViewBindings.findChildViewById(rootView, id);
      if (nbrCh == null) {
        break missingId;
      }

      return new ItemLiveTvNewBinding((RelativeLayout) rootView, fav, iconeTv, iconeUpdown, nameTv,
          nbrCh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
