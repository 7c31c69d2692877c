/*
 * Gives typed access to the activity_film_main layout: its RelativeLayout root, also exposed as
 * backlayout, plus a grid, an image, a nested RelativeLayout and a text view found by id. Bind is
 * the only caller of the private constructor and each inflate overload ends in it, so a returned
 * instance holds only non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ActivityFilmMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backlayout;

  @NonNull
  public final GridView lesFilms;

  @NonNull
  public final ImageView logoDidon;

  @NonNull
  public final RelativeLayout navbarTop;

  @NonNull
  public final TextView txtMovies;

  private ActivityFilmMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backlayout, @NonNull GridView lesFilms,
      @NonNull ImageView logoDidon, @NonNull RelativeLayout navbarTop,
      @NonNull TextView txtMovies) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.lesFilms = lesFilms;
    this.logoDidon = logoDidon;
    this.navbarTop = navbarTop;
    this.txtMovies = txtMovies;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilmMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-made layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's root, then adds it by hand only
    // when asked.
    View root = inflater.inflate(R.layout.activity_film_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // A root that is not a RelativeLayout makes this cast throw ClassCastException before any
      // lookup runs.
      RelativeLayout backlayout = (RelativeLayout) rootView;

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

      id = R.id.txt_Movies;
      TextView txtMovies = ViewBindings.findChildViewById(rootView, id);
      if (txtMovies == null) {
        break missingId;
      }

      // Reached only after all four ids resolved to views.
      return new ActivityFilmMainBinding((RelativeLayout) rootView, backlayout, lesFilms, logoDidon,
          navbarTop, txtMovies);
    }
    // Example: with navbarTop missing, the lesFilms and logo_didon lookups pass, id holds
    // R.id.navbarTop, and txt_Movies is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
