// Stand-in for LibVLC's IMedia (LibVLC does not load here; this does not decode): the media a player is given.
package org.videolan.libvlc.interfaces;

import android.net.Uri;

public interface IMedia {
    Uri getUri();

    void addOption(String option);

    void setHWDecoderEnabled(boolean enabled, boolean force);

    void release();
}
