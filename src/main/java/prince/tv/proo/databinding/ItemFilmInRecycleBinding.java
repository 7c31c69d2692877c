/*
 * Binds the item_film_in_recycle layout, holding three ImageViews, two TextViews and two nested
 * RelativeLayouts besides the root. inflate creates the tree from that layout and hands it to
 * bind. bind resolves the seven children one id at a time, stops at the first absent one and
 * throws with that id's resource name. A returned binding therefore never has a null field, so
 * callers can use the views without checks.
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

public final class ItemFilmInRecycleBinding implements ViewBinding {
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
   * Looked up by id like the other children, so it is a view under the root rather than the root
   * itself.
   */
  @NonNull
  public final RelativeLayout theMainLayout;

  @NonNull
  public final TextView txtRankf;

  private ItemFilmInRecycleBinding(@NonNull RelativeLayout rootView,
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
  public static ItemFilmInRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmInRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, which bind needs; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_film_in_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilmInRecycleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. The order of lookups decides which name is reported when several
    // are missing: with both icone_film and nom_film absent, icone_film is named.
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

      id = R.id.the_main_layout;
      RelativeLayout theMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (theMainLayout == null) {
        break missingId;
      }

      id = R.id.txt_rankf;
      TextView txtRankf = ViewBindings.findChildViewById(rootView, id);
      if (txtRankf == null) {
        break missingId;
      }

      return new ItemFilmInRecycleBinding((RelativeLayout) rootView, defaultBack, etoileyellow,
          iconeFilm, layoutName, nomFilm, theMainLayout, txtRankf);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
