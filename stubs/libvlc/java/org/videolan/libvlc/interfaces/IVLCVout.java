// Stand-in for LibVLC's IVLCVout, the video output (LibVLC does not load here; this does not decode or draw).
package org.videolan.libvlc.interfaces;

import android.view.SurfaceView;

public interface IVLCVout {
    void setVideoView(SurfaceView videoSurfaceView);

    void setWindowSize(int width, int height);

    void attachViews();

    void detachViews();
}
