/*
 * Gives typed access to the bouquet screen's layout: its root, a CarouselView, two TextViews and
 * three nested layouts, all fixed when the object is built. Both inflate overloads inflate the
 * layout and then pass the new tree to bind, and callers can also call bind directly on a tree
 * they already have. bind checks the required children in a fixed order and throws on the first
 * one that is absent. The root also serves as the backlayout field, so those two references point
 * to one object.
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

public final class ActivityBouquetBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final PercentRelativeLayout backlayout;

  @NonNull
  public final CarouselView carousel;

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
   * Called only from bind, after every child has been found.
   */
  private ActivityBouquetBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout backlayout, @NonNull CarouselView carousel,
      @NonNull TextView datejour, @NonNull RelativeLayout layoutTime,
      @NonNull PercentRelativeLayout layoutTop, @NonNull RelativeLayout lyoutLogo,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.carousel = carousel;
    this.datejour = datejour;
    this.layoutTime = layoutTime;
    this.layoutTop = layoutTop;
    this.lyoutLogo = lyoutLogo;
    this.time = time;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBouquetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBouquetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the layout params. Attaching is done separately below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bouquet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBouquetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookup order decides which id gets reported. If both datejour and time were missing, the
    // break at datejour would leave id as R.id.datejour, and that is the name thrown.
    missingId: {
      // backlayout is the root itself, taken by a cast rather than a lookup because
      // findChildViewById searches only the root's children. The cast throws ClassCastException if
      // the root is some other view type.
      PercentRelativeLayout backlayout = (PercentRelativeLayout) rootView;

      id = R.id.carousel;
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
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

      // The root is cast a second time for the rootView field; both casts yield the same object
      // that backlayout holds.
      return new ActivityBouquetBinding((PercentRelativeLayout) rootView, backlayout, carousel,
          datejour, layoutTime, layoutTop, lyoutLogo, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the full resource name, for example one ending in
    // id/layout_top when that child is absent, is the only failure bind reports for a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
