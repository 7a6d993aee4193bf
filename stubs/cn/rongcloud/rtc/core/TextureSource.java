/* Stand-in for the RongCloud RTC SDK's WebRTC-like core: a SurfaceTexture that tells of each texture frame. */
package cn.rongcloud.rtc.core;

import android.graphics.SurfaceTexture;

public interface TextureSource {
    interface TextureFrameListener {
        void onTextureFrame(int textureId, float[] transformMatrix, long timestampNs);
    }

    SurfaceTexture getSurfaceTexture();

    void setTextureFrameListener(TextureFrameListener listener);

    void stopListening();
}
