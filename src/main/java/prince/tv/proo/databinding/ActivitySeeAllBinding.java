/*
 * Binds the activity_see_all layout to typed fields for its button, grid, logo image, top bar and
 * category label. Either inflate overload reads the layout and then calls bind, which searches the
 * tree for each required child. bind returns a binding only when every lookup succeeds. Otherwise
 * it throws a NullPointerException naming the first ID that was absent. This layout repeats the
 * search screen's btn_search, lesFilms and navbarTop IDs and adds logo_didon and nom_categorie.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ActivitySeeAllBinding implements ViewBinding {
  /**
   * Same object as backlayout, since bind casts the root to fill both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backlayout;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final GridView lesFilms;

  @NonNull
  public final ImageView logoDidon;

  @NonNull
  public final RelativeLayout navbarTop;

  @NonNull
  public final TextView nomCategorie;

  private ActivitySeeAllBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backlayout, @NonNull AppCompatButton btnSearch,
      @NonNull GridView lesFilms, @NonNull ImageView logoDidon, @NonNull RelativeLayout navbarTop,
      @NonNull TextView nomCategorie) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.btnSearch = btnSearch;
    this.lesFilms = lesFilms;
    this.logoDidon = logoDidon;
    this.navbarTop = navbarTop;
    this.nomCategorie = nomCategorie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never told to attach. When attachToParent is true, the root is added with
    // addView instead, so a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.activity_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeAllBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw below, with id still
    // holding the last ID assigned. For example, if logo_didon and nom_categorie are both absent,
    // the message names logo_didon, because it is checked first.
    missingId: {
      // Cast instead of a lookup. A root of another type throws ClassCastException before any
      // child is searched.
      RelativeLayout backlayout = (RelativeLayout) rootView;

      id = R.id.btn_search;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.lesFilms;
      GridView lesFilms = ViewBindings.findChildViewById(rootView, id);
      if (lesFilms == null) {
        break missingId;
      }

      id = R.id.logo_didon;
      ImageView logoDidon = ViewBindings.findChildViewById(rootView, id);
      if (logoDidon == null) {
        break missingId;
      }

      id = R.id.navbarTop;
      RelativeLayout navbarTop = ViewBindings.findChildViewById(rootView, id);
      if (navbarTop == null) {
        break missingId;
      }

      id = R.id.nom_categorie;
      TextView nomCategorie = ViewBindings.findChildViewById(rootView, id);
      if (nomCategorie == null) {
        break missingId;
      }

      return new ActivitySeeAllBinding((RelativeLayout) rootView, backlayout, btnSearch, lesFilms,
          logoDidon, navbarTop, nomCategorie);
    }
    // The resource name, not the raw int, goes into the message, so a missing view reads as a
    // readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
