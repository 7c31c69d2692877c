/*
 * Gives typed, non-null access to the views of the custom_controller_player_music layout, whose
 * root is a PercentRelativeLayout. Compared with CustomControllerPlayerBinding, it has no top bar,
 * no next, previous, repeat, subtitle or track buttons and no episode or title views, and it adds
 * lay1. The inflate overloads inflate the layout and pass its root to bind. bind checks ten ids in
 * a fixed order before it calls the private constructor.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import prince.tv.proo.R;

public final class CustomControllerPlayerMusicBinding implements ViewBinding {
  /**
   * Private root that getRoot returns; bind also stores this same object in layoutMainController.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final RelativeLayout barBouttom;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatButton exoFfwd;

  @NonNull
  public final AppCompatButton exoPause;

  @NonNull
  public final AppCompatButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final AppCompatButton exoRew;

  @NonNull
  public final RelativeLayout lay1;

  /**
   * Holds the root view itself rather than a child found by id.
   */
  @NonNull
  public final PercentRelativeLayout layoutMainController;

  @NonNull
  public final TextView tire;

  /**
   * Reached only through bind, after every view has been found, so the non-null annotations hold
   * for each field.
   */
  private CustomControllerPlayerMusicBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull RelativeLayout barBouttom, @NonNull TextView exoDuration,
      @NonNull AppCompatButton exoFfwd, @NonNull AppCompatButton exoPause,
      @NonNull AppCompatButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull AppCompatButton exoRew,
      @NonNull RelativeLayout lay1, @NonNull PercentRelativeLayout layoutMainController,
      @NonNull TextView tire) {
    this.rootView = rootView;
    this.barBouttom = barBouttom;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.lay1 = lay1;
    this.layoutMainController = layoutMainController;
    this.tire = tire;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent layout params; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static CustomControllerPlayerMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView.
   */
  @NonNull
  public static CustomControllerPlayerMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without adding the root;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.custom_controller_player_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The error names only the first id missing in check order, even when several views are absent;
   * for example, if both exo_rew and lay_1 are missing, the message names exo_rew.
   */
  @NonNull
  public static CustomControllerPlayerMusicBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barBouttom;
      // findChildViewById returns null rather than throwing, which is what lets each check break
      // out with the current id.
      RelativeLayout barBouttom = ViewBindings.findChildViewById(rootView, id);
      if (barBouttom == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      AppCompatButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      AppCompatButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      AppCompatButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      AppCompatButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.lay_1;
      RelativeLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      // Cast of the root itself, done before the tire check; it throws ClassCastException if the
      // layout root is not a PercentRelativeLayout.
      PercentRelativeLayout layoutMainController = (PercentRelativeLayout) rootView;

      id = R.id.tire;
      TextView tire = ViewBindings.findChildViewById(rootView, id);
      if (tire == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so both PercentRelativeLayout parameters
      // receive the same object.
      return new CustomControllerPlayerMusicBinding((PercentRelativeLayout) rootView, barBouttom,
          exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgress, exoRew, lay1,
          layoutMainController, tire);
    }
    // Resolves the saved id to its package:id/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
