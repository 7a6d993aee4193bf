// Stand-in for LargeImageView's BitmapDecoderFactory: where a LargeImageView reads its image.
package com.shizhefei.view.largeimage.factory;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

public interface BitmapDecoderFactory {
    BitmapRegionDecoder made() throws IOException;

    /** {width, height} of the image. */
    int[] getImageInfo();
}
