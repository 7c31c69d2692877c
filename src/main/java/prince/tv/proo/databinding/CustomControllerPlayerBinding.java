/*
 * Gives typed, non-null access to the views of the custom_controller_player layout: a
 * PercentRelativeLayout root, a DefaultTimeBar from ExoPlayer, and AppCompatButton and TextView
 * controls. Either inflate overload inflates that layout and passes the root to bind. bind looks
 * up each required child id in a fixed order and hands the results to the private constructor.
 * bind can also be called directly on a view already inflated from the same layout. All fields are
 * final and set once, so an instance always refers to a single view tree.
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

public final class CustomControllerPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind stores the same
   * object in layoutMainController.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final RelativeLayout barBouttom;

  @NonNull
  public final RelativeLayout barTop;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPrev;

  @NonNull
  public final AppCompatButton btnRepeat;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatButton exoFfwd;

  @NonNull
  public final TextView exoNumEp;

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
  public final AppCompatButton exoSubtitle;

  @NonNull
  public final TextView exoTitre;

  @NonNull
  public final AppCompatButton exoTrack;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same PercentRelativeLayout.
   */
  @NonNull
  public final PercentRelativeLayout layoutMainController;

  @NonNull
  public final TextView tire;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private CustomControllerPlayerBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull RelativeLayout barBouttom, @NonNull RelativeLayout barTop,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnPrev,
      @NonNull AppCompatButton btnRepeat, @NonNull TextView exoDuration,
      @NonNull AppCompatButton exoFfwd, @NonNull TextView exoNumEp,
      @NonNull AppCompatButton exoPause, @NonNull AppCompatButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull AppCompatButton exoRew, @NonNull AppCompatButton exoSubtitle,
      @NonNull TextView exoTitre, @NonNull AppCompatButton exoTrack,
      @NonNull PercentRelativeLayout layoutMainController, @NonNull TextView tire) {
    this.rootView = rootView;
    this.barBouttom = barBouttom;
    this.barTop = barTop;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnRepeat = btnRepeat;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoNumEp = exoNumEp;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.exoSubtitle = exoSubtitle;
    this.exoTitre = exoTitre;
    this.exoTrack = exoTrack;
    this.layoutMainController = layoutMainController;
    this.tire = tire;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the root stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static CustomControllerPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static CustomControllerPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so parent only supplies layout params for the root; the
    // explicit addView below does the attaching, before bind runs.
    View root = inflater.inflate(R.layout.custom_controller_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and ClassCastException if rootView is
   * not a PercentRelativeLayout or a found view has a different type from its local variable.
   */
  @NonNull
  public static CustomControllerPlayerBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barBouttom;
      // The id is stored before each lookup so that, when a view comes back null, id still names
      // the view that failed; with barBouttom found and barTop missing, id holds R.id.barTop when
      // the block is left.
      RelativeLayout barBouttom = ViewBindings.findChildViewById(rootView, id);
      if (barBouttom == null) {
        break missingId;
      }

      id = R.id.barTop;
      RelativeLayout barTop = ViewBindings.findChildViewById(rootView, id);
      if (barTop == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      AppCompatButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      AppCompatButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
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

      id = R.id.exo_num_ep;
      TextView exoNumEp = ViewBindings.findChildViewById(rootView, id);
      if (exoNumEp == null) {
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

      id = R.id.exo_subtitle;
      AppCompatButton exoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.exo_titre;
      TextView exoTitre = ViewBindings.findChildViewById(rootView, id);
      if (exoTitre == null) {
        break missingId;
      }

      id = R.id.exo_track;
      AppCompatButton exoTrack = ViewBindings.findChildViewById(rootView, id);
      if (exoTrack == null) {
        break missingId;
      }

      // Filled from the root without a lookup, so there is no missing-id check for it; the cast
      // fails if the layout root is another type.
      PercentRelativeLayout layoutMainController = (PercentRelativeLayout) rootView;

      id = R.id.tire;
      TextView tire = ViewBindings.findChildViewById(rootView, id);
      if (tire == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new CustomControllerPlayerBinding((PercentRelativeLayout) rootView, barBouttom,
          barTop, btnNext, btnPrev, btnRepeat, exoDuration, exoFfwd, exoNumEp, exoPause, exoPlay,
          exoPosition, exoProgress, exoRew, exoSubtitle, exoTitre, exoTrack, layoutMainController,
          tire);
    }
    // Turns the int id into a readable name of the form package:id/entry, such as one ending in
    // id/barTop, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view ends here; with barTop missing, the message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
