// Stand-in for youtubeExtractor's YouTubeExtractor (YouTube can't be had here). extract() takes the
// video id out of the watch address (or a bare id) and resolves it to <panel.url>/youtube/<id>.mp4,
// panel.url being the system property that points the app at this machine (see README), where the
// panel stand-in serves it. It calls back on the main thread with that address under itag 22, or
// with null when panel.url is unset or there is no id.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public abstract class YouTubeExtractor {

    public YouTubeExtractor(Context con) {
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        String panel = System.getProperty("panel.url");
        Uri link = Uri.parse(youtubeLink);
        String id = link.isHierarchical() && link.getQueryParameter("v") != null
                ? link.getQueryParameter("v") : link.getLastPathSegment();
        final SparseArray<YtFile> files;
        if (panel == null || id == null || id.isEmpty()) {
            files = null;
        } else {
            files = new SparseArray<>();
            files.put(22, new YtFile(panel.replaceAll("/+$", "") + "/youtube/" + Uri.encode(id) + ".mp4"));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onExtractionComplete(files, files == null ? null : new VideoMeta());
            }
        });
    }
}
