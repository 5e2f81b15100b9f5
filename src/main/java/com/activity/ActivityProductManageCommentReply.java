/*
 * Lets the user write a reply to a comment whose id arrives in the launching intent's "id" extra,
 * and posts it to the server. The button handler rejects empty text and otherwise calls submit,
 * which sends a form request. Its answer comes back through responseSucceed, which always toasts
 * the response's "hint" field. The screen closes only when the "code" field equals "40000".
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductManageCommentReplyBinding;

public class ActivityProductManageCommentReply extends BaseActivity implements IHttpRequest
{
    private ActivityProductManageCommentReplyBinding binding = null;
    /**
     * Replaced in onCreate by the intent's "id" extra, which is null when the extra is absent, and
     * sent as the form's "id" field.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_comment_reply);
        id = getIntent().getStringExtra("id");
        initToolBar(binding.toolbar, getString(R.string.tips_my_comment));
        initClick();
    }

    private void initClick()
    {
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Only an exactly empty string is blocked, so text made only of spaces is still
                // submitted.
                if (binding.et.getText().toString().equals(""))
                {
                    Toast(getString(R.string.tips_input_my_comment));
                }
                else
                {
                    Log(id + "-----" + binding.et.getText().toString());
                    submit();
                }
            }
        });
    }

    /**
     * 网络请求方法
     */
    private void submit()
    {
        // 通过Post请求，向后台传id、回复内容和token，提交评论回复
        String url = "merchants_goods/goods_comment_reply";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("content", binding.et.getText().toString());
        builder.add("token", UserUtil.getToken(context));
        // The last argument, 0, is the request tag; responseSucceed here does not look at its
        // type.
        httpPostRequest(this, url, builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass)
    {
        try
        {
            JSONObject object = new JSONObject(result);
            // A response without "code" or "hint" throws JSONException, which is caught below, and
            // then no toast is shown.
            if (object.getString("code").equals("40000"))
            {
                Toast(object.getString("hint"));
                finish();
            }
            else
            {
                Toast(object.getString("hint"));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e)
    {

    }
}
