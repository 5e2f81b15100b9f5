/*
 * Shows the products of one group, whose id comes from the intent, with swipe-to-refresh and
 * load-more paging. In edit mode, checked products can be removed from the group by posting
 * group_id "0", or moved to another group chosen in a dialog with its own paged list. Every
 * response arrives in responseSucceed, tagged 1 for a product page, 2 for removal, 3 for
 * regrouping and 4 for a group page. Type 4 results are handed to the Handler, which fills or
 * extends the dialog list. Paging state is split in two: page/fag drive the product list and
 * pagegroup/flag drive the group dialog. httpid is rebuilt by getId before either action.
 */
package com.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.adapter.ProductManageGroupProductListAdapter;
import com.adapter.ProductManageGroupSelectAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.Loger;
import com.entity.ProductManageGroupProductListEntity;
import com.entity.ProductManageGroupSettingEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityProductManageGroupProductListBinding;
import org.obvaren.ihuihao.databinding.DialogProductManageAddGroupBinding;
import org.obvaren.ihuihao.databinding.DialogProductManageShowBinding;

public class ActivityProductManageGroupProductList extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, ProductManageGroupProductListAdapter.CheckBoxChangeListener, BaseQuickAdapter.RequestLoadMoreListener
{

    private ActivityProductManageGroupProductListBinding binding = null;
    private ProductManageGroupProductListEntity entity = new ProductManageGroupProductListEntity();
    private ProductManageGroupProductListAdapter adapter = null;
    private ProductManageGroupSelectAdapter adapter_select = null;
    private Dialog dialog_tips, dialog_addgroup;
    private View dialog_tips_view, dialog_addgroup_view;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;
    private DialogProductManageAddGroupBinding dialogProductManageAddGroupBinding = null;
    /**
     * Comma-joined ids of the checked products, captured by getId when delete or regroup is
     * pressed. deleteProduct and resetAddGroup send it.
     */
    private String id = "", httpid = "";
    /**
     * Product page number: set to 1 on refresh and raised by one on each load-more before the
     * request is sent.
     */
    private int page = 1;
    /**
     * fag true means the next product response is appended rather than replacing the list; flag
     * plays the same role for the group dialog's list.
     */
    private boolean fag = false, flag = false;
    private int pagegroup = 1;
    /**
     * The intent's "type" extra; only the exact string "true" shows the edit toggle, so any other
     * value leaves the list read-only.
     */
    private String type = "";

