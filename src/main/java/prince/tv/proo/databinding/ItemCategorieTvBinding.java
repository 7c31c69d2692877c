package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

/**
 * A view binding for the {@code item_categorie_tv.xml} layout.
 */
public final class ItemCategorieTvBinding implements ViewBinding {

  /**
   * The root view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root {@link LinearLayout} of the layout.
   */
  @NonNull
  public final LinearLayout contentItem;

  /**
   * {@link ImageView} bound to {@link #rootView View} with ID
   * {@code icon_categorie_tv}.
   */
  @NonNull
  public final ImageView iconCategorieTv;

  /**
   * Private so every instance comes from bind. contentItem and rootView are always the same
   * object.
   */
  private ItemCategorieTvBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentItem,
      @NonNull ImageView iconCategorieTv) {
    this.rootView = rootView;
    this.contentItem = contentItem;
    this.iconCategorieTv = iconCategorieTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ItemCategorieTvBinding} by calling {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)} with no parent and {@code attachToParent = false}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The instance of ItemCategorieTvBinding
   */
  @NonNull
  public static ItemCategorieTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it to a new {@link ItemCategorieTvBinding}, adding the
   * root view to {@code parent} if {@code attachToParent} is true.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent layout to attach to, if attachToParent is true.
   * @param attachToParent Whether to attach the layout to the parent view group.
   * @return The instance of ItemCategorieTvBinding
   */
  @NonNull
  public static ItemCategorieTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below because an attaching inflate
    // returns the parent, not the layout root that bind needs.
    @NonNull View root = inflater.inflate(R.layout.item_categorie_tv, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the instance of {@link ItemCategorieTvBinding} from view.
   *
   * @param rootView The view from which we want to bind.
   * @return The instance of ItemCategorieTvBinding
   */
  @NonNull
  public static ItemCategorieTvBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root that is not a LinearLayout fails with
    // ClassCastException even if icon_categorie_tv is also absent.
    LinearLayout contentItem = (LinearLayout) rootView;

    // After a break, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.icon_categorie_tv;
      ImageView iconCategorieTv = ViewBindings.findChildViewById(rootView, id);
      if (iconCategorieTv == null) {
        break missingId;
      }

      return new ItemCategorieTvBinding((LinearLayout) rootView, contentItem, iconCategorieTv);
    }
    // Reached only by a break. Callers get a complete binding or this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
