/*
 * Dialog actions end in ProductManageModel calls, while the group list is fetched directly through
 * HttpRequestPresenter, with this class receiving the replies as the IHttpRequest. The confirm and
 * stock dialogs are long-lived and get new listeners on each show. The group dialog is rebuilt per
 * product and opens only when the first page of groups arrives. flag and page hold the group
 * list's paging state, updated by getGroupTitle, the refresh listener and both reply callbacks.
 */
package com.telbelix.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.adapter.ProductManageGroupSelectAdapter;
import com.adapter.ProductManageNewAdapter;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.dorvifen.RefreshProductManageEvent;
import com.entity.ProductManageGroupSettingEntity;
import com.telbelix.model.ProductManageModel;
import com.telbelix.view.ProductManageView;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.DialogProductManageAddGroupBinding;
import org.obvaren.ihuihao.databinding.DialogProductManageAddProductNumBinding;
import org.obvaren.ihuihao.databinding.DialogProductManageShowBinding;
import org.obvaren.ihuihao.databinding.FragmentProductManageNewBinding;

/**
 * 商品管理：row actions of one product tab (delete, off/on sale, to the warehouse, add to a
 * group, add stock) and the tab's edit mode. Actions go through ProductManageModel, which tells
 * ProductManageView what to refresh.
 */
public class ProductManagePresenter implements IHttpRequest {

    private Context context;
    private ProductManageModel mModel;
    /**
     * The tab fragment's binding, used only by refreshAdapter to switch between the edit bar and
     * the bottom bar.
     */
    private FragmentProductManageNewBinding mBinding;
    private String mTitle;
    /**
     * Sends the group list request; its replies come back to this class as responseSucceed or
     * requestFailure.
     */
    private HttpRequestPresenter httpRequestPresenter;

    //提示弹框
    private Dialog dialog_tips;
    private DialogProductManageShowBinding dialogProductManageShowBinding;
    //调库存
    private Dialog dialog_addstock;
    /**
     * The stock input is cleared on cancel and after a sent amount, because the same dialog is
     * shown again for the next product.
     */
    private DialogProductManageAddProductNumBinding dialogProductManageAddProductNumBinding;
    //添加到分组
    private Dialog dialog_addgroup;
    private DialogProductManageAddGroupBinding dialogProductManageAddGroupBinding;
    /**
     * Created on a page-1 reply and notified on load-more replies; showDialogAddGrop treats null
     * as nothing selected.
     */
    private ProductManageGroupSelectAdapter adapter_select;
    /**
     * Rows of the group dialog; a page-1 reply replaces this reference with the reply's own list,
     * which the new adapter then shows.
     */
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> list = new ArrayList<>();
    /**
     * Group list paging: false replaces the list with the next reply, true appends it.
     */
    private boolean flag = false;
    /**
     * Page of the group list last asked for, starting at 1; load-more raises it before the request
     * and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Row and product of the pending add-to-group, kept because the dialog opens from
     * responseSucceed, which receives neither.
     */
    private int ADDPOSITION = 0;
    private String ADDID = "";

