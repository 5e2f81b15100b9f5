/*
 * Displays a centered guide dialog as soon as the object is constructed, with a close icon that
 * dismisses it. There is no method to show it again, so each display needs a new instance.
 */
package hd.java.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.DialogHomeShopkeeperBinding;

/*
* 引导店主弹窗
* */
public class HomeShopkeeper {
    private Context mContext;
    private Activity mActivity;
    private DialogHomeShopkeeperBinding mDialogHomeShopkeeperBinding = null;
    private Dialog mDialogShareImgDialog;
    private View mDialogHomeShopkeeperView = null;

    public HomeShopkeeper(Context context) {
        mContext = context;
        // Requires an Activity context; any other Context fails this cast.
        mActivity = (Activity) mContext;
        // Inflated with no parent; the size comes from the MATCH_PARENT by WRAP_CONTENT params
        // given to setContentView.
        mDialogHomeShopkeeperView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_home_shopkeeper, null);
        mDialogHomeShopkeeperBinding = DataBindingUtil.bind(mDialogHomeShopkeeperView);
        mDialogShareImgDialog = new Dialog(mContext, R.style.dialog_load1);
        mDialogShareImgDialog.setContentView(mDialogHomeShopkeeperView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        Window dialogWindows = mDialogShareImgDialog.getWindow();
        dialogWindows.setGravity(Gravity.CENTER);
        WindowManager m = mActivity.getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindows.getAttributes();
        dialogWindows.setAttributes(p);
        // show() runs before the close listener is set, which works because no click can arrive
        // until the dialog is drawn.
        mDialogShareImgDialog.show();
        mDialogHomeShopkeeperBinding.ivHomeShutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogShareImgDialog.dismiss();
            }
        });
    }
}
