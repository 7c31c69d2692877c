/*
 * Binds the activity_vlcplayer layout. inflate builds the tree, and bind looks up five child views
 * by id and uses the RelativeLayout root itself as main. It passes all of them, with the root, to
 * the private constructor. bind either returns a binding with every field non-null or throws,
 * naming the first id it could not find.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ActivityVlcplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameController;

  @NonNull
  public final RelativeLayout listFragment;

  @NonNull
  public final ProgressBar loding;

  @NonNull
  public final ListView lstViewTv;

  /**
   * Taken from the root rather than looked up, so main and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SurfaceView vlc;

  private ActivityVlcplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameController, @NonNull RelativeLayout listFragment,
      @NonNull ProgressBar loding, @NonNull ListView lstViewTv, @NonNull RelativeLayout main,
      @NonNull SurfaceView vlc) {
    this.rootView = rootView;
    this.frameController = frameController;
    this.listFragment = listFragment;
    this.loding = loding;
    this.lstViewTv = lstViewTv;
    this.main = main;
    this.vlc = vlc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVlcplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVlcplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root while the parent still supplies
    // LayoutParams. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_vlcplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVlcplayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Same mechanism as the other bindings: id is set before each lookup, so a break leaves it
    // naming the missing view.
    missingId: {
      id = R.id.frameController;
      FrameLayout frameController = ViewBindings.findChildViewById(rootView, id);
      if (frameController == null) {
        break missingId;
      }

      id = R.id.list_fragment;
      RelativeLayout listFragment = ViewBindings.findChildViewById(rootView, id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.loding;
      ProgressBar loding = ViewBindings.findChildViewById(rootView, id);
      if (loding == null) {
        break missingId;
      }

      id = R.id.lstViewTv;
      ListView lstViewTv = ViewBindings.findChildViewById(rootView, id);
      if (lstViewTv == null) {
        break missingId;
      }

      // This cast runs after four lookups, so a root of another type throws ClassCastException
      // only when those four children exist; a missing earlier child throws NullPointerException
      // first.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.vlc;
      SurfaceView vlc = ViewBindings.findChildViewById(rootView, id);
      if (vlc == null) {
        break missingId;
      }

      return new ActivityVlcplayerBinding((RelativeLayout) rootView, frameController, listFragment,
          loding, lstViewTv, main, vlc);
    }
    // The message names the failing id, for example ending in id/vlc when the SurfaceView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
