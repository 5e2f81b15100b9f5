/*
 * Loads remote or relative images into ImageView instances with Picasso or Glide, using the same
 * default drawable as placeholder and on error. The Picasso instance methods put the base address
 * stored under "imageurl" in front of any path without "http", and load the default drawable for a
 * null or empty URL. The static Glide methods pass the URL through unchanged and can resize it,
 * round its corners or crop it to a circle. getInstance builds one shared object bound to the
 * application context, which the instance overloads without a Context parameter use.
 */
package com.common;

import android.content.Context;
import android.widget.ImageView;

import com.MyApplication;
import com.bumptech.glide.Glide;
import com.custom.GlideCircleTransform;
import com.custom.GlideRoundTransform;
import com.squareup.picasso.Picasso;

import org.obvaren.ihuihao.R;

public class ImageLoad {

    /**
     * Set only by the one-argument constructor. The no-argument constructor leaves it null, yet
     * the instance overloads without a Context parameter still pass it to Picasso.
     */
    private Context context;
    private static ImageLoad mImageLoad;

    public ImageLoad() {
    }

    public ImageLoad(Context context) {
        this.context = context;
    }

    /**
     * The shared object is built with the application's context.
     * Overloads that take a Context do not use that field.
     */
    public static ImageLoad getInstance() {
        // The check is repeated inside the class lock so that a thread that waited for the lock
        // does not build a second instance.
        if (mImageLoad == null) {
            synchronized (ImageLoad.class) {
                if (mImageLoad == null) {
                    mImageLoad = new ImageLoad(MyApplication.getInstance());
                }
            }
        }
        return mImageLoad;
    }

    public void displayImage(ImageView imageView, String url) {
        // Null and the empty string both load the default drawable instead of a URL.
        if ((url == null) || url.equals("")) {

            Picasso.with(context).load(R.mipmap.ic_acquiescent).error(R.mipmap.ic_acquiescent).
                    placeholder(R.mipmap.ic_acquiescent).into(imageView);
        } else {
            LSharePreference.getInstance(MyApplication.getInstance().getApplicationContext()).getString("imageurl");
            // Any URL containing "http" anywhere is loaded as it is. Others are appended to the
            // stored base, so base B with path "img/a.png" loads B followed by "img/a.png".
            if (url.contains("http")) {
                Picasso.with(context).load(url).error(R.mipmap.ic_acquiescent).
                        placeholder(R.mipmap.ic_acquiescent).into(imageView);
            } else {
                Picasso.with(context).load(LSharePreference.getInstance(MyApplication.getInstance().getApplicationContext())
                        .getString("imageurl") + url).error(R.mipmap.ic_acquiescent).
                        placeholder(R.mipmap.ic_acquiescent).into(imageView);
            }
        }
    }

    /**
     * Follows the same rules as the two-argument version, but Picasso runs with the caller's
     * context instead of the stored one.
     */
    public void displayImage(Context context, ImageView imageView, String url) {
        LSharePreference.getInstance(MyApplication.getInstance().getApplicationContext()).getString("imageurl");
        if ((url == null) || url.equals("")) {
            Picasso.with(context).load(R.mipmap.ic_acquiescent).error(R.mipmap.ic_acquiescent).
                    placeholder(R.mipmap.ic_acquiescent).into(imageView);
        } else {
            if (url.contains("http")) {
                Picasso.with(context).load(url).error(R.mipmap.ic_acquiescent).
                        placeholder(R.mipmap.ic_acquiescent).into(imageView);
            } else {
                Picasso.with(context).load(LSharePreference.getInstance(MyApplication.getInstance().getApplicationContext())
                        .getString("imageurl") + url).error(R.mipmap.ic_acquiescent).
                        placeholder(R.mipmap.ic_acquiescent).into(imageView);
            }
        }
    }

    /**
     * No base prefix is added here, so url must already be complete. The image is resized to w by
     * h pixels.
     */
    public void displayImage(ImageView iv, String url, int w, int h) {
        if ((url == null) || url.equals("")) {

            Picasso.with(context).load(R.mipmap.ic_acquiescent).error(R.mipmap.ic_acquiescent).
                    placeholder(R.mipmap.ic_acquiescent).resize(w, h).into(iv);
        } else {
            Picasso.with(context).load(url).
                    error(R.mipmap.ic_acquiescent).placeholder(R.mipmap.ic_acquiescent).resize(w, h).into(iv);
        }

    }

    /**
     * Static, so it uses the given context rather than the shared instance. The null-or-empty
     * check leads to the same Glide call as the other branch.
     */
    public static void displayImage(final Context context, final ImageView iv, String url, final int w, final int h) {
        if ((url == null) || url.equals("")) {
            Glide.with(context).load(url).
                    placeholder(R.mipmap.ic_acquiescent).error(R.mipmap.ic_acquiescent).override(w, h).into(iv);
        } else {
            Glide.with(context).load(url).
                    placeholder(R.mipmap.ic_acquiescent).error(R.mipmap.ic_acquiescent).override(w, h).into(iv);
        }

    }

    public static void glideLoader(final Context context, final ImageView iv, String url) {
       Glide.with(context).load(url).placeholder(R.mipmap.ic_acquiescent).error(R.mipmap.ic_acquiescent).into(iv);
		}
    
    public static void glideLoader(final Context context, final ImageView iv,String url,int w,int h){
        Glide.with(context).load(url).placeholder(R.mipmap.ic_acquiescent).error(R.mipmap.ic_acquiescent).override(w, h).
                into(iv);
    }
    public static void  glideL(final Context context, final ImageView iv,String url){
           Glide.with(context).load(url).placeholder(R.mipmap.ic_acquiescent)
           .error(R.mipmap.ic_acquiescent).into(iv);
    }

    // tag不小于180时裁成圆形，否则按tag作圆角
    public static void  glideLoader(final Context context, final ImageView iv, String url, int tag){
        // For example, tag 200 crops the image to a circle, while tag 12 passes 12 to
        // GlideRoundTransform.
        if (tag>=180){
            Glide.with(context).load(url).placeholder(R.mipmap.ic_acquiescent).error(R.mipmap.ic_acquiescent).transform(new GlideCircleTransform(context)).into(iv);
        }else {
            Glide.with(context).load(url).placeholder(R.mipmap.ic_acquiescent).error(R.mipmap.ic_acquiescent).transform(new GlideRoundTransform(context,tag)).into(iv);
        }
    }

}
