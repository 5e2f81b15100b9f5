/*
 * Shows a paged, selectable list of merchant goods of one type, with a select-all checkbox and
 * with pull-to-refresh and load-more from a MaterialRefreshLayout. Each request reads the current
 * group and sort ids from shared preferences, so choices stored elsewhere apply on the next load.
 * responseSucceed either replaces the list with a new adapter and a new ProductManagePresenter
 * (flag false) or appends items (flag true), setting each item's check mark from the select-all
 * box. The select-all listener and checkBoxChange keep the box and the items' marks in step, and
 * refreshData, the ProductManageView callback, removes one row or reloads.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.adapter.ProductManageNewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.ProductManageNewEntity;
import com.dorvifen.RefreshProductManageEvent;
import com.telbelix.presenter.ProductManagePresenter;
import com.telbelix.view.ProductManageView;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentProductManageNewBinding;

/**
 * 商品管理 全部
 */
public class FragmentProductManageNew extends BaseFragment implements IHttpRequest, ProductManageView, ProductManageNewAdapter.CheckBoxChangeListener {

    private FragmentProductManageNewBinding binding;

    private ProductManagePresenter mPresenter;

    /**
     * Goods type sent with each request; it stays "1" unless the arguments give another value in
     * onCreate.
     */
    private String id = "1";
    private String group_id = "";    //分组id
    private String sort_id = "";     //排序id

    /**
     * Page to request next; a refused or failed load-more lowers it again.
     */
    public int page = 1;
    private ProductManageNewEntity entity = new ProductManageNewEntity();
    public List<ProductManageNewEntity.ListBean.ProductListBean> list = new ArrayList<>();
    /**
     * True when the pending reply is to be appended to list, false when it replaces the list.
     */
    public boolean flag = false;
    private ProductManageNewAdapter adapter = null;
    private String title = "";

