package com.telbelix.view;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 选择图片的结果：told by GetMultiImagePresenter once the picked pictures are decoded and uploaded
 * (or after one is removed). It gets the local paths, their bitmaps, the base64 text and suffix of
 * the last decoded picture, the request code the picker was started with, the uploaded URLs and
 * those URLs joined with commas.
 */
public interface IGetImageActivityResult {

    void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix,
                        int requestCode, List<String> networkImgUrlList, String mCarouselUrl);
}
