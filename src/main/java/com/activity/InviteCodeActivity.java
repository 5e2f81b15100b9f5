/*
 * Shows the signed-in user's invite code, text and invite count, lets them share an invite link,
 * and can switch the same screen into a paged, pull-to-refresh list of the people they invited.
 * Both network calls go through OkHttp with this activity as the callback, tagged 0 for the code
 * and 1 for the record list, and responseSucceed branches on that tag. The page field is shared by
 * refresh, load-more and the record response, and it decides whether a reply rebuilds the adapter
 * or appends to it.
 */
package com.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.entity.InviteCodeEntity;
import com.entity.InviteRecordEntity;
import com.telbelix.presenter.SharePresenter;

import java.io.IOException;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityInviteCodeBinding;

/**
 * 我的邀请码
 */
public class InviteCodeActivity extends HBaseActivity<ActivityInviteCodeBinding, NullPresenter> implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced by the parsed type-0 reply, and the share button reads its share info, so sharing
     * uses whatever the latest code reply held.
     */
    private InviteCodeEntity mEntity = null;
    private SharePresenter mSharePresenter = null;

    private InviteRecordEntity mInviteRecordEntity = null;
    /**
     * Created only when a page-1 record reply arrives; later pages append to this same instance.
     */
    private BaseQuickAdapter<InviteRecordEntity.ListBean.InviteRecordBean.DataBean> mAdapter = null;
    /**
     * 1-based page number sent with each record request; reset to 1 on refresh and incremented by
     * load-more.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initView creates the presenter and entities that the click handlers and
        // replies use, before initData fires the code request.
        initToolBar(mBinding.toolbar, "我的邀请码");
        initView();
        initData();
        initClick();
    }

    /**
     *   点击事件
     */
    private void initClick() {

        mBinding.btnInvitation.setOnClickListener(new View.OnClickListener() { // 立即分享
            @Override
            public void onClick(View view) {
                mSharePresenter.initShare(
                        mEntity.getList().getShareInfo().getShareTitle(),
                        mEntity.getList().getShareInfo().getShareDesc(),
                        mEntity.getList().getShareInfo().getShareUrl(),
                        mEntity.getList().getShareInfo().getShareImg(), false);

            }
        });
        mBinding.tvInviteRecord.setOnClickListener(new View.OnClickListener() {// 点击查看邀请记录
            @Override
            public void onClick(View view) {
                // The code panel and the record list share one screen, so this swaps their
                // visibility and retitles the toolbar instead of opening another activity.
                mBinding.llInvitation.setVisibility(View.GONE); // 隐藏主页
                mBinding.swipe.setVisibility(View.VISIBLE); // 显示邀请记录列表
                initToolBar(mBinding.toolbar, "我的邀请码记录");
                initInviteRecord();
            }
        });
    }

    /**
     *   邀请记录
     */
    private void initInviteRecord() {
        startLoad(1);
        // Tag 1 routes the reply to the default branch of responseSucceed, and the page query
        // parameter carries the current page field.
        OkHttp.GetRequest(this, Constant.getAppId(context) + "/mine/invite_record?token=" + UserUtil.getToken(context) +
                "&project_id=" + Constant.getProjectId(context) + "&page=" + page, null, null, 1);
    }


    /**
     *   初始化控件
     */
    private void initView() {
        // Pulling down calls onRefresh on this activity.
        mBinding.swipe.setOnRefreshListener(this); // 下拉刷新
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));

        mSharePresenter = new SharePresenter(context);
        mEntity = new InviteCodeEntity();
        mInviteRecordEntity = new InviteRecordEntity();
    }

    /**
     *   获取邀请码
     */
    private void initData() {
        // Tag 0 routes the reply to the case that fills the invite code, content and count views.
        OkHttp.GetRequest(this, Constant.getAppId(context) + "/mine/share_code?token=" + UserUtil.getToken(context) +
                "&project_id=" + Constant.getProjectId(context), null, null, 0);
    }


    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Both loading indicators are cleared first, for either tag, so they stop even when the
        // code check or the JSON parsing below fails.
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Any code other than 40000 shows the server's hint text and leaves the views alone; a
            // body that is not JSON is only logged.
            if (jsonObject.optString("code").equals("40000")) {
                switch (type) {
                    case 0:
                        // The whole body is parsed into InviteCodeEntity, which also supplies the
                        // share info the share button reads.
                        mEntity = JSON.parseObject(s, InviteCodeEntity.class);
                        mBinding.tvVip.setText(mEntity.getList().getInvite_code().toString());
                        mBinding.tvContent.setText(mEntity.getList().getContent().toString());
                        mBinding.tvInviteCount.setText(mEntity.getList().getInvite_count().toString());
                        break;
                    default: {
                        mInviteRecordEntity = JSON.parseObject(s, InviteRecordEntity.class);
                        // For page 1 a new adapter replaces any earlier one, so a refresh drops
                        // appended rows; after pages 1 and 2 are loaded, refreshing leaves only
                        // the new page-1 rows.
                        if (page == 1) {
                            mAdapter = new BaseQuickAdapter<InviteRecordEntity.ListBean.InviteRecordBean.DataBean>(R.layout.rv_invite_record_item, mInviteRecordEntity.getList().getInviteRecord().getData()) {
                                @Override
                                protected void convert(BaseViewHolder baseViewHolder, InviteRecordEntity.ListBean.InviteRecordBean.DataBean dataBean) {
                                    ImageLoad.glideL(context, ((ImageView) baseViewHolder.getView(R.id.iv_img)), dataBean.getHeadimgurl());
                                    baseViewHolder.setText(R.id.tv_name, "用户名：" + dataBean.getNickname())
                                            .setText(R.id.tv_phone, "手机号码：" + dataBean.getUsername());
                                }
                            };
                            mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
                            mBinding.rvView.setAdapter(mAdapter);
                        } else {
                            //添加数据
                            mAdapter.addData(mInviteRecordEntity.getList().getInviteRecord().getData());
                        }
                        // Registered again after every record reply; when the list reaches its end
                        // the page advances, say from 1 to 2, and the next reply takes the append
                        // branch.
                        mAdapter.setOnLoadMoreListener(() -> {
                            page++;
                            initInviteRecord();
                        });
                                    }
                                    break;
                    }
                } else {
                    Toast(jsonObject.optString("hint").toString());
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        // A transport failure for either tag ends in the same generic message.
        Toast("网络异常，请稍后重试");

    }


    @Override
    public void onRefresh() { // 下拉刷新
        // Resetting to 1 makes the next reply rebuild the adapter rather than append.
        page = 1;
        initInviteRecord();
    }


}