    public FragmentProductManageNew() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other list screens, the arguments are read only once, when the fragment is
        // created, not each time it is shown.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_manage_new, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initRefrshClick();

    }

    public void initData() {

        group_id = LSharePreference.getInstance(context).getString("product_group_id");
        sort_id = LSharePreference.getInstance(context).getString("product_sort_id");

        // The stored sort id is sent as the flag parameter and the group id as group_id, next to
        // the type and the page.
        String url = "merchants_goods/index?token=" + UserUtil.getToken(context) + "&page=" + page + "&type=" + id
                + "&flag=" + sort_id + "&group_id=" + group_id;
        httpGetRequset(this, url + "&project_id=" + Constant.getProjectId(context), ProductManageNewEntity.class, null, 0);
    }

    private void initRefrshClick() {

        // Load-more starts disabled; a pull, or a first page with at least 10 items, turns it on.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                if (list.size() > 0) {
                    list.clear();
                }
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                // Marks the reply to be appended and moves on one page, for example from 2 to 3.
                flag = true;
                page += 1;
                initData();

            }
        });

        binding.checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Turning the box on marks every loaded item and redraws the list.
                if (binding.checkboxAll.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(true);

                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Only clear every item when all of them were checked
                    Boolean type = false;
                    // type ends true only if the walk reaches the last item with every item
                    // checked; the walk stops at the first unchecked item. So when checkBoxChange
                    // unchecks the box because one item was unchecked, the other items keep their
                    // marks. An empty list leaves everything as is.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck()) {
                            if (i == list.size() - 1) {
                                type = true;
                            }
                        } else {
                            break;
                        }
                    }
                    if (type) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCheck(false);

                        }
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });

    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Only code "40000" counts as success; any other code goes to the else branch below.
            if (jsonObject.getString("code").equals("40000")) {
                entity = JSON.parseObject(s, ProductManageNewEntity.class);
                // An empty page turns load-more off. Otherwise each new item takes its check mark
                // from the select-all box, so appended rows match the current selection, and
                // load-more is turned on.
                if (entity.getList().getProduct_list().size() == 0) {
                    binding.refresh.setLoadMore(false);
                } else {
                    for (int i = 0; i <entity.getList().getProduct_list().size(); i++) {

                            if (binding.checkboxAll.isChecked()) {
                                entity.getList().getProduct_list().get(i).setCheck(true);
                            } else {
                                entity.getList().getProduct_list().get(i).setCheck(false);
                            }
                    }
                    binding.refresh.setLoadMore(true);
                }

                if (flag) {
                    list.addAll(entity.getList().getProduct_list());
                    adapter.notifyDataSetChanged();
                } else {

                    // A replacing reply leaves edit mode if it was open: the edit bar is hidden,
                    // the bottom bar is shown, and an event carrying the text VIEW_PAGER_TRUE is
                    // posted on the EventBus.
                    if ( binding.relEdit.getVisibility() == View.VISIBLE) {
                        binding.relEdit.setVisibility(View.GONE);
                        binding.linBottom.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new RefreshProductManageEvent("VIEW_PAGER_TRUE"));
                    }

                    list = entity.getList().getProduct_list();
                    // Fewer than 10 items on a replacing page means there is no next page. For
                    // example, 7 items turn load-more off and 10 leave it on. This overrides the
                    // setting made above.
                    if (list.size() < 10) {
                        binding.refresh.setLoadMore(false);
                    } else {
                        binding.refresh.setLoadMore(true);
                    }

                    // A new adapter and a new presenter are built for each replacing reply. The
                    // presenter gets the binding, title and adapter, and the adapter gets the
                    // presenter and this fragment as its check-box listener.
                    adapter = new ProductManageNewAdapter(context, list, id);

                    mPresenter = new ProductManagePresenter(context, this, binding, title, adapter);
                    adapter.setPresenter(mPresenter);
                    adapter.setCheckBoxChangeListener(this);

                    binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
                    binding.rvorder.setAdapter(adapter);
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();

            } else {
                // A refused page is asked for again by the next load-more.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                if (flag) {
                    page -= 1;
                }
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        // Only a load-more is rolled back. flag true means page was raised before the request, so
        // after the rollback it stays at least 1.
        if (flag) {
            page -= 1;
        }
        Toast("加载失败");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The message is handled later on the handler's thread, where it shows the loading
            // indicator; the list then reloads from page 1.
            handler.sendEmptyMessage(1);
            flag = false;
            page = 1;
            initData();
        }
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startLoad(1);
            }
        }
    };

    /**
     * Types 1 to 4 behave alike: position -1 reloads from page 1 with the loading indicator, and
     * any other position removes that row. For example, refreshData(2, 3) removes the fourth row.
     * Type 6 always reloads, and any other type does nothing.
     */
    @Override
    public void refreshData(int type, int position) {
        if (type == 1) {
            if (position == -1) {
                page = 1;
                flag = false;
                startLoad(1);
                initData();
            } else {
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        } else if (type == 2) {
            if (position == -1) {
                page = 1;
                flag = false;
                startLoad(1);
                initData();
            } else {
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        } else if (type == 3) {
            if (position == -1) {
                page = 1;
                flag = false;
                startLoad(1);
                initData();
            } else {
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        } else if (type == 4) {
            if (position == -1) {
                page = 1;
                flag = false;
                startLoad(1);
                initData();
            } else {
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        } else if (type == 6) {
            flag = false;
            page = 1;
            startLoad(1);
            initData();
        }


    }

    /**
     * Sets the adapter's flag field and redraws every row so the rows reflect the new value.
     */
    @Override
    public void refreshAdapter(boolean isFlag) {
        adapter.flag = isFlag;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void checkBoxChange() {
        // When the box is on and any item is off, the box is unchecked. The select-all listener
        // then finds that not all items are checked, so every item keeps its mark.
        if (binding.checkboxAll.isChecked()) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isCheck()) {
                    binding.checkboxAll.setChecked(false);
                }
            }
        } else {
            // When the box is off, the walk stops at the first unchecked item, and reaching the
            // last item checked turns the box on; for example, three checked items turn it on at
            // index 2. The listener then marks all items and redraws. An empty list changes
            // nothing.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    if (i == list.size() - 1) {
                        binding.checkboxAll.setChecked(true);
                    }
                } else {
                    break;
                }
            }
        }
    }
}
