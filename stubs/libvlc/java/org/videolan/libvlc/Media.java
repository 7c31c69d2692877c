// Stand-in for LibVLC's Media (LibVLC does not load here; this does not decode): it keeps the address it was given (getUri).
package org.videolan.libvlc;

import android.net.Uri;

import org.videolan.libvlc.interfaces.IMedia;

public class Media implements IMedia {
    private final Uri uri;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void addOption(String option) {
    }

    @Override
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    @Override
    public void release() {
    }
}