    /**
     * Backs adapter_select. Handler message 1 replaces it with the first group page, and message 2
     * appends later pages into it.
     */
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> listgroup = new ArrayList<>();
    private ProductManageGroupSettingEntity entitygroup = new ProductManageGroupSettingEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage_group_product_list);
        initToolBar(binding.toolbar, getIntent().getStringExtra("title"));
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // type.equals throws if the "type" extra is missing, because getStringExtra then returns
        // null.
        if (type.equals("true"))
        {
            binding.tvEdit.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.tvEdit.setVisibility(View.GONE);
        }
        initView();
        initClick();
    }

    private void initClick()
    {
        binding.checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (binding.checkboxAll.isChecked())
                {
                    // Checking select-all marks every loaded item.
                    for (int i = 0; i < adapter.getData().size(); i++)
                    {
                        adapter.getData().get(i).setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    // Unchecking clears the items only if all of them were checked. With 3 items
                    // all checked, the loop reaches i=2 and sets type true. If item 1 is
                    // unchecked, it breaks at i=1, type stays false, and the items keep their
                    // state.
                    Boolean type = false;
                    for (int i = 0; i < adapter.getData().size(); i++)
                    {
                        if (adapter.getData().get(i).isCheck())
                        {
                            if (i == adapter.getData().size() - 1)
                            {
                                type = true;
                            }
                        }
                        else
                        {
                            break;
                        }
                    }
                    if (type)
                    {
                        for (int i = 0; i < adapter.getData().size(); i++)
                        {
                            adapter.getData().get(i).setCheck(false);
                        }
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
        //切换编辑状态
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The current mode is read from the button's label. The bottom bar is made
                // INVISIBLE rather than GONE, so it keeps its space in the layout.
                if (binding.tvEdit.getText().equals(getString(R.string.complete)))
                {
                    adapter.isEdit = false;
                    binding.tvEdit.setText(getString(R.string.edit));
                    binding.relBottom.setVisibility(View.INVISIBLE);
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    adapter.isEdit = true;
                    binding.tvEdit.setText(getString(R.string.complete));
                    binding.relBottom.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();

                }
            }
        });

        //弹出删除Dialog
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Recomputed on every click so the id list matches the current checks; an empty
                // string means nothing is checked.
                httpid = getId();
                if (httpid.equals(""))
                {
                    Toast(getString(R.string.tips_choose_delete_product));
                }
                else
                {
                    dialog_tips.show();
                }
            }
        });

        //关闭Dialog
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog_tips.dismiss();
            }
        });

        //删除
        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The removal request is tagged 2; its successful response reloads the list from
                // page 1.
                deleteProduct();
                dialog_tips.dismiss();
            }
        });

        //弹出选择分组Dialog
        binding.resetAddgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                httpid = getId();
                if (httpid.equals(""))
                {
                    Toast(getString(R.string.tips_select_re_group));
                }
                else
                {
                    // startLoad(1) is matched by stopLoad in the Handler, in requestFailure, and
                    // on an unsuccessful type 4 response. initAddDialog builds a fresh dialog each
                    // time this is pressed.
                    startLoad(1);
                    initAddDialog();
                }
            }
        });
    }

    private void initView()
    {
        // The delete confirmation dialog is built once here and reused. initView must run before
        // initClick, because initClick attaches listeners to dialogProductManageShowBinding, which
        // is null until this line.
        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();
        dialog_tips.setCanceledOnTouchOutside(false);
        dialogProductManageShowBinding.title.setText(getString(R.string.tips_confirm_delete1));
        dialogProductManageShowBinding.content.setText(getString(R.string.tips_confirm_delete2));

        binding.swipe.setOnRefreshListener(this);
        // Created with no data. The RecyclerView only receives the adapter in getUrlData, after
        // the first page arrives.
        adapter = new ProductManageGroupProductListAdapter(context, null);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter.setCheckBoxChangeListener(this);
        adapter.setOnLoadMoreListener(this);
        //设置刷新颜色
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        CommonUtil.setRefreshing(binding.swipe, true);
    }

    /**
     * 添加分组对话框的方法
     */
    private void initAddDialog()
    {
        // A new view and binding are inflated on each call, so earlier group choices are dropped.
        // The dialog itself is only shown by the Handler once the first group page is non-empty.
        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        dialog_addgroup = new AlertDialog.Builder(context).setView(dialog_addgroup_view).create();
        dialog_addgroup.setCanceledOnTouchOutside(false);
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog_addgroup.dismiss();
                flag = false;
                pagegroup = 1;
            }
        });
        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // An empty map means no group was chosen. resetAddGroup reads the entry stored
                // under key 0 as the target group_id.
                if (adapter_select.hashmap.size() == 0)
                {
                    Toast(getString(R.string.tips_please_select_group));
                }
                else
                {
                    resetAddGroup();
                    dialog_addgroup.dismiss();
                    flag = false;
                    pagegroup = 1;
                }
            }
        });
        //进行上拉加载下拉刷新
        dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
        dialogProductManageAddGroupBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout)
            {
                // Load-more is switched back on here because the Handler turns it off when a later
                // page comes back empty.
                dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
                if (listgroup.size() > 0)
                {
                    listgroup.clear();
                }
                flag = false;
                pagegroup = 1;
                requestGroupData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout)
            {
                flag = true;
                pagegroup++;
                requestGroupData();
            }
        });
        //首次进入请求数据
        flag = false;
        pagegroup = 1;
        requestGroupData();


    }

    /**
     * 网络请求，获取该分组下的商品列表
     */
    private void initData()
    {
        // The group id and page number travel in the query string. Tag 1 routes the result into
        // the product-list branch, and binding.swipe is passed along with the request.
        String url = "merchants_goods/index?token=" + UserUtil.getToken(context) + "&page=" + page + "&group_id=" + id;
        //通过Get请求，向后台传token和分组id,返回当前分组下的商品列表数据
        httpGetRequest(this, url + "&project_id=" + Constant.getProjectId(context), ProductManageGroupProductListEntity.class, binding.swipe, 1);
    }

    private void getUrlData()
    {
        // Replaces the whole list and reattaches the adapter. It also removes the end-of-list
        // footer that an empty load-more page may have added.
        adapter.setNewData(entity.getList().getProduct_list());
        binding.recyclerview.setAdapter(adapter);
        adapter.removeAllFooterView();
    }

    private void getUrlAddData()
    {

        adapter.addData(entity.getList().getProduct_list());
        // An empty appended page ends loading and adds item_head as a footer. page keeps its
        // incremented value.
        if (entity.getList().getProduct_list().size() == 0)
        {
            adapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            adapter.addFooterView(view);
        }
    }

    /**
     * 刷新数据，自动获取第一页的数据
     */
    @Override
    public void onRefresh()
    {
        // page goes back to 1 and fag to false, so the response replaces the list instead of
        // appending to it.
        page = 1;
        fag = false;
        initData();
    }

    @Override
    public void onLoadMoreRequested()
    {
        fag = true;
        page++;
        initData();
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass)
    {
        try
        {
            JSONObject object = new JSONObject(result);
            if (object.getString("code").equals("40000"))
            {
                if (type == 1)
                {
                    //获取商品列表数据
                    entity = JSON.parseObject(result, ProductManageGroupProductListEntity.class);

                    // Newly parsed items copy the select-all box's state, so a checked select-all
                    // also covers items loaded later.
                    for (int i = 0; i < entity.getList().getProduct_list().size(); i++){
                        if(binding.checkboxAll.isChecked()){
                            entity.getList().getProduct_list().get(i).setCheck(true);
                        }else{
                            entity.getList().getProduct_list().get(i).setCheck(false);
                        }
                    }

                    if (!fag)
                    {
                        getUrlData();
                    }
                    else
                    {
                        getUrlAddData();
                    }
                }
                else if (type == 2)
                {
                    // After removal (2) or regrouping (3), reloading page 1 drops products that
                    // are no longer in this group.
                    Toast(object.getString("hint"));
                    onRefresh();
                }
                else if (type == 3)
                {
                    Toast(object.getString("hint"));
                    onRefresh();

                }
                else if (type == 4)
                {
                    // flag decides whether the Handler replaces the dialog list (message 1) or
                    // appends to it (message 2).
                    entitygroup = com.alibaba.fastjson.JSONObject.parseObject(result, ProductManageGroupSettingEntity.class);
                    if (flag)
                    {
                        handler.sendEmptyMessage(2);
                    }
                    else
                    {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
            else
            {
                // A failed group request never reaches the Handler, so the loader is stopped here
                // instead.
                if (type == 4)
                {
                    stopLoad();
                }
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
        // Runs for a failure of any tag, and only stops the loader started for the group dialog.
        stopLoad();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onCreate sends no request, so this refresh also performs the first load, and the list
        // reloads each time the screen returns.
        onRefresh();
    }

    /**
     * 将选中商品移出该分组
     */
    private void deleteProduct()
    {
        String url = "merchants_goods/goods_group";
        FormBody.Builder builder = new FormBody.Builder();
        Loger.e(httpid.length());
        builder.add("id", httpid);
        builder.add("group_id", "0");
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("token", UserUtil.getToken(context));
        httpPostRequest(this, url, builder, null, null, 2);
    }

    /**
     * 重新分组
     */
    private void resetAddGroup()
    {
        String url = "merchants_goods/goods_group";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", httpid);
        builder.add("project_id", Constant.getProjectId(context));
        // Only the map entry stored under key 0 is sent, so a single target group is assigned to
        // all products in httpid.
        builder.add("group_id", adapter_select.hashmap.get(0));
        httpPostRequest(this, url, builder, null, null, 3);
    }

    /**
     * 网络请求，获取分组数据
     */
    private void requestGroupData()
    {
        //通过Get请求，向后台传token,返回分组列表内容
        String url = "merchants_goods/goods_group_list?token=" + UserUtil.getToken(context) + "&page=" + pagegroup;
        httpGetRequest(this, url + "&project_id=" + Constant.getProjectId(context), ProductManageGroupSettingEntity.class, null, 4);
    }

    /**
     * Handler 设置分组选择Adapter
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 1)
            {
                //判断获取的新分组列表的大小
                if (entitygroup.getList().getGroup_list().size() == 0)
                {
                    CommonUtil.Toast(context, getString(R.string.tips_no_group_data));
                }
                else
                {
                    for (int i = 0; i < entitygroup.getList().getGroup_list().size(); i++)
                    {
                        // 增加选择标记
                        entitygroup.getList().getGroup_list().get(i).setCheck(false);
                    }
                    //将获取的商品分组列表数据放在listgroup集合中
                    listgroup = entitygroup.getList().getGroup_list();
                    // 分组选择适配器初始化
                    adapter_select = new ProductManageGroupSelectAdapter(context, listgroup);

                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setLayoutManager(new LinearLayoutManager(context));
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setAdapter(adapter_select);
                    dialog_addgroup.show();
                }
            }
            else if (msg.what == 2)
            {
                // An empty later page disables load-more. pagegroup keeps its incremented value
                // until a refresh or close resets it.
                if (entitygroup.getList().getGroup_list().size() == 0)
                {
                    CommonUtil.Toast(context, getString(R.string.no_data));
                    dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                }
                else
                {
                    for (int i = 0; i < entitygroup.getList().getGroup_list().size(); i++)
                    {
                        // 增加选择标记
                        entitygroup.getList().getGroup_list().get(i).setCheck(false);
                    }
                    listgroup.addAll(entitygroup.getList().getGroup_list());
                    adapter_select.notifyDataSetChanged();
                }
            }
            // This runs after either message, so the loader and both refresh animations always
            // stop once a group page is handled.
            stopLoad();
            dialogProductManageAddGroupBinding.refresh.finishRefresh();
            dialogProductManageAddGroupBinding.refresh.finishRefreshLoadMore();

        }
    };

    @Override
    public void checkBoxChange()
    {
        // If select-all is checked and any item is not, select-all is unchecked.
        if (binding.checkboxAll.isChecked())
        {
            for (int i = 0; i < adapter.getData().size(); i++)
            {
                if (!adapter.getData().get(i).isCheck())
                {
                    binding.checkboxAll.setChecked(false);
                }
            }


        }
        else
        {
            // Otherwise select-all becomes checked only when the loop reaches the last item with
            // every item checked. With 3 all-checked items, this happens at i=2. An empty list
            // leaves it unchecked.
            for (int i = 0; i < adapter.getData().size(); i++)
            {
                if (adapter.getData().get(i).isCheck())
                {
                    if (i == adapter.getData().size() - 1)
                    {
                        binding.checkboxAll.setChecked(true);
                    }
                }
                else
                {
                    break;
                }
            }
        }
    }

    /**
     * 选中商品的id，以逗号分隔
     */
    private String getId()
    {
        // Collects the product_id of each checked item in list order. For example, checked items
        // "12" and "15" give "12,15", and no checked item gives "".
        String id = "";
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++)
        {
            if (adapter.getData().get(i).isCheck())
            {
                list.add(adapter.getData().get(i).getProduct_id());
            }
        }

        if (list.size() > 0)
        {
            for (int i = 0; i < list.size(); i++)
            {
                if (i == 0)
                {
                    id = list.get(i);
                }
                else
                {
                    id = id + "," + list.get(i);
                }
            }
        }
        return id;
    }
}
