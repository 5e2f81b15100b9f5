/*
 * Drives the dialogs of the product-management search screen and hands each confirmed action to
 * ProductManageSearchModel, which also receives the view. The prompts for types 1–4, the
 * add-to-group picker (type 5) and the stock input (type 6) each bind their buttons to the item
 * position and id they were opened with. The group picker is filled asynchronously: getGroupTitle
 * resets paging and requests the first page, and the HTTP callbacks parse the reply and post a
 * message. The handler then either builds the list and opens the picker or appends a further page.
 * The fields flag and page are shared by the refresh listener, the callbacks and the handler to
 * tell a first load from a load-more.
 */
package com.telbelix.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.adapter.ProductManageGroupSelectAdapter;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.ProductManageGroupSettingEntity;
import com.telbelix.model.ProductManageSearchModel;
import com.telbelix.view.ProductManageSearchView;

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

/**
 * Implements IHttpRequest so the HttpRequestPresenter built in the constructor reports group-list
 * replies back through responseSucceed and requestFailure.
 */
public class ProductManageSearchPresenter implements IHttpRequest {

    private ProductManageSearchModel mModel;
    private HttpRequestPresenter httpRequestPresenter;
    private Context context;

    //提示弹框
    private Dialog dialog_tips;
    /**
     * Inflated once in the constructor and reused; each show call only rewrites its texts and
     * listeners.
     */
    private View dialog_tips_view;
    private DialogProductManageShowBinding dialogProductManageShowBinding = null;

    //添加到分组
    private Dialog dialog_addgroup;
    /**
     * Replaced, together with its binding and dialog, every time getGroupTitle runs, so the picker
     * starts from a fresh view.
     */
    private View dialog_addgroup_view;
    private DialogProductManageAddGroupBinding dialogProductManageAddGroupBinding = null;

    //调库存
    private Dialog dialog_addstock;
    private View dialog_addstock_view;
    private DialogProductManageAddProductNumBinding dialogProductManageAddProductNumBinding = null;

    /**
     * True while the pending group request is a load-more, false for a first load or a
     * pull-to-refresh; the reply handling branches on it.
     */
    private boolean flag = false;
    /**
     * Page number of the group list sent in the request URL; it starts at 1.
     */
    private int page = 1;
    /**
     * Backing list of the group adapter; after a first load it is the parsed entity's own group
     * list, and later pages are appended to it.
     */
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> list = new ArrayList<>();
    private ProductManageGroupSettingEntity entity = new ProductManageGroupSettingEntity();

    /**
     * Item position and id kept from getGroupTitle so the handler can open the picker for that
     * item once the asynchronous load finishes.
     */
    private int ADDPOSITION = 0;
    private String ADDID = "";

    public ProductManageSearchPresenter(Context context, ProductManageSearchView mView) {
        this.context = context;
        // Passing this routes every response of this presenter's requests into responseSucceed or
        // requestFailure below.
        httpRequestPresenter = new HttpRequestPresenter(this);
        mModel = new ProductManageSearchModel(context, this, mView);

        dialog_tips_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_show, null);
        dialogProductManageShowBinding = DataBindingUtil.bind(dialog_tips_view);
        dialog_tips = new AlertDialog.Builder(context).setView(dialog_tips_view).create();

        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialog_addgroup = new AlertDialog.Builder(context).setView(dialog_addgroup_view).create();

