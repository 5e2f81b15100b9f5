// Stand-in for RongCloud's RongIM (io.rong.imkit): the chat kit on top of the RongIMClient
// stand-in - connecting, the user info cache (names and pictures shown in chats), the input
// panel's extension buttons, the app's listeners, and opening the conversation list and a
// private conversation. Those two screens are the app's own activities, reached by the kit's
// usual intents: ACTION_VIEW on rong://<package>/conversationlist and
// rong://<package>/conversation/private?targetId=..&title=.. (the manifest gives them the intent
// filters); their layouts hold io.rong.imkit.fragment.ConversationListFragment and
// ConversationFragment, which show the chats kept in memory.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class RongIM {

    /** Gives the name and picture of a user the cache doesn't know. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Finds a place to send, when the "place" button is tapped. */
    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
            void onSuccess(LocationMessage message);

            void onFailure(String msg);
        }
    }

    /** Told of taps in a conversation screen; returning true means the app handled it. */
    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static ConversationBehaviorListener behaviorListener;
    private static LocationProvider locationProvider;

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<Conversation.ConversationType, InputProvider.ExtendProvider[]> extensions =
            new EnumMap<>(Conversation.ConversationType.class);

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        RongContext.init(context);
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.getInstance().setOnReceiveMessageListener(listener);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return behaviorListener;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    /** Puts a user's name and picture in the cache; open chat screens show them at once. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        userInfoCache.put(userInfo.getUserId(), userInfo);
        de.greenrobot.event.EventBus.getDefault().post(userInfo);
    }

    /** The cached user info, or null. */
    public UserInfo getUserInfo(String userId) {
        return userInfoCache.get(userId);
    }

    /** Sets the "+" panel buttons of conversations of this type. */
    public void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
        extensions.put(type, providers == null ? new InputProvider.ExtendProvider[0] : providers.clone());
    }

    public InputProvider.ExtendProvider[] getInputExtensionProviders(Conversation.ConversationType type) {
        InputProvider.ExtendProvider[] providers = extensions.get(type);
        return providers == null ? new InputProvider.ExtendProvider[0] : providers;
    }

    public void startConversationList(Context context) {
        start(context, new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversationlist").build());
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        start(context, new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title).build());
    }

    private static void start(Context context, Uri uri) {
        RongContext.init(context);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
