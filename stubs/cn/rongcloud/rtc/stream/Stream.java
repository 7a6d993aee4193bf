/* Stand-in for the RongCloud RTC SDK: a stream a user publishes in a room, as others see it: msid ("userId_tag"),
 * media type, uri (its tag), stream id, user and state. Plain object: it holds no media. */
package cn.rongcloud.rtc.stream;

public class Stream {
    private final String msid;
    private final MediaType mediaType;
    private final String uri;
    private final String streamId;
    private final String userId;
    private final ResourceState resourceState;

    public Stream(String msid, MediaType mediaType, String uri, String streamId, String userId, ResourceState resourceState) {
        this.msid = msid;
        this.mediaType = mediaType;
        this.uri = uri;
        this.streamId = streamId;
        this.userId = userId;
        this.resourceState = resourceState;
    }

    public String getMsid() {
        return msid;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getUri() {
        return uri;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getUserId() {
        return userId;
    }

    /** Media type. */
    public MediaType b() {
        return mediaType;
    }

    /** Tag. */
    public String c() {
        return uri;
    }

    /** Nothing to free: no media is held here. */
    public void release() {
    }
}
