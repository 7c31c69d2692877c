/*
 * Gives typed access to the activity_live_tv_style2 layout through the same fifteen fields, types
 * and ids that ActivityLiveTvBinding uses for activity_live_tv. The second layout must therefore
 * declare every one of those ids with a matching view class, or bind throws. Each inflate overload
 * inflates the style2 layout and then calls bind. Bind checks the views one by one and only then
 * calls the private constructor, so every field of a returned instance is non-null. The
 * PercentRelativeLayout root is kept separately and returned by getRoot; no field aliases it.
 */
package prince.tv.proo.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import prince.tv.proo.R;

public final class ActivityLiveTvStyle2Binding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView EPGChannel;

  @NonNull
  public final SeekBar VolumeBar;

  @NonNull
  public final ImageView barControllerLogo;

  @NonNull
  public final VideoView ijkMediaPlayer;

  @NonNull
  public final RelativeLayout layoutLogoMD;

  @NonNull
  public final RelativeLayout layoutMediacontrol;

  @NonNull
  public final RelativeLayout layoutVolume;

  /**
   * Must be an ExoPlayer PlayerView or a subclass in the style2 layout too, since the lookup
   * result is assigned to this type.
   */
  @NonNull
  public final PlayerView live;

  @NonNull
  public final FrameLayout loadFragment;

  @NonNull
  public final ImageView logoRadio;

  @NonNull
  public final TextView nameChannel;

  @NonNull
  public final TextView nameRadio;

  @NonNull
  public final TextView time;

  @NonNull
  public final EditText tofocusEdit;

  @NonNull
  public final SurfaceView vlc;

  private ActivityLiveTvStyle2Binding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView EPGChannel, @NonNull SeekBar VolumeBar,
      @NonNull ImageView barControllerLogo, @NonNull VideoView ijkMediaPlayer,
      @NonNull RelativeLayout layoutLogoMD, @NonNull RelativeLayout layoutMediacontrol,
      @NonNull RelativeLayout layoutVolume, @NonNull PlayerView live,
      @NonNull FrameLayout loadFragment, @NonNull ImageView logoRadio, @NonNull TextView nameChannel,
      @NonNull TextView nameRadio, @NonNull TextView time, @NonNull EditText tofocusEdit,
      @NonNull SurfaceView vlc) {
    this.rootView = rootView;
    this.EPGChannel = EPGChannel;
    this.VolumeBar = VolumeBar;
    this.barControllerLogo = barControllerLogo;
    this.ijkMediaPlayer = ijkMediaPlayer;
    this.layoutLogoMD = layoutLogoMD;
    this.layoutMediacontrol = layoutMediacontrol;
    this.layoutVolume = layoutVolume;
    this.live = live;
    this.loadFragment = loadFragment;
    this.logoRadio = logoRadio;
    this.nameChannel = nameChannel;
    this.nameRadio = nameRadio;
    this.time = time;
    this.tofocusEdit = tofocusEdit;
    this.vlc = vlc;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTvStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false: the root stays unattached and gets no parent-made layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from ActivityLiveTvBinding; attachToRoot stays false so the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_live_tv_style2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTvStyle2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Views are checked in this fixed order and the first one not found ends the block, leaving
      // its id in id.
      id = R.id.EPG_channel;
      TextView EPGChannel = ViewBindings.findChildViewById(rootView, id);
      if (EPGChannel == null) {
        break missingId;
      }

      id = R.id.VolumeBar;
      SeekBar VolumeBar = ViewBindings.findChildViewById(rootView, id);
      if (VolumeBar == null) {
        break missingId;
      }

      id = R.id.barControllerLogo;
      ImageView barControllerLogo = ViewBindings.findChildViewById(rootView, id);
      if (barControllerLogo == null) {
        break missingId;
      }

      id = R.id.ijkMediaPlayer;
      VideoView ijkMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ijkMediaPlayer == null) {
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

      id = R.id.layout_volume;
      RelativeLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.live;
      PlayerView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.loadFragment;
      FrameLayout loadFragment = ViewBindings.findChildViewById(rootView, id);
      if (loadFragment == null) {
        break missingId;
      }

      id = R.id.logo_radio;
      ImageView logoRadio = ViewBindings.findChildViewById(rootView, id);
      if (logoRadio == null) {
        break missingId;
      }

      id = R.id.name_channel;
      TextView nameChannel = ViewBindings.findChildViewById(rootView, id);
      if (nameChannel == null) {
        break missingId;
      }

      id = R.id.name_radio;
      TextView nameRadio = ViewBindings.findChildViewById(rootView, id);
      if (nameRadio == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tofocusEdit;
      EditText tofocusEdit = ViewBindings.findChildViewById(rootView, id);
      if (tofocusEdit == null) {
        break missingId;
      }

      id = R.id.vlc;
      SurfaceView vlc = ViewBindings.findChildViewById(rootView, id);
      if (vlc == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // style2 root is not a PercentRelativeLayout.
      return new ActivityLiveTvStyle2Binding((PercentRelativeLayout) rootView, EPGChannel,
          VolumeBar, barControllerLogo, ijkMediaPlayer, layoutLogoMD, layoutMediacontrol,
          layoutVolume, live, loadFragment, logoRadio, nameChannel, nameRadio, time, tofocusEdit,
          vlc);
    }
    // Example: if the style2 layout lacks layout_volume, the lookups pass through
    // layout_mediacontrol, id holds R.id.layout_volume, and the message names it in
    // package:type/entry form; live and every later view go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
