/*
 * Binds the views of the R.layout.activity_login layout to typed final fields. inflate builds the
 * view tree, bind searches it by id, and the private constructor stores the results. Eight of the
 * nine fields come from searches, while backlayout is the root view itself. Any absent id makes
 * bind throw NullPointerException naming that id.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import prince.tv.proo.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView androidId;

  /**
   * Refers to the same object as rootView, since both come from casting the root in bind.
   */
  @NonNull
  public final PercentRelativeLayout backlayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final RelativeLayout loginUP;

  @NonNull
  public final TextView mace;

  @NonNull
  public final TextView macw;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null.
   */
  private ActivityLoginBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView androidId, @NonNull PercentRelativeLayout backlayout,
      @NonNull Button btnLogin, @NonNull Button btnRestore, @NonNull TextInputEditText code,
      @NonNull TextInputLayout filledTextField, @NonNull RelativeLayout loginUP,
      @NonNull TextView mace, @NonNull TextView macw) {
    this.rootView = rootView;
    this.androidId = androidId;
    this.backlayout = backlayout;
    this.btnLogin = btnLogin;
    this.btnRestore = btnRestore;
    this.code = code;
    this.filledTextField = filledTextField;
    this.loginUP = loginUP;
    this.mace = mace;
    this.macw = macw;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for LayoutParams and attaches by hand. Setting attachToParent to true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Searches stop at the first absent id. If both code and mace are missing, only code is
    // reported, because it is searched first.
    missingId: {
      id = R.id.android_id;
      TextView androidId = ViewBindings.findChildViewById(rootView, id);
      if (androidId == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a search, so it can never break out of the
      // block. If the root is not a PercentRelativeLayout, ClassCastException is thrown here,
      // before the remaining searches run.
      PercentRelativeLayout backlayout = (PercentRelativeLayout) rootView;

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.code;
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.login_u_p;
      RelativeLayout loginUP = ViewBindings.findChildViewById(rootView, id);
      if (loginUP == null) {
        break missingId;
      }

      id = R.id.mace;
      TextView mace = ViewBindings.findChildViewById(rootView, id);
      if (mace == null) {
        break missingId;
      }

      id = R.id.macw;
      TextView macw = ViewBindings.findChildViewById(rootView, id);
      if (macw == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the same object already passed as
      // backlayout.
      return new ActivityLoginBinding((PercentRelativeLayout) rootView, androidId, backlayout,
          btnLogin, btnRestore, code, filledTextField, loginUP, mace, macw);
    }
    // Turns the stored id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
