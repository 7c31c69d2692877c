/*
 * Binds the item_films layout: a category title TextView, a nested RecyclerView and a Button under
 * a root RelativeLayout. inflate produces the tree from the layout and routes it through bind.
 * bind resolves name_cat_films, recycleview_films and see_all in order and throws
 * NullPointerException naming the first absent one.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ItemFilmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameCatFilms;

  /**
   * The view found under recycleview_films must be a RecyclerView; a different type throws
   * ClassCastException at the lookup, not the missing-view error.
   */
  @NonNull
  public final RecyclerView recycleviewFilms;

  @NonNull
  public final Button seeAll;

  private ItemFilmsBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameCatFilms,
      @NonNull RecyclerView recycleviewFilms, @NonNull Button seeAll) {
    this.rootView = rootView;
    this.nameCatFilms = nameCatFilms;
    this.recycleviewFilms = recycleviewFilms;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_films, parent, false);
    // When attachToParent is true, parent must be non-null; the view is added only after inflation
    // so bind still receives the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_cat_films;
      TextView nameCatFilms = ViewBindings.findChildViewById(rootView, id);
      if (nameCatFilms == null) {
        break missingId;
      }

      id = R.id.recycleview_films;
      RecyclerView recycleviewFilms = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewFilms == null) {
        break missingId;
      }

      id = R.id.see_all;
      Button seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      return new ItemFilmsBinding((RelativeLayout) rootView, nameCatFilms, recycleviewFilms,
          seeAll);
    }
    // The message uses the resource name of the missing view, such as the see_all entry, not the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
