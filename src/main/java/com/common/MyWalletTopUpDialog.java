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

public class MyWalletTopUpDialog {

    private Context mContext;
    private Activity mActivity;
    private Dialog mDialog;

    public void initShow(Context context,String tv_copyright, String tv_end_time, String tv_rule) {
        // 创建自定义样式Dialog
        this.mContext = context;
        mActivity = (Activity) mContext;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_my_wallet_topup, null);
        mDialog.setContentView(view);

        //得到View
        final TextView tvrule = (TextView) view.findViewById(R.id.tv_rule);
        final TextView tvendtime = (TextView) view.findViewById(R.id.tv_end_time);
        final TextView tvcopyright = (TextView) view.findViewById(R.id.tv_copyright);
        //设置值
        tvrule.setText(tv_rule);
        tvendtime.setText(tv_end_time);
        tvcopyright.setText(tv_copyright);

        //设置Dialog窗口的宽度和位置
        Window dialogWindow = mDialog.getWindow();
        WindowManager m = mActivity.getWindowManager();
        Display d = m.getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        // Width is 90% of the display width, truncated to int; a 1080-pixel screen gives 972
        // pixels. Height is left unchanged.
        p.width = (int) (d.getWidth() * 0.9);    // 宽度设置为屏幕的0.9
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.onWindowAttributesChanged(p);
        dialogWindow.setAttributes(p);
        //显示Dialog
        mDialog.show();
    }



}
