/*
 * Binds the item_film_in_recycle_rec layout to the same fields as ItemFilmInRecycleBinding, with
 * one difference: theMainLayout is the root itself rather than a looked-up child. inflate builds
 * the tree and passes its root to bind. bind resolves six children by id in a fixed order and
 * throws NullPointerException naming the first missing one.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ItemFilmInRecycleRecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView defaultBack;

  @NonNull
  public final ImageView etoileyellow;

  @NonNull
  public final ImageView iconeFilm;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final TextView nomFilm;

  /**
   * Refers to the same object as rootView, so changes to it apply to the whole item.
   */
  @NonNull
  public final RelativeLayout theMainLayout;

  @NonNull
  public final TextView txtRankf;

  private ItemFilmInRecycleRecBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView defaultBack, @NonNull ImageView etoileyellow,
      @NonNull ImageView iconeFilm, @NonNull RelativeLayout layoutName,
      @NonNull TextView nomFilm, @NonNull RelativeLayout theMainLayout,
      @NonNull TextView txtRankf) {
    this.rootView = rootView;
    this.defaultBack = defaultBack;
    this.etoileyellow = etoileyellow;
    this.iconeFilm = iconeFilm;
    this.layoutName = layoutName;
    this.nomFilm = nomFilm;
    this.theMainLayout = theMainLayout;
    this.txtRankf = txtRankf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilmInRecycleRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmInRecycleRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, not parent,
    // which bind relies on.
    View root = inflater.inflate(R.layout.item_film_in_recycle_rec, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilmInRecycleRecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.default_back;
      ImageView defaultBack = ViewBindings.findChildViewById(rootView, id);
      if (defaultBack == null) {
        break missingId;
      }

      id = R.id.etoileyellow;
      ImageView etoileyellow = ViewBindings.findChildViewById(rootView, id);
      if (etoileyellow == null) {
        break missingId;
      }

      id = R.id.icone_film;
      ImageView iconeFilm = ViewBindings.findChildViewById(rootView, id);
      if (iconeFilm == null) {
        break missingId;
      }

      id = R.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.nom_film;
      TextView nomFilm = ViewBindings.findChildViewById(rootView, id);
      if (nomFilm == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this field can never cause the
      // missing-view error. A root that is not a RelativeLayout throws ClassCastException at this
      // point.
      RelativeLayout theMainLayout = (RelativeLayout) rootView;

      id = R.id.txt_rankf;
      TextView txtRankf = ViewBindings.findChildViewById(rootView, id);
      if (txtRankf == null) {
        break missingId;
      }

      return new ItemFilmInRecycleRecBinding((RelativeLayout) rootView, defaultBack, etoileyellow,
          iconeFilm, layoutName, nomFilm, theMainLayout, txtRankf);
    }
    // Reached only through a break, so id is the first of default_back, etoileyellow, icone_film,
    // layout_name, nom_film or txt_rankf that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
