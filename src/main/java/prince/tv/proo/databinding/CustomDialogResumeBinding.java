/*
 * Wraps the custom_dialog_resume layout, whose root is a PercentRelativeLayout. inflate builds the
 * view tree and hands the root to bind. bind looks up two buttons and one TextView by id, then
 * either returns an object holding the root and those children or throws a NullPointerException
 * naming the first id it could not find.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class CustomDialogResumeBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView txtmsg;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it calls this only
   * after every child has been found. Each field is set once here and never changes.
   */
  private CustomDialogResumeBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull TextView txtmsg) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.txtmsg = txtmsg;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent, while the parent still supplies matching layout params. Whether the view joins the
    // parent is decided only by the addView below, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.custom_dialog_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogResumeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.txtmsg;
      TextView txtmsg = ViewBindings.findChildViewById(rootView, id);
      if (txtmsg == null) {
        break missingId;
      }

      // The cast assumes the root is a PercentRelativeLayout; a root of another type throws
      // ClassCastException here even when all three children were found.
      return new CustomDialogResumeBinding((PercentRelativeLayout) rootView, btnNo, btnYes,
          txtmsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
