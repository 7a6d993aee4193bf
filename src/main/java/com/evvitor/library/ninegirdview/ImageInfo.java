/*
 * Serializable pair of thumbnail and large-image URLs. Being Serializable lets a list of them
 * travel as an Intent extra to ImagePreviewActivity. The grid reads the thumbnail URL, while the
 * pager reads the large one.
 */
package com.evvitor.library.ninegirdview;

import java.io.Serializable;

/**
 *
 * 图片信息
 */
public class ImageInfo implements Serializable {
    //缩略图
    public String thumbnailUrl;
    //大图
    public String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    @Override
    public String toString() {
        return "ImageInfo{" +
                "thumbnailUrl='" + thumbnailUrl + '\'' +
                ", bigImageUrl='" + bigImageUrl + '\'' +
                '}';
    }
}