    /**
     * @param title   the tab's title, shown at the head of the confirm dialogs
     * @param adapter the tab's rows; they switch to edit mode through ProductManageView
     */
    public ProductManagePresenter(Context context, ProductManageView view, FragmentProductManageNewBinding binding,
                                  String title, ProductManageNewAdapter adapter) {
        this.context = context;
        mBinding = binding;
        mTitle = title == null ? "" : title;
        mModel = new ProductManageModel(context, this, view);
        httpRequestPresenter = new HttpRequestPresenter(this);

        View tips = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(tips);
        dialog_tips = new AlertDialog.Builder(context).setView(tips).create();

        View stock = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_product_num, null);
        dialogProductManageAddProductNumBinding = DataBindingUtil.bind(stock);
        dialog_addstock = new AlertDialog.Builder(context).setView(stock).create();
    }

    /**
     * 编辑模式：shows the edit bar instead of the bottom bar, lets the rows show their check
     * boxes and stops the tabs from paging while editing. A page-1 reload of the tab leaves edit
     * mode again.
     */
    public void refreshAdapter(boolean isEdit) {
        mBinding.relEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mBinding.linBottom.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        if (!isEdit) {
            mBinding.checkboxAll.setChecked(false);
        }
        // VIEW_PAGER_FALSE is posted on entering edit mode and VIEW_PAGER_TRUE on leaving it,
        // before the model switches the rows.
        EventBus.getDefault().post(new RefreshProductManageEvent(isEdit ? "VIEW_PAGER_FALSE" : "VIEW_PAGER_TRUE"));
        mModel.refreshAdapter(isEdit);
    }

    //TYPE 1删除 2下架 3上架 4移到仓库
    public void showDialogTips(final int TYPE, final int position, final String id) {
        if (TYPE == 1) {
            showTips(context.getString(R.string.tips_confirm_delete1), context.getString(R.string.dialog_tips_delete));
        } else if (TYPE == 2) {
            showTips(context.getString(R.string.dialog_title_down), context.getString(R.string.dialog_tips_down));
        } else if (TYPE == 3) {
            showTips(context.getString(R.string.dialog_title_up), context.getString(R.string.dialog_tips_up));
        } else if (TYPE == 4) {
            showTips(context.getString(R.string.dialog_title_move), context.getString(R.string.dialog_tips_move));
        } else {
            // Any other TYPE returns before the dialog is shown or its listeners are replaced.
            return;
        }
        // Listeners are replaced on every call, so the shared dialog sends this call's TYPE,
        // position and id.
        dialogProductManageShowBinding.cancle.setOnClickListener(v -> dialog_tips.dismiss());
        dialogProductManageShowBinding.confirm.setOnClickListener(v -> {
            // Confirm maps TYPE to its action: 1 delete, 2 downSale, 3 upSale, and the last
            // branch, reached only by 4, moveStoreHouse.
            if (TYPE == 1) {
                delete(TYPE, position, id);
            } else if (TYPE == 2) {
                downSale(TYPE, position, id);
            } else if (TYPE == 3) {
                upSale(TYPE, position, id);
            } else {
                moveStoreHouse(TYPE, position, id);
            }
            dialog_tips.dismiss();
        });
    }

    private void showTips(String title, String content) {
        // With tab title "A" and title "B" the header reads "A · B"; an empty tab title shows the
        // title alone.
        dialogProductManageShowBinding.title.setText(mTitle.equals("") ? title : mTitle + " · " + title);
        dialogProductManageShowBinding.content.setText(content);
        dialog_tips.show();
    }

    //调整库存 (TYPE 6)
    public void showDialogAddStock(final int TYPE, final int position, final String id) {
        dialog_addstock.show();
        // Keeps the soft keyboard up while the stock dialog is shown.
        dialog_addstock.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialogProductManageAddProductNumBinding.cancle.setOnClickListener(v -> {
            dialog_addstock.dismiss();
            dialogProductManageAddProductNumBinding.etNum.setText("");
        });
        dialogProductManageAddProductNumBinding.confirm.setOnClickListener(v -> {
            String num = dialogProductManageAddProductNumBinding.etNum.getText().toString();
            // Only the exact texts "" and "0" are rejected, each with its own toast; any other
            // text goes to addStock and closes the dialog.
            if (num.equals("")) {
                CommonUtil.Toast(context, context.getString(R.string.tips_input_add_stock));
            } else if (num.equals("0")) {
                CommonUtil.Toast(context, context.getString(R.string.tips_input_add_stock_0));
            } else {
                addStock(TYPE, position, id, num);
                dialog_addstock.dismiss();
                dialogProductManageAddProductNumBinding.etNum.setText("");
            }
        });
    }

    /**
     * 添加到分组 (TYPE 5)：loads the shop's groups first; the dialog opens when they arrive.
     */
    public void getGroupTitle(int position, String id) {
        // A fresh group dialog per call; it cannot be closed by touching outside, only through its
        // buttons.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(view);
        dialog_addgroup = new AlertDialog.Builder(context).setView(view).create();
        dialog_addgroup.setCanceledOnTouchOutside(false);
        ADDPOSITION = position;
        ADDID = id;
        // Starts a page-1 load, so the reply takes the replace branch of responseSucceed and opens
        // the dialog.
        flag = false;
        page = 1;
        dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
        dialogProductManageAddGroupBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh re-enables load-more, which an empty reply turns off, empties
                // the rows and reloads page 1.
                dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
                list.clear();
                flag = false;
                page = 1;
                requestGroupData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more asks for the next page in append mode; e.g. from page 1 it requests
                // page 2, and a failed reply sets page back to 1.
                flag = true;
                page = page + 1;
                requestGroupData();
            }
        });
        requestGroupData();
    }

    public void showDialogAddGrop(final int TYPE, final int position, final String id) {
        dialog_addgroup.show();
        dialogProductManageAddGroupBinding.cancle.setOnClickListener(v -> dialog_addgroup.dismiss());
        dialogProductManageAddGroupBinding.confirm.setOnClickListener(v -> {
            if (adapter_select == null || adapter_select.hashmap.size() == 0) {
                CommonUtil.Toast(context, context.getString(R.string.tips_please_select_group));
            } else {
                // Sends the value the adapter's hashmap holds under key 0 as the group id, then
                // closes.
                addGroup(TYPE, position, id, adapter_select.hashmap.get(0));
                dialog_addgroup.dismiss();
            }
        });
    }

    private void requestGroupData() {
        // A GET with the user's token and the current page; request code 0 is the only one this
        // class sends.
        String url = "apps/merchantsProduct/groupList?token=" + UserUtil.getToken(context) + "&page=" + page;
        httpRequestPresenter.httpGetRequset(url, ProductManageGroupSettingEntity.class, null, 0);
    }

    /**
     * Targets of the dialogs' confirm buttons: showDialogTips calls the first four,
     * responseSucceed's dialog calls addGroup with TYPE 5, and the stock dialog calls addStock;
     * each passes its arguments to the model unchanged.
     */
    public void upSale(int TYPE, int position, String id) {
        mModel.upSale(TYPE, position, id);
    }

    public void downSale(int TYPE, int position, String id) {
        mModel.downSale(TYPE, position, id);
    }

    public void delete(int TYPE, int position, String id) {
        mModel.delete(TYPE, position, id);
    }

    public void moveStoreHouse(int TYPE, int position, String id) {
        mModel.moveStoreHouse(TYPE, position, id);
    }

    public void addGroup(int TYPE, int position, String id, String groupid) {
        mModel.addGroup(TYPE, position, id, groupid);
    }

    public void addStock(int TYPE, int position, String id, String num) {
        mModel.addStock(TYPE, position, id, num);
    }

    /**
     * The group list reply.
     */
    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Both refresh indicators stop first, whatever the reply holds, so neither stays spinning
        // on an error.
        dialogProductManageAddGroupBinding.refresh.finishRefresh();
        dialogProductManageAddGroupBinding.refresh.finishRefreshLoadMore();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Any code other than "40000" toasts the server's hint; a failed load-more steps page
            // back, e.g. a failed page 3 leaves page at 2 so the next load-more asks for 3 again.
            if (!jsonObject.optString("code").equals("40000")) {
                CommonUtil.Toast(context, jsonObject.optString("hint"));
                if (flag) {
                    page = page - 1;
                }
                return;
            }
            ProductManageGroupSettingEntity entity = com.alibaba.fastjson.JSONObject.parseObject(s, ProductManageGroupSettingEntity.class);
            List<ProductManageGroupSettingEntity.ListBean.GroupListBean> groups = entity.getList().getGroup_list();
            // An empty page turns load-more off; on page 1 it toasts tips_no_group_data and the
            // dialog never opens, on a later page it toasts no_data.
            if (groups.size() == 0) {
                CommonUtil.Toast(context, context.getString(flag ? R.string.no_data : R.string.tips_no_group_data));
                dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                return;
            }
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).setCheck(false);
            }
            if (flag) {
                // Append mode adds the rows to the list the adapter already holds.
                list.addAll(groups);
                adapter_select.notifyDataSetChanged();
            } else {
                // A page-1 reply, first load or pull-to-refresh, replaces the list and adapter,
                // then calls showDialogAddGrop with TYPE 5 and the stored row and id.
                list = groups;
                adapter_select = new ProductManageGroupSelectAdapter(context, list);
                dialogProductManageAddGroupBinding.recyclerviewGroupName.setLayoutManager(new LinearLayoutManager(context));
                dialogProductManageAddGroupBinding.recyclerviewGroupName.setAdapter(adapter_select);
                showDialogAddGrop(5, ADDPOSITION, ADDID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure stops the indicators and, for a load-more, undoes the page increment,
        // without a toast.
        dialogProductManageAddGroupBinding.refresh.finishRefresh();
        dialogProductManageAddGroupBinding.refresh.finishRefreshLoadMore();
        if (flag) {
            page = page - 1;
        }
    }
}
