/*
 * Shows a paged list of group-buy goods from the "group/index" endpoint, with a header banner, a
 * rules dialog, a share button and an end-of-list footer image. initView builds the RecyclerView
 * with its header and wires pull-to-refresh and load-more to requestData, which sends mCurPage
 * with the stored area code and project id. responseSucceed parses each reply into mEntity,
 * redraws the header, and either replaces the rows for page 1 or appends them for later pages.
 * Failed or rejected requests step mCurPage back so the same page is asked for again. The share
 * button and header both read whichever page's mEntity arrived last.
 */
package group.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.telbelix.presenter.SharePresenter;

import group.entity.GroupListEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;

//拼团列表
public class ActivityGroupBuyList extends BaseActivity implements IHttpRequest {

    private RecyclerView mGroupList;
    private GroupListAdapter mGroupAdapter;
    /**
     * Backing list handed to the adapter when it is built; empty until the first successful
     * response fills the adapter.
     */
    private List<GroupListEntity.ListBean.GroupGoodsListBean> mData = new ArrayList<>();
    private MaterialRefreshLayout mRefreshLayout;
    private View mHead;
    /**
     * One-based page index: raised before a load-more request and lowered again when that request
     * fails, never below 1.
     */
    private int mCurPage = 1;
    /**
     * Latest parsed response, replaced by every successful page; null until the first one arrives,
     * which the share click checks.
     */
    private GroupListEntity mEntity;
    private SharePresenter mSharePresenter = null;
    private ImageView mIvShare = null;
    /**
     * End-of-list image, created the first time a page comes back empty and afterwards only shown
     * or hidden.
     */
    private ImageView mFooter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy_list);
        initView();
        initClick();
    }

    private void initClick() {
        mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing to share until the list has been loaded
                if (mEntity == null) {
                    return;
                }
                // Share text, link and image come from the most recently loaded page's shareInfo.
                mSharePresenter.initShare(
                        mEntity.getList().getShareInfo().getShareTitle(),
                        mEntity.getList().getShareInfo().getShareDesc(),
                        mEntity.getList().getShareInfo().getShareUrl(),
                        mEntity.getList().getShareInfo().getShareImg(),
                        false);
            }
        });
    }

    private void initView() {
        mSharePresenter = new SharePresenter(context);
        initToolBar((Toolbar) findViewById(R.id.toolbar), "拼团列表");
        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_layout);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mGroupList = (RecyclerView) findViewById(R.id.list);
        mGroupList.setLayoutManager(new LinearLayoutManager(context));
        mGroupAdapter = new GroupListAdapter(context, R.layout.group_buy_list_item, mData);
        mHead = View.inflate(context, R.layout.group_buy_list_head, null);
        // The header is added before setAdapter so it sits above the first goods row.
        mGroupAdapter.addHeaderView(mHead);
        mGroupList.setAdapter(mGroupAdapter);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Resetting to page 1 makes responseSucceed replace the rows instead of appending
                // them.
                mCurPage = 1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The page is raised before sending; if the request fails the callbacks step it
                // back, e.g. 2 becomes 3, then returns to 2 on failure.
                mCurPage++;
                requestData();
            }
        });
        // Shows the loading indicator; both response callbacks call stopLoad, so it ends on
        // success and on failure.
        startLoad(0);
        requestData();
    }

    private void requestData() {
        // Builds the query from the current page, the area code kept in shared preferences and the
        // project id; type 0 comes back as the callback's type.
        httpGetRequest(this, "group/index?page=" + mCurPage + "&area_code=" + LSharePreference.getInstance(context).getString("area_code") + "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }

    private void initHead() {
        ImageView imgHead = (ImageView) mHead.findViewById(R.id.img);
        TextView title = (TextView) mHead.findViewById(R.id.title);
        // Runs on every successful page, so the header title, image and rules click listener are
        // set again from the latest response.
        title.setText(mEntity.getList().getActivity_item().getTitle());
        ImageLoad.glideL(context,imgHead,mEntity.getList().getActivity_item().getImg());
        TextView tvQuest = (TextView) mHead.findViewById(R.id.tv_quest);
        tvQuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built per tap; tapping anywhere on its content dismisses it.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View root = LayoutInflater.from(context).inflate(R.layout.dialog_group_rule,null);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(root);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // The dialog takes 80% of each screen dimension, e.g. a 1080x1920 screen gives
                // 864x1536.
                params.width = (int) (CommonUtil.getScreenWidth(ActivityGroupBuyList.this) * 0.8f);
                params.height = (int) (CommonUtil.getScreenHeight(ActivityGroupBuyList.this) * 0.8f);
                // Transparent window background so only the inflated layout draws inside the
                // enlarged window.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
                dialog.show();
            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Indicators are stopped before parsing so they end even when the code is not 40000 or
        // parsing throws.
        stopLoad();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        try {
            JSONObject j = new JSONObject(s);
            // Only code "40000" is treated as success; any other code shows the reply's hint and
            // rolls the page back.
            if (j.getString("code").equals("40000")) {
                mEntity = JSON.parseObject(s, GroupListEntity.class);
                initHead();
                if (mCurPage == 1) {
                    // A fresh first page turns load-more back on and hides the footer an earlier
                    // empty page may have shown.
                    mRefreshLayout.setLoadMore(true);
                    if (mFooter != null) {
                        mFooter.setVisibility(View.GONE);
                    }
                    mGroupAdapter.setNewData(mEntity.getList().getGroup_goods_list());
                } else {
                    mGroupAdapter.addData(mEntity.getList().getGroup_goods_list());
                }
                // An empty page marks the end: load-more is disabled and the footer shown, e.g. an
                // empty page 4 leaves mCurPage at 4 until a refresh resets it to 1.
                if (mEntity.getList().getGroup_goods_list().size() == 0) {
                    mRefreshLayout.setLoadMore(false);
                    if (mFooter == null) {
                        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
                        ImageView footer = new ImageView(context);
                        footer.setLayoutParams(params);
                        footer.setImageResource(R.mipmap.ic_app_bg_footer);
                        mGroupAdapter.addFooterView(footer);
                        mFooter = footer;
                    }
                    mFooter.setVisibility(View.VISIBLE);
                }
            } else {
                // Stepping back lets the next load-more ask for the same page again; page 1 is
                // never lowered.
                if (mCurPage > 1) {
                    mCurPage--;
                }
                Toast(j.getString("hint"));
            }
        } catch (JSONException e) {
            // A malformed reply also rolls the page back, as a failed request does.
            if (mCurPage > 1) {
                mCurPage--;
            }
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishRefreshLoadMore();
        // Same rollback as a rejected reply, so a network failure does not skip a page.
        if (mCurPage > 1) {
            mCurPage--;
        }
    }

    /**
     * Binds each goods row: texts, cover image, stacked avatars of the record list and a button
     * opening the detail screen.
     */
    class GroupListAdapter extends BaseQuickAdapter<GroupListEntity.ListBean.GroupGoodsListBean> {

        GroupListAdapter(Context context, int layoutResId, List<GroupListEntity.ListBean.GroupGoodsListBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GroupListEntity.ListBean.GroupGoodsListBean item, int position) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_sub_title, item.getShort_title());
            helper.setText(R.id.tv_price, item.getPrice());
            helper.setText(R.id.tv_sale_num, item.getSale_num());
            ImageLoad.glideL(mContext,(ImageView) helper.getView(R.id.image),item.getImg());
            // One 30dp avatar is added for each entry of the item's record list.
            int joinSize = item.getRecord_list().size();
            LinearLayout joinHeadContainer = (LinearLayout) helper.getView(R.id.ll_head_container);
            // Rows are recycled, so avatars from the item previously bound to this row must be
            // cleared first.
            joinHeadContainer.removeAllViews();
            for (int i = 0; i < joinSize;i++){
                ImageView img = new ImageView(mContext);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams joinHeadParams = new LinearLayout.LayoutParams(CommonUtil.dip2px(mContext,30),CommonUtil.dip2px(mContext,30));
                ImageLoad.glideLoader(mContext,img,item.getRecord_list().get(i),360);
                if (i != 0){
                    // Every avatar after the first overlaps its left neighbour by 10dp, so n
                    // avatars span 30 + 20(n-1) dp, e.g. three take 70dp.
                    joinHeadParams.leftMargin = -CommonUtil.dip2px(mContext,10);
                }
                img.setLayoutParams(joinHeadParams);
                joinHeadContainer.addView(img);
            }
            // The listener is set on each bind so it captures this row's item, and the detail
            // screen receives its id under the key "id".
            helper.getView(R.id.tv_go_group).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    StartActivity(ActivityGroupBuyDetail.class, bundle);
                }
            });
        }
    }
}
