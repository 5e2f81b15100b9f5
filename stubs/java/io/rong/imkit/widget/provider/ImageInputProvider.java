// Stand-in for RongCloud's ImageInputProvider: the "picture" button - picks a picture with the
// system picker and sends it as a picture message.
package io.rong.imkit.widget.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.RongContext;
import io.rong.message.ImageMessage;

public class ImageInputProvider extends InputProvider.ExtendProvider {
    private static final int PICK = 1;

    public ImageInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public String getTitle(Context context) {
        return "图片";
    }

    @Override
    public void onPluginClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri picture = data.getData();
            sendMessage(ImageMessage.obtain(picture, picture));
        }
    }
}
