// Stand-in for LibVLC's LibVLC (org.videolan.android:libvlc-all), whose native engine cannot load
// in this JVM host. It does not decode; it only takes what the app's players pass it.
package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

public class LibVLC {
    private boolean released;

    public LibVLC(Context context, List<String> options) {
    }

    public void setUserAgent(String name, String http) {
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
