// Stand-in for RongCloud's InputProvider: something a conversation screen's input bar offers.
// An ExtendProvider is one button of the "+" panel (picture, camera, place ...): it has a title,
// acts when tapped, may start another screen for a result, and sends what it gets into the open
// conversation.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public abstract class InputProvider {
    /** The conversation screen a provider works in. */
    public interface Host {
        Context getContext();

        Conversation getCurrentConversation();

        void startActivityForResult(ExtendProvider provider, Intent intent, int requestCode);

        void sendMessage(MessageContent content);
    }

    private final RongContext context;
    private Host host;

    public InputProvider(RongContext context) {
        this.context = context;
    }

    public RongContext getRongContext() {
        return context;
    }

    /** Called by the conversation screen that shows this provider. */
    public void attach(Host host) {
        this.host = host;
    }

    protected Host getHost() {
        return host;
    }

    public Context getContext() {
        return host != null ? host.getContext() : context;
    }

    public Conversation getCurrentConversation() {
        return host != null ? host.getCurrentConversation() : null;
    }

    public abstract static class ExtendProvider extends InputProvider {
        public ExtendProvider(RongContext context) {
            super(context);
        }

        public abstract String getTitle(Context context);

        public abstract void onPluginClick(View view);

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public void startActivityForResult(Intent intent, int requestCode) {
            if (getHost() != null) {
                getHost().startActivityForResult(this, intent, requestCode);
            }
        }

        protected void sendMessage(MessageContent content) {
            if (getHost() != null) {
                getHost().sendMessage(content);
            }
        }
    }
}
