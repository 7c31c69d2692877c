/*
 * Keeps the RelativeLayout root of the item_main_stream layout plus two children: a nested
 * RelativeLayout and an ImageView. inflate creates the tree and defers to bind. bind finds
 * btn_menu, then logo_stream, and throws NullPointerException naming whichever is missing first.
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

public final class ItemMainStreamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view carrying btn_menu in this layout must be a RelativeLayout
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnMenu;

  @NonNull
  public final ImageView logoStream;

  private ItemMainStreamBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnMenu,
      @NonNull ImageView logoStream) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.logoStream = logoStream;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainStreamBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that ID. When btn_menu is found but
    // logo_stream is not, the thrown message ends with the logo_stream resource name.
    missingId: {
      id = R.id.btn_menu;
      RelativeLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.logo_stream;
      ImageView logoStream = ViewBindings.findChildViewById(rootView, id);
      if (logoStream == null) {
        break missingId;
      }

      return new ItemMainStreamBinding((RelativeLayout) rootView, btnMenu, logoStream);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
