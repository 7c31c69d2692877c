/*
 * Binds the TV category screen's layout to an object with typed references to its
 * PercentRelativeLayout root, a CarouselView, two TextViews and three nested layouts. The inflate
 * overloads build the tree from the layout resource and then hand it to bind, and bind also works
 * on any tree that is already inflated. bind resolves each required child by id in turn and stops
 * at the first one missing, throwing with that id's resource name. A successful bind always yields
 * non-null fields, and backlayout is the same object as the root.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gtomato.android.ui.widget.CarouselView;

import prince.tv.proo.R;

public final class ActivityCategorieTvBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final PercentRelativeLayout backlayout;

  @NonNull
  public final CarouselView carouselCat;

  @NonNull
  public final TextView datejour;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final PercentRelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout lyoutLogo;

  @NonNull
  public final TextView time;

  /**
   * Private, so bind's checks always come before construction, and every argument is a view that
   * was found.
   */
  private ActivityCategorieTvBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout backlayout, @NonNull CarouselView carouselCat,
      @NonNull TextView datejour, @NonNull RelativeLayout layoutTime,
      @NonNull PercentRelativeLayout layoutTop, @NonNull RelativeLayout lyoutLogo,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.carouselCat = carouselCat;
    this.datejour = datejour;
    this.layoutTime = layoutTime;
    this.layoutTop = layoutTop;
    this.lyoutLogo = lyoutLogo;
    this.time = time;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Hands back the root that bind received; getRoot and backlayout return the same instance.
    return rootView;
  }

  @NonNull
  public static ActivityCategorieTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, so adding the view to the screen is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorieTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater returns the inflated root
    // rather than the parent; that root is what bind needs, and the optional add follows.
    View root = inflater.inflate(R.layout.activity_categorie_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorieTvBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every lookup writes id first, so breaking out leaves id at the failing view. For example,
    // with lyout_logo absent, the first four lookups succeed, id ends as R.id.lyout_logo, and the
    // message names it.
    missingId: {
      // The root is read as backlayout by casting, because findChildViewById only looks below the
      // root. A root of another type throws ClassCastException here, before any child lookup runs.
      PercentRelativeLayout backlayout = (PercentRelativeLayout) rootView;

      id = R.id.carousel_cat;
      CarouselView carouselCat = ViewBindings.findChildViewById(rootView, id);
      if (carouselCat == null) {
        break missingId;
      }

      id = R.id.datejour;
      TextView datejour = ViewBindings.findChildViewById(rootView, id);
      if (datejour == null) {
        break missingId;
      }

      id = R.id.layout_time;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_top;
      PercentRelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lyout_logo;
      RelativeLayout lyoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (lyoutLogo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned views.
      return new ActivityCategorieTvBinding((PercentRelativeLayout) rootView, backlayout,
          carouselCat, datejour, layoutTime, layoutTop, lyoutLogo, time);
    }
    // Turns the stored numeric id into its readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
