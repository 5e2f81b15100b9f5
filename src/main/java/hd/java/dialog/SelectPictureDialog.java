/*
 * A title-less, transparent dialog that opens the system image picker when its album entry is
 * tapped. Callers show it with show(int), so the picked image returns to the host Activity's
 * onActivityResult under that request code. The dialog dismisses itself right after launching the
 * picker.
 */
package hd.java.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import group.DialogUtils;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.DialogSelectPictureBinding;

public class SelectPictureDialog extends Dialog {
  private DialogSelectPictureBinding mBinding;
  private int mRequestCode;

  public SelectPictureDialog(@NonNull Context context) {
    super(context);
    mBinding = DataBindingUtil.bind(View.inflate(context, R.layout.dialog_select_picture, null));
    // Window features must be requested before setContentView, or Android throws.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    setContentView(mBinding.getRoot());
    //设置背景透明
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    DialogUtils.fitsDialog(this);

    //打开相册
    mBinding.tvAlbum.setOnClickListener(v -> {
      openAlbum();
    });

  }


  /**
   * Use this rather than plain show(); otherwise the album request reuses the last stored code,
   * which is 0 at first.
   */
  public void show(int requestCode) {
    mRequestCode = requestCode;
    super.show();
  }

  private void openAlbum() {
    //打开相册 action_pick 是跳转到系统图库的界面
    Intent imageSelectIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    //获取基类——Activity的Content
    ContextWrapper contextWrapper = (ContextWrapper) getContext();
    // Assumes getContext() is a wrapper whose base is the constructor's Activity; otherwise these
    // casts fail.
    Activity activity = (Activity) contextWrapper.getBaseContext();
    activity.startActivityForResult(imageSelectIntent, mRequestCode);
    dismiss();
  }
}
