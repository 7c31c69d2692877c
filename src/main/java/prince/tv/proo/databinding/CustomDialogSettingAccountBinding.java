/*
 * Binds the custom_dialog_setting_account layout to final fields: a PercentRelativeLayout root
 * holding two buttons, eight TextViews and one RelativeLayout. Callers either go through inflate,
 * which builds the tree and passes it to bind, or call bind on a tree they already have. bind
 * resolves all eleven children in a fixed order and creates the object only once every lookup has
 * succeeded, so no instance ever has a missing child.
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

public final class CustomDialogSettingAccountBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView dateExp;

  @NonNull
  public final TextView nbrJours;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final TextView statut;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDateExp;

  @NonNull
  public final TextView txtNbrJours;

  @NonNull
  public final TextView txtStatut;

  /**
   * Receives the children in the same order bind finds them, so holders of the binding reach each
   * child without another lookup.
   */
  private CustomDialogSettingAccountBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull Button btnLogout, @NonNull Button btnOk, @NonNull TextView code,
      @NonNull TextView dateExp, @NonNull TextView nbrJours, @NonNull RelativeLayout relative1,
      @NonNull TextView statut, @NonNull TextView txtCode, @NonNull TextView txtDateExp,
      @NonNull TextView txtNbrJours, @NonNull TextView txtStatut) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnOk = btnOk;
    this.code = code;
    this.dateExp = dateExp;
    this.nbrJours = nbrJours;
    this.relative1 = relative1;
    this.statut = statut;
    this.txtCode = txtCode;
    this.txtDateExp = txtDateExp;
    this.txtNbrJours = txtNbrJours;
    this.txtStatut = txtStatut;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped until the root is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent but false returns the layout root rather than the parent, and that
    // root still gets layout params suited to the parent.
    View root = inflater.inflate(R.layout.custom_dialog_setting_account, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSettingAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The eleven lookups run in the order written. If, say, code and statut are both absent, id
    // still holds R.id.code when the block is left, so only code is named in the message and
    // statut is never searched.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.date_exp;
      TextView dateExp = ViewBindings.findChildViewById(rootView, id);
      if (dateExp == null) {
        break missingId;
      }

      id = R.id.nbr_jours;
      TextView nbrJours = ViewBindings.findChildViewById(rootView, id);
      if (nbrJours == null) {
        break missingId;
      }

      id = R.id.relative_1;
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.statut;
      TextView statut = ViewBindings.findChildViewById(rootView, id);
      if (statut == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_date_exp;
      TextView txtDateExp = ViewBindings.findChildViewById(rootView, id);
      if (txtDateExp == null) {
        break missingId;
      }

      id = R.id.txt_nbr_jours;
      TextView txtNbrJours = ViewBindings.findChildViewById(rootView, id);
      if (txtNbrJours == null) {
        break missingId;
      }

      id = R.id.txt_statut;
      TextView txtStatut = ViewBindings.findChildViewById(rootView, id);
      if (txtStatut == null) {
        break missingId;
      }

      // The cast assumes the bound root is a PercentRelativeLayout; a root of another type throws
      // ClassCastException here even though every child was found.
      return new CustomDialogSettingAccountBinding((PercentRelativeLayout) rootView, btnLogout,
          btnOk, code, dateExp, nbrJours, relative1, statut, txtCode, txtDateExp, txtNbrJours,
          txtStatut);
    }
    // getResourceName turns the numeric id held at the break into its full resource name, for
    // example an entry name such as txt_statut, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
