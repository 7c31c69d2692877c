/*
 * Binds the views of the R.layout.activity_live_tvnew_style layout to typed final fields, so
 * callers can reach each view without doing their own lookups. Either inflate method, or a caller
 * that already holds an inflated view, ends up in bind. bind searches the root for forty-five ids
 * in a fixed order and passes each view it finds to the private constructor. The first absent id
 * ends the search, and bind throws NullPointerException naming that id, so a binding object exists
 * only when every field holds a view. The object keeps no other state, and each field is set once
 * and never reassigned.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import prince.tv.proo.R;

public final class ActivityLiveTvnewStyleBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind fills it with the same view it searched,
   * cast to PercentRelativeLayout.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter capitalised, so
   * Cat_tv_name becomes CatTvName and btn_epg_1 becomes btnEpg1. Renaming an id in the layout
   * means renaming the matching field, local, constructor parameter and argument here.
   */
  @NonNull
  public final TextView CatTvName;

  @NonNull
  public final ImageView barControllerLogo;

  @NonNull
  public final ImageView barControllerLogoBig;

  @NonNull
  public final Button btnBlue;

  @NonNull
  public final Button btnEpg1;

  @NonNull
  public final Button btnEpg2;

  @NonNull
  public final Button btnEpg3;

  @NonNull
  public final Button btnEpg4;

  @NonNull
  public final Button btnEpg5;

  @NonNull
  public final Button btnEpg6;

  @NonNull
  public final Button btnEpg7;

  @NonNull
  public final Button btnGreen;

  @NonNull
  public final Button btnRed;

  @NonNull
  public final Button btnYellow;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView epg1;

  @NonNull
  public final TextView epg2;

  @NonNull
  public final LinearLayout layoutBtnMod;

  @NonNull
  public final LinearLayout layoutEpg;

  @NonNull
  public final RelativeLayout layoutHorizental;

  @NonNull
  public final RelativeLayout layoutLogoMD;

  @NonNull
  public final RelativeLayout layoutMediacontrol;

  @NonNull
  public final RelativeLayout layoutMediacontrolBig;

  @NonNull
  public final RecyclerView listHorizentalTv;

  @NonNull
  public final ListView listViewCat;

  @NonNull
  public final ListView listViewChaine;

  /**
   * Typed as the ExoPlayer UI PlayerView, so the element with id live in the layout must be that
   * class or a subclass, or bind fails when it assigns the view.
   */
  @NonNull
  public final PlayerView live;

  @NonNull
  public final ImageView logoBig;

  @NonNull
  public final ListView lstViewEpg;

  @NonNull
  public final RelativeLayout lytBtnMod;

  @NonNull
  public final LinearLayout lytBtnPers1;

  @NonNull
  public final LinearLayout lytBtnPers2;

  @NonNull
  public final LinearLayout lytBtnPers3;

  @NonNull
  public final LinearLayout lytBtnPers4;

  @NonNull
  public final LinearLayout lytDays;

  @NonNull
  public final PercentRelativeLayout lytTv;

  @NonNull
  public final LinearLayout lytTvList;

  /**
   * Filled by its own search for the id main, separate from rootView. getRoot returns rootView,
   * not this field.
   */
  @NonNull
  public final PercentRelativeLayout main;

  @NonNull
  public final TextView nameChannel;

  @NonNull
  public final TextView nameChannelBig;

  @NonNull
  public final SeekBar seekbarepg;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtBtnTopGreen;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final SurfaceView vlc;

  /**
   * Private, so bind is the only way to build the object, and every field is therefore non-null.
   * The constructor only stores its forty-six arguments.
   */
  private ActivityLiveTvnewStyleBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView CatTvName, @NonNull ImageView barControllerLogo,
      @NonNull ImageView barControllerLogoBig, @NonNull Button btnBlue, @NonNull Button btnEpg1,
      @NonNull Button btnEpg2, @NonNull Button btnEpg3, @NonNull Button btnEpg4,
      @NonNull Button btnEpg5, @NonNull Button btnEpg6, @NonNull Button btnEpg7,
      @NonNull Button btnGreen, @NonNull Button btnRed, @NonNull Button btnYellow,
      @NonNull TextView currentTime, @NonNull TextView epg1, @NonNull TextView epg2,
      @NonNull LinearLayout layoutBtnMod, @NonNull LinearLayout layoutEpg,
      @NonNull RelativeLayout layoutHorizental, @NonNull RelativeLayout layoutLogoMD,
      @NonNull RelativeLayout layoutMediacontrol, @NonNull RelativeLayout layoutMediacontrolBig,
      @NonNull RecyclerView listHorizentalTv, @NonNull ListView listViewCat,
      @NonNull ListView listViewChaine, @NonNull PlayerView live, @NonNull ImageView logoBig,
      @NonNull ListView lstViewEpg, @NonNull RelativeLayout lytBtnMod,
      @NonNull LinearLayout lytBtnPers1, @NonNull LinearLayout lytBtnPers2,
      @NonNull LinearLayout lytBtnPers3, @NonNull LinearLayout lytBtnPers4,
      @NonNull LinearLayout lytDays, @NonNull PercentRelativeLayout lytTv,
      @NonNull LinearLayout lytTvList, @NonNull PercentRelativeLayout main,
      @NonNull TextView nameChannel, @NonNull TextView nameChannelBig,
      @NonNull SeekBar seekbarepg, @NonNull TextView time, @NonNull TextView txtBtnTopGreen,
      @NonNull RelativeLayout videoLayout, @NonNull SurfaceView vlc) {
    this.rootView = rootView;
    this.CatTvName = CatTvName;
    this.barControllerLogo = barControllerLogo;
    this.barControllerLogoBig = barControllerLogoBig;
    this.btnBlue = btnBlue;
    this.btnEpg1 = btnEpg1;
    this.btnEpg2 = btnEpg2;
    this.btnEpg3 = btnEpg3;
    this.btnEpg4 = btnEpg4;
    this.btnEpg5 = btnEpg5;
    this.btnEpg6 = btnEpg6;
    this.btnEpg7 = btnEpg7;
    this.btnGreen = btnGreen;
    this.btnRed = btnRed;
    this.btnYellow = btnYellow;
    this.currentTime = currentTime;
    this.epg1 = epg1;
    this.epg2 = epg2;
    this.layoutBtnMod = layoutBtnMod;
    this.layoutEpg = layoutEpg;
    this.layoutHorizental = layoutHorizental;
    this.layoutLogoMD = layoutLogoMD;
    this.layoutMediacontrol = layoutMediacontrol;
    this.layoutMediacontrolBig = layoutMediacontrolBig;
    this.listHorizentalTv = listHorizentalTv;
    this.listViewCat = listViewCat;
    this.listViewChaine = listViewChaine;
    this.live = live;
    this.logoBig = logoBig;
    this.lstViewEpg = lstViewEpg;
    this.lytBtnMod = lytBtnMod;
    this.lytBtnPers1 = lytBtnPers1;
    this.lytBtnPers2 = lytBtnPers2;
    this.lytBtnPers3 = lytBtnPers3;
    this.lytBtnPers4 = lytBtnPers4;
    this.lytDays = lytDays;
    this.lytTv = lytTv;
    this.lytTvList = lytTvList;
    this.main = main;
    this.nameChannel = nameChannel;
    this.nameChannelBig = nameChannelBig;
    this.seekbarepg = seekbarepg;
    this.time = time;
    this.txtBtnTopGreen = txtBtnTopGreen;
    this.videoLayout = videoLayout;
    this.vlc = vlc;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTvnewStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvnewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams for the root.
    // Attachment is always requested as false and done by hand below, so inflate returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_live_tvnew_style, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTvnewStyleBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Searches run in field order, and the first absent id stops the rest, so when several views
    // are missing only one is reported. For example, if both btn_red and time are gone, the
    // message names btn_red, because btn_red is searched first.
    missingId: {
      // id is written before each search so that, after a break, it still holds the id that was
      // not found.
      id = R.id.Cat_tv_name;
      TextView CatTvName = ViewBindings.findChildViewById(rootView, id);
      if (CatTvName == null) {
        break missingId;
      }

      id = R.id.barControllerLogo;
      ImageView barControllerLogo = ViewBindings.findChildViewById(rootView, id);
      if (barControllerLogo == null) {
        break missingId;
      }

      id = R.id.barControllerLogoBig;
      ImageView barControllerLogoBig = ViewBindings.findChildViewById(rootView, id);
      if (barControllerLogoBig == null) {
        break missingId;
      }

      id = R.id.btn_blue;
      Button btnBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnBlue == null) {
        break missingId;
      }

      // The seven btn_epg ids are checked one at a time. A layout that keeps btn_epg_1 through
      // btn_epg_6 but drops btn_epg_7 still fails after six successful searches.
      id = R.id.btn_epg_1;
      Button btnEpg1 = ViewBindings.findChildViewById(rootView, id);
      if (btnEpg1 == null) {
        break missingId;
      }

      id = R.id.btn_epg_2;
      Button btnEpg2 = ViewBindings.findChildViewById(rootView, id);
      if (btnEpg2 == null) {
        break missingId;
      }

      id = R.id.btn_epg_3;
      Button btnEpg3 = ViewBindings.findChildViewById(rootView, id);
      if (btnEpg3 == null) {
        break missingId;
      }

      id = R.id.btn_epg_4;
      Button btnEpg4 = ViewBindings.findChildViewById(rootView, id);
      if (btnEpg4 == null) {
        break missingId;
      }

      id = R.id.btn_epg_5;
      Button btnEpg5 = ViewBindings.findChildViewById(rootView, id);
      if (btnEpg5 == null) {
        break missingId;
      }

      id = R.id.btn_epg_6;
      Button btnEpg6 = ViewBindings.findChildViewById(rootView, id);
      if (btnEpg6 == null) {
        break missingId;
      }

      id = R.id.btn_epg_7;
      Button btnEpg7 = ViewBindings.findChildViewById(rootView, id);
      if (btnEpg7 == null) {
        break missingId;
      }

      id = R.id.btn_green;
      Button btnGreen = ViewBindings.findChildViewById(rootView, id);
      if (btnGreen == null) {
        break missingId;
      }

      id = R.id.btn_red;
      Button btnRed = ViewBindings.findChildViewById(rootView, id);
      if (btnRed == null) {
        break missingId;
      }

      id = R.id.btn_yellow;
      Button btnYellow = ViewBindings.findChildViewById(rootView, id);
      if (btnYellow == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.epg_1;
      TextView epg1 = ViewBindings.findChildViewById(rootView, id);
      if (epg1 == null) {
        break missingId;
      }

      id = R.id.epg_2;
      TextView epg2 = ViewBindings.findChildViewById(rootView, id);
      if (epg2 == null) {
        break missingId;
      }

      id = R.id.layout_btn_mod;
      LinearLayout layoutBtnMod = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnMod == null) {
        break missingId;
      }

      id = R.id.layout_epg;
      LinearLayout layoutEpg = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpg == null) {
        break missingId;
      }

      id = R.id.layout_horizental;
      RelativeLayout layoutHorizental = ViewBindings.findChildViewById(rootView, id);
      if (layoutHorizental == null) {
        break missingId;
      }

      id = R.id.layout_logo_MD;
      RelativeLayout layoutLogoMD = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoMD == null) {
        break missingId;
      }

      id = R.id.layout_mediacontrol;
      RelativeLayout layoutMediacontrol = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediacontrol == null) {
        break missingId;
      }

      id = R.id.layout_mediacontrol_big;
      RelativeLayout layoutMediacontrolBig = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediacontrolBig == null) {
        break missingId;
      }

      // Typed as RecyclerView, so in the layout the view with id list_horizental_tv must be a
      // RecyclerView, not a ListView like the list ids searched just after it.
      id = R.id.list_horizental_tv;
      RecyclerView listHorizentalTv = ViewBindings.findChildViewById(rootView, id);
      if (listHorizentalTv == null) {
        break missingId;
      }

      id = R.id.list_view_cat;
      ListView listViewCat = ViewBindings.findChildViewById(rootView, id);
      if (listViewCat == null) {
        break missingId;
      }

      id = R.id.list_view_chaine;
      ListView listViewChaine = ViewBindings.findChildViewById(rootView, id);
      if (listViewChaine == null) {
        break missingId;
      }

      id = R.id.live;
      PlayerView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.logo_big;
      ImageView logoBig = ViewBindings.findChildViewById(rootView, id);
      if (logoBig == null) {
        break missingId;
      }

      id = R.id.lst_view_epg;
      ListView lstViewEpg = ViewBindings.findChildViewById(rootView, id);
      if (lstViewEpg == null) {
        break missingId;
      }

      id = R.id.lyt_btn_mod;
      RelativeLayout lytBtnMod = ViewBindings.findChildViewById(rootView, id);
      if (lytBtnMod == null) {
        break missingId;
      }

      id = R.id.lyt_btn_pers_1;
      LinearLayout lytBtnPers1 = ViewBindings.findChildViewById(rootView, id);
      if (lytBtnPers1 == null) {
        break missingId;
      }

      id = R.id.lyt_btn_pers_2;
      LinearLayout lytBtnPers2 = ViewBindings.findChildViewById(rootView, id);
      if (lytBtnPers2 == null) {
        break missingId;
      }

      id = R.id.lyt_btn_pers_3;
      LinearLayout lytBtnPers3 = ViewBindings.findChildViewById(rootView, id);
      if (lytBtnPers3 == null) {
        break missingId;
      }

      id = R.id.lyt_btn_pers_4;
      LinearLayout lytBtnPers4 = ViewBindings.findChildViewById(rootView, id);
      if (lytBtnPers4 == null) {
        break missingId;
      }

      id = R.id.lyt_days;
      LinearLayout lytDays = ViewBindings.findChildViewById(rootView, id);
      if (lytDays == null) {
        break missingId;
      }

      // lyt_tv must be a PercentRelativeLayout, the same class as the root and main, yet it is a
      // separate search with its own failure point.
      id = R.id.lyt_tv;
      PercentRelativeLayout lytTv = ViewBindings.findChildViewById(rootView, id);
      if (lytTv == null) {
        break missingId;
      }

      id = R.id.lyt_tv_list;
      LinearLayout lytTvList = ViewBindings.findChildViewById(rootView, id);
      if (lytTvList == null) {
        break missingId;
      }

      id = R.id.main;
      PercentRelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.name_channel;
      TextView nameChannel = ViewBindings.findChildViewById(rootView, id);
      if (nameChannel == null) {
        break missingId;
      }

      id = R.id.name_channel_big;
      TextView nameChannelBig = ViewBindings.findChildViewById(rootView, id);
      if (nameChannelBig == null) {
        break missingId;
      }

      id = R.id.seekbarepg;
      SeekBar seekbarepg = ViewBindings.findChildViewById(rootView, id);
      if (seekbarepg == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt_btn_top_green;
      TextView txtBtnTopGreen = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnTopGreen == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // vlc is the last search. Control reaches the constructor call only when all forty-five
      // searches have returned a view.
      id = R.id.vlc;
      SurfaceView vlc = ViewBindings.findChildViewById(rootView, id);
      if (vlc == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two TextViews or two Buttons
      // here still compiles but binds each field to the wrong view. The order must match the
      // constructor's parameter list exactly. The root cast throws ClassCastException if the
      // outermost element is not a PercentRelativeLayout, and it runs only after every search has
      // succeeded.
      return new ActivityLiveTvnewStyleBinding((PercentRelativeLayout) rootView, CatTvName,
          barControllerLogo, barControllerLogoBig, btnBlue, btnEpg1, btnEpg2, btnEpg3, btnEpg4,
          btnEpg5, btnEpg6, btnEpg7, btnGreen, btnRed, btnYellow, currentTime, epg1, epg2,
          layoutBtnMod, layoutEpg, layoutHorizental, layoutLogoMD, layoutMediacontrol,
          layoutMediacontrolBig, listHorizentalTv, listViewCat, listViewChaine, live, logoBig,
          lstViewEpg, lytBtnMod, lytBtnPers1, lytBtnPers2, lytBtnPers3, lytBtnPers4, lytDays, lytTv,
          lytTvList, main, nameChannel, nameChannelBig, seekbarepg, time, txtBtnTopGreen,
          videoLayout, vlc);
    }
    // Reached only through a break. getResourceName turns the stored integer into its full
    // resource name, with package, type and entry, so the message identifies the layout id rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any missing view, carrying the name of the first
    // missing id and no others.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
