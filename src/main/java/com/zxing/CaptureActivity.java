package com.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.activity.ActivityWeb;
import com.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import org.obvaren.ihuihao.R;

import standin.camera.CameraFrameSource;

/**
 * 扫一扫：reads QR codes and bar codes from the camera's preview frames with zxing. When the
 * starter passed "code" (ActivityOrderDelivery, CourierNumberActivity: a courier number), the
 * decoded text goes back as RESULT_OK with the text under "code". Otherwise (the home page's scan
 * button) a web address opens in ActivityWeb and any other text is shown by ActivityString.
 * The camera is the device's; on this machine it is the stand-in CameraFrameSource, whose pictures
 * can also be named by the "camera_frames" extra.
 */
public class CaptureActivity extends BaseActivity implements CameraFrameSource.PreviewCallback {

    private final MultiFormatReader reader = new MultiFormatReader();
    private CameraFrameSource camera = null;
    private ImageView ivPreview;
    private boolean decoded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.title_capture));
        ivPreview = (ImageView) findViewById(R.id.iv_preview);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.DATA_MATRIX));
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (decoded) {
            return;
        }
        camera = CameraFrameSource.open(getIntent().getStringExtra("camera_frames"));
        if (camera == null) {
            Toast(getString(R.string.capture_no_camera));
            return;
        }
        camera.startPreview(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * Runs on the camera's thread: shows the frame and tries to read a code in it.
     */
    @Override
    public void onPreviewFrame(final Bitmap frame) {
        runOnUiThread(() -> ivPreview.setImageBitmap(frame));
        final String text = decode(frame);
        if (text != null) {
            runOnUiThread(() -> onDecoded(text));
        }
    }

    private String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            Result result = reader.decodeWithState(bitmap);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        if (decoded || isFinishing()) {
            return;
        }
        decoded = true;
        if (camera != null) {
            camera.release();
            camera = null;
        }
        Log("xx scan " + text);
        if (getIntent().getStringExtra("code") != null) {
            Intent data = new Intent();
            data.putExtra("code", text);
            setResult(RESULT_OK, data);
        } else if (text.startsWith("http://") || text.startsWith("https://")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", text);
            StartActivity(ActivityWeb.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("string", text);
            StartActivity(ActivityString.class, bundle);
        }
        finish();
    }
}
