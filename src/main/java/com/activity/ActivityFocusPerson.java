/*
 * Shows the user's followed people in a paged, pull-to-refresh list and lets each be followed or
 * unfollowed. requestData fetches one page with request code 0, and page and flag tell a fresh
 * load from a load-more. responseSucceed merges each page into list and signals the Handler, which
 * rebuilds the adapter when list is replaced and only refreshes it when list changes in place.
 * Follow taps from the adapter go to requestFocusData, whose reply (code 1) flips the stored row's
 * state.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.FocusPersonAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.UserUtil;
import com.entity.FocusPersonEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityFocusPersonBinding;

public class ActivityFocusPerson extends BaseActivity implements IHttpRequest {
    private ActivityFocusPersonBinding binding = null;
    private FocusPersonAdapter adapter = null;
    private FocusPersonEntity entity = new FocusPersonEntity();
    private List<FocusPersonEntity.ListBean.FocusListBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * True while fetching an extra page; false for a fresh first page.
     */
    private Boolean flag = false;
    /**
     * operate and position remember which action and row the pending follow request was for, since
     * the response callback carries neither.
     */
    private String operate = "";
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_focus_person);
        initView();
        initToolBar();
        startLoad(1);
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so this is the first load too; returning to the screen
        // always restarts at page 1.
        flag = false;
        page = 1;
        requestData();
    }

    private void initView() {
        //设置不能加载更多
        binding.refresh.setLoadMore(false);
        //刷新回调
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (list != null) {
                    // Empties list in place, which the current adapter also holds, before asking
                    // for page 1 again.
                    list.clear();
                }
                binding.recyclerview.removeAllViews();
                flag = false;
                page = 1;
                startLoad(1);
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                // page is advanced before the request; requestFailure steps it back if this fetch
                // fails, so the next load-more asks for the same page.
                page++;
                requestData();
            }

        });
    }

    private void requestData() {
        String url = "user_follows/index?";
        url += "token=" + UserUtil.getToken(context) + "&page=" + page;
        url += "&project_id=" + Constant.getProjectId(context);//** 项目ID
        httpGetRequest(this, url, null, null, 0);
    }

    //请求关注和取消接口
    private void requestFocusData(int position, String id, String type) {
        startLoad(4);
        String url = "";
        if (type.equals("add")) {
            url = "user_follows/focus_add";
        } else if (type.equals("cancle")) {
            url = "user_follows/focus_del";
        }
        operate = type;
        this.position = position;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("uid", id);
        builder.add("project_id", Constant.getProjectId(context));//** 项目ID
        builder.add("token", UserUtil.getToken(context));
        httpPostRequest(this, url, builder, null, null, 1);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        if (type == 0) {
            try {
                JSONObject object = new JSONObject(s);

                // optInt also accepts a numeric string, so "40000" and 40000 both pass; a missing
                // or non-numeric code gives 0 and falls to the hint branch.
                if (object.optInt("code") == 40000) {
                    entity = JSON.parseObject(s, FocusPersonEntity.class);
                    if (page == 1) {
                        // The empty-data view reflects only the first page; an empty later page
                        // leaves it as shown.
                        binding.includeDataNull.llDataNull.setVisibility(entity.getList().getFocus_list().size() == 0 ? View.VISIBLE : View.GONE);
                    }
                    if (entity.getList().getFocus_list().size() == 0) {
                        binding.refresh.setLoadMore(false);
                        binding.refresh.finishRefresh();
                        binding.refresh.finishRefreshLoadMore();
                        // An empty fresh load clears old rows; an empty extra page only stops
                        // further load-more.
                        if (!flag) {
                            list.clear();
                            handler.sendEmptyMessage(2);
                        }
                    } else {
                        binding.refresh.setLoadMore(true);

                        for (int i = 0; i < entity.getList().getFocus_list().size(); i++) {
                            // Everyone in this list is already followed, so each row starts in the
                            // followed state.
                            entity.getList().getFocus_list().get(i).setType(true);
                        }
                        if (flag) {
                            list.addAll(entity.getList().getFocus_list());
                            handler.sendEmptyMessage(2);
                        } else {
                            // A fresh load swaps in a new list object, so the adapter must be
                            // rebuilt (message 1); appending keeps the same object and only needs
                            // a refresh (message 2).
                            list = entity.getList().getFocus_list();
                            handler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    Toast(object.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            try {
                JSONObject object = new JSONObject(s);
                if (object.optInt("code") == 40000) {
                    Toast(object.getString("hint"));
                    if (operate.equals("add")) {
                        // Only the local row changes; the list isn't fetched again.
                        list.get(position).setType(true);
                    } else if (operate.equals("cancle")) {
                        list.get(position).setType(false);
                    }
                    handler.sendEmptyMessage(2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only page fetches during load-more roll page back; follow requests and fresh loads leave
        // it alone.
        if (flag && request.url().toString().contains("user_follows/index")) {
            page--;
        }
    }

    /**
     * Built with no Looper argument while the activity is constructed on the main thread, so
     * messages run there and may touch views.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter = new FocusPersonAdapter(context, list);
                adapter.setOnItemFocusClickLitener(new FocusPersonAdapter.OnItemFocusClickLitener() {
                    @Override
                    public void onItemFocusClick(View view, int position, String id, String type) {
                        requestFocusData(position, id, type);
                    }

                });
                binding.recyclerview.setAdapter(adapter);
                binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
                adapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            // Both refresh indicators stop after every message, whichever action started them.
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();

        }
    };
}
