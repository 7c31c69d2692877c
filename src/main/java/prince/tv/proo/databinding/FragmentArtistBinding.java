/*
 * Binds the fragment_artist layout, whose root is a RelativeLayout, and exposes its single
 * required GridView as a final field. inflate builds the tree and calls bind. bind either returns
 * the binding or throws a NullPointerException naming the Grid_view id when that child is absent.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class FragmentArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field has the same name as its type. Java reads GridView as the type in declarations and
   * as this field or a local elsewhere.
   */
  @NonNull
  public final GridView GridView;

  private FragmentArtistBinding(@NonNull RelativeLayout rootView, @NonNull GridView GridView) {
    this.rootView = rootView;
    this.GridView = GridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is returned even with a parent. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Only one lookup runs, so a break always leaves id equal to R.id.Grid_view, and that is the
    // only name the error can report.
    missingId: {
      id = R.id.Grid_view;
      GridView GridView = ViewBindings.findChildViewById(rootView, id);
      if (GridView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentArtistBinding((RelativeLayout) rootView, GridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
