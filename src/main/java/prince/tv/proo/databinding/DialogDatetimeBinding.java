/*
 * Binds the dialog_datetime layout, whose root is a LinearLayout, and exposes one TextView, two
 * buttons and three Spinners as final fields. inflate creates the views and calls bind. bind looks
 * up the six children in order and either returns a complete binding or throws a
 * NullPointerException naming the first id it did not find.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class DialogDatetimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capital E of its name, while the id it is looked up by is Error_msg.
   */
  @NonNull
  public final TextView ErrorMsg;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnWatch;

  @NonNull
  public final Spinner spDay;

  @NonNull
  public final Spinner spHour;

  @NonNull
  public final Spinner spMinute;

  /**
   * bind calls this only after all six lookups have succeeded, so no field is ever null.
   */
  private DialogDatetimeBinding(@NonNull LinearLayout rootView, @NonNull TextView ErrorMsg,
      @NonNull Button btnCancel, @NonNull Button btnWatch, @NonNull Spinner spDay,
      @NonNull Spinner spHour, @NonNull Spinner spMinute) {
    this.rootView = rootView;
    this.ErrorMsg = ErrorMsg;
    this.btnCancel = btnCancel;
    this.btnWatch = btnWatch;
    this.spDay = spDay;
    this.spHour = spHour;
    this.spMinute = spMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the LinearLayout root itself is returned. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatetimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // With Error_msg, btnCancel and btnWatch present but spHour absent, spDay passes and id
    // becomes R.id.spHour before the break. spMinute is skipped and the message names spHour.
    missingId: {
      id = R.id.Error_msg;
      TextView ErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (ErrorMsg == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnWatch;
      Button btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.spDay;
      Spinner spDay = ViewBindings.findChildViewById(rootView, id);
      if (spDay == null) {
        break missingId;
      }

      id = R.id.spHour;
      Spinner spHour = ViewBindings.findChildViewById(rootView, id);
      if (spHour == null) {
        break missingId;
      }

      id = R.id.spMinute;
      Spinner spMinute = ViewBindings.findChildViewById(rootView, id);
      if (spMinute == null) {
        break missingId;
      }

      // Unlike the percent-based dialogs, the root is cast to LinearLayout; a root of another type
      // throws ClassCastException here.
      return new DialogDatetimeBinding((LinearLayout) rootView, ErrorMsg, btnCancel, btnWatch,
          spDay, spHour, spMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
