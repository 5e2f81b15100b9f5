/*
 * Builds and shows a bottom-sheet style dialog with a wheel picker over a string array as soon as
 * it is constructed. Confirming passes the caller's code and the chosen string to the
 * ICommWheelView callback, then dismisses the dialog. Cancelling or touching outside only
 * dismisses it.
 */
package hd.java.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.CommonUtil;
import com.view.wheelview.WheelView;
import com.view.wheelview.adapter.ArrayWheelAdapter;

import org.obvaren.ihuihao.R;

public class CommWheelView {

    private Dialog dialog;
    private WheelView wheelView;
    private Activity mContext;
    private View view;
    private ICommWheelView mICommWheelView;
    private TextView tv_ok, tv_cancel;
    /**
     * Caller-chosen code echoed back with the result, so one callback can serve several pickers.
     */
    private int mCode;

    public CommWheelView(Context context, String[] data, int code, ICommWheelView iCommWheelView) {
        // The context must be an Activity, or this cast throws ClassCastException; the window
        // manager is later read from it.
        mContext = (Activity) context;
        mCode = code;
        mICommWheelView = iCommWheelView;
        initDiaog(data);
    }

    private void initDiaog(String[] data) {

        view = View.inflate(mContext, R.layout.dialog_select_reason, null);
        wheelView = view.findViewById(R.id.wheelview);
        initWheelView(data);
    }

    private void initWheelView(final String[] data) {

        wheelView.setViewAdapter(new ArrayWheelAdapter<>(mContext, data));
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_cancel = view.findViewById(R.id.tv_cancel);

        dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        // The content height is one third of the screen height.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtil.getScreenHeight(mContext) / 3));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        // 设置显示位置
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = mContext.getWindowManager().getDefaultDisplay().getHeight();

        // 设置显示大小
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Pushes the edited position and size back to the window.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown during construction, so creating an instance is enough to display
        // it.
        dialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the wheel's current index into data, so data must not be empty when OK is
                // pressed.
                mICommWheelView.getWheelViewData(mCode, data[wheelView.getCurrentItem()]);
                dialog.dismiss();
            }
        });
    }

    /**
     * Receives the picker's code and the selected string when OK is pressed.
     */
    public interface ICommWheelView {
        void getWheelViewData(int code, String content);
    }
}
