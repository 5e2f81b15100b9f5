// Stand-in for RongCloud's RongContext: the chat kit's context (the application's), made by
// RongIM.init() or, failing that, by the first chat screen.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static synchronized void init(Context context) {
        if (instance == null || instance.getBaseContext() == null) {
            Context app = context.getApplicationContext();
            instance = new RongContext(app != null ? app : context);
        }
    }

    /** The kit's context; its base is null until RongIM.init() or a chat screen has run. */
    public static synchronized RongContext getInstance() {
        if (instance == null) {
            instance = new RongContext(null);
        }
        return instance;
    }
}
