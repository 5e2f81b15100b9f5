// Stand-in for RongCloud's CameraInputProvider: the "camera" button - takes a photo with the
// camera app and sends it (saved in the app's cache folder) as a picture message.
package io.rong.imkit.widget.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import io.rong.imkit.RongContext;
import io.rong.message.ImageMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraInputProvider extends InputProvider.ExtendProvider {
    private static final int SHOOT = 2;

    public CameraInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public String getTitle(Context context) {
        return "拍照";
    }

    @Override
    public void onPluginClick(View view) {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), SHOOT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SHOOT || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Object extra = data.getExtras() != null ? data.getExtras().get("data") : null;
        if (!(extra instanceof Bitmap)) {
            return;
        }
        File file = new File(getContext().getCacheDir(), "rong_photo_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                ((Bitmap) extra).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = Uri.fromFile(file);
        sendMessage(ImageMessage.obtain(uri, uri));
    }
}
