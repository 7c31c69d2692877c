/*
 * Binds the three children of an item_menu_music row, two TextViews and an ImageView, to final
 * fields next to its RelativeLayout root. Instances come only from bind, reached directly or
 * through either inflate overload. bind rejects a tree missing any of bar, icone_menu or name_menu
 * with a NullPointerException naming the first gap.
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

public final class ItemMenuMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bar;

  @NonNull
  public final ImageView iconeMenu;

  @NonNull
  public final TextView nameMenu;

  private ItemMenuMusicBinding(@NonNull RelativeLayout rootView, @NonNull TextView bar,
      @NonNull ImageView iconeMenu, @NonNull TextView nameMenu) {
    this.rootView = rootView;
    this.bar = bar;
    this.iconeMenu = iconeMenu;
    this.nameMenu = nameMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is not added to any container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which
    // LayoutInflater returns when it attaches. addView below then attaches the root on request, so
    // bind always searches the row itself.
    View root = inflater.inflate(R.layout.item_menu_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      TextView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.icone_menu;
      ImageView iconeMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconeMenu == null) {
        break missingId;
      }

      id = R.id.name_menu;
      TextView nameMenu = ViewBindings.findChildViewById(rootView, id);
      if (nameMenu == null) {
        break missingId;
      }

      return new ItemMenuMusicBinding((RelativeLayout) rootView, bar, iconeMenu, nameMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
