// Stand-in for youtubeExtractor's VideoMeta. The app reads nothing from it.
package at.huber.youtubeExtractor;

public class VideoMeta {
}
