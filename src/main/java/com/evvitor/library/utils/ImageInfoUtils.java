/*
 * Converts image addresses into ImageInfo objects by passing the list to AppUtils.toImageInfos.
 */
package com.evvitor.library.utils;

import com.evvitor.library.ninegirdview.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片地址转ImageInfo，同AppUtils.toImageInfos。
 */
public class ImageInfoUtils {

    public static ArrayList<ImageInfo> toImageInfos(List<String> images) {
        return AppUtils.toImageInfos(images);
    }
}
