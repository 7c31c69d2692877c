/*
 * Gives typed access to the view tree of the activity_film_cat_phone layout: its root plus six
 * descendants found by id (a carousel, a grid, two text views and two inner layouts). Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. Bind checks every
 * required view first, so a returned object never holds a null field. The root is a
 * PercentRelativeLayout that getRoot returns and that is also published as backlayout.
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

public final class ActivityFilmCatPhoneBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object as the public backlayout
   * field.
   */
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

  private ActivityFilmCatPhoneBinding(@NonNull PercentRelativeLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityFilmCatPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so the root keeps
    // whatever the layout itself defines until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilmCatPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are made for it, but attachToRoot is false
    // so the call returns the layout's own root; attaching happens below instead.
    View root = inflater.inflate(R.layout.activity_film_cat_phone, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilmCatPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // The root must be a PercentRelativeLayout or this cast throws ClassCastException before any
      // child is checked; backlayout is the root itself, not something searched for.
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

      // Reached only when all six lookups returned a view.
      return new ActivityFilmCatPhoneBinding((PercentRelativeLayout) rootView, backlayout,
          carouselvod, filmSerieTxt, layTxt, layoutTop, lesFilmsRec, title);
    }
    // Example: if film_serie_txt is absent, id still holds R.id.film_serie_txt and getResourceName
    // yields its package:type/entry name for the message; views later in the order, like lay_txt,
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
