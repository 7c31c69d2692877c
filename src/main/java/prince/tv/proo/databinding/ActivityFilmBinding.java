/*
 * Holds typed references to the film detail layout: its PercentRelativeLayout root, seven
 * TextViews, three MaterialButtons, an ImageView, a RecyclerView, and a LinearLayout and
 * RelativeLayout. The inflate overloads inflate that layout and pass the tree to bind, and bind
 * can also be used directly on a tree already inflated. bind fetches the thirteen children by id
 * in a fixed order and gives up at the first absent one with a NullPointerException naming it. The
 * root itself appears a second time as mainLayout, so a built binding has sixteen final references
 * covering fifteen distinct views.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import prince.tv.proo.R;

public final class ActivityFilmBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView CatName;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final TextView casting;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton fav;

  @NonNull
  public final ImageView logoFilm;

  @NonNull
  public final RecyclerView lstActorMovie;

  @NonNull
  public final LinearLayout lyt2;

  @NonNull
  public final RelativeLayout lytLogo;

  @NonNull
  public final PercentRelativeLayout mainLayout;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView releaseDate;

  @NonNull
  public final TextView timeFilm;

  @NonNull
  public final TextView titreFilm;

  @NonNull
  public final MaterialButton trailer;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; rootView
   * and mainLayout arrive as the same object.
   */
  private ActivityFilmBinding(@NonNull PercentRelativeLayout rootView, @NonNull TextView CatName,
      @NonNull MaterialButton btnPlay, @NonNull TextView casting, @NonNull TextView description,
      @NonNull MaterialButton fav, @NonNull ImageView logoFilm,
      @NonNull RecyclerView lstActorMovie, @NonNull LinearLayout lyt2,
      @NonNull RelativeLayout lytLogo, @NonNull PercentRelativeLayout mainLayout,
      @NonNull TextView rate, @NonNull TextView releaseDate, @NonNull TextView timeFilm,
      @NonNull TextView titreFilm, @NonNull MaterialButton trailer) {
    this.rootView = rootView;
    this.CatName = CatName;
    this.btnPlay = btnPlay;
    this.casting = casting;
    this.description = description;
    this.fav = fav;
    this.logoFilm = logoFilm;
    this.lstActorMovie = lstActorMovie;
    this.lyt2 = lyt2;
    this.lytLogo = lytLogo;
    this.mainLayout = mainLayout;
    this.rate = rate;
    this.releaseDate = releaseDate;
    this.timeFilm = timeFilm;
    this.titreFilm = titreFilm;
    this.trailer = trailer;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Returns the exact root passed to bind, the same instance mainLayout holds.
    return rootView;
  }

  @NonNull
  public static ActivityFilmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params and is not
    // attached; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate step that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing child. For
    // example, if only rate were missing, the nine lookups before it would pass, the root cast
    // would succeed, id would become R.id.rate, and the message would name rate. When several
    // children are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.Cat_name;
      // The field keeps its capitalised name CatName, while its resource id is Cat_name; renaming
      // either side has to keep that pairing.
      TextView CatName = ViewBindings.findChildViewById(rootView, id);
      if (CatName == null) {
        break missingId;
      }

      id = R.id.btn_play;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.casting;
      TextView casting = ViewBindings.findChildViewById(rootView, id);
      if (casting == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fav;
      MaterialButton fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.logo_film;
      ImageView logoFilm = ViewBindings.findChildViewById(rootView, id);
      if (logoFilm == null) {
        break missingId;
      }

      id = R.id.lst_actor_movie;
      RecyclerView lstActorMovie = ViewBindings.findChildViewById(rootView, id);
      if (lstActorMovie == null) {
        break missingId;
      }

      id = R.id.lyt_2;
      LinearLayout lyt2 = ViewBindings.findChildViewById(rootView, id);
      if (lyt2 == null) {
        break missingId;
      }

      id = R.id.lyt_logo;
      RelativeLayout lytLogo = ViewBindings.findChildViewById(rootView, id);
      if (lytLogo == null) {
        break missingId;
      }

      // mainLayout is the root itself and needs no lookup, because findChildViewById searches only
      // below the root. Because it sits mid-sequence, a root that is not a PercentRelativeLayout
      // throws ClassCastException here, after the first nine children were found.
      PercentRelativeLayout mainLayout = (PercentRelativeLayout) rootView;

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.release_date;
      TextView releaseDate = ViewBindings.findChildViewById(rootView, id);
      if (releaseDate == null) {
        break missingId;
      }

      id = R.id.time_film;
      TextView timeFilm = ViewBindings.findChildViewById(rootView, id);
      if (timeFilm == null) {
        break missingId;
      }

      id = R.id.titre_film;
      TextView titreFilm = ViewBindings.findChildViewById(rootView, id);
      if (titreFilm == null) {
        break missingId;
      }

      id = R.id.trailer;
      MaterialButton trailer = ViewBindings.findChildViewById(rootView, id);
      if (trailer == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups have returned views. The root is cast again
      // for rootView, giving the same instance as mainLayout.
      return new ActivityFilmBinding((PercentRelativeLayout) rootView, CatName, btnPlay, casting,
          description, fav, logoFilm, lstActorMovie, lyt2, lytLogo, mainLayout, rate, releaseDate,
          timeFilm, titreFilm, trailer);
    }
    // getResourceName gives the id's package:type/entry form so the exception names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
