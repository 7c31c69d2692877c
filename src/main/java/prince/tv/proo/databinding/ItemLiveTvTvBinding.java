/*
 * Holds typed, non-null references to five child views of a RelativeLayout-rooted row, each found
 * once by its ID. Both inflate overloads build the tree from the item_live_tv_tv layout and pass
 * it to bind. bind can also wrap a tree inflated elsewhere. It looks the children up in a fixed
 * order and throws NullPointerException naming the first ID it cannot find, so a returned binding
 * has every field set.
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

public final class ItemLiveTvTvBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only caller, and its null checks always run before any instance
   * exists.
   */
  private ItemLiveTvTvBinding(@NonNull RelativeLayout rootView, @NonNull TextView epgTv,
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
  public static ItemLiveTvTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTvTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added by hand below, so parent only supplies
    // layout params here. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_live_tv_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTvTvBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it on the missing one. If epg_tv is found but
    // fav is not, the message names the fav ID in the package:id/fav form that getResourceName
    // returns.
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

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ItemLiveTvTvBinding((RelativeLayout) rootView, epgTv, fav, iconeTv, nameTv,
          nbrCh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
