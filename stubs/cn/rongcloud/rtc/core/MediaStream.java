/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: a media stream, its id and video tracks (a(track) adds one). */
package cn.rongcloud.rtc.core;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    final String id;
    final List<VideoTrack> videoTracks = new ArrayList<>();

    MediaStream(String id) {
        this.id = id;
    }

    public void a(VideoTrack track) {
        videoTracks.add(track);
    }
}
