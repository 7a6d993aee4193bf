/*
 * Callbacks for signaling connection, session descriptions, ICE candidates and errors.
 */
package cn.rongcloud.rtc.core;

public interface SignalingEvents {
    void onConnected();

    void onSessionDescription(final SessionDescription sdp);

    void onIceCandidate(final String candidate);

    void onError(final String message);
}
