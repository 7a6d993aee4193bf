package app.rtc.callback;

import io.rong.imlib.model.Message;

import java.util.List;

import stream.AVInputStream;
import user.RemoteUser;

/**
 * 房间事件监听
 */
public interface RoomEventListener {

    /**
     * 远端人员加入了本地所处的房间
     *
     * @param remoteUser
     */
    void onUserJoined(RemoteUser remoteUser);

    /**
     * 远端人员离开了本地所处的房间
     *
     * @param remoteUser
     */
    void onUserLeft(RemoteUser remoteUser);

    /**
     * 远端人员掉线
     *
     * @param remoteUser
     */
    void onUserOffline(RemoteUser remoteUser);

    /**
     * 远端人员发布了音视频资源
     *
     * @param remoteUser
     * @param list        音视频流列表
     */
    void onRemoteUserPublishResource(RemoteUser remoteUser, List<AVInputStream> list);

    /**
     * 远端人员取消发布了音视频资源
     *
     * @param remoteUser
     * @param list       音视频流列表
     */
    void onRemoteUserUnPublishResource(RemoteUser remoteUser, List<AVInputStream> list);

    /**
     * 远端人员开启/关闭了视频流
     *
     * @param remoteUser
     * @param inputStream
     * @param enable
     */
    void onRemoteUserVideoStreamEnabled(RemoteUser remoteUser, AVInputStream inputStream, boolean enable);

    /**
     * 远端人员开启/关闭了音频流静音
     *
     * @param remoteUser
     * @param inputStream
     * @param muted
     */
    void onRemoteUserAudioStreamMute(RemoteUser remoteUser, AVInputStream inputStream, boolean muted);

    /**
     * 信令通道收到消息
     *
     * @param message
     */
    void onReceiveMessage(Message message);

    /**
     * 房间内收到首帧
     *
     * @param userId
     * @param streamId
     */
    void onFirstFrameDraw(String userId, String streamId);

    /**
     * 视频帧通知上层
     *
     * @param streamID
     * @param frameType
     */
    void onVideoTrackAdd(String streamID, String frameType);

    /**
     * 主动退出房间
     */
    void onLeaveRoom();
}
