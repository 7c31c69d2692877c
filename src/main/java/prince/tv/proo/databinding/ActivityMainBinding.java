/*
 * Inflates the activity_main layout and holds typed, final references to its views so callers do
 * not search for them by ID. The path is always inflate, then bind, then the private constructor:
 * inflate builds the view tree, bind finds each required child in a fixed order, and only when
 * every lookup succeeds is an instance built. If any child is absent, bind throws a
 * NullPointerException naming the first ID it could not find, so no instance ever holds a null
 * field. The object keeps no other state and no view is looked up a second time.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gtomato.android.ui.widget.CarouselView;

import prince.tv.proo.R;

/**
 * Only bind can create an instance, because the constructor is private, and every field is set
 * once and never reassigned.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as backlayout, since bind passes the root view in for
   * both.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Not found by ID. This is the root view itself, cast by bind, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final PercentRelativeLayout backlayout;

  @NonNull
  public final CarouselView carouselCat;

  @NonNull
  public final RelativeLayout clockpers;

  @NonNull
  public final TextView datejour;

  @NonNull
  public final ImageView imgLayout1;

  @NonNull
  public final ImageView imgLayout2;

  @NonNull
  public final ImageView logoPrince;

  @NonNull
  public final PercentRelativeLayout lyoutOfCat;

  @NonNull
  public final RelativeLayout lytOfWatch;

  @NonNull
  public final RecyclerView menuChannels;

  @NonNull
  public final RecyclerView menuChannelsRec;

  @NonNull
  public final RecyclerView menuMovies;

  @NonNull
  public final RecyclerView menuPrincipal;

  @NonNull
  public final RecyclerView menuSeries;

  @NonNull
  public final TextView time;

  @NonNull
  public final GridView timeShiftView;

  @NonNull
  public final TextView txtMenu;

  @NonNull
  public final TextView txtRecChannel;

  @NonNull
  public final TextView txtTopChannel;

  @NonNull
  public final TextView txtTopFilms;

  @NonNull
  public final TextView txtTopSeries;

  @NonNull
  public final TextView txtdaysleft;

  /**
   * Stores the references exactly as given, with no checks of its own, because bind only reaches
   * this call after each lookup has returned a non-null view.
   */
  private ActivityMainBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout backlayout, @NonNull CarouselView carouselCat,
      @NonNull RelativeLayout clockpers, @NonNull TextView datejour, @NonNull ImageView imgLayout1,
      @NonNull ImageView imgLayout2, @NonNull ImageView logoPrince,
      @NonNull PercentRelativeLayout lyoutOfCat, @NonNull RelativeLayout lytOfWatch,
      @NonNull RecyclerView menuChannels, @NonNull RecyclerView menuChannelsRec,
      @NonNull RecyclerView menuMovies, @NonNull RecyclerView menuPrincipal,
      @NonNull RecyclerView menuSeries, @NonNull TextView time, @NonNull GridView timeShiftView,
      @NonNull TextView txtMenu, @NonNull TextView txtRecChannel, @NonNull TextView txtTopChannel,
      @NonNull TextView txtTopFilms, @NonNull TextView txtTopSeries,
      @NonNull TextView txtdaysleft) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.carouselCat = carouselCat;
    this.clockpers = clockpers;
    this.datejour = datejour;
    this.imgLayout1 = imgLayout1;
    this.imgLayout2 = imgLayout2;
    this.logoPrince = logoPrince;
    this.lyoutOfCat = lyoutOfCat;
    this.lytOfWatch = lytOfWatch;
    this.menuChannels = menuChannels;
    this.menuChannelsRec = menuChannelsRec;
    this.menuMovies = menuMovies;
    this.menuPrincipal = menuPrincipal;
    this.menuSeries = menuSeries;
    this.time = time;
    this.timeShiftView = timeShiftView;
    this.txtMenu = txtMenu;
    this.txtRecChannel = txtRecChannel;
    this.txtTopChannel = txtTopChannel;
    this.txtTopFilms = txtTopFilms;
    this.txtTopSeries = txtTopSeries;
    this.txtdaysleft = txtdaysleft;
  }

  /**
   * The narrowed return type lets callers use the root as a PercentRelativeLayout without casting.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout parameters from, and the
   * returned root is not attached anywhere. The caller must place it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView. When it is false, parent may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters for the root without attaching
    // it, so attaching is a separate, optional step below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as for a view that was inflated elsewhere, so a missing child fails
    // here whether or not the view was attached.
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id and then breaks out when the view is missing, so id
   * always names the failing view. For example, if carousel_cat is found but clockpers is not, the
   * block exits with id set to R.id.clockpers, and later IDs are never checked.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type throws ClassCastException before any
      // missing child can be reported. id is not set here, and no break can happen before the
      // first assignment below.
      PercentRelativeLayout backlayout = (PercentRelativeLayout) rootView;

      id = R.id.carousel_cat;
      CarouselView carouselCat = ViewBindings.findChildViewById(rootView, id);
      if (carouselCat == null) {
        break missingId;
      }

      id = R.id.clockpers;
      RelativeLayout clockpers = ViewBindings.findChildViewById(rootView, id);
      if (clockpers == null) {
        break missingId;
      }

      id = R.id.datejour;
      TextView datejour = ViewBindings.findChildViewById(rootView, id);
      if (datejour == null) {
        break missingId;
      }

      id = R.id.img_layout_1;
      ImageView imgLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout1 == null) {
        break missingId;
      }

      id = R.id.img_layout_2;
      ImageView imgLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout2 == null) {
        break missingId;
      }

      id = R.id.logo_prince;
      ImageView logoPrince = ViewBindings.findChildViewById(rootView, id);
      if (logoPrince == null) {
        break missingId;
      }

      id = R.id.lyout_of_cat;
      PercentRelativeLayout lyoutOfCat = ViewBindings.findChildViewById(rootView, id);
      if (lyoutOfCat == null) {
        break missingId;
      }

      id = R.id.lyt_of_watch;
      RelativeLayout lytOfWatch = ViewBindings.findChildViewById(rootView, id);
      if (lytOfWatch == null) {
        break missingId;
      }

      id = R.id.menuChannels;
      RecyclerView menuChannels = ViewBindings.findChildViewById(rootView, id);
      if (menuChannels == null) {
        break missingId;
      }

      id = R.id.menuChannelsRec;
      RecyclerView menuChannelsRec = ViewBindings.findChildViewById(rootView, id);
      if (menuChannelsRec == null) {
        break missingId;
      }

      id = R.id.menuMovies;
      RecyclerView menuMovies = ViewBindings.findChildViewById(rootView, id);
      if (menuMovies == null) {
        break missingId;
      }

      id = R.id.menuPrincipal;
      RecyclerView menuPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (menuPrincipal == null) {
        break missingId;
      }

      id = R.id.menuSeries;
      RecyclerView menuSeries = ViewBindings.findChildViewById(rootView, id);
      if (menuSeries == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeShiftView;
      GridView timeShiftView = ViewBindings.findChildViewById(rootView, id);
      if (timeShiftView == null) {
        break missingId;
      }

      id = R.id.txt_menu;
      TextView txtMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMenu == null) {
        break missingId;
      }

      id = R.id.txt_rec_channel;
      TextView txtRecChannel = ViewBindings.findChildViewById(rootView, id);
      if (txtRecChannel == null) {
        break missingId;
      }

      id = R.id.txt_top_channel;
      TextView txtTopChannel = ViewBindings.findChildViewById(rootView, id);
      if (txtTopChannel == null) {
        break missingId;
      }

      id = R.id.txt_top_films;
      TextView txtTopFilms = ViewBindings.findChildViewById(rootView, id);
      if (txtTopFilms == null) {
        break missingId;
      }

      id = R.id.txt_top_series;
      TextView txtTopSeries = ViewBindings.findChildViewById(rootView, id);
      if (txtTopSeries == null) {
        break missingId;
      }

      id = R.id.txtdaysleft;
      TextView txtdaysleft = ViewBindings.findChildViewById(rootView, id);
      if (txtdaysleft == null) {
        break missingId;
      }

      // rootView is passed for both the root and backlayout, so these two fields always refer to
      // the same view.
      return new ActivityMainBinding((PercentRelativeLayout) rootView, backlayout, carouselCat,
          clockpers, datejour, imgLayout1, imgLayout2, logoPrince, lyoutOfCat, lytOfWatch,
          menuChannels, menuChannelsRec, menuMovies, menuPrincipal, menuSeries, time,
          timeShiftView, txtMenu, txtRecChannel, txtTopChannel, txtTopFilms, txtTopSeries,
          txtdaysleft);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown instead of returning null, so a layout that does not match these fields
    // fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
