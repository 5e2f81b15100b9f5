/*
 * Shows category or shop goods in a FragmentCategoryProduct given both ids, with a title from the
 * extras. Only when a company id is present does the follow star appear; its icon and the request
 * it sends both come from collectCode. A successful follow request flips collectCode locally and
 * redraws the icon, with no reload. Search hands both ids on to ActivitySecondaryClassify.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.quarevex.FragmentCategoryProduct;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCategoryProductBinding;

/**
 * 分类商品：the goods of one category ("cid", "title") or of one shop ("company_id", "title",
 * "collect_code"), in FragmentCategoryProduct. For a shop the star follows or unfollows it
 * (collect_code 40006 = followed), and search opens the search inside that shop.
 */
public class ActivityCategoryProduct extends BaseActivity implements IHttpRequest {
    private ActivityCategoryProductBinding mBinding;
    private String cid = "";
    private String companyId = "";
    /**
     * "40006" means followed; any other value, empty included, shows the unfollowed icon and sends
     * a follow.
     */
    private String collectCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_product);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cid = bundle.getString("cid", "");
            companyId = bundle.getString("company_id", "");
            collectCode = bundle.getString("collect_code", "");
            mBinding.title.setText(bundle.getString("title", ""));
        }
        FragmentCategoryProduct fragment = new FragmentCategoryProduct();
        Bundle args = new Bundle();
        // Both ids are always passed, one of them usually empty, so the fragment receives the same
        // pair of keys in either mode.
        args.putString("cid", cid);
        args.putString("company_id", companyId);
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace, not add, so a fragment restored with the activity is swapped for this new one
        // instead of stacking under it.
        transaction.replace(R.id.content, fragment);
        transaction.commitAllowingStateLoss();

        // the star stands in a frame with its word; both show only for a shop's products
        View collect = (View) mBinding.ivCollect.getParent();
        // No company id means category mode, where there is no shop to follow.
        if (CommonUtil.isEmpty(companyId)) {
            collect.setVisibility(View.GONE);
        } else {
            collect.setVisibility(View.VISIBLE);
            showCollect();
        }
        initClick();
    }

    private void initClick() {
        mBinding.back.setOnClickListener(v -> finish());
        // The search button and the search bar share this handler, so both open the same search
        // with the same ids.
        View.OnClickListener search = v -> {
            Bundle bundle = new Bundle();
            bundle.putString("cid", cid);
            bundle.putString("company_id", companyId);
            StartActivity(ActivitySecondaryClassify.class, bundle);
        };
        mBinding.btnsearch.setOnClickListener(search);
        mBinding.llsearch.setOnClickListener(search);
        mBinding.ivCollect.setOnClickListener(v -> {
            // Returns without a request when CommonUtil.onClick() is true or the user is not
            // logged in.
            if (CommonUtil.onClick() || !UserUtil.isLogin(context)) {
                return;
            }
            FormBody.Builder builder = new FormBody.Builder();
            // type 1 follows the shop, 2 unfollows it; category 3 is a shop.
            builder.add("type", collectCode.equals("40006") ? "2" : "1");
            builder.add("category_id", "3");
            builder.add("data_id", companyId);
            builder.add("token", UserUtil.getToken(context));
            builder.add("project_id", Constant.getProjectId(context));
            // The loading view started here is stopped in responseSucceed or requestFailure.
            startLoad(1);
            httpPostRequest(this, "collect/write", builder, null, null, 0);
        });
    }

    private void showCollect() {
        mBinding.ivCollect.setImageResource(collectCode.equals("40006") ? R.mipmap.collecttrue : R.mipmap.collectfalse);
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(response);
            // The server's hint is shown for success and failure alike.
            Toast(object.optString("hint"));
            if (object.optString("code").equals("40000")) {
                // Only code "40000" flips the state: "40006" becomes "40005" and anything else
                // becomes "40006", so an empty code after a successful follow becomes "40006" and
                // the next tap sends type 2.
                collectCode = collectCode.equals("40006") ? "40005" : "40006";
                showCollect();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed request only stops the loading view; collectCode and the icon keep their old
        // state.
        stopLoad();
    }
}
