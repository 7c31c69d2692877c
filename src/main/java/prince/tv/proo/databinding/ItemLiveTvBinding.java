/*
 * Binds the item_live_tv layout, exposing two ImageViews and three TextViews under a root
 * RelativeLayout. inflate builds the tree from that layout and passes its root to bind, which
 * looks up epg_tv, fav, icone_tv, name_tv and nbr_ch in that order. Any absent child stops bind
 * with a NullPointerException naming that child, so a binding is created only when all five are
 * present.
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

public final class ItemLiveTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView epgTv;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final ImageView iconeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nbrCh;

  private ItemLiveTvBinding(@NonNull RelativeLayout rootView, @NonNull TextView epgTv,
      @NonNull ImageView fav, @NonNull ImageView iconeTv, @NonNull TextView nameTv,
      @NonNull TextView nbrCh) {
    this.rootView = rootView;
    this.epgTv = epgTv;
    this.fav = fav;
    this.iconeTv = iconeTv;
    this.nameTv = nameTv;
    this.nbrCh = nbrCh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTvBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so at the break id names the failed view. With
    // fav and name_tv both missing, fav is reported because it is checked first.
    missingId: {
      id = R.id.epg_tv;
      TextView epgTv = ViewBindings.findChildViewById(rootView, id);
      if (epgTv == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout for this cast; otherwise ClassCastException is thrown
      // after all five lookups have succeeded.
      return new ItemLiveTvBinding((RelativeLayout) rootView, epgTv, fav, iconeTv, nameTv, nbrCh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
