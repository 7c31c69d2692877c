/*
 * Binds the item_live_tv_horizental layout: an icon, a name TextView and two nested
 * RelativeLayouts, lyt_logo and the_main, under the root. inflate builds the tree and hands it to
 * bind. bind resolves icone_tv, lyt_logo, name_tv and the_main in order and throws
 * NullPointerException naming the first one not found, so every field of a returned binding is
 * set.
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

public final class ItemLiveTvHorizentalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconeTv;

  @NonNull
  public final RelativeLayout lytLogo;

  @NonNull
  public final TextView nameTv;

  /**
   * Found by id under the root, so it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout theMain;

  private ItemLiveTvHorizentalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconeTv, @NonNull RelativeLayout lytLogo, @NonNull TextView nameTv,
      @NonNull RelativeLayout theMain) {
    this.rootView = rootView;
    this.iconeTv = iconeTv;
    this.lytLogo = lytLogo;
    this.nameTv = nameTv;
    this.theMain = theMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTvHorizentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTvHorizentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the item root that bind expects; parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.item_live_tv_horizental, parent, false);
    // addView runs on parent directly, so attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTvHorizentalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icone_tv;
      ImageView iconeTv = ViewBindings.findChildViewById(rootView, id);
      if (iconeTv == null) {
        break missingId;
      }

      id = R.id.lyt_logo;
      RelativeLayout lytLogo = ViewBindings.findChildViewById(rootView, id);
      if (lytLogo == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.the_main;
      RelativeLayout theMain = ViewBindings.findChildViewById(rootView, id);
      if (theMain == null) {
        break missingId;
      }

      return new ItemLiveTvHorizentalBinding((RelativeLayout) rootView, iconeTv, lytLogo, nameTv,
          theMain);
    }
    // Reached only by a break, so id holds the resource id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
