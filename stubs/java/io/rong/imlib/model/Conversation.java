// Stand-in for RongCloud's Conversation: a chat with one target (a user or group), with its
// latest message and how many messages are unread.
package io.rong.imlib.model;

public class Conversation {
    /**
     * Only two types here, unlike RongCloud's ConversationType, which also has DISCUSSION,
     * CHATROOM, SYSTEM and other types.
     */
    public enum ConversationType {
        PRIVATE, GROUP
    }

    private final ConversationType conversationType;
    private final String targetId;
    private MessageContent latestMessage;
    private long sentTime;
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setLatestMessage(MessageContent latestMessage, long sentTime) {
        this.latestMessage = latestMessage;
        this.sentTime = sentTime;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
