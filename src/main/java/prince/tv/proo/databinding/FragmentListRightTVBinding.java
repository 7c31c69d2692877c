package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

/**
 * A view binding for the {@code fragment_list_right_t_v.xml} layout.
 */
public final class FragmentListRightTVBinding implements ViewBinding {

  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * {@link RelativeLayout} bound to {@link #rootView View} with ID {@code bar_cat}.
   */
  @NonNull
  public final RelativeLayout barCat;

  /**
   * {@link RelativeLayout} bound to {@link #rootView View} with ID {@code bar_cat_2}.
   */
  @NonNull
  public final RelativeLayout barCat2;

  /**
   * {@link RelativeLayout} bound to {@link #rootView View} with ID {@code lesBtns}.
   */
  @NonNull
  public final RelativeLayout lesBtns;

  /**
   * {@link RelativeLayout} bound to {@link #rootView View} with ID {@code list_fragment}.
   */
  @NonNull
  public final RelativeLayout listFragment;

  /**
   * {@link RelativeLayout} bound to {@link #rootView View} with ID
   * {@code list_fragment_cat}.
   */
  @NonNull
  public final RelativeLayout listFragmentCat;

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
   * {@link TextView} bound to {@link #rootView View} with ID {@code name_cat}.
   */
  @NonNull
  public final TextView nameCat;

  /**
   * The root {@link RelativeLayout} of the layout.
   */
  @NonNull
  public final RelativeLayout parentFrangementLiveTv;

  /**
   * {@link AppCompatButton} bound to {@link #rootView View} with ID {@code previous_cat}.
   */
  @NonNull
  public final AppCompatButton previousCat;

  /**
   * Private so every instance comes from bind, which has already found each child view. No field
   * is ever null.
   */
  private FragmentListRightTVBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout barCat, @NonNull RelativeLayout barCat2,
      @NonNull RelativeLayout lesBtns, @NonNull RelativeLayout listFragment,
      @NonNull RelativeLayout listFragmentCat, @NonNull ListView lstViewCat,
      @NonNull ListView lstViewTv, @NonNull TextView nameCat,
      @NonNull RelativeLayout parentFrangementLiveTv, @NonNull AppCompatButton previousCat) {
    this.rootView = rootView;
    this.barCat = barCat;
    this.barCat2 = barCat2;
    this.lesBtns = lesBtns;
    this.listFragment = listFragment;
    this.listFragmentCat = listFragmentCat;
    this.lstViewCat = lstViewCat;
    this.lstViewTv = lstViewTv;
    this.nameCat = nameCat;
    this.parentFrangementLiveTv = parentFrangementLiveTv;
    this.previousCat = previousCat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentListRightTVBinding} by calling {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and
   * {@code attachToParent = false}.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The instance of FragmentListRightTVBinding
   */
  @NonNull
  public static FragmentListRightTVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it to a new {@link FragmentListRightTVBinding}, adding
   * the root view to {@code parent} if {@code attachToParent} is true.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent layout to attach to, if attachToParent is true.
   * @param attachToParent Whether to attach the layout to the parent view group.
   * @return The instance of FragmentListRightTVBinding
   */
  @NonNull
  public static FragmentListRightTVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below because an attaching inflate
    // returns the parent, not the layout root that bind must receive.
    @NonNull View root = inflater.inflate(R.layout.fragment_list_right_t_v, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the instance of {@link FragmentListRightTVBinding} from view.
   *
   * @param rootView The view from which we want to bind.
   * @return The instance of FragmentListRightTVBinding
   */
  @NonNull
  public static FragmentListRightTVBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was missing.
    int id;
    // Lookups run in this order and stop at the first absent view. Reordering them changes which
    // ID the message reports when several are missing.
    missingId: {
      id = R.id.bar_cat;
      RelativeLayout barCat = ViewBindings.findChildViewById(rootView, id);
      if (barCat == null) {
        break missingId;
      }

      id = R.id.bar_cat_2;
      RelativeLayout barCat2 = ViewBindings.findChildViewById(rootView, id);
      if (barCat2 == null) {
        break missingId;
      }

      id = R.id.lesBtns;
      RelativeLayout lesBtns = ViewBindings.findChildViewById(rootView, id);
      if (lesBtns == null) {
        break missingId;
      }

      id = R.id.list_fragment;
      RelativeLayout listFragment = ViewBindings.findChildViewById(rootView, id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.list_fragment_cat;
      RelativeLayout listFragmentCat = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentCat == null) {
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

      id = R.id.name_cat;
      TextView nameCat = ViewBindings.findChildViewById(rootView, id);
      if (nameCat == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so it leaves id unchanged and cannot break out. A
      // root that is not a RelativeLayout fails here with ClassCastException, before previous_cat
      // is checked.
      RelativeLayout parentFrangementLiveTv = (RelativeLayout) rootView;

      id = R.id.previous_cat;
      AppCompatButton previousCat = ViewBindings.findChildViewById(rootView, id);
      if (previousCat == null) {
        break missingId;
      }

      // parentFrangementLiveTv and rootView hold the same object.
      return new FragmentListRightTVBinding((RelativeLayout) rootView, barCat, barCat2, lesBtns,
          listFragment, listFragmentCat, lstViewCat, lstViewTv, nameCat, parentFrangementLiveTv,
          previousCat);
    }
    // Reached only by a break. Callers get a complete binding or this exception, never a partial
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
