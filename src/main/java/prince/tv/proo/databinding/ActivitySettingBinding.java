/*
 * Binds the settings screen layout to typed view references. inflate turns the activity_setting
 * layout into a view tree and hands its root to bind. bind looks up fifty-one child views by id
 * and passes them, with the root, to the private constructor. The root itself fills both rootView
 * and backlayout, so those two fields hold the same PercentRelativeLayout. Construction is
 * all-or-nothing: bind either returns a binding whose every field is non-null or throws on the
 * first view it cannot find, so callers never get a partly filled binding.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prince.tv.proo.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * of the tree it was built from; a newly inflated tree needs a new bind call.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and always the same object as backlayout, because bind passes
   * the root for both.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView androidId;

  /**
   * Not found by id like the other fields: bind takes it from the root view itself, so changes
   * made through backlayout affect the root returned by getRoot.
   */
  @NonNull
  public final PercentRelativeLayout backlayout;

  @NonNull
  public final Button btnDns;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button checkUpdate;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView dateExp;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final RelativeLayout layoutItemsMenu;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView macEth;

  @NonNull
  public final TextView macWifi;

  @NonNull
  public final TextView nbrJours;

  /**
   * The only field typed EditText; the assignment in bind casts to EditText, so a view of another
   * type at that id fails with ClassCastException instead of the missing-view path.
   */
  @NonNull
  public final EditText nomDomaine;

  @NonNull
  public final RelativeLayout page0;

  @NonNull
  public final RelativeLayout page1;

  @NonNull
  public final RelativeLayout page2;

  @NonNull
  public final RelativeLayout page3;

  @NonNull
  public final RelativeLayout page4;

  /**
   * Like the other typed fields, the Spinner type is enforced when bind assigns the lookup result
   * to a Spinner local; only a missing view leads to the NullPointerException naming the id.
   */
  @NonNull
  public final Spinner playerSerie;

  @NonNull
  public final Spinner playerTv;

  @NonNull
  public final Spinner playerVod;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final TextView serial;

  @NonNull
  public final ListView settingsItems;

  @NonNull
  public final TextView statut;

  @NonNull
  public final Button testSpeed;

  @NonNull
  public final TextView titlePage0;

  @NonNull
  public final TextView titlePage1;

  @NonNull
  public final TextView titlePage2;

  @NonNull
  public final TextView titlePage3;

  @NonNull
  public final TextView titlePage4;

  @NonNull
  public final TextView titleSet;

  @NonNull
  public final TextView txtAndroidId;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDateExp;

  @NonNull
  public final TextView txtDnsUtiliser;

  /**
   * Typed TextView, so the lookup accepts a TextView or any subclass of it found at that id.
   */
  @NonNull
  public final TextView txtEdittext;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtMacEth;

  @NonNull
  public final TextView txtMacWifi;

  @NonNull
  public final TextView txtNbrJours;

  @NonNull
  public final TextView txtSerial;

  @NonNull
  public final TextView txtSeries;

  @NonNull
  public final TextView txtStatut;

  @NonNull
  public final TextView txtTestSpeed;

  @NonNull
  public final TextView txtTestSpeedRes;

  @NonNull
  public final TextView txtVod;

  @NonNull
  public final TextView version;

  /**
   * Private, so bind is the only way in, and it calls this only after every argument has been
   * checked as non-null. Many parameters share the TextView type, so swapping two of them in
   * bind's call would still compile but would put views into the wrong fields; the argument order
   * there must match this list.
   */
  private ActivitySettingBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView androidId, @NonNull PercentRelativeLayout backlayout,
      @NonNull Button btnDns, @NonNull Button btnLogout, @NonNull Button checkUpdate,
      @NonNull TextView code, @NonNull TextView dateExp, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout2, @NonNull RelativeLayout layout3,
      @NonNull RelativeLayout layoutHead, @NonNull RelativeLayout layoutItemsMenu,
      @NonNull ImageView logo, @NonNull TextView macEth, @NonNull TextView macWifi,
      @NonNull TextView nbrJours, @NonNull EditText nomDomaine, @NonNull RelativeLayout page0,
      @NonNull RelativeLayout page1, @NonNull RelativeLayout page2, @NonNull RelativeLayout page3,
      @NonNull RelativeLayout page4, @NonNull Spinner playerSerie, @NonNull Spinner playerTv,
      @NonNull Spinner playerVod, @NonNull RelativeLayout relative1, @NonNull TextView serial,
      @NonNull ListView settingsItems, @NonNull TextView statut, @NonNull Button testSpeed,
      @NonNull TextView titlePage0, @NonNull TextView titlePage1, @NonNull TextView titlePage2,
      @NonNull TextView titlePage3, @NonNull TextView titlePage4, @NonNull TextView titleSet,
      @NonNull TextView txtAndroidId, @NonNull TextView txtCode, @NonNull TextView txtDateExp,
      @NonNull TextView txtDnsUtiliser, @NonNull TextView txtEdittext, @NonNull TextView txtLive,
      @NonNull TextView txtMacEth, @NonNull TextView txtMacWifi, @NonNull TextView txtNbrJours,
      @NonNull TextView txtSerial, @NonNull TextView txtSeries, @NonNull TextView txtStatut,
      @NonNull TextView txtTestSpeed, @NonNull TextView txtTestSpeedRes, @NonNull TextView txtVod,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.androidId = androidId;
    this.backlayout = backlayout;
    this.btnDns = btnDns;
    this.btnLogout = btnLogout;
    this.checkUpdate = checkUpdate;
    this.code = code;
    this.dateExp = dateExp;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutHead = layoutHead;
    this.layoutItemsMenu = layoutItemsMenu;
    this.logo = logo;
    this.macEth = macEth;
    this.macWifi = macWifi;
    this.nbrJours = nbrJours;
    this.nomDomaine = nomDomaine;
    this.page0 = page0;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
    this.page4 = page4;
    this.playerSerie = playerSerie;
    this.playerTv = playerTv;
    this.playerVod = playerVod;
    this.relative1 = relative1;
    this.serial = serial;
    this.settingsItems = settingsItems;
    this.statut = statut;
    this.testSpeed = testSpeed;
    this.titlePage0 = titlePage0;
    this.titlePage1 = titlePage1;
    this.titlePage2 = titlePage2;
    this.titlePage3 = titlePage3;
    this.titlePage4 = titlePage4;
    this.titleSet = titleSet;
    this.txtAndroidId = txtAndroidId;
    this.txtCode = txtCode;
    this.txtDateExp = txtDateExp;
    this.txtDnsUtiliser = txtDnsUtiliser;
    this.txtEdittext = txtEdittext;
    this.txtLive = txtLive;
    this.txtMacEth = txtMacEth;
    this.txtMacWifi = txtMacWifi;
    this.txtNbrJours = txtNbrJours;
    this.txtSerial = txtSerial;
    this.txtSeries = txtSeries;
    this.txtStatut = txtStatut;
    this.txtTestSpeed = txtTestSpeed;
    this.txtTestSpeedRes = txtTestSpeedRes;
    this.txtVod = txtVod;
    this.version = version;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a parent's LayoutParams
   * are not resolved, and the result is left unattached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the code calls parent.addView directly
   * and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout's own root rather than the parent.
    // The parent still supplies LayoutParams for that root. With true, inflate would return the
    // parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching by hand after inflation adds the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, as long as its root is a PercentRelativeLayout
   * holding every id looked up below; otherwise it throws ClassCastException or
   * NullPointerException.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The successful path returns from inside this block. Every failure leaves it by break, which
    // skips that return, so control only reaches the code after the block when a lookup found
    // nothing.
    missingId: {
      // Each id is stored before its lookup so that a break leaves it holding the failing id. For
      // example, if the code view is absent, id equals R.id.code after the block, and the
      // exception message names that entry.
      id = R.id.android_id;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // view has the id.
      TextView androidId = ViewBindings.findChildViewById(rootView, id);
      if (androidId == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the child search never returns the root
      // itself. The cast runs after the first lookup, so a root of another type throws
      // ClassCastException only if android_id was found.
      PercentRelativeLayout backlayout = (PercentRelativeLayout) rootView;

      // Lookups run in the same order as the fields. When several views are missing, only the
      // first in this order is reported.
      id = R.id.btn_dns;
      Button btnDns = ViewBindings.findChildViewById(rootView, id);
      if (btnDns == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.check_update;
      Button checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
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

      id = R.id.layout_head;
      RelativeLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_items_menu;
      RelativeLayout layoutItemsMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemsMenu == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      id = R.id.nbr_jours;
      TextView nbrJours = ViewBindings.findChildViewById(rootView, id);
      if (nbrJours == null) {
        break missingId;
      }

      // The EditText cast happens here at assignment; the lookup call itself is generic over the
      // view type.
      id = R.id.nom_domaine;
      EditText nomDomaine = ViewBindings.findChildViewById(rootView, id);
      if (nomDomaine == null) {
        break missingId;
      }

      id = R.id.page_0;
      RelativeLayout page0 = ViewBindings.findChildViewById(rootView, id);
      if (page0 == null) {
        break missingId;
      }

      id = R.id.page_1;
      RelativeLayout page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.page_2;
      RelativeLayout page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.page_3;
      RelativeLayout page3 = ViewBindings.findChildViewById(rootView, id);
      if (page3 == null) {
        break missingId;
      }

      id = R.id.page_4;
      RelativeLayout page4 = ViewBindings.findChildViewById(rootView, id);
      if (page4 == null) {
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

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      // The ListView is required like every other view; an absent list makes bind throw rather
      // than leave the field null.
      id = R.id.settings_items;
      ListView settingsItems = ViewBindings.findChildViewById(rootView, id);
      if (settingsItems == null) {
        break missingId;
      }

      id = R.id.statut;
      TextView statut = ViewBindings.findChildViewById(rootView, id);
      if (statut == null) {
        break missingId;
      }

      id = R.id.test_speed;
      Button testSpeed = ViewBindings.findChildViewById(rootView, id);
      if (testSpeed == null) {
        break missingId;
      }

      id = R.id.title_page_0;
      TextView titlePage0 = ViewBindings.findChildViewById(rootView, id);
      if (titlePage0 == null) {
        break missingId;
      }

      id = R.id.title_page_1;
      TextView titlePage1 = ViewBindings.findChildViewById(rootView, id);
      if (titlePage1 == null) {
        break missingId;
      }

      id = R.id.title_page_2;
      TextView titlePage2 = ViewBindings.findChildViewById(rootView, id);
      if (titlePage2 == null) {
        break missingId;
      }

      id = R.id.title_page_3;
      TextView titlePage3 = ViewBindings.findChildViewById(rootView, id);
      if (titlePage3 == null) {
        break missingId;
      }

      id = R.id.title_page_4;
      TextView titlePage4 = ViewBindings.findChildViewById(rootView, id);
      if (titlePage4 == null) {
        break missingId;
      }

      id = R.id.title_set;
      TextView titleSet = ViewBindings.findChildViewById(rootView, id);
      if (titleSet == null) {
        break missingId;
      }

      id = R.id.txt_android_id;
      TextView txtAndroidId = ViewBindings.findChildViewById(rootView, id);
      if (txtAndroidId == null) {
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

      id = R.id.txt_dns_utiliser;
      TextView txtDnsUtiliser = ViewBindings.findChildViewById(rootView, id);
      if (txtDnsUtiliser == null) {
        break missingId;
      }

      // Accepts any TextView at this id, including an EditText, since the local is typed TextView.
      id = R.id.txt_edittext;
      TextView txtEdittext = ViewBindings.findChildViewById(rootView, id);
      if (txtEdittext == null) {
        break missingId;
      }

      id = R.id.txt_live;
      TextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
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

      id = R.id.txt_nbr_jours;
      TextView txtNbrJours = ViewBindings.findChildViewById(rootView, id);
      if (txtNbrJours == null) {
        break missingId;
      }

      id = R.id.txt_serial;
      TextView txtSerial = ViewBindings.findChildViewById(rootView, id);
      if (txtSerial == null) {
        break missingId;
      }

      id = R.id.txt_series;
      TextView txtSeries = ViewBindings.findChildViewById(rootView, id);
      if (txtSeries == null) {
        break missingId;
      }

      id = R.id.txt_statut;
      TextView txtStatut = ViewBindings.findChildViewById(rootView, id);
      if (txtStatut == null) {
        break missingId;
      }

      id = R.id.txt_test_speed;
      TextView txtTestSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtTestSpeed == null) {
        break missingId;
      }

      id = R.id.txt_test_speed_res;
      TextView txtTestSpeedRes = ViewBindings.findChildViewById(rootView, id);
      if (txtTestSpeedRes == null) {
        break missingId;
      }

      id = R.id.txt_vod;
      TextView txtVod = ViewBindings.findChildViewById(rootView, id);
      if (txtVod == null) {
        break missingId;
      }

      // The last lookup; once it passes, all fifty-one looked-up views and the root are known to
      // be non-null.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView is cast again and also passed as backlayout, so getRoot() and backlayout refer to
      // the same view.
      return new ActivitySettingBinding((PercentRelativeLayout) rootView, androidId, backlayout,
          btnDns, btnLogout, checkUpdate, code, dateExp, layout1, layout2, layout3, layoutHead,
          layoutItemsMenu, logo, macEth, macWifi, nbrJours, nomDomaine, page0, page1, page2, page3,
          page4, playerSerie, playerTv, playerVod, relative1, serial, settingsItems, statut,
          testSpeed, titlePage0, titlePage1, titlePage2, titlePage3, titlePage4, titleSet,
          txtAndroidId, txtCode, txtDateExp, txtDnsUtiliser, txtEdittext, txtLive, txtMacEth,
          txtMacWifi, txtNbrJours, txtSerial, txtSeries, txtStatut, txtTestSpeed, txtTestSpeedRes,
          txtVod, version);
    }
    // getResourceName turns the stored id into a name of the form package:id/entry, for example
    // ending in id/version when the version view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers wrapping bind should expect NullPointerException for a missing view and
    // ClassCastException for a view of the wrong type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
