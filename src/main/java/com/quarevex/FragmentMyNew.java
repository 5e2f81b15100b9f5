/*
 * Shows the user's "me" page by asking MyPresenter for data and reacting to its callbacks on the
 * onMyView interface. A successful type 7 reply rebuilds the section list and then asks the
 * presenter for the RongIM unread count. initNum turns that count, together with the server's
 * message_count, into a RefreshDorviFenEvent posted on EventBus. The page reloads on swipe, on
 * every resume, on three matching activity results and on a FragmentMy event of type "1". EventBus
 * registration in onActivityCreated is paired with unregistering in onDestroy.
 */
package com.quarevex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.MyNewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.Loger;
import com.entity.MyNewEntity;
import com.dorvifen.RefreshDorviFenEvent;
import com.telbelix.presenter.MyPresenter;
import com.telbelix.presenter.MyPresenterImpl;
import com.telbelix.view.onMyView;
import com.view.event.FragmentMy;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentMyNewBinding;

/**
 * 类描述:我
 */

public class FragmentMyNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, onMyView {

    private FragmentMyNewBinding mBinding = null;

    private MyPresenter mMyPresenter;

    private MyNewEntity mEntity = null;
    private MyNewAdapter mAdapter = null;
    /**
     * Last count delivered by onRongNum; it stays 0 until the first count arrives.
     */
    private int rongcount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_new, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering lets EventBus deliver FragmentMy events to onEventMainThread on the main
        // thread.
        EventBus.getDefault().register(this);
        startLoad(1);

        // With template "1" and no saved guide flag, the guide image is hidden and the flag is
        // stored, so this branch runs once. In every other case the image stays until it is
        // tapped.
        if (LSharePreference.getInstance(context).getString("index_template").equals("1")) {
            if (UserUtil.getGuideMy(context).equals("")) {
                stopLoad();
                mBinding.ivImage.setVisibility(View.GONE);
                UserUtil.setGuideMy(context, "guidemy");
            }
        }

        // initView must come before initData because initData calls mMyPresenter, which initView
        // creates.
        initView();
        initData();
        initClick();
    }


    private void initClick() {
        // The retry button of the error layout shows loading and requests the page again.
        mBinding.include.btnOk.setOnClickListener(v -> {
            startLoad(1);
            initData();
        });

        mBinding.ivImage.setOnClickListener(v -> {
            mBinding.ivImage.setVisibility(View.GONE);
        });
    }

    public void initData() {
        // project_id and token go in the query string of the mine/index request.
        mMyPresenter.getMyUrlData("mine/index?project_id=" + Constant.getProjectId(context) + "&token=" +
                UserUtil.getToken(context));
    }

    /**
     * 设置写入数据
     */
    private void initView() {
        //绑定接口
        mMyPresenter = new MyPresenterImpl(this);

        mEntity = new MyNewEntity();

        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setNestedScrollingEnabled(false);
    }

    /**
     * 刷新操作
     */
    private static final int REQUEST_FRAGMENTMY = 0x0, RESULT_FRAGMENTMY = 0x01;
    //消息数目
    private static final int REQUEST_MSG_NUM = 0x02, RESULT_MSG_NUM = 0x03;
    //修改模块
    private static final int REQUEST_APPLY = 0x04, RESULT_APPLY = 0x05;

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Along with the call in onActivityCreated, the page is requested on first display and
        // again on every later resume.
        initData();
    }

    /**
     * 更新融云的额数量
     */
    private void initNum() {
        try {
            // A null or empty message_count skips the event entirely.
            if (mEntity.getList().getMember_info().getMessage_count() == null
                    || mEntity.getList().getMember_info().getMessage_count().equals("")) {
                return;
            }
            // Traced case by case, these branches post "1" whenever message_count is not "0" or
            // rongcount is not 0, and "0" only when both are zero. For example, count "0" with
            // rongcount 3 gives "1", and "0" with 0 gives "0". Any exception, such as an empty
            // list in mEntity, is printed and no event is sent.
            if (!mEntity.getList().getMember_info().getMessage_count().equals("0") && rongcount != 0) {
                EventBus.getDefault().post(new RefreshDorviFenEvent("1"));
            } else if (mEntity.getList().getMember_info().getMessage_count().equals("0") && rongcount != 0) {
                EventBus.getDefault().post(new RefreshDorviFenEvent("1"));
            } else if (!mEntity.getList().getMember_info().getMessage_count().equals("0") && rongcount == 0) {
                EventBus.getDefault().post(new RefreshDorviFenEvent("1"));
            } else if (rongcount == 0) {
                EventBus.getDefault().post(new RefreshDorviFenEvent("0"));
            } else {
                EventBus.getDefault().post(new RefreshDorviFenEvent("0"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FRAGMENTMY && resultCode == RESULT_FRAGMENTMY) {
            initData();
            Log("xx刷新方法initData");
        } else if (requestCode == REQUEST_MSG_NUM && resultCode == RESULT_MSG_NUM) {
            initData();
            Log("xx刷新消息数目  ");
        } else if (requestCode == REQUEST_APPLY && resultCode == RESULT_APPLY) {
            //提交的申请，需要刷新，不然无法更新模块
            initData();
            Log("xx提交申请刷新  ");
        }
        // stopLoad runs for every result, including codes that match no pair.
        stopLoad();
    }

    /**
     * 重新加载user的我
     *
     * @param event
     */
    public void onEventMainThread(FragmentMy event) {
        // Only events of type "1" reload the page.
        if (event.getType().equals("1")) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(int type, String urlString) {
        stopLoad();
        // Any success hides the spinner and the error layout, even for types other than 7.
        mBinding.swipe.setRefreshing(false);
        mBinding.include.layout.setVisibility(View.GONE);
        if (type == 7) {
            mEntity = JSON.parseObject(urlString, MyNewEntity.class);
            // The adapter is rebuilt on every reply from the section list and the whole entity.
            mAdapter = new MyNewAdapter(context, mEntity.getList().getSection(), mEntity);
            mBinding.rvView.setAdapter(mAdapter);
            // The unread count is requested only after mEntity is parsed, because initNum reads
            // message_count from it.
            mMyPresenter.getRongNum();
        }
    }

    @Override
    public void onRongNum(int num) {
        rongcount = num;
        Loger.e("---Rongyun-" + num);
        initNum();
    }

    @Override
    public void onLoginOut() {
        Loger.e("onLoginOut");
        stopLoad();

        // Logs out of RongIM before clearing the local login through UserUtil.OutLogin.
        RongIM.getInstance().logout();
        UserUtil.OutLogin(context);
    }

    @Override
    public void onError() {
        stopLoad();
        // Shows the error layout, whose btnOk retries through initData.
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }

}
