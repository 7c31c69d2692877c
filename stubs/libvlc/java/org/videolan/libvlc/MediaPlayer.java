// Stand-in for LibVLC's MediaPlayer. It does not decode: it keeps the media it is given (getMedia)
// and its state (playing, time, length, audio track) and raises on the main Looper the events
// playback would: Opening, Buffering and Playing on play(), TimeChanged and PositionChanged each
// second while the time runs (on SystemClock.uptimeMillis), Paused, Stopped, and EndReached when it
// reaches the end.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

public class MediaPlayer {
    // Nothing is decoded to learn a media's length, so every media lasts one hour.
    private static final long LENGTH = 60 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The video output does nothing here: no view is attached and nothing is drawn, whereas
     * LibVLC's renders onto the surfaces it is given.
     */
    private final IVLCVout vout = new IVLCVout() {
        @Override
        public void setVideoView(SurfaceView videoSurfaceView) {
        }

        @Override
        public void setWindowSize(int width, int height) {
        }

        @Override
        public void attachViews() {
        }

        @Override
        public void detachViews() {
        }
    };
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            if (getTime() >= LENGTH) {
                time = LENGTH;
                playing = false;
                opened = false;
                raise(Event.EndReached);
                return;
            }
            raise(Event.TimeChanged);
            raise(Event.PositionChanged);
            handler.postDelayed(this, 1000);
        }
    };
    private IMedia media;
    private EventListener listener;
    private boolean opened, playing, released;
    private long time, startedAt;
    private int audioTrack = 1;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setMedia(IMedia media) {
        handler.removeCallbacks(tick);
        this.media = media;
        opened = false;
        playing = false;
        time = 0;
    }

    public IMedia getMedia() {
        return media;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void play() {
        if (media == null || playing) return;
        if (!opened) {
            opened = true;
            if (time >= LENGTH) time = 0;
            raise(Event.Opening);
        }
        raise(Event.Buffering);
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        raise(Event.Playing);
        handler.postDelayed(tick, 1000);
    }

    public void pause() {
        if (!playing) return;
        time = getTime();
        playing = false;
        handler.removeCallbacks(tick);
        raise(Event.Paused);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        opened = false;
        playing = false;
        time = 0;
        raise(Event.Stopped);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        released = true;
        playing = false;
        listener = null;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getTime() {
        return playing ? Math.min(LENGTH, time + SystemClock.uptimeMillis() - startedAt) : time;
    }

    public void setTime(long time) {
        this.time = Math.max(0, Math.min(LENGTH, time));
        startedAt = SystemClock.uptimeMillis();
    }

    public void setPosition(float pos) {
        setTime((long) (pos * LENGTH));
    }

    public long getLength() {
        return media == null ? 0 : LENGTH;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /**
     * It has no effect here, whereas LibVLC changes how the video is scaled.
     */
    public void setAspectRatio(String aspect) {
    }

    public void setScale(float scale) {
    }

    public int setVolume(int volume) {
        return 0;
    }

    public boolean setAudioDigitalOutputEnabled(boolean enabled) {
        return true;
    }

    // What VLC reports for a file with one audio track and no subtitles.
    public TrackDescription[] getAudioTracks() {
        return media == null ? null : new TrackDescription[]{new TrackDescription(-1, "Disable"), new TrackDescription(1, "Track 1")};
    }

    public TrackDescription[] getSpuTracks() {
        return null;
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public boolean setAudioTrack(int index) {
        TrackDescription[] tracks = getAudioTracks();
        for (int i = 0; tracks != null && i < tracks.length; i++) {
            if (tracks[i].id == index) {
                audioTrack = index;
                return true;
            }
        }
        return false;
    }

    public boolean setSpuTrack(int index) {
        return true;
    }

    private void raise(final int type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onEvent(new Event(type));
            }
        });
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Event {
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;

        /**
         * An event here carries only its type, whereas LibVLC's also carries a value, such as the
         * new time for TimeChanged.
         */
        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }
}
