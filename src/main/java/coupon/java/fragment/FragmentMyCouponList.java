/*
 * Shows the user's coupons for one status tab, taken from the "type" argument. requestData sends
 * the token, type and project id, with this fragment as the callback. Each successful response is
 * parsed and a new adapter is built from it, and either the list or the empty view is shown.
 * Pull-to-refresh repeats the same request, and the empty-state button opens the coupon-getting
 * screen.
 */
package coupon.java.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;

import coupon.java.activity.ActivityGetCoupon;
import coupon.java.adapter.MyCouponListAdapter;
import coupon.java.entity.MyCouponListEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ihuihao.R;

public class FragmentMyCouponList extends BaseFragment implements IHttpRequest,SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mList;
    private LinearLayout mLl_null;
    private Button btn_ok;
    /**
     * Defaults to "-1" when the argument is absent; the same value is sent to the server and
     * handed to the adapter, where "-1" matches none of its branches.
     */
    private String mType;
    private MyCouponListEntity mEntity;
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_coupon_list,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRefreshLayout = getView().findViewById(R.id.refresh_layout);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_home_color));
        mRefreshLayout.setOnRefreshListener(this);

        mList = getView().findViewById(R.id.list);
        mLl_null = getView().findViewById(R.id.ll_null);
        btn_ok = getView().findViewById(R.id.btn_ok);
        // The fragment must be created with an arguments bundle, since getArguments() is
        // dereferenced directly here.
        mType = getArguments().getString("type","-1");

        mList.setLayoutManager(new LinearLayoutManager(context));

        // Shows the loading state before the first request; both callbacks call stopLoad to end
        // it.
        startLoad(0);

        requestData();
        initClick();
    }

    private void initClick(){
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityGetCoupon.class);
            }
        });
    }

    private void requestData(){
        // The URL carries no page parameter, so every call asks for the whole list. The request
        // code 0 comes back as the type argument of responseSucceed.
        httpGetRequset(this, "coupon/user_coupon_list?token="+ UserUtil.getToken(context)+"&type="+mType+"&project_id="+Constant.getProjectId(context),null,null,0);
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        stopLoad();
        // The spinner is only running when the request came from a pull-to-refresh, so it is only
        // stopped in that case.
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }

        // The body is parsed straight into the entity, and the lines below need getList() and
        // getCoupon_list() to be non-null.
        mEntity = JSON.parseObject(json, MyCouponListEntity.class);

        // Setting a fresh adapter replaces the old rows instead of appending, so a refresh never
        // duplicates coupons.
        mList.setAdapter(new MyCouponListAdapter(context,mEntity.getList().getCoupon_list(),mType));

        if (mEntity.getList().getCoupon_list().size()== 0){

        }

        // Exactly one of the two views is visible: with 0 coupons the empty view shows and the
        // list is hidden, and with 3 coupons it is the other way round.
        mLl_null.setVisibility(mEntity.getList().getCoupon_list().size()==0 ? View.VISIBLE : View.GONE);
        mList.setVisibility(mEntity.getList().getCoupon_list().size()!=0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On failure only the loading state and spinner are cleared, and whatever list was shown
        // before stays on screen.
        stopLoad();
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        requestData();
    }
}
