/* Stand-in for the RongCloud push SDK: what a push notification carries (conversation, sender, text). */
package io.rong.push.notification;

import java.io.Serializable;

/**
 * Immutable push payload (conversation type, target, sender, text), Serializable so an Intent
 * extra can carry it.
 */
public class PushNotificationMessage implements Serializable {
    private final String conversationType;
    private final String targetId;
    private final String senderId;
    private final String pushContent;

    public PushNotificationMessage(String conversationType, String targetId, String senderId, String pushContent) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderId = senderId;
        this.pushContent = pushContent;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getPushContent() {
        return pushContent;
    }
}
