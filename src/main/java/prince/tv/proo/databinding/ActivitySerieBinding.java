/*
 * Binds the activity_serie layout to typed fields. That layout's root is a PercentRelativeLayout
 * holding sixteen named views: text labels, three RecyclerViews, three MaterialButtons, a logo
 * image and two inner layouts. inflate reads the layout and hands the root to bind. bind searches
 * for fifteen children by ID and takes the sixteenth, mainLayout, from the root itself. A binding
 * is built only when every child is found. The first ID that cannot be found is turned into its
 * resource name and thrown in a NullPointerException. Callers then reach the views only through
 * the public final fields.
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

public final class ActivitySerieBinding implements ViewBinding {
  /**
   * Same object as mainLayout: bind passes the root cast to PercentRelativeLayout for both.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView CatName;

  @NonNull
  public final MaterialButton continuer;

  @NonNull
  public final TextView description;

  /**
   * episodeList, lstActorMovie and seasonList are only located here. No adapter or layout manager
   * is set on them by this class.
   */
  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final MaterialButton fav;

  @NonNull
  public final ImageView logoSerie;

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
  public final RecyclerView seasonList;

  @NonNull
  public final TextView seasonNbr;

  @NonNull
  public final TextView titreFilm;

  @NonNull
  public final MaterialButton trailer;

  private ActivitySerieBinding(@NonNull PercentRelativeLayout rootView, @NonNull TextView CatName,
      @NonNull MaterialButton continuer, @NonNull TextView description,
      @NonNull RecyclerView episodeList, @NonNull MaterialButton fav, @NonNull ImageView logoSerie,
      @NonNull RecyclerView lstActorMovie, @NonNull LinearLayout lyt2,
      @NonNull RelativeLayout lytLogo, @NonNull PercentRelativeLayout mainLayout,
      @NonNull TextView rate, @NonNull TextView releaseDate, @NonNull RecyclerView seasonList,
      @NonNull TextView seasonNbr, @NonNull TextView titreFilm, @NonNull MaterialButton trailer) {
    this.rootView = rootView;
    this.CatName = CatName;
    this.continuer = continuer;
    this.description = description;
    this.episodeList = episodeList;
    this.fav = fav;
    this.logoSerie = logoSerie;
    this.lstActorMovie = lstActorMovie;
    this.lyt2 = lyt2;
    this.lytLogo = lytLogo;
    this.mainLayout = mainLayout;
    this.rate = rate;
    this.releaseDate = releaseDate;
    this.seasonList = seasonList;
    this.seasonNbr = seasonNbr;
    this.titreFilm = titreFilm;
    this.trailer = trailer;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySerieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the root is left unattached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false during inflation. When attachToParent is true, the root is added
    // afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_serie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySerieBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is given the ID being looked for. Any failed search breaks out with
    // id naming that view. For example, if fav and trailer are both missing, fav is reported,
    // because it is the fifth lookup and trailer the last.
    missingId: {
      id = R.id.Cat_name;
      TextView CatName = ViewBindings.findChildViewById(rootView, id);
      if (CatName == null) {
        break missingId;
      }

      id = R.id.continuer;
      MaterialButton continuer = ViewBindings.findChildViewById(rootView, id);
      if (continuer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.episode_list;
      RecyclerView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.fav;
      MaterialButton fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.logo_serie;
      ImageView logoSerie = ViewBindings.findChildViewById(rootView, id);
      if (logoSerie == null) {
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

      // The root is cast here, between the lyt_logo and rate lookups. So a root that is not a
      // PercentRelativeLayout throws ClassCastException only after the nine earlier children have
      // been found. If any of those nine is missing, the missing-view error comes first.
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

      id = R.id.season_list;
      RecyclerView seasonList = ViewBindings.findChildViewById(rootView, id);
      if (seasonList == null) {
        break missingId;
      }

      id = R.id.season_nbr;
      TextView seasonNbr = ViewBindings.findChildViewById(rootView, id);
      if (seasonNbr == null) {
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

      // rootView is cast again for the root field, so it and mainLayout refer to the same view.
      return new ActivitySerieBinding((PercentRelativeLayout) rootView, CatName, continuer,
          description, episodeList, fav, logoSerie, lstActorMovie, lyt2, lytLogo, mainLayout, rate,
          releaseDate, seasonList, seasonNbr, titreFilm, trailer);
    }
    // getResourceName gives the package:type/entry form of the missing ID, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
