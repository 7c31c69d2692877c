/*
 * Binds the activity_search_film layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by ID and either returns a
 * binding holding all of them or throws an exception naming the first ID it could not find.
 * Callers then use the public fields and hand getRoot() to the screen.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ActivitySearchFilmBinding implements ViewBinding {
  /**
   * Root of the tree; bind gives this field and backlayout the same RelativeLayout object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backlayout;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final GridView lesFilms;

  @NonNull
  public final RelativeLayout navbarTop;

  @NonNull
  public final EditText search;

  private ActivitySearchFilmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backlayout, @NonNull AppCompatButton btnSearch,
      @NonNull GridView lesFilms, @NonNull RelativeLayout navbarTop, @NonNull EditText search) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.btnSearch = btnSearch;
    this.lesFilms = lesFilms;
    this.navbarTop = navbarTop;
    this.search = search;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFilmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can create layout params that suit it, while attaching is
    // done by hand below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_search_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFilmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves id holding the first missing view,
    // checked in the order btn_search, lesFilms, navbarTop, search.
    missingId: {
      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout backlayout = (RelativeLayout) rootView;

      id = R.id.btn_search;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.lesFilms;
      GridView lesFilms = ViewBindings.findChildViewById(rootView, id);
      if (lesFilms == null) {
        break missingId;
      }

      id = R.id.navbarTop;
      RelativeLayout navbarTop = ViewBindings.findChildViewById(rootView, id);
      if (navbarTop == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ActivitySearchFilmBinding((RelativeLayout) rootView, backlayout, btnSearch,
          lesFilms, navbarTop, search);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
