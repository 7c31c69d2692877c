/*
 * Binds the film category layout to an object with typed references to its PercentRelativeLayout
 * root, a CarouselView, a GridView, two TextViews, a LinearLayout and a nested
 * PercentRelativeLayout. The inflate overloads create the tree from the layout resource and hand
 * it to bind, which can also be called directly on a tree already inflated. bind looks up the six
 * required children in order and throws with the first missing child's resource name. A successful
 * bind has all fields non-null, and the root doubles as backlayout.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gtomato.android.ui.widget.CarouselView;

import prince.tv.proo.R;

public final class ActivityFilmCatBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final PercentRelativeLayout backlayout;

  @NonNull
  public final CarouselView carouselvod;

  @NonNull
  public final TextView filmSerieTxt;

  @NonNull
  public final LinearLayout layTxt;

  @NonNull
  public final PercentRelativeLayout layoutTop;

  @NonNull
  public final GridView lesFilmsRec;

  @NonNull
  public final TextView title;

  /**
   * Private, so construction always follows bind's checks, and every argument is a view that was
   * found.
   */
  private ActivityFilmCatBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout backlayout, @NonNull CarouselView carouselvod,
      @NonNull TextView filmSerieTxt, @NonNull LinearLayout layTxt,
      @NonNull PercentRelativeLayout layoutTop, @NonNull GridView lesFilmsRec,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.carouselvod = carouselvod;
    this.filmSerieTxt = filmSerieTxt;
    this.layTxt = layTxt;
    this.layoutTop = layoutTop;
    this.lesFilmsRec = lesFilmsRec;
    this.title = title;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Returns the root that bind received, the same object as backlayout.
    return rootView;
  }

  @NonNull
  public static ActivityFilmCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. When attachToParent is true the add below runs
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_film_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmCatBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step records its id before the lookup, so a break leaves id at the view that was
    // missing. For example, if title is absent, the five lookups before it pass, id becomes
    // R.id.title, and the exception names title. Only the first missing view in this order is
    // reported.
    missingId: {
      // backlayout is the root, cast rather than looked up because findChildViewById searches only
      // the root's children. A root that is not a PercentRelativeLayout throws ClassCastException
      // before any child lookup.
      PercentRelativeLayout backlayout = (PercentRelativeLayout) rootView;

      id = R.id.carouselvod;
      CarouselView carouselvod = ViewBindings.findChildViewById(rootView, id);
      if (carouselvod == null) {
        break missingId;
      }

      id = R.id.film_serie_txt;
      TextView filmSerieTxt = ViewBindings.findChildViewById(rootView, id);
      if (filmSerieTxt == null) {
        break missingId;
      }

      id = R.id.lay_txt;
      LinearLayout layTxt = ViewBindings.findChildViewById(rootView, id);
      if (layTxt == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned views.
      return new ActivityFilmCatBinding((PercentRelativeLayout) rootView, backlayout, carouselvod,
          filmSerieTxt, layTxt, layoutTop, lesFilmsRec, title);
    }
    // getResourceName maps the stored id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
