// Stand-in for the stark framework's media metadata holder.
package stark.common.basic.media;

public class MediaMetadataInfo {

    private final int width;
    private final int height;
    private final long duration;

    public MediaMetadataInfo(int width, int height, long duration) {
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Duration in ms. */
    public long getDuration() {
        return duration;
    }
}
