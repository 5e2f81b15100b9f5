/*
 * Builds and shows a dialog without a title that holds one explanation text from the caller, using
 * the dialog_my_withdrawals_losgs layout, centered and sized to most of the screen width. The
 * context must be an Activity, because it is cast to read the display size. Every call creates a
 * new Dialog.
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

public class MyWithdrawalsLosgsDialog {

    private Context mContext;
    private Activity mActivity;
    private Dialog mDialog;

    public void initShow(Context context, String explain) {
        // 创建自定义样式Dialog
        this.mContext = context;
        mActivity = (Activity) mContext;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_my_withdrawals_losgs, null);
        mDialog.setContentView(view);

        //得到View
        Window dialogWindow = mDialog.getWindow();
        final TextView tv = (TextView) view.findViewById(R.id.tv_explain);
        //设置值
        tv.setText(explain);

        WindowManager m = mActivity.getWindowManager();
        Display d = m.getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        // For a display 720 pixels wide this gives (int)(720 * 0.9) = 648 pixels; height keeps its
        // current value.
        p.width = (int) (d.getWidth() * 0.9);    // 宽度设置为屏幕的0.9
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.onWindowAttributesChanged(p);
        dialogWindow.setAttributes(p);
        //显示Dialog
        mDialog.show();
    }

}
