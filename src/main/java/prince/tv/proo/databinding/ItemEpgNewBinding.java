package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

/**
 * A view binding for the {@code item_epg_new.xml} layout.
 */
public final class ItemEpgNewBinding implements ViewBinding {

  /**
   * The root view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * {@link ImageView} bound to {@link #rootView View} with ID {@code img_epg_green}.
   */
  @NonNull
  public final ImageView imgEpgGreen;

  /**
   * {@link ImageView} bound to {@link #rootView View} with ID {@code img_epg_white}.
   */
  @NonNull
  public final ImageView imgEpgWhite;

  /**
   * {@link TextView} bound to {@link #rootView View} with ID {@code txt_date_epg}.
   */
  @NonNull
  public final TextView txtDateEpg;

  /**
   * {@link TextView} bound to {@link #rootView View} with ID {@code txt_epg}.
   */
  @NonNull
  public final TextView txtEpg;

  /**
   * Private so every instance comes from bind, which has already found all four views. No field is
   * ever null.
   */
  private ItemEpgNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEpgGreen,
      @NonNull ImageView imgEpgWhite, @NonNull TextView txtDateEpg, @NonNull TextView txtEpg) {
    this.rootView = rootView;
    this.imgEpgGreen = imgEpgGreen;
    this.imgEpgWhite = imgEpgWhite;
    this.txtDateEpg = txtDateEpg;
    this.txtEpg = txtEpg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ItemEpgNewBinding} by calling {@link #inflate(LayoutInflater, ViewGroup,
   * boolean)} with no parent and {@code attachToParent = false}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The instance of ItemEpgNewBinding
   */
  @NonNull
  public static ItemEpgNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it to a new {@link ItemEpgNewBinding}, adding the root
   * view to {@code parent} if {@code attachToParent} is true.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent layout to attach to, if attachToParent is true.
   * @param attachToParent Whether to attach the layout to the parent view group.
   * @return The instance of ItemEpgNewBinding
   */
  @NonNull
  public static ItemEpgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below because an attaching inflate
    // returns the parent, not the layout root that bind needs.
    @NonNull View root = inflater.inflate(R.layout.item_epg_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the instance of {@link ItemEpgNewBinding} from view.
   *
   * @param rootView The view from which we want to bind.
   * @return The instance of ItemEpgNewBinding
   */
  @NonNull
  public static ItemEpgNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the first view that was not
    // found.
    int id;
    // Lookups stop at the first absent view. If both images are missing, only img_epg_green is
    // reported.
    missingId: {
      id = R.id.img_epg_green;
      ImageView imgEpgGreen = ViewBindings.findChildViewById(rootView, id);
      if (imgEpgGreen == null) {
        break missingId;
      }

      id = R.id.img_epg_white;
      ImageView imgEpgWhite = ViewBindings.findChildViewById(rootView, id);
      if (imgEpgWhite == null) {
        break missingId;
      }

      id = R.id.txt_date_epg;
      TextView txtDateEpg = ViewBindings.findChildViewById(rootView, id);
      if (txtDateEpg == null) {
        break missingId;
      }

      id = R.id.txt_epg;
      TextView txtEpg = ViewBindings.findChildViewById(rootView, id);
      if (txtEpg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. This is checked only
      // after all lookups succeed.
      return new ItemEpgNewBinding((LinearLayout) rootView, imgEpgGreen, imgEpgWhite, txtDateEpg,
          txtEpg);
    }
    // Reached only by a break. Callers get a complete binding or this exception, never a partial
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
