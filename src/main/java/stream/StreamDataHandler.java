/*
 * A Stream subclass declaring two hooks for received binary and text data; both are empty here, so
 * incoming data is dropped unless a subclass overrides them.
 */
package stream;

import cn.rongcloud.rtc.stream.MediaType;
import cn.rongcloud.rtc.stream.ResourceState;
import cn.rongcloud.rtc.stream.Stream;

class StreamDataHandler extends Stream {

    public StreamDataHandler(String msid, MediaType mediaType, String uri, String streamId, String tag, ResourceState resourceState) {
        super(msid, mediaType, uri, streamId, tag, resourceState);
    }


    protected void onBytesReceived(StreamDataHandler stream, byte[] bytes) {
        // 只做定义，暂时不处理；
    }


    protected void onStringReceived(StreamDataHandler stream, String message) {
        // 只做定义，暂时不处理；
    }
}
