// Stand-in for lzy imagepicker's ImageLoader: how the picker shows a picture file (the app may
// hand in one backed by its image library).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
