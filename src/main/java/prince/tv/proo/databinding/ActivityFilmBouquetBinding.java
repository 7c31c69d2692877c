/*
 * Gives typed access to the film bouquet screen: a PercentRelativeLayout root, a CarouselView, a
 * GridView, two TextViews, and four nested layouts of three kinds. Either inflate overload builds
 * the tree from the layout resource and then calls bind, which can also be given a tree that
 * already exists. bind checks each required child by id in a fixed order, builds the binding only
 * if all are present, and otherwise throws naming the first one absent. The root is also exposed
 * as backlayout, so both fields hold the same view.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gtomato.android.ui.widget.CarouselView;

import prince.tv.proo.R;

public final class ActivityFilmBouquetBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final PercentRelativeLayout backlayout;

  @NonNull
  public final CarouselView carouselBV;

  @NonNull
  public final TextView datejour;

  @NonNull
  public final LinearLayout layTxt;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final PercentRelativeLayout layoutTop;

  @NonNull
  public final GridView lesFilmsRec;

  @NonNull
  public final RelativeLayout lyoutLogo;

  @NonNull
  public final TextView time;

  /**
   * Private and reached only from bind, after every child lookup has returned a view.
   */
  private ActivityFilmBouquetBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout backlayout, @NonNull CarouselView carouselBV,
      @NonNull TextView datejour, @NonNull LinearLayout layTxt, @NonNull RelativeLayout layoutTime,
      @NonNull PercentRelativeLayout layoutTop, @NonNull GridView lesFilmsRec,
      @NonNull RelativeLayout lyoutLogo, @NonNull TextView time) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.carouselBV = carouselBV;
    this.datejour = datejour;
    this.layTxt = layTxt;
    this.layoutTime = layoutTime;
    this.layoutTop = layoutTop;
    this.lesFilmsRec = lesFilmsRec;
    this.lyoutLogo = lyoutLogo;
    this.time = time;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Returns the same root bind was given, identical to backlayout.
    return rootView;
  }

  @NonNull
  public static ActivityFilmBouquetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent-shaped layout params; adding it to a container
    // is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmBouquetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which is what bind expects. The
    // optional add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_film_bouquet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmBouquetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break id names the missing view. For
    // instance, if lesFilmsRec is absent, the five lookups before it pass, id becomes
    // R.id.lesFilmsRec, and the message carries that name. The order also decides which view is
    // reported when several are missing.
    missingId: {
      // backlayout is the root itself, obtained by cast because findChildViewById looks only among
      // the root's descendants. A root of another class throws ClassCastException before any child
      // is checked.
      PercentRelativeLayout backlayout = (PercentRelativeLayout) rootView;

      id = R.id.carouselBV;
      CarouselView carouselBV = ViewBindings.findChildViewById(rootView, id);
      if (carouselBV == null) {
        break missingId;
      }

      id = R.id.datejour;
      TextView datejour = ViewBindings.findChildViewById(rootView, id);
      if (datejour == null) {
        break missingId;
      }

      id = R.id.lay_txt;
      LinearLayout layTxt = ViewBindings.findChildViewById(rootView, id);
      if (layTxt == null) {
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

      id = R.id.lesFilmsRec;
      GridView lesFilmsRec = ViewBindings.findChildViewById(rootView, id);
      if (lesFilmsRec == null) {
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

      // Reached only when all eight child lookups succeeded; the second cast of the root gives the
      // same object as backlayout.
      return new ActivityFilmBouquetBinding((PercentRelativeLayout) rootView, backlayout,
          carouselBV, datejour, layTxt, layoutTime, layoutTop, lesFilmsRec, lyoutLogo, time);
    }
    // Converts the numeric id stored at the break into its package:type/entry resource name so the
    // failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
