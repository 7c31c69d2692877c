/*
 * Wraps the audio screen's view tree in an object with typed, final references to its
 * PercentRelativeLayout root and eight children: two plain views, two AppCompatButtons, two
 * ImageViews and two RelativeLayouts. A caller gets an instance from an inflate overload, which
 * builds the tree from the layout resource, or from bind, which takes a tree that already exists.
 * Every path ends in bind, which looks each child up by id once and throws if any child is absent,
 * so no field of a built instance is null.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class ActivityAudioBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final View blackFilterQuran;

  @NonNull
  public final View blackFilterRadio;

  @NonNull
  public final AppCompatButton btnQuran;

  @NonNull
  public final AppCompatButton btnRadio;

  @NonNull
  public final ImageView imageQuran;

  @NonNull
  public final ImageView imageRadio;

  @NonNull
  public final RelativeLayout layoutQuran;

  @NonNull
  public final RelativeLayout layoutRadio;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view.
   */
  private ActivityAudioBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull View blackFilterQuran, @NonNull View blackFilterRadio,
      @NonNull AppCompatButton btnQuran, @NonNull AppCompatButton btnRadio,
      @NonNull ImageView imageQuran, @NonNull ImageView imageRadio,
      @NonNull RelativeLayout layoutQuran, @NonNull RelativeLayout layoutRadio) {
    this.rootView = rootView;
    this.blackFilterQuran = blackFilterQuran;
    this.blackFilterRadio = blackFilterRadio;
    this.btnQuran = btnQuran;
    this.btnRadio = btnRadio;
    this.imageQuran = imageQuran;
    this.imageRadio = imageRadio;
    this.layoutQuran = layoutQuran;
    this.layoutRadio = layoutRadio;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Returns the reference bind received, so it is the same object the caller inflated or passed
    // in.
    return rootView;
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-specific layout params and is attached nowhere; the
    // caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match the
    // parent while the view stays detached. The add below happens only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if btn_quran is absent, the two filter lookups pass, id becomes
    // R.id.btn_quran, and the throw below reports that name. Because the checks run in this order,
    // only the first missing view is reported.
    missingId: {
      id = R.id.black_filter_quran;
      View blackFilterQuran = ViewBindings.findChildViewById(rootView, id);
      if (blackFilterQuran == null) {
        break missingId;
      }

      id = R.id.black_filter_radio;
      View blackFilterRadio = ViewBindings.findChildViewById(rootView, id);
      if (blackFilterRadio == null) {
        break missingId;
      }

      id = R.id.btn_quran;
      AppCompatButton btnQuran = ViewBindings.findChildViewById(rootView, id);
      if (btnQuran == null) {
        break missingId;
      }

      id = R.id.btn_radio;
      AppCompatButton btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      id = R.id.image_quran;
      ImageView imageQuran = ViewBindings.findChildViewById(rootView, id);
      if (imageQuran == null) {
        break missingId;
      }

      id = R.id.image_radio;
      ImageView imageRadio = ViewBindings.findChildViewById(rootView, id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.layout_quran;
      RelativeLayout layoutQuran = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuran == null) {
        break missingId;
      }

      id = R.id.layout_radio;
      RelativeLayout layoutRadio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadio == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast needs the root to be a
      // PercentRelativeLayout and throws ClassCastException otherwise.
      return new ActivityAudioBinding((PercentRelativeLayout) rootView, blackFilterQuran,
          blackFilterRadio, btnQuran, btnRadio, imageQuran, imageRadio, layoutQuran, layoutRadio);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
