package app.rtc.callback;

/**
 * Receives an input texture id with image width and height; returns an int.
 */
public interface VideoFrameProcessor {
    /**
     * @param inTextureId 入参
     * @param img_width   入参
     * @param imgheight   入参
     */
    int processVideoFrame(int inTextureId, int img_width, int imgheight);
}
