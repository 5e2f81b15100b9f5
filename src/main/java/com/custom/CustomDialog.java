/*
 * Builds a message dialog from a layout holding a message view, two button views and a divider.
 * The Builder only records texts and listeners. create inflates the layout, binds each button,
 * hides the divider unless both buttons have text, and puts the view into a new dialog with the
 * transparent frame style. Each create call makes a separate dialog, so one Builder can produce
 * several.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.obvaren.ihuihao.R;

/**
 * A message dialog with up to two buttons, built with CustomDialog.Builder. A button without a
 * listener just closes the dialog; a button never set is hidden.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private String negativeText;
        private String positiveText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Calling a setter again replaces the earlier text and listener; null text hides that
         * button.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** A new dialog with what was set; show() it. */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Inflated with a null parent, so the root view's layout parameters from the XML are
            // not applied by a parent here.
            View view = LayoutInflater.from(context).inflate(R.layout.core_custom_dialog, null);
            ((TextView) view.findViewById(R.id.core_dialog_message)).setText(message);
            bindButton(dialog, (TextView) view.findViewById(R.id.core_dialog_negative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            bindButton(dialog, (TextView) view.findViewById(R.id.core_dialog_positive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            // The divider sits between two visible buttons, so with fewer than two labelled
            // buttons it is removed from the layout.
            if (negativeText == null || positiveText == null) {
                view.findViewById(R.id.core_dialog_divider).setVisibility(View.GONE);
            }
            dialog.setContentView(view);
            return dialog;
        }

        private void bindButton(final CustomDialog dialog, TextView button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // A null label means the button was never set, or was set with null, so it is hidden
            // and gets no click handler.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the dialog is not closed automatically; the listener must
                    // dismiss it, as ApkUpdateTwo's listeners do. which is BUTTON_NEGATIVE or
                    // BUTTON_POSITIVE, passed on unchanged.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
