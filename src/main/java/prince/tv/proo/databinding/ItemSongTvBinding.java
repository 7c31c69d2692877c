/*
 * Holds typed references to the views of the item_song_tv layout, which carries the same child ids
 * as item_song. Either inflate method builds the layout and hands its root to bind. bind resolves
 * each required child by id and either returns the binding or throws with the name of the first
 * view it could not find. The root must be a RelativeLayout.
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

public final class ItemSongTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconeAudio;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final TextView nomAudio;

  @NonNull
  public final RelativeLayout theMainLayout;

  private ItemSongTvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconeAudio,
      @NonNull RelativeLayout layoutName, @NonNull TextView nomAudio,
      @NonNull RelativeLayout theMainLayout) {
    this.rootView = rootView;
    this.iconeAudio = iconeAudio;
    this.layoutName = layoutName;
    this.nomAudio = nomAudio;
    this.theMainLayout = theMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view; the parent is used only for
    // layout parameters, and the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_song_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongTvBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // The three lookups run in a fixed order, so when several views are missing the exception
    // reports the earliest one in that order.
    missingId: {
      id = R.id.icone_audio;
      ImageView iconeAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconeAudio == null) {
        break missingId;
      }

      id = R.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.nom_audio;
      TextView nomAudio = ViewBindings.findChildViewById(rootView, id);
      if (nomAudio == null) {
        break missingId;
      }

      // theMainLayout and the root field hold the same RelativeLayout; if the inflated root has
      // another type, this cast throws a ClassCastException before any binding is built.
      RelativeLayout theMainLayout = (RelativeLayout) rootView;

      return new ItemSongTvBinding((RelativeLayout) rootView, iconeAudio, layoutName, nomAudio,
          theMainLayout);
    }
    // Converts the failing numeric id into its package:type/entry resource name so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
