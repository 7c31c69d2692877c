/*
 * Binds the content_film_bouquet layout, which exposes no child views: inflate builds the tree,
 * and bind only wraps its root, so getRoot is all the binding offers.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import prince.tv.proo.R;

public final class ContentFilmBouquetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentFilmBouquetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFilmBouquetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFilmBouquetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_film_bouquet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFilmBouquetBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is what rejects null; without it the cast below would
    // accept null and return a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout; any other view type throws ClassCastException here.
    return new ContentFilmBouquetBinding((ConstraintLayout) rootView);
  }
}
