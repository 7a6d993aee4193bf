// Stand-in for lzy imagepicker's ImageItem: one picked picture.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    /** Two items are the same picture when path and time added match. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem item = (ImageItem) o;
        return path == null ? item.path == null && addTime == item.addTime
                : path.equalsIgnoreCase(item.path) && addTime == item.addTime;
    }

    @Override
    public int hashCode() {
        return (path == null ? 0 : path.toLowerCase().hashCode()) * 31 + (int) (addTime ^ (addTime >>> 32));
    }
}
