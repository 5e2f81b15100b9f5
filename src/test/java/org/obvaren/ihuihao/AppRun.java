package org.obvaren.ihuihao;

import android.app.Activity;
import android.os.Looper;

import com.common.Constant;

import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Test support: the backend stand-in in the test's process, and waiting while the app's main looper runs. */
public final class AppRun {
    private AppRun() {
    }

    /** Starts a fresh backend on a free port and points the app's base-URL setting at it. */
    public static Backend backend() throws IOException {
        quiet();
        // the system's part in binding the app's location service, which Robolectric leaves to the test
        android.app.Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.services.LocationService.class),
                org.robolectric.Robolectric.setupService(com.services.LocationService.class).onBind(null));
        Backend b = Backend.start(0);
        Constant.APP_BASE_URL = b.baseUrl();
        return b;
    }

    /** Lets requests of an earlier test finish and runs their answers off, so none lands on this test's screens. */
    private static void quiet() {
        try {
            java.lang.reflect.Field f = com.base.http.OkHttp.class.getDeclaredField("CLIENT");
            f.setAccessible(true);
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) f.get(null)).dispatcher();
            long end = System.currentTimeMillis() + 10000;
            while (d.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20);
            Thread.sleep(50);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        try {
            ShadowLooper.idleMainLooper();
        } catch (RuntimeException leftOver) {
            // an answer meant for an earlier test's screens, which are gone
        }
    }

    /** Whether any toast of the test showed this text. */
    public static boolean toastShown(String text) {
        for (android.widget.Toast t : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            android.view.View v = t.getView() == null ? null : t.getView().findViewById(R.id.tv_toast);
            if (v != null && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        }
        return org.robolectric.shadows.ShadowToast.showedToast(text);
    }

    /**
     * Runs the main looper (and its delayed tasks) until the condition holds; fails after 30 s. A read of the
     * stand-in's state that meets one of its writes under way counts as not yet.
     */
    public static void await(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            try {
                if (cond.getAsBoolean()) return;
            } catch (java.util.ConcurrentModificationException writing) {
                // checked again on the next pass
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The system's part of a permission request: answers the screen's last request as granted. */
    public static void grantPermissions(Activity a) {
        org.robolectric.shadows.ShadowActivity sa = Shadows.shadowOf(a);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
        if (req == null) return;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
        int[] granted = new int[req.requestedPermissions.length];
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, granted);
    }

    /** The screen the app started last. */
    public static Class<?> nextScreen() {
        android.content.Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return i == null || i.getComponent() == null ? null : classOf(i.getComponent().getClassName());
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Starts a screen as the system would: the given intent, or else the one the app started last. */
    public static Activity show(android.content.Intent intent) {
        if (intent == null) intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) classOf(intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The texts a user sees under a view (shown TextViews, hints of empty fields), in layout order. */
    public static java.util.List<String> texts(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v == null || !v.isShown()) return out;
        if (v instanceof android.widget.TextView) {
            android.widget.TextView t = (android.widget.TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.toString().trim().length() > 0) out.add(s.toString().trim());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }

    /**
     * Taps the view as a finger does on the phone's screen: brings it on screen through its scrolling parents, fails
     * when it is then not shown inside the window with a size, and clicks it.
     */
    public static void tap(android.view.View v) {
        reach(v);
        v.performClick();
    }

    /** Presses the view long as a finger does, once it is brought on screen as for a tap. */
    public static void press(android.view.View v) {
        reach(v);
        v.performLongClick();
    }

    private static void reach(android.view.View v) {
        ShadowLooper.idleMainLooper();
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || r.width() == 0 || r.height() == 0) {
            String id = v.getId() == android.view.View.NO_ID ? "no id" : v.getResources().getResourceEntryName(v.getId());
            throw new AssertionError("a finger can't reach " + id + " " + texts(v) + ": not on the screen (" + r.toShortString() + ")");
        }
    }

    /** What f finds under root; when it finds nothing, the lists under root are scrolled row by row, as a user's swipe does, until it does. */
    public static <T> T seek(android.view.View root, java.util.function.Function<android.view.View, T> f) {
        T t = f.apply(root);
        for (android.view.ViewGroup list : lists(root, new java.util.ArrayList<>())) {
            android.support.v7.widget.RecyclerView rv = list instanceof android.support.v7.widget.RecyclerView ? (android.support.v7.widget.RecyclerView) list : null;
            int n = rv == null ? ((android.widget.AbsListView) list).getCount() : rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            for (int p = 0; t == null && p < n; p++) {
                if (rv != null) rv.scrollToPosition(p);
                else ((android.widget.AbsListView) list).setSelection(p);
                ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                t = f.apply(root);
            }
        }
        return t;
    }

    private static java.util.List<android.view.ViewGroup> lists(android.view.View v, java.util.List<android.view.ViewGroup> out) {
        if (!v.isShown()) return out;
        if (v instanceof android.support.v7.widget.RecyclerView || v instanceof android.widget.AbsListView) out.add((android.view.ViewGroup) v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) lists(((android.view.ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * The window manager's part, which Robolectric leaves undone: a window that the app puts past the display's bottom
     * (y = the display's height, "to the bottom") is kept on the display, its bottom at the display's bottom, as a phone does.
     */
    public static android.view.View placed(android.view.View root) {
        if (!(root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)) return root;
        await("the window laid out", () -> root.getHeight() > 0);
        android.view.WindowManager.LayoutParams wl = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
        int h = root.getResources().getDisplayMetrics().heightPixels, g = wl.gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK;
        int bottom = g == android.view.Gravity.BOTTOM ? 0 : g == android.view.Gravity.TOP ? h - root.getHeight() : (h - root.getHeight()) / 2;
        if (wl.y <= bottom) return root;
        wl.y = bottom;
        ((android.view.WindowManager) root.getContext().getSystemService(android.content.Context.WINDOW_SERVICE)).updateViewLayout(root, wl);
        ShadowLooper.idleMainLooper();
        return root;
    }

    /** The text of the last toast shown (the app's toasts are a custom view), "" when none. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return "";
        android.view.View v = t.getView() == null ? null : t.getView().findViewById(R.id.tv_toast);
        return v == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : ((android.widget.TextView) v).getText().toString();
    }
}
