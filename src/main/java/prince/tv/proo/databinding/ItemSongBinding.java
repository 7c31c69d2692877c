/*
 * Wraps the views of the item_song layout so callers reach them through typed fields instead of
 * repeated lookups. Both inflate methods build the layout and pass its root to bind. bind looks up
 * each required child by id and either returns a filled binding or throws, naming the first
 * missing view. The root itself must be a RelativeLayout.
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

public final class ItemSongBinding implements ViewBinding {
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

  private ItemSongBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconeAudio,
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
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; the view
    // is added by hand just below when the caller asks for it.
    View root = inflater.inflate(R.layout.item_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // Checks run in the order icone_audio, layout_name, nom_audio, so the reported id is always
    // the first one absent.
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

      // The root doubles as theMainLayout, so both fields point at the same view; a root that is
      // not a RelativeLayout fails this cast with a ClassCastException.
      RelativeLayout theMainLayout = (RelativeLayout) rootView;

      return new ItemSongBinding((RelativeLayout) rootView, iconeAudio, layoutName, nomAudio,
          theMainLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
