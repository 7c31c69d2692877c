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

/**
 * A view binding for the {@code item_actor.xml} layout.
 */
public final class ItemActorBinding implements ViewBinding {

  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * {@link ImageView} bound to {@link #rootView View} with ID {@code img_actor}.
   */
  @NonNull
  public final ImageView imgActor;

  /**
   * {@link RelativeLayout} bound to {@link #rootView View} with ID {@code layt_img}.
   */
  @NonNull
  public final RelativeLayout laytImg;

  /**
   * {@link TextView} bound to {@link #rootView View} with ID {@code name_actor}.
   */
  @NonNull
  public final TextView nameActor;

  /**
   * Private so every instance comes from bind, which has already found each view. The fields are
   * never null.
   */
  private ItemActorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgActor,
      @NonNull RelativeLayout laytImg, @NonNull TextView nameActor) {
    this.rootView = rootView;
    this.imgActor = imgActor;
    this.laytImg = laytImg;
    this.nameActor = nameActor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ItemActorBinding} by calling {@link #inflate(LayoutInflater, ViewGroup,
   * boolean)} with no parent and {@code attachToParent = false}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The instance of ItemActorBinding
   */
  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it to a new {@link ItemActorBinding}, adding the root
   * view to {@code parent} if {@code attachToParent} is true.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent layout to attach to, if attachToParent is true.
   * @param attachToParent Whether to attach the layout to the parent view group.
   * @return The instance of ItemActorBinding
   */
  @NonNull
  public static ItemActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below because an attaching inflate
    // returns the parent, not the layout root that bind needs.
    @NonNull View root = inflater.inflate(R.layout.item_actor, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the instance of {@link ItemActorBinding} from view.
   *
   * @param rootView The view from which we want to bind.
   * @return The instance of ItemActorBinding
   */
  @NonNull
  public static ItemActorBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.img_actor;
      ImageView imgActor = ViewBindings.findChildViewById(rootView, id);
      if (imgActor == null) {
        break missingId;
      }

      id = R.id.layt_img;
      RelativeLayout laytImg = ViewBindings.findChildViewById(rootView, id);
      if (laytImg == null) {
        break missingId;
      }

      id = R.id.name_actor;
      TextView nameActor = ViewBindings.findChildViewById(rootView, id);
      if (nameActor == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemActorBinding((RelativeLayout) rootView, imgActor, laytImg, nameActor);
    }
    // Reached only by a break. Callers get a complete binding or this exception, never a partial
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
