/*
 * Shows an invite-code dialog, posts the trimmed code to the server through OkHttp with this
 * object as the callback, and acts on the JSON answer. dialogShow sets the dialog field and
 * responseSucceed reads it later, so an answer closes the most recently shown dialog. A blank code
 * is refused locally with a hint toast, and nothing is sent.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

/**
 * The "fill in an invite code" dialog of the Me page: the code typed is sent to the server
 * (mine/fill_invite_code with token, invite_code and project_id) and its hint is shown; the
 * dialog closes when the server accepts the code.
 */
public class DialogCode implements IHttpRequest {

    private static final String URL = "mine/fill_invite_code";

    private final Context context;
    /**
     * Null until the first dialogShow call, which is why responseSucceed checks it.
     */
    private Dialog dialog;

    public DialogCode(Context context) {
        this.context = context;
    }

    public void dialogShow() {
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.core_dialog_code, null);
        final EditText input = (EditText) view.findViewById(R.id.core_code_input);
        view.findViewById(R.id.core_code_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.core_code_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the emptiness check, so the surrounding spaces are not sent.
                String code = input.getText().toString().trim();
                if (CommonUtil.isEmpty(code)) {
                    CommonUtil.Toast(context, context.getString(R.string.core_invite_code_hint));
                    return;
                }
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("invite_code", code);
                builder.add("token", UserUtil.getToken(context));
                builder.add("project_id", Constant.getProjectId(context));
                // The answer comes back through this object's IHttpRequest methods.
                OkHttp.PostRequest(DialogCode.this, URL, builder, null, null, 0);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void responseSucceed(int requestCode, String body, Object parsed) {
        try {
            JSONObject json = new JSONObject(body);
            CommonUtil.Toast(context, json.optString("hint"));
            // Only code "40000" closes the dialog; any other code leaves it open with the server's
            // hint shown, so the user can try again.
            if (json.optString("code").equals("40000") && dialog != null) {
                dialog.dismiss();
            }
        } catch (JSONException e) {
            // A body that is not JSON is only logged and no toast appears.
            Loger.e(e);
        }
    }

    /**
     * A network failure shows nothing and leaves the dialog open.
     */
    @Override
    public void requestFailure(Request request, IOException e) {
    }
}
