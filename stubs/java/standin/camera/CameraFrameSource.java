// Stand-in for the device's camera: hands out preview frames the way a camera preview does, one
// after another, to a callback on a background thread. On this machine the "camera" is a setting:
// the system property "camera.frames" (or a value passed to open(), e.g. from an intent extra)
// naming one picture file, or several separated by commas, which are shown in turn. No setting,
// or no readable file, means there is no camera.
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CameraFrameSource {
    /** System property naming the picture file(s) the camera sees. */
    public static final String FRAMES_PROPERTY = "camera.frames";
    /** Time between two preview frames. */
    private static final long FRAME_INTERVAL_MS = 200;

    /** Told of each preview frame, on the camera's own thread. */
    public interface PreviewCallback {
        void onPreviewFrame(Bitmap frame);
    }

    private final List<File> files;
    private HandlerThread thread;
    private Handler handler;
    private PreviewCallback callback;
    private int next = 0;

    private CameraFrameSource(List<File> files) {
        this.files = files;
    }

    /**
     * Opens the camera. setting names the picture file(s); null or "" falls back to the system
     * property. Returns null when there is no camera (nothing set, or no file can be read).
     */
    public static CameraFrameSource open(String setting) {
        if (setting == null || setting.trim().isEmpty()) {
            setting = System.getProperty(FRAMES_PROPERTY, "");
        }
        List<File> files = new ArrayList<>();
        for (String part : setting.split(",")) {
            File file = new File(part.trim());
            if (!part.trim().isEmpty() && file.isFile() && file.canRead()) {
                files.add(file);
            }
        }
        return files.isEmpty() ? null : new CameraFrameSource(files);
    }

    /** Starts sending frames to the callback until stopPreview() or release(). */
    public synchronized void startPreview(PreviewCallback previewCallback) {
        callback = previewCallback;
        if (thread == null) {
            thread = new HandlerThread("camera-frames");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.removeCallbacksAndMessages(null);
        handler.post(frame);
    }

    public synchronized void stopPreview() {
        callback = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /** Stops the preview and frees the camera's thread. */
    public synchronized void release() {
        stopPreview();
        if (thread != null) {
            thread.quit();
            thread = null;
            handler = null;
        }
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            PreviewCallback target;
            File file;
            synchronized (CameraFrameSource.this) {
                target = callback;
                file = files.get(next % files.size());
                next++;
            }
            if (target == null) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                target.onPreviewFrame(bitmap);
            }
            synchronized (CameraFrameSource.this) {
                if (callback != null && handler != null) {
                    handler.postDelayed(this, FRAME_INTERVAL_MS);
                }
            }
        }
    };
}
