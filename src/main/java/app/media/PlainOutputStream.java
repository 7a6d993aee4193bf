/*
 * Package-private c_2 subclass passing tag and media type straight to its parent.
 */
package app.media;

import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.c_2;

class PlainOutputStream extends c_2 {

    PlainOutputStream(String tag, MediaType mediaType) {
        super(tag, mediaType);
    }
}
