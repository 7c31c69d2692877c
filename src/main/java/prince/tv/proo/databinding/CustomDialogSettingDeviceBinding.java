/*
 * Binds the custom_dialog_setting_device layout, whose root is a PercentRelativeLayout, and
 * exposes one button, six TextViews and one RelativeLayout as final fields. inflate creates the
 * views and passes the root to bind. bind looks up the eight children in order and either returns
 * a filled binding or throws a NullPointerException naming the first absent id.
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

import prince.tv.proo.R;

public final class CustomDialogSettingDeviceBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView androidId;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView macEth;

  @NonNull
  public final TextView macWifi;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final TextView txtAndroidId;

  @NonNull
  public final TextView txtMacEth;

  @NonNull
  public final TextView txtMacWifi;

  /**
   * bind is the only caller of this private constructor, so all eight children arrive already
   * checked as non-null.
   */
  private CustomDialogSettingDeviceBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView androidId, @NonNull Button btnOk, @NonNull TextView macEth,
      @NonNull TextView macWifi, @NonNull RelativeLayout relative1,
      @NonNull TextView txtAndroidId, @NonNull TextView txtMacEth, @NonNull TextView txtMacWifi) {
    this.rootView = rootView;
    this.androidId = androidId;
    this.btnOk = btnOk;
    this.macEth = macEth;
    this.macWifi = macWifi;
    this.relative1 = relative1;
    this.txtAndroidId = txtAndroidId;
    this.txtMacEth = txtMacEth;
    this.txtMacWifi = txtMacWifi;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSettingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned tree is not attached to any container, and its root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSettingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the result is the layout root. Any attaching
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_setting_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSettingDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // For a layout that has android_id and btn_ok but lacks mac_eth, the first two lookups pass
    // and id is set to R.id.mac_eth. That check then fails, and control skips the return and goes
    // to the throw below.
    missingId: {
      id = R.id.android_id;
      TextView androidId = ViewBindings.findChildViewById(rootView, id);
      if (androidId == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.mac_eth;
      TextView macEth = ViewBindings.findChildViewById(rootView, id);
      if (macEth == null) {
        break missingId;
      }

      id = R.id.mac_wifi;
      TextView macWifi = ViewBindings.findChildViewById(rootView, id);
      if (macWifi == null) {
        break missingId;
      }

      id = R.id.relative_1;
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.txt_android_id;
      TextView txtAndroidId = ViewBindings.findChildViewById(rootView, id);
      if (txtAndroidId == null) {
        break missingId;
      }

      id = R.id.txt_mac_eth;
      TextView txtMacEth = ViewBindings.findChildViewById(rootView, id);
      if (txtMacEth == null) {
        break missingId;
      }

      id = R.id.txt_mac_wifi;
      TextView txtMacWifi = ViewBindings.findChildViewById(rootView, id);
      if (txtMacWifi == null) {
        break missingId;
      }

      // The cast to PercentRelativeLayout throws ClassCastException if the root is of another
      // type.
      return new CustomDialogSettingDeviceBinding((PercentRelativeLayout) rootView, androidId,
          btnOk, macEth, macWifi, relative1, txtAndroidId, txtMacEth, txtMacWifi);
    }
    // This is reached only through a break, since the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
