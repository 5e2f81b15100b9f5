package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telbelix.view.IDialogTool;

import org.obvaren.ihuihao.R;

/**
 * A title-and-content dialog with a cancel and an OK button. Either button closes it, then tells
 * the OnDialogClickListener (and the IDialogTool given at construction, if any).
 */
public class DialogTool {

    private final Context context;
    private final IDialogTool iDialogTool;
    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onDialogOkClick();

        void onDialogCancelClick();
    }

    public DialogTool(Context context) {
        this(context, null);
    }

    public DialogTool(Context context, IDialogTool iDialogTool) {
        this.context = context;
        this.iDialogTool = iDialogTool;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /** Shows title and content with the default cancel and OK labels. */
    public void dialogShow(String title, String content) {
        dialogShow(title, content, null, null, null);
    }

    /**
     * @param color      the content's text colour ("#RRGGBB"), or null
     * @param cancelText the left (cancel) button's label, or null for the default
     * @param okText     the right (OK) button's label, or null for the default
     */
    public void dialogShow(String title, String content, String color, String cancelText, String okText) {
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.core_dialog_tool, null);
        ((TextView) view.findViewById(R.id.core_tool_title)).setText(title);
        TextView contentView = (TextView) view.findViewById(R.id.core_tool_content);
        contentView.setText(content);
        if (color != null) {
            contentView.setTextColor(Color.parseColor(color));
        }
        TextView cancel = (TextView) view.findViewById(R.id.core_tool_cancel);
        TextView ok = (TextView) view.findViewById(R.id.core_tool_ok);
        if (cancelText != null) {
            cancel.setText(cancelText);
        }
        if (okText != null) {
            ok.setText(okText);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDialogCancelClick();
                }
                if (iDialogTool != null) {
                    iDialogTool.onDialogCancelClick();
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDialogOkClick();
                }
                if (iDialogTool != null) {
                    iDialogTool.onDialogOkClick();
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
