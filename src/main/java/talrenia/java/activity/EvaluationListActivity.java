/*
 * Shows the goods of one order with their comment status, loaded from the order/comment_list
 * endpoint. init reads the order and merchant ids from the intent, then sends the request;
 * responseSucceed parses the JSON and, on code 40000, builds a fresh adapter whose rows show
 * tv_evaluation when is_comment is not "0" and otherwise a tv_evaluation_bg button that opens
 * ActivityComment for that goods item. The activity stays registered with EventBus until onDestroy
 * and reloads the list when a RefreshOrderEvent with the message ORDER arrives.
 */
package talrenia.java.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityComment;
import com.alibaba.fastjson.JSON;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.Loger;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.dorvifen.RefreshOrderEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import okhttp3.Request;

import talrenia.java.entity.EvaluationListEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityEvaluationListBinding;

/**
 * 评价列表
 */
public class EvaluationListActivity extends HBaseActivity<ActivityEvaluationListBinding, NullPresenter>
        implements IHttpRequest {
    private String id = "";//订单Id
    private String companyid = "";//商户Id
    private EvaluationListEntity mEntity = null;
    private BaseQuickAdapter<EvaluationListEntity.ListBean> mAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initView must run first: it reads id from the intent, and initData puts id into the
        // request URL.
        initView();
        initData();
    }

    //请求评价列表
    private void initData() {
        // Passing this activity routes the reply, tagged type 0, to responseSucceed or
        // requestFailure below.
        OkHttp.GetRequest(this,
                "order/comment_list?token=" + UserUtil.getToken(context) +
                        "&order_id=" + id + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    private void initView() {
        initToolBar(mBinding.toolbar, "评价列表");
        // Pairs with the unregister in onDestroy; without this call onEventMainThread would never
        // be invoked.
        EventBus.getDefault().register(this);
        // If the extra is missing, id becomes null and string concatenation writes the text null
        // into the query.
        id = this.getIntent().getStringExtra("id");
        companyid = this.getIntent().getStringExtra("companyid");
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only code 40000 counts as success; any other code shows the hint text and closes the
            // screen.
            if (jsonObject.optString("code").equals("40000")) {
                setDatas(response);
            } else {
                Toast(jsonObject.optString("hint").toString());
                finish();
            }
        } catch (JSONException e) {
            // Unparsable JSON is only logged, and the list stays as it was.
            e.printStackTrace();
        }
    }

    //评价列表数据处理
    private void setDatas(String json) {
        // Each successful reply replaces mEntity and creates a new adapter, so a refresh rebuilds
        // the whole list.
        mEntity = JSON.parseObject(json, EvaluationListEntity.class);
        mAdapter = new BaseQuickAdapter<EvaluationListEntity.ListBean>(mContext,
                R.layout.rv_evaluation_list_item, mEntity.getList()) {
            @Override
            protected void convert(BaseViewHolder helper, final EvaluationListEntity.ListBean item, int position) {
                ImageLoad.glideL(mContext, (ImageView) helper.getView(R.id.iv_img), item.getGoods_img());
                helper.setText(R.id.tv_title, item.getGoods_title());
                // An is_comment of "0" hides tv_evaluation and shows tv_evaluation_bg, and any
                // other value does the reverse, so exactly one of the two is visible.
                helper.getView(R.id.tv_evaluation).setVisibility(item.getIs_comment().equals("0") ? View.GONE : View.VISIBLE);
                helper.getView(R.id.tv_evaluation_bg).setVisibility(item.getIs_comment().equals("0") ? View.VISIBLE : View.GONE);
                // The listener is set on every bind, even while the view is hidden, so a recycled
                // row always carries its current item.
                helper.getView(R.id.tv_evaluation_bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Sends the order id, the merchant id and this row's goods id as the three
                        // extras for ActivityComment.
                        bundle.putString("id", id);
                        bundle.putString("companyid", companyid);
                        bundle.putString("goods_id", item.getGoods_id());
                        CommonUtil.StartActivity(context, ActivityComment.class, bundle);
                    }
                });
            }
        };
        mBinding.rvView.setAdapter(mAdapter);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
    }

    //Eventbus方法，刷新订单
    public void onEventMainThread(RefreshOrderEvent event) {
        // Events with any other message are ignored.
        if (event.getMsg().equals("ORDER")) {
            Loger.e("sssssss");
            // Reloading sends the request again; its reply goes through responseSucceed and swaps
            // in a new adapter.
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
