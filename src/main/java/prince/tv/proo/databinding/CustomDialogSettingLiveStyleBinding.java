/*
 * Binds the custom_dialog_setting_live_style layout: a PercentRelativeLayout root with one button,
 * one Spinner, one TextView and two RelativeLayouts, held in final fields. Instances come only
 * from bind, reached either directly or through one of the two inflate methods. bind resolves the
 * five children in order and throws on the first one that is missing.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

public final class CustomDialogSettingLiveStyleBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final Spinner playerTv;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final TextView txtLive;

  /**
   * bind is the only caller, so every argument has already been found in the tree.
   */
  private CustomDialogSettingLiveStyleBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull Button btnOk, @NonNull RelativeLayout layout1, @NonNull Spinner playerTv,
      @NonNull RelativeLayout relative1, @NonNull TextView txtLive) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layout1 = layout1;
    this.playerTv = playerTv;
    this.relative1 = relative1;
    this.txtLive = txtLive;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSettingLiveStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built with no parent and is not attached, so the root's layout_ attributes are
    // not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSettingLiveStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root comes back even when a parent is given. If
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.custom_dialog_setting_live_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSettingLiveStyleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // With btn_ok and layout_1 present but player_tv absent, id is R.id.player_tv at the break.
    // relative_1 and txt_live are never searched, and the message names player_tv.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.player_tv;
      Spinner playerTv = ViewBindings.findChildViewById(rootView, id);
      if (playerTv == null) {
        break missingId;
      }

      id = R.id.relative_1;
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.txt_live;
      TextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a
      // PercentRelativeLayout.
      return new CustomDialogSettingLiveStyleBinding((PercentRelativeLayout) rootView, btnOk,
          layout1, playerTv, relative1, txtLive);
    }
    // The id kept at the break is turned into its resource name, so the exception names the first
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
