/*
 * Reads the picking limits from the intent, asks for the pictures permission, and adds the grid
 * fragment only once that permission is granted. The grid then reports each tap through the
 * Callback methods. Those methods keep resultList as the one record of the choice and refresh the
 * done button after each change. In single mode the first picked picture or new photo ends the
 * screen at once; in multi mode the done button does, and only with at least one path. setResult
 * is called only in deliverResult, so a refusal or the back button returns no result.
 */
package com.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.base.BaseActivity;
import com.quarevex.MultiImageSelectorFragment;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * 选择图片：picks pictures from the device for GetMultiImagePresenter. Extras: "max_select_count",
 * "select_count_mode" (0 one picture, 1 several), "show_camera", "default_list". Once reading the
 * pictures is allowed, ShowImageGrid puts the grid (MultiImageSelectorFragment)
 * into R.id.image_grid; the back button (BackListener) closes without a result.
 * The chosen paths go back with RESULT_OK under {@link #EXTRA_RESULT}.
 */
public class MultiImageSelectorActivity extends BaseActivity implements MultiImageSelectorFragment.Callback {

    /** The chosen paths in the result (ArrayList of String). */
    public static final String EXTRA_RESULT = "select_result";

    /**
     * The current choice, in the order picked. It becomes EXTRA_RESULT, and the grid also receives
     * it as its starting list.
     */
    private final ArrayList<String> resultList = new ArrayList<>();
    private Button mSubmitButton;
    private int mMaxCount = 9;
    private boolean mMulti = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        Intent intent = getIntent();
        mMaxCount = intent.getIntExtra("max_select_count", 9);
        // Any value other than 1 means a single choice; a missing extra counts as multi.
        mMulti = intent.getIntExtra("select_count_mode", 1) == 1;
        ArrayList<String> defaults = intent.getStringArrayListExtra("default_list");
        // Pre-chosen paths are kept only in multi mode, so single mode always starts empty.
        if (mMulti && defaults != null) {
            resultList.addAll(defaults);
        }

        findViewById(R.id.btn_back).setOnClickListener(new BackListener(this));
        mSubmitButton = (Button) findViewById(R.id.btn_commit);
        if (mMulti) {
            updateDoneText();
            mSubmitButton.setOnClickListener(v -> {
                if (resultList.size() > 0) {
                    deliverResult();
                }
            });
        } else {
            // Single mode needs no done button, because picking a picture returns it at once.
            mSubmitButton.setVisibility(View.GONE);
        }

        // On recreation the fragment manager restores the grid it already holds, so the permission
        // request and the grid are set up on first creation only.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("max_select_count", mMaxCount);
            bundle.putInt("select_count_mode", mMulti ? 1 : 0);
            bundle.putBoolean("show_camera", intent.getBooleanExtra("show_camera", true));
            bundle.putStringArrayList("default_list", resultList);
            // Android 13 asks apps built for it for the pictures permission instead.
            String permission = Build.VERSION.SDK_INT >= 33 && getApplicationInfo().targetSdkVersion >= 33
                    ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
            // If the permission is refused, the screen closes without setting a result, so the
            // caller gets RESULT_CANCELED.
            AndPermission.with(this)
                    .runtime()
                    .permission(permission)
                    .onGranted(new ShowImageGrid(this, bundle))
                    .onDenied(data -> finish())
                    .start();
        }
    }

    /**
     * With 3 of a maximum of 9 chosen, the button shows image_commit_count formatted with 3 and 9
     * and is enabled. With none chosen it shows image_commit and is disabled, so an empty list is
     * never sent.
     */
    private void updateDoneText() {
        if (resultList.size() == 0) {
            mSubmitButton.setText(getString(R.string.image_commit));
            mSubmitButton.setEnabled(false);
        } else {
            mSubmitButton.setText(getString(R.string.image_commit_count, resultList.size(), mMaxCount));
            mSubmitButton.setEnabled(true);
        }
    }

    private void deliverResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onSingleImageSelected(String path) {
        resultList.clear();
        resultList.add(path);
        deliverResult();
    }

    @Override
    public void onImageSelected(String path) {
        // Tapping a path that is already chosen does not add it a second time.
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
        updateDoneText();
    }

    @Override
    public void onImageUnselected(String path) {
        resultList.remove(path);
        updateDoneText();
    }

    /**
     * A new photo is taken as chosen and ends the picking.
     */
    @Override
    public void onCameraShot(String path) {
        // In single mode the new photo replaces any earlier choice; in multi mode it is added to
        // the choice.
        if (!mMulti) {
            resultList.clear();
        }
        resultList.add(path);
        deliverResult();
    }

    /**
     * Runs when the permission is granted and adds the grid with the bundle built in onCreate, so
     * the grid gets the same limit, mode and starting choice.
     */
    private static class ShowImageGrid implements Action<List<String>> {
        final  MultiImageSelectorActivity activity;
        final  Bundle bundle;

        ShowImageGrid(MultiImageSelectorActivity activity, Bundle bundle) {
            this.activity = activity;
            this.bundle = bundle;
        }

        @Override
        public void onAction(List<String> data) {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.image_grid, Fragment.instantiate(activity, MultiImageSelectorFragment.class.getName(), bundle))
                    .commit();
        }
    }

    private static class BackListener implements View.OnClickListener {
        final  MultiImageSelectorActivity activity;

        BackListener(MultiImageSelectorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
}
