/*
 * Inflates the activity_new_series_list layout and binds its search field, grid, list and
 * container views to typed final fields. inflate creates the tree and calls bind, which checks
 * each required ID in order before it builds an instance. The root itself is also exposed as main,
 * so main and getRoot return the same view.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ActivityNewSeriesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout infoDelete;

  @NonNull
  public final GridView lesFilms;

  @NonNull
  public final ListView lstCategorie;

  @NonNull
  public final RelativeLayout lytLstCategorie;

  /**
   * The root view itself, not a child found by ID, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText searchView;

  private ActivityNewSeriesListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout infoDelete, @NonNull GridView lesFilms,
      @NonNull ListView lstCategorie, @NonNull RelativeLayout lytLstCategorie,
      @NonNull RelativeLayout main, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.infoDelete = infoDelete;
    this.lesFilms = lesFilms;
    this.lstCategorie = lstCategorie;
    this.lytLstCategorie = lytLstCategorie;
    this.main = main;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, and the first one missing stops binding, with its ID
   * left in id for the error.
   */
  @NonNull
  public static ActivityNewSeriesListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.info_delete;
      RelativeLayout infoDelete = ViewBindings.findChildViewById(rootView, id);
      if (infoDelete == null) {
        break missingId;
      }

      id = R.id.lesFilms;
      GridView lesFilms = ViewBindings.findChildViewById(rootView, id);
      if (lesFilms == null) {
        break missingId;
      }

      id = R.id.lstCategorie;
      ListView lstCategorie = ViewBindings.findChildViewById(rootView, id);
      if (lstCategorie == null) {
        break missingId;
      }

      id = R.id.lyt_lstCategorie;
      RelativeLayout lytLstCategorie = ViewBindings.findChildViewById(rootView, id);
      if (lytLstCategorie == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing child among the four before it fails with
      // NullPointerException first, while a root of the wrong type fails here with
      // ClassCastException before searchView is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through main, so both fields always
      // match.
      return new ActivityNewSeriesListBinding((RelativeLayout) rootView, infoDelete, lesFilms,
          lstCategorie, lytLstCategorie, main, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
