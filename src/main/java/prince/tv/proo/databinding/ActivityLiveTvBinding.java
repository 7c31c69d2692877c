/*
 * Gives typed access to the activity_live_tv layout, whose PercentRelativeLayout root holds
 * fifteen required views. Among them are three kinds of video surface (an ExoPlayer PlayerView, a
 * VideoView and a SurfaceView), volume and media-control layouts, a SeekBar, channel and radio
 * text and images, a FrameLayout and an EditText. Each inflate overload inflates and then calls
 * bind. Bind looks up every view in a fixed order and only then calls the private constructor, so
 * a returned instance has all fields non-null. Unlike the film bindings, no field aliases the
 * root; the root is reached only through getRoot.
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

public final class ActivityLiveTvBinding implements ViewBinding {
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
   * Declared as the ExoPlayer UI PlayerView, so the layout entry with this id must be that class
   * or a subclass.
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

  /**
   * Typed as a plain SurfaceView, separate from the VideoView and PlayerView fields; all three
   * must be present in the layout.
   */
  @NonNull
  public final SurfaceView vlc;

  private ActivityLiveTvBinding(@NonNull PercentRelativeLayout rootView,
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
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so no parent layout params are applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root, which is what
    // bind needs; the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_live_tv, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTvBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so the order decides which
      // missing id is reported when several are absent.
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

      // The root cast sits here, after all fifteen lookups, so a root of the wrong type is only
      // reported as ClassCastException once every child has been found; a missing child is
      // reported first.
      return new ActivityLiveTvBinding((PercentRelativeLayout) rootView, EPGChannel, VolumeBar,
          barControllerLogo, ijkMediaPlayer, layoutLogoMD, layoutMediacontrol, layoutVolume, live,
          loadFragment, logoRadio, nameChannel, nameRadio, time, tofocusEdit, vlc);
    }
    // Example: if only time and vlc are absent, the lookups pass through name_radio, id holds
    // R.id.time, and the message names time; vlc is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
