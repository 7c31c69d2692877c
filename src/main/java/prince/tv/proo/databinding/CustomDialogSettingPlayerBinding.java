/*
 * Binds the custom_dialog_setting_player layout: a PercentRelativeLayout root whose eleven
 * required children are one button, four RelativeLayouts, three Spinners and three TextViews, each
 * held in a final field. inflate turns the layout into views and delegates to bind. bind checks
 * the children in a fixed order and builds the object only when all are present; otherwise it
 * throws a NullPointerException naming the first one it lacked.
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

public final class CustomDialogSettingPlayerBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final Spinner playerSerie;

  @NonNull
  public final Spinner playerTv;

  @NonNull
  public final Spinner playerVod;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtSeries;

  @NonNull
  public final TextView txtVod;

  /**
   * The argument order mirrors the lookup order in bind; because the constructor is private, each
   * instance has all eleven children.
   */
  private CustomDialogSettingPlayerBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull Button btnOk, @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull Spinner playerSerie, @NonNull Spinner playerTv,
      @NonNull Spinner playerVod, @NonNull RelativeLayout relative1, @NonNull TextView txtLive,
      @NonNull TextView txtSeries, @NonNull TextView txtVod) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.playerSerie = playerSerie;
    this.playerTv = playerTv;
    this.playerVod = playerVod;
    this.relative1 = relative1;
    this.txtLive = txtLive;
    this.txtSeries = txtSeries;
    this.txtVod = txtVod;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Returns the narrowed PercentRelativeLayout that bind cast the root to, not a plain View.
    return rootView;
  }

  @NonNull
  public static CustomDialogSettingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller gets a standalone tree whose root lacks
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSettingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of the inflater call, so the returned view is the layout root.
    // The parent is used only for layout params, and it is added to by hand below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_setting_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSettingPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The lookup order sets which id is reported. If layout_2 and player_vod are both missing, the
    // break happens at layout_2 with id equal to R.id.layout_2, so player_vod is never reached and
    // only layout_2 appears in the message.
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

      id = R.id.layout_2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.player_serie;
      Spinner playerSerie = ViewBindings.findChildViewById(rootView, id);
      if (playerSerie == null) {
        break missingId;
      }

      id = R.id.player_tv;
      Spinner playerTv = ViewBindings.findChildViewById(rootView, id);
      if (playerTv == null) {
        break missingId;
      }

      id = R.id.player_vod;
      Spinner playerVod = ViewBindings.findChildViewById(rootView, id);
      if (playerVod == null) {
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

      id = R.id.txt_series;
      TextView txtSeries = ViewBindings.findChildViewById(rootView, id);
      if (txtSeries == null) {
        break missingId;
      }

      id = R.id.txt_vod;
      TextView txtVod = ViewBindings.findChildViewById(rootView, id);
      if (txtVod == null) {
        break missingId;
      }

      // The cast to PercentRelativeLayout throws ClassCastException if the root is another kind of
      // view, even when all eleven children were found.
      return new CustomDialogSettingPlayerBinding((PercentRelativeLayout) rootView, btnOk, layout1,
          layout2, layout3, playerSerie, playerTv, playerVod, relative1, txtLive, txtSeries,
          txtVod);
    }
    // This runs only after a break, because a full pass through the block returns. The id left
    // there is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
