/*
 * Callers pass the limit, request code, current selection and the IGetImageActivityResult that
 * should receive the picked pictures.
 */
package com.telbelix.view;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 选择图片：opens the picture picker for a result.
 */
public interface IStartMultiImageSelect {

    void startMultiImageSelectorActivityForResult(int maxNum, int REQUEST_IMAGE, ArrayList<String> mSelectPath,
                                                  IGetImageActivityResult iGetImageActivityResult, Activity activity);
}
