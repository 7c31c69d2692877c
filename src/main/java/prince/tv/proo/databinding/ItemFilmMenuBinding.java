/*
 * Binds the item_film_menu layout, which needs just one looked-up child, icone_film; the root
 * RelativeLayout is exposed twice, through getRoot() and as theMainLayout. inflate builds the tree
 * and calls bind, which throws naming icone_film if it is absent.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ItemFilmMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconeFilm;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout theMainLayout;

  private ItemFilmMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconeFilm,
      @NonNull RelativeLayout theMainLayout) {
    this.rootView = rootView;
    this.iconeFilm = iconeFilm;
    this.theMainLayout = theMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilmMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_film_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilmMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so icone_film is the only id the error message can name.
      id = R.id.icone_film;
      ImageView iconeFilm = ViewBindings.findChildViewById(rootView, id);
      if (iconeFilm == null) {
        break missingId;
      }

      // This cast comes before the constructor's identical cast, so a root that is not a
      // RelativeLayout fails with ClassCastException before any binding exists.
      RelativeLayout theMainLayout = (RelativeLayout) rootView;

      return new ItemFilmMenuBinding((RelativeLayout) rootView, iconeFilm, theMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
