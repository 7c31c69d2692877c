package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

/**
 * A view binding for the {@code fragment_right_simple_stype_tv.xml} layout.
 */
public final class FragmentRightSimpleStypeTvBinding implements ViewBinding {

  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * {@link RelativeLayout} bound to {@link #rootView View} with ID {@code lesBtns}.
   */
  @NonNull
  public final RelativeLayout lesBtns;

  /**
   * {@link RelativeLayout} bound to {@link #rootView View} with ID
   * {@code list_ch_fragment}.
   */
  @NonNull
  public final RelativeLayout listChFragment;

  /**
   * {@link RelativeLayout} bound to {@link #rootView View} with ID {@code list_fragment}.
   */
  @NonNull
  public final RelativeLayout listFragment;

  /**
   * {@link ListView} bound to {@link #rootView View} with ID {@code lstViewCat}.
   */
  @NonNull
  public final ListView lstViewCat;

  /**
   * {@link ListView} bound to {@link #rootView View} with ID {@code lstViewTv}.
   */
  @NonNull
  public final ListView lstViewTv;

  /**
   * Private so every instance comes from bind, which has already found each view. No field is ever
   * null.
   */
  private FragmentRightSimpleStypeTvBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lesBtns, @NonNull RelativeLayout listChFragment,
      @NonNull RelativeLayout listFragment, @NonNull ListView lstViewCat,
      @NonNull ListView lstViewTv) {
    this.rootView = rootView;
    this.lesBtns = lesBtns;
    this.listChFragment = listChFragment;
    this.listFragment = listFragment;
    this.lstViewCat = lstViewCat;
    this.lstViewTv = lstViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentRightSimpleStypeTvBinding} by calling {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and
   * {@code attachToParent = false}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The instance of FragmentRightSimpleStypeTvBinding
   */
  @NonNull
  public static FragmentRightSimpleStypeTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it to a new {@link FragmentRightSimpleStypeTvBinding},
   * adding the root view to {@code parent} if {@code attachToParent} is true.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent layout to attach to, if attachToParent is true.
   * @param attachToParent Whether to attach the layout to the parent view group.
   * @return The instance of FragmentRightSimpleStypeTvBinding
   */
  @NonNull
  public static FragmentRightSimpleStypeTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below because an attaching inflate
    // returns the parent rather than the layout root that bind needs.
    @NonNull View root = inflater.inflate(R.layout.fragment_right_simple_stype_tv, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the instance of {@link FragmentRightSimpleStypeTvBinding} from view.
   *
   * @param rootView The view from which we want to bind.
   * @return The instance of FragmentRightSimpleStypeTvBinding
   */
  @NonNull
  public static FragmentRightSimpleStypeTvBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the first view that was not
    // found.
    int id;
    // Lookups stop at the first absent view. Their order decides which ID is reported when more
    // than one is missing.
    missingId: {
      id = R.id.lesBtns;
      RelativeLayout lesBtns = ViewBindings.findChildViewById(rootView, id);
      if (lesBtns == null) {
        break missingId;
      }

      id = R.id.list_ch_fragment;
      RelativeLayout listChFragment = ViewBindings.findChildViewById(rootView, id);
      if (listChFragment == null) {
        break missingId;
      }

      id = R.id.list_fragment;
      RelativeLayout listFragment = ViewBindings.findChildViewById(rootView, id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.lstViewCat;
      ListView lstViewCat = ViewBindings.findChildViewById(rootView, id);
      if (lstViewCat == null) {
        break missingId;
      }

      id = R.id.lstViewTv;
      ListView lstViewTv = ViewBindings.findChildViewById(rootView, id);
      if (lstViewTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout. This is checked only
      // after every lookup has succeeded.
      return new FragmentRightSimpleStypeTvBinding((RelativeLayout) rootView, lesBtns,
          listChFragment, listFragment, lstViewCat, lstViewTv);
    }
    // Reached only by a break. Callers receive either a complete binding or this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
