// Stand-in for the youth banner's ImageLoaderInterface: makes the view of one banner page and
// shows a picture (whatever the app put in the banner's list) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
