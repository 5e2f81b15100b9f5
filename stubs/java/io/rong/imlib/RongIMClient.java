// Stand-in for RongCloud's RongIMClient (io.rong.imlib): the chat connection and message store.
// Nothing leaves this machine: connect() accepts a token as the app's server issues it, "im-"
// followed by the user's id (the backend stand-in's login answers it so), and conversations and
// messages are kept in memory, per user, for as long as the app runs; a private message is filed
// with the sender and with the target. Answers come on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RongIMClient {

    public enum ErrorCode {
        UNKNOWN, NOT_CONNECTED, PARAMETER_ERROR
    }

    /** The answer of a call: a value or an error. */
    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** The answer of connect(): the user id, an error, or a refused token. */
    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    /** Told of each message that arrives for the signed-in user; left is how many more follow. */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;
    private String userId;
    private int nextMessageId = 1;
    // user id -> conversation key -> conversation / messages
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final Map<String, Map<String, List<Message>>> messages = new HashMap<>();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** The signed-in user's id, or null. */
    public String getCurrentUserId() {
        return userId;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        client.main.post(new Runnable() {
            @Override
            public void run() {
                String id = token == null || !token.trim().startsWith("im-") ? "" : token.trim().substring(3);
                if (id.isEmpty()) {
                    client.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                client.userId = id;
                client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) callback.onSuccess(client.userId);
            }
        });
        return client;
    }

    /** Signs out; the user's conversations stay in memory for the next connect with the same token. */
    public void logout() {
        userId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (statusListener != null) {
            statusListener.onChanged(newStatus);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private Map<String, Conversation> myConversations() {
        return conversationsOf(userId);
    }

    private Map<String, Conversation> conversationsOf(String user) {
        Map<String, Conversation> mine = conversations.get(user);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            conversations.put(user, mine);
        }
        return mine;
    }

    private List<Message> myMessages(Conversation.ConversationType type, String targetId) {
        return messagesOf(userId, type, targetId);
    }

    private List<Message> messagesOf(String user, Conversation.ConversationType type, String targetId) {
        Map<String, List<Message>> mine = messages.get(user);
        if (mine == null) {
            mine = new HashMap<>();
            messages.put(user, mine);
        }
        List<Message> list = mine.get(key(type, targetId));
        if (list == null) {
            list = new ArrayList<>();
            mine.put(key(type, targetId), list);
        }
        return list;
    }

    /** The signed-in user's conversations of these types (all types when none is given), newest first. */
    public void getConversationList(final ResultCallback<List<Conversation>> callback,
                                    final Conversation.ConversationType... types) {
        answer(callback, new Answer<List<Conversation>>() {
            @Override
            public List<Conversation> get() {
                List<Conversation.ConversationType> wanted = types == null || types.length == 0
                        ? Arrays.asList(Conversation.ConversationType.values()) : Arrays.asList(types);
                List<Conversation> list = new ArrayList<>();
                for (Conversation c : myConversations().values()) {
                    if (wanted.contains(c.getConversationType())) {
                        list.add(c);
                    }
                }
                Collections.sort(list, new Comparator<Conversation>() {
                    @Override
                    public int compare(Conversation a, Conversation b) {
                        return Long.compare(b.getSentTime(), a.getSentTime());
                    }
                });
                return list;
            }
        });
    }

    /** How many messages are unread in all the signed-in user's conversations. */
    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        answer(callback, new Answer<Integer>() {
            @Override
            public Integer get() {
                int total = 0;
                for (Conversation c : myConversations().values()) {
                    total += c.getUnreadMessageCount();
                }
                return total;
            }
        });
    }

    /** The last count messages of a conversation, oldest first. */
    public void getLatestMessages(final Conversation.ConversationType type, final String targetId, final int count,
                                  final ResultCallback<List<Message>> callback) {
        answer(callback, new Answer<List<Message>>() {
            @Override
            public List<Message> get() {
                List<Message> all = myMessages(type, targetId);
                return new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size()));
            }
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        if (userId == null) {
            return;
        }
        Conversation c = myConversations().get(key(type, targetId));
        if (c != null) {
            c.setUnreadMessageCount(0);
        }
    }

    /** Stores a message from the signed-in user in the conversation with the target, and a private one in the target's conversation with the user. */
    public void sendMessage(final Conversation.ConversationType type, final String targetId, final MessageContent content,
                            final ResultCallback<Message> callback) {
        answer(callback, new Answer<Message>() {
            @Override
            public Message get() {
                long now = System.currentTimeMillis();
                Message message = new Message(nextMessageId, type, targetId, userId, content, now);
                file(userId, message, 0);
                if (type == Conversation.ConversationType.PRIVATE && !targetId.equals(userId)) {
                    file(targetId, new Message(nextMessageId, type, userId, userId, content, now), 1);
                }
                nextMessageId++;
                if (targetId.equals(userId) && receiveListener != null) {
                    // a note to oneself also arrives
                    receiveListener.onReceived(message, 0);
                }
                return message;
            }
        });
    }

    /** Files a message in the user's conversation with its target, adding unread to its count. */
    private void file(String user, Message message, int unread) {
        Conversation.ConversationType type = message.getConversationType();
        messagesOf(user, type, message.getTargetId()).add(message);
        Conversation c = conversationsOf(user).get(key(type, message.getTargetId()));
        if (c == null) {
            c = new Conversation(type, message.getTargetId());
            conversationsOf(user).put(key(type, message.getTargetId()), c);
        }
        c.setLatestMessage(message.getContent(), message.getSentTime());
        c.setUnreadMessageCount(c.getUnreadMessageCount() + unread);
    }

    private interface Answer<T> {
        T get();
    }

    private <T> void answer(final ResultCallback<T> callback, final Answer<T> answer) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    if (callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
                    return;
                }
                T value = answer.get();
                if (callback != null) callback.onSuccess(value);
            }
        });
    }
}
