/* Stand-in for the RongCloud RTC SDK: the base of the local (output) streams (an obfuscated name, kept): tag, media
 * type, state, and the resource id the room knows it by once published (empty before). release() calls the f() hook. */
package cn.rongcloud.rtc.stream;

public class c_2 {
    private String tag;
    private MediaType mediaType;
    private ResourceState state = ResourceState.NORMAL;
    String resourceId = "";

    public c_2() {
    }

    public c_2(String tag, MediaType mediaType) {
        this.tag = tag;
        this.mediaType = mediaType;
    }

    /** The resource id; empty while not published. */
    public String a() {
        return resourceId;
    }

    public void a(ResourceState state) {
        this.state = state;
    }

    public ResourceState getResourceState() {
        return state;
    }

    /** Media type. */
    public MediaType b() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** Sets the tag. */
    public void c(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getStreamId() {
        return tag;
    }

    /** Release hook for subclasses. */
    public void f() {
    }

    public void release() {
        f();
    }
}