        dialog_addstock_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_product_num, null);
        dialogProductManageAddProductNumBinding = DataBindingUtil.bind(dialog_addstock_view);
        dialog_addstock = new AlertDialog.Builder(context).setView(dialog_addstock_view).create();

    }

    //TYPE 1删除2下架3上架
    //position点击的位置 id点击商品的id
    public void showDialogTips(final int TYPE, final int position, final String id) {
        if (TYPE == 1) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.tips_confirm_delete1));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_delete));
            dialog_tips.show();
        } else if (TYPE == 2) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_down));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_down));
            dialog_tips.show();
        } else if (TYPE == 3) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_up));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_up));
            dialog_tips.show();
        } else if (TYPE == 4) {
            dialogProductManageShowBinding.title.setText(context.getString(R.string.dialog_title_move));
            dialogProductManageShowBinding.content.setText(context.getString(R.string.dialog_tips_move));
            dialog_tips.show();
        }

        // Listeners are replaced on every call, so the confirm button acts on the TYPE, position
        // and id of the latest call, captured as finals.
        dialogProductManageShowBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tips.dismiss();
            }
        });

        dialogProductManageShowBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a TYPE outside 1–4 no dialog is shown, but these listeners are still
                // replaced.
                if (TYPE == 1) {
                    delete(TYPE, position, id);
                } else if (TYPE == 2) {
                    downSale(TYPE, position, id);
                } else if (TYPE == 3) {
                    upSale(TYPE, position, id);
                } else if (TYPE == 4) {
                    moveStoreHouse(TYPE, position, id);
                }
                dialog_tips.dismiss();
            }
        });

    }

    //添加到分组
    public void showDialogAddGrop(final int TYPE, final int position, final String id) {
        // The handler calls this with 5 after loading the groups.
        if (TYPE == 5) {
            dialog_addgroup.show();
        }

        dialogProductManageAddGroupBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging is reset on close so the next picker starts again from page 1.
                flag = false;
                page = 1;
                dialog_addgroup.dismiss();
            }
        });

        dialogProductManageAddGroupBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapter_select is created by the handler before it opens this dialog; only the
                // entry stored under key 0 of its hashmap is sent as the group id.
                if (adapter_select.hashmap.size() == 0) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_please_select_group));
                } else {
                    flag = false;
                    page = 1;
                    addGroup(TYPE, position, id, adapter_select.hashmap.get(0));
                    dialog_addgroup.dismiss();
                }
            }
        });

    }

    //调整库存
    public void showDialogAddStock(final int TYPE, final int position, final String id) {
        if (TYPE == 6) {
            dialog_addstock.show();
            // Forces the soft keyboard up so the number can be typed at once.
            dialog_addstock.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        dialogProductManageAddProductNumBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_addstock.dismiss();
                // Cleared on both cancel and confirm so the next open starts empty.
                dialogProductManageAddProductNumBinding.etNum.setText("");
            }
        });

        dialogProductManageAddProductNumBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty text and the exact text "0" are rejected with a toast; any other text
                // goes to the model unchanged as num.
                if (dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("")) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_input_add_stock));
                } else if (dialogProductManageAddProductNumBinding.etNum.getText().toString().equals("0")) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_input_add_stock_0));
                } else {
                    addStock(TYPE, position, id, dialogProductManageAddProductNumBinding.etNum.getText().toString());
                    dialog_addstock.dismiss();
                    dialogProductManageAddProductNumBinding.etNum.setText("");
                }
            }
        });

    }

    /**
     * Each of these six methods forwards its arguments unchanged to the same-named model method.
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

    public void addGroup(int TYPE, int position, String id, String groupid) {
        mModel.addGroup(TYPE, position, id, groupid);
    }

    public void moveStoreHouse(int TYPE, int position, String id) {
        mModel.moveStoreHouse(TYPE, position, id);
    }

    public void addStock(int TYPE, int position, String id, String num) {
        mModel.addStock(TYPE, position, id, num);
    }


    //**************************************添加到分组*************************************
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is a first-page reply: it either reports no groups or builds a new adapter
            // and opens the picker.
            if (msg.what == 1) {
                // With no groups, load-more is switched off; getGroupTitle and a pull-to-refresh
                // switch it back on.
                if (entity.getList().getGroup_list().size() == 0) {
                    CommonUtil.Toast(context, context.getString(R.string.tips_no_group_data));
                    dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                } else {
                    for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                        // Check marks are cleared so no group appears preselected.
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    list = entity.getList().getGroup_list();
                    adapter_select = new ProductManageGroupSelectAdapter(context, list);
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setLayoutManager(new LinearLayoutManager(context));
                    dialogProductManageAddGroupBinding.recyclerviewGroupName.setAdapter(adapter_select);
                    // Opens the picker with the position and id stored by getGroupTitle, which
                    // also attaches fresh button listeners.
                    showDialogAddGrop(5, ADDPOSITION, ADDID);
                }
            } else if (msg.what == 2) {
                // Message 2 is a load-more reply; an empty page switches load-more off, and
                // otherwise rows are appended to the existing adapter.
                if (entity.getList().getGroup_list().size() == 0) {
                    CommonUtil.Toast(context, context.getString(R.string.no_data));
                    dialogProductManageAddGroupBinding.refresh.setLoadMore(false);
                } else {
                    for (int i = 0; i < entity.getList().getGroup_list().size(); i++) {
                        entity.getList().getGroup_list().get(i).setCheck(false);
                    }
                    list.addAll(entity.getList().getGroup_list());
                    adapter_select.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {
                // A failed load-more steps the page back, so the next load-more asks for it again.
                if (flag) {
                    page = page - 1;
                }
                // obj is the server's hint or the exception message, and no toast appears when it
                // is null.
                if (msg.obj != null) {
                    CommonUtil.Toast(context, msg.obj.toString());
                }
            }

            // Both spinners are stopped on every message, whether or not data came back.
            dialogProductManageAddGroupBinding.refresh.finishRefresh();
            dialogProductManageAddGroupBinding.refresh.finishRefreshLoadMore();
        }
    };


    public void getGroupTitle(int position, String id) {
        // A new view, binding and dialog are created here, so the refresh listener below must be
        // attached to this binding, not to the one from the constructor.
        dialog_addgroup_view = LayoutInflater.from(context).inflate(R.layout.dialog_product_manage_add_group, null);
        dialogProductManageAddGroupBinding = DataBindingUtil.bind(dialog_addgroup_view);
        dialog_addgroup = new AlertDialog.Builder(context).setView(dialog_addgroup_view).create();
        dialog_addgroup.setCanceledOnTouchOutside(false);

        // Saved for the handler, which reopens the picker only after the asynchronous reply.
        ADDPOSITION = position;
        ADDID = id;
        flag = false;
        page = 1;
        // The listener is attached before the first request so later pulls on this fresh layout
        // are handled.
        initAddGroupRefresh();
        requestGroupData();
    }


    private void initAddGroupRefresh() {
        // Load-more is enabled again because an earlier empty page may have switched it off.
        dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
        dialogProductManageAddGroupBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                dialogProductManageAddGroupBinding.refresh.setLoadMore(true);
                // The old rows are removed before page 1 is fetched again, so the refreshed page
                // replaces them instead of adding to them.
                if (list.size() > 0) {
                    list.clear();
                }
                flag = false;
                page = 1;
                requestGroupData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                // Example: after page 1, a pull-up sets page to 2 and requests it; if that fails,
                // the handler sets page back to 1, so the next pull-up asks for 2 again.
                page = page + 1;
                requestGroupData();
            }
        });
    }

    private void requestGroupData() {
        // The token and current page are sent as query parameters; the page value is read when the
        // URL is built, so page must be set first.
        String url = "apps/merchantsProduct/groupList?token=" + UserUtil.getToken(context) + "&page=" + page;
        // The type argument 0 and the class passed here are not used by responseSucceed, which
        // parses the raw body itself.
        httpRequestPresenter.httpGetRequset(url, ProductManageGroupSettingEntity.class, null, 0);
    }

    private ProductManageGroupSelectAdapter adapter_select = null;

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Only the code "40000" counts as success; any other code sends the server's hint to
            // the handler as an error.
            if (jsonObject.getString("code").equals("40000")) {
                // fastjson maps the whole body onto the entity, replacing the previous one, and
                // the handler reads the group list from it.
                entity = com.alibaba.fastjson.JSONObject.parseObject(s, ProductManageGroupSettingEntity.class);
                // flag decides whether the handler appends the page (2) or builds the picker from
                // scratch (1).
                if (flag) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
                }
            } else {
                // If "hint" is absent, getString throws a JSONException and control falls into the
                // catch below.
                handler.sendMessage(handler.obtainMessage(3, jsonObject.getString("hint")));
            }
        } catch (JSONException e) {
            // A body that fails to parse is logged, and the spinners are stopped.
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Network failures go through the same message 3 path, so a failed load-more also rolls
        // back the page number.
        handler.sendMessage(handler.obtainMessage(3, e != null ? e.getMessage() : null));
    }

}
