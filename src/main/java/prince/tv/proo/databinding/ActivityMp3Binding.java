/*
 * Inflates the activity_mp3 layout and exposes its player, text, list and layout children as typed
 * final fields. The inflate overloads build the tree and hand it to bind. bind looks up each child
 * by ID in a fixed order and calls the private constructor only after all of them are found. A
 * missing child ends binding with a NullPointerException naming its ID.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;

import de.hdodenhof.circleimageview.CircleImageView;

import prince.tv.proo.R;

/**
 * Only bind creates instances, and every public field holds a view that bind has checked is not
 * null.
 */
public final class ActivityMp3Binding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final LinearLayout chargeFrgLay;

  @NonNull
  public final CircleImageView imagePlayer;

  @NonNull
  public final LinearLayout layNev;

  @NonNull
  public final ListView lstMenu;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final PlayerControlView play;

  @NonNull
  public final RelativeLayout playerMp3;

  @NonNull
  public final TextView txtNamePage;

  private ActivityMp3Binding(@NonNull PercentRelativeLayout rootView, @NonNull TextView artistName,
      @NonNull LinearLayout chargeFrgLay, @NonNull CircleImageView imagePlayer,
      @NonNull LinearLayout layNev, @NonNull ListView lstMenu, @NonNull TextView musicName,
      @NonNull PlayerControlView play, @NonNull RelativeLayout playerMp3,
      @NonNull TextView txtNamePage) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.chargeFrgLay = chargeFrgLay;
    this.imagePlayer = imagePlayer;
    this.layNev = layNev;
    this.lstMenu = lstMenu;
    this.musicName = musicName;
    this.play = play;
    this.playerMp3 = playerMp3;
    this.txtNamePage = txtNamePage;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned unattached, without parent-derived layout
   * parameters, and the caller must place it.
   */
  @NonNull
  public static ActivityMp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is added to it with addView
   * after inflation. Inflation itself always passes false, so this method attaches the root only
   * when asked.
   */
  @NonNull
  public static ActivityMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mp3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the same order as the fields. Only the first missing ID is reported, because
   * the block exits at that point and skips the rest.
   */
  @NonNull
  public static ActivityMp3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.artist_name;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.charge_frg_lay;
      LinearLayout chargeFrgLay = ViewBindings.findChildViewById(rootView, id);
      if (chargeFrgLay == null) {
        break missingId;
      }

      id = R.id.image_player;
      CircleImageView imagePlayer = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayer == null) {
        break missingId;
      }

      id = R.id.lay_nev;
      LinearLayout layNev = ViewBindings.findChildViewById(rootView, id);
      if (layNev == null) {
        break missingId;
      }

      id = R.id.lst_menu;
      ListView lstMenu = ViewBindings.findChildViewById(rootView, id);
      if (lstMenu == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.play;
      PlayerControlView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.player_mp3;
      RelativeLayout playerMp3 = ViewBindings.findChildViewById(rootView, id);
      if (playerMp3 == null) {
        break missingId;
      }

      id = R.id.txt_name_page;
      TextView txtNamePage = ViewBindings.findChildViewById(rootView, id);
      if (txtNamePage == null) {
        break missingId;
      }

      // The root type is checked only by this cast. A root that is not a PercentRelativeLayout
      // throws ClassCastException, and only after all nine lookups have succeeded.
      return new ActivityMp3Binding((PercentRelativeLayout) rootView, artistName, chargeFrgLay,
          imagePlayer, layNev, lstMenu, musicName, play, playerMp3, txtNamePage);
    }
    // id still holds the ID that failed, because each assignment comes right before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
