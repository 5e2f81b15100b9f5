// Stand-in for Upyun's UploadEngine (com.upyun.library.common): formUpload stores the file in a
// folder of this machine instead of sending it away, and answers with the JSON an Upyun form
// upload gives, whose "url" is the stored file's path under that folder.
//
// The folder is the system property "upyun.dir" (default <java.io.tmpdir>/upyun); whoever serves
// images under the "resDomain" the backend hands out serves this folder. The path comes from the
// policy's "save-key" (the policy is base64 JSON, as Upyun's), with the placeholders {year} {mon}
// {day} {hour} {min} {sec} {random} {random32} {filename} {suffix} {.suffix} filled in, or is
// /{year}/{mon}/{day}/{random32}{.suffix} when the policy names none.
package com.upyun.library.common;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public final class UploadEngine {
    private static final UploadEngine INSTANCE = new UploadEngine();
    private static final String DEFAULT_SAVE_KEY = "/{year}/{mon}/{day}/{random32}{.suffix}";

    private final Handler main = new Handler(Looper.getMainLooper());

    private UploadEngine() {
    }

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    /** The folder uploads are stored in. */
    public static File storageDir() {
        String dir = System.getProperty("upyun.dir");
        return dir != null && !dir.isEmpty() ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "upyun");
    }

    /**
     * The operator and signature arguments are ignored, and only save-key is read from the policy.
     * So an upload with a wrong signature or an expired policy still succeeds in this stub,
     * whereas Upyun's servers check the signature and the policy's expiration and refuse such an
     * upload.
     */
    public void formUpload(final File file, final String policy, final String operator, final String signature,
                           final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                String answer;
                try {
                    answer = store(file, policy, progressListener).toString();
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                    answer = error(e);
                }
                final boolean success = ok;
                final String result = answer;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (completeListener != null) completeListener.onComplete(success, result);
                    }
                });
            }
        }, "upyun-upload").start();
    }

    private JSONObject store(File file, String policy, final UpProgressListener progress) throws IOException, JSONException {
        if (file == null || !file.isFile()) {
            throw new IOException("No such file: " + file);
        }
        String saveKey = null;
        if (policy != null && !policy.isEmpty()) {
            JSONObject p = new JSONObject(new String(Base64.decode(policy, Base64.DEFAULT), "UTF-8"));
            saveKey = p.optString("save-key", p.optString("save_key", null));
        }
        String path = fill(saveKey == null || saveKey.isEmpty() ? DEFAULT_SAVE_KEY : saveKey, file.getName());
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        File target = new File(storageDir(), path.substring(1));
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Can't create folder " + parent);
        }
        final long total = file.length();
        long done = 0;
        byte[] buffer = new byte[16 * 1024];
        InputStream in = new FileInputStream(file);
        OutputStream out = new FileOutputStream(target);
        try {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                final long sent = done;
                if (progress != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.onRequestProgress(sent, total);
                        }
                    });
                }
            }
        } finally {
            in.close();
            out.close();
        }
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("message", "ok");
        answer.put("url", path);
        answer.put("time", System.currentTimeMillis() / 1000);
        answer.put("file_size", total);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(target.getAbsolutePath(), bounds);
        if (bounds.outWidth > 0) {
            answer.put("image-width", bounds.outWidth);
            answer.put("image-height", bounds.outHeight);
            if (bounds.outMimeType != null) {
                answer.put("mimetype", bounds.outMimeType);
                answer.put("image-type", bounds.outMimeType.substring(bounds.outMimeType.indexOf('/') + 1).toUpperCase(Locale.US));
            }
        }
        return answer;
    }

    private static String fill(String key, String fileName) {
        Calendar now = Calendar.getInstance();
        int dot = fileName.lastIndexOf('.');
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        String suffix = dot > 0 ? fileName.substring(dot + 1) : "";
        String random32 = UUID.randomUUID().toString().replace("-", "");
        return key.replace("{year}", String.format(Locale.US, "%04d", now.get(Calendar.YEAR)))
                .replace("{mon}", String.format(Locale.US, "%02d", now.get(Calendar.MONTH) + 1))
                .replace("{day}", String.format(Locale.US, "%02d", now.get(Calendar.DAY_OF_MONTH)))
                .replace("{hour}", String.format(Locale.US, "%02d", now.get(Calendar.HOUR_OF_DAY)))
                .replace("{min}", String.format(Locale.US, "%02d", now.get(Calendar.MINUTE)))
                .replace("{sec}", String.format(Locale.US, "%02d", now.get(Calendar.SECOND)))
                .replace("{random32}", random32)
                .replace("{random}", random32.substring(0, 16))
                .replace("{filename}", base)
                .replace("{.suffix}", suffix.isEmpty() ? "" : "." + suffix)
                .replace("{suffix}", suffix);
    }

    private static String error(Exception e) {
        try {
            JSONObject answer = new JSONObject();
            answer.put("code", 400);
            answer.put("message", String.valueOf(e.getMessage()));
            return answer.toString();
        } catch (JSONException impossible) {
            return "{\"code\":400}";
        }
    }
}
