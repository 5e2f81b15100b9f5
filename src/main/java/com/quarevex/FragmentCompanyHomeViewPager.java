/*
 * Shows up to three top products of one company ranking, loaded when the fragment becomes visible
 * to the user. setUserVisibleHint reads the type and id arguments and calls initData, which starts
 * the loader through the handler and requests page 1 of companys/detail. responseSucceed parses a
 * successful reply into entity and posts message 1, and the handler fills the product slots from
 * it, so the product views are updated only through the handler. Failures stop the loader and show
 * a toast.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityProductDetail;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.CompanyNewEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentFragmentCompanyHomeViewPagerBinding;

public class FragmentCompanyHomeViewPager extends BaseFragment implements IHttpRequest {

    private FragmentFragmentCompanyHomeViewPagerBinding binding = null;

    /**
     * Ranking type argument, kept as the string sent in the type query parameter.
     */
    private String type = "";

    private String id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_company_home_view_pager, container, false);
        return binding.getRoot();
    }

    private void initData() {
        // Starts the loader via message 4 rather than directly, so it runs on the handler's
        // thread.
        handler.sendEmptyMessage(4);
        String product = "companys/detail?id=" + id + "&token=" + UserUtil.getToken(context) + "&type=" + type + "&page=1";
        // Always page 1 and tag 0 with no swipe layout; responseSucceed does not read the tag.
        httpGetRequset(this, product + "&project_id=" + Constant.getProjectId(context), CompanyNewEntity.class, null, 0);
    }

    private CompanyNewEntity entity = new CompanyNewEntity();

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        stopLoad();
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            String code = jsonObject.getString("code");
            // Only a 40000 code updates the view; any other code just stops the loader, and a
            // missing code throws JSONException, caught below.
            if (code.equals("40000")) {
                entity = JSONObject.parseObject(result, CompanyNewEntity.class);
                // Rendering is posted to the handler instead of being done in this callback.
                handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copy of the latest top products; the click listeners read it when clicked, so they open
     * whatever sits at that index then.
     */
    private List<CompanyNewEntity.ListBean.TopListBean> list = new ArrayList<>();

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment; message 1 renders entity and message 4 starts the loader.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (list.size() > 0) {
                    list.clear();
                }
                // Rebuilds list from the latest reply before any slot is filled.
                list.addAll(entity.getList().getTop_list());
                if (list.size() == 0) {
                    binding.lin.setVisibility(View.GONE);
                } else if (list.size() > 0) {
                    binding.lin.setVisibility(View.VISIBLE);
                    // Both extra slots start gone, and each branch below shows at most one of
                    // them.
                    binding.linProductThree.setVisibility(View.GONE);
                    binding.linProductTwo.setVisibility(View.GONE);
                    binding.lin1Tv1.setText(list.get(0).getTitle());
                    binding.lin1Tv2.setText("¥ " + list.get(0).getPrice());
                    binding.lin1Tv3.setText(list.get(0).getSale_num());
                    LoadImage(binding.lin1Img, list.get(0).getImg());
                    binding.lin1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", list.get(0).getProduct_id());
                            StartActivity(ActivityProductDetail.class, bundle);
                        }
                    });
                    // With exactly two entries the second fills the two-slot row; with exactly
                    // three, entries 1 and 2 fill the three-slot row and the two-slot row stays
                    // gone. Any other count, including four or more, shows only the first.
                    if (list.size() == 2) {
                        binding.linProductTwo.setVisibility(View.VISIBLE);
                        binding.linProductTwoTv1.setText(list.get(1).getTitle());
                        binding.linProductTwoTv2.setText("¥ " + list.get(1).getPrice());
                        binding.linProductTwoTv3.setText(list.get(1).getSale_num());
                        LoadImage(binding.linProductTwoImg, list.get(1).getImg());
                        binding.linProductTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", list.get(1).getProduct_id());
                                StartActivity(ActivityProductDetail.class, bundle);
                            }
                        });
                    } else if (list.size() == 3) {
                        binding.linProductThree.setVisibility(View.VISIBLE);
                        binding.lin2Tv1.setText(list.get(1).getTitle());
                        binding.lin2Tv2.setText("¥ " + list.get(1).getPrice());
                        binding.lin2Tv3.setText(list.get(1).getSale_num());
                        LoadImage(binding.lin2Img, list.get(1).getImg());
                        binding.lin2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", list.get(1).getProduct_id());
                                StartActivity(ActivityProductDetail.class, bundle);
                            }
                        });
                        binding.lin3Tv1.setText(list.get(2).getTitle());
                        binding.lin3Tv2.setText("¥ " + list.get(2).getPrice());
                        binding.lin3Tv3.setText(list.get(2).getSale_num());
                        LoadImage(binding.lin3Img, list.get(2).getImg());
                        binding.lin3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", list.get(2).getProduct_id());
                                StartActivity(ActivityProductDetail.class, bundle);
                            }
                        });
                    }
                }
            } else if (msg.what == 4) {
                startLoad(3);
            }
        }
    };

    @Override
    public void requestFailure(Request request, IOException e) {
        // Stops the loader first so it does not stay on screen after a failed request.
        stopLoad();
        Toast("加载失败");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each call with true reads type and id from the arguments again and reloads, since
        // initData needs both.
        if (isVisibleToUser) {
            type = getArguments().getString("type");
            id = getArguments().getString("id");
            initData();
        }
    }
}
