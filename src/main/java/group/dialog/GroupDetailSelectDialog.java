/*
 * Presents a full-width purchase sheet anchored to the bottom of the screen for a group-buy item.
 * The caller passes the item data to setData, which builds the spec choices when the item has
 * SKUs. The caller then calls show with a group id and a buy type. show fills in the price for
 * that type, wires a quantity stepper bounded by buymin and buymax, and wires the confirm button.
 * That button packs the order fields into a Bundle and starts DetermineOrderActivity. The entity
 * stored by setData is read by show and by every click handler, so setData must run first.
 */
package group.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import calneto.java.activity.DetermineOrderActivity;

import com.blankj.utilcode.utils.ToastUtils;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import group.activity.ActivityGroupBuyDetail;
import group.adapter.GroupDetailSpecAdapter;
import group.entity.GroupBuyDetailEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.GroupDetailSelectDialogLayoutBinding;

public class GroupDetailSelectDialog extends Dialog {

    private GroupDetailSelectDialogLayoutBinding mBinding;
    private Context mContext;

    /**
     * Falls back to the transparentFrameWindowStyle theme.
     */
    public GroupDetailSelectDialog(Context context) {
        this(context, R.style.transparentFrameWindowStyle);
    }

    public GroupDetailSelectDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The layout is inflated with no parent, then bound, and its root becomes the content. The
        // window attributes are set after setContentView so the sheet spans the full width, wraps
        // its height and sits at the bottom.
        mBinding = DataBindingUtil.bind(View.inflate(context, R.layout.group_detail_select_dialog_layout, null));
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        mContext = context;
        mBinding.imgClose.setOnClickListener(v -> dismiss());
    }

    /**
     * type picks the price: 1 reads getPrice and 2 reads getActivity_price. Any other value throws
     * before any view or listener changes, and the dialog is not shown. Each call replaces the
     * click listeners, so the confirm button uses the groupId and type from the latest call.
     */
    public void show(final String groupId, int type) {
        if (type == 1) {
            // 单独购买
            mBinding.tvPrice.setmPrice(mEntity.getList().getItem().getPrice());
        } else if (type == 2) {
            // 拼团购买
            mBinding.tvPrice.setmPrice(mEntity.getList().getItem().getActivity_price());
        } else {
            throw new IllegalArgumentException("参数错误");
        }

        ImageLoad.glideLoader(mContext, mBinding.imgGoods, mEntity.getList().getItem().getImg());
        // buymax and buymin are parsed as decimal integers. A non-numeric value throws
        // NumberFormatException here, before any listener is set.
        final int max = Integer.parseInt(mEntity.getList().getItem().getBuymax());
        final int min = Integer.parseInt(mEntity.getList().getItem().getBuymin());

        mBinding.tvMaxNum.setText(String.format("数量(每人限购%d件)", max));
        // The count is read back from the TextView on every tap, so the view text is the only
        // quantity state. A new value is kept only while it stays within max. For example, with
        // max 5 and "5" shown, 6 is refused, a toast appears and 5 stays.
        mBinding.tvNumAdd.setOnClickListener(v -> {
            int curNum = Integer.parseInt(mBinding.tvCurNum.getText().toString());
            curNum++;
            if (curNum <= max) {
                mBinding.tvCurNum.setText("" + curNum);
            } else {
                ToastUtils.showShortToast(mContext, "已超过最大数量");
            }
        });
        // For example, buymin 3 gives 2, while buymin 1 or 0 gives 0.
        final int finalMin = Math.max(min - 1, 0);
        // Values at or below finalMin are refused, so the smallest value reachable here is buymin,
        // and never less than 1. From that value, a tap computes finalMin, shows the toast and
        // keeps the value.
        mBinding.tvNumReduce.setOnClickListener(v -> {
            int curNum = Integer.parseInt(mBinding.tvCurNum.getText().toString());
            curNum--;
            if (curNum > finalMin) {
                mBinding.tvCurNum.setText("" + curNum);
            } else {
                ToastUtils.showShortToast(mContext, "最小数量不能为" + finalMin);
            }
        });
        // Nothing happens unless the user is logged in. mContext is cast to
        // ActivityGroupBuyDetail, so the dialog must be built with that activity; its getSpecId
        // supplies the chosen spec.
        mBinding.tvSure.setOnClickListener(v -> {
            if (UserUtil.isLogin(mContext)) {

                ActivityGroupBuyDetail detail = (ActivityGroupBuyDetail) mContext;

                Bundle bundle = new Bundle();
                bundle.putString("goods_id", mEntity.getList().getItem().getId());
                bundle.putString("buy_num", mBinding.tvCurNum.getText().toString());
                // Every value is passed as a string. operate is always "2", and is_oprice_buy is
                // "1" for type 1 and "2" for type 2.
                bundle.putString("operate", "2");
                bundle.putString("sku_id",detail.getSpecId());
                bundle.putString("is_oprice_buy", type == 1 ? "1" : "2");
                // The group fields are added only for type 2. groupId is compared without a null
                // check, so it must be non-null for that type.
                if (type == 2) {
                    // groupId为"0"时表示发起拼团
                    bundle.putString("is_open_group", groupId.equals("0") ? "1" : "2");
                    bundle.putString("group_id", groupId);
                }
                // The Bundle is filled first, but navigation happens only when the item has no
                // SKUs or a spec id other than "0" is chosen. Otherwise a toast asks for a spec
                // and the dialog stays open.
                if (mEntity.getList().getItem().getIs_sku().equals("1") && detail.getSpecId().equals("0")) {
                    ToastUtils.showShortToast(mContext, "请选择规格");
                } else {
                    CommonUtil.StartActivity(mContext, DetermineOrderActivity.class, bundle);
                }
            }
        });
        // The dialog appears only after every listener is in place.
        show();
    }

    /**
     * Set by setData and read by show and its click handlers.
     */
    GroupBuyDetailEntity mEntity;

    public GroupDetailSelectDialogLayoutBinding getBinding() {
        return mBinding;
    }

    /**
     * Only items whose is_sku is "1" get spec views; for any other item this just stores the
     * entity. The list alternates a header row (item_type 0 with a title) and a choice row
     * (item_type 1 with the matching spec list). Each pair is tagged with specIndex "1", "2" or
     * "3".
     */
    public void setData(GroupBuyDetailEntity entity) {
        this.mEntity = entity;
        // A NullPointerException anywhere in the getter chains stops the setup at that point and
        // is swallowed. Any views already changed keep their new state.
        try {
            if (entity.getList().getItem().getIs_sku().equals("1")) {
                mBinding.tvAttr.setVisibility(View.VISIBLE);
                // All three titles come from the first spec entry only.
                String title1 = entity.getList().getSpec().get(0).getTitle1();
                String title2 = entity.getList().getSpec().get(0).getTitle2();
                String title3 = entity.getList().getSpec().get(0).getTitle3();
                mBinding.tvAttr.setText(mContext.getString(R.string.tips_choose) + " " + title1 + " " + title2 + " " + title3);
                List<HashMap<String, Object>> data = new ArrayList<>();
                HashMap<String, Object> maptitle1 = new HashMap<>();
                maptitle1.put("item_type", 0);
                maptitle1.put("title", title1);
                maptitle1.put("specIndex", "1");
                data.add(maptitle1);
                HashMap<String, Object> mapSpec1 = new HashMap<>();
                mapSpec1.put("item_type", 1);
                mapSpec1.put("spec", entity.getList().getSpec1());
                mapSpec1.put("specIndex", "1");
                data.add(mapSpec1);
                // For example, titles A, B and empty give four rows: A, spec1, B, spec2. The third
                // pair needs both title2 and title3, so a title3 without a title2 is dropped.
                if (!CommonUtil.isEmpty(title2)) {
                    HashMap<String, Object> maptitle2 = new HashMap<>();
                    maptitle2.put("item_type", 0);
                    maptitle2.put("title", title2);
                    maptitle2.put("specIndex", "2");
                    data.add(maptitle2);
                    HashMap<String, Object> mapSpec2 = new HashMap<>();
                    mapSpec2.put("item_type", 1);
                    mapSpec2.put("spec", entity.getList().getSpec2());
                    mapSpec2.put("specIndex", "2");
                    data.add(mapSpec2);
                }
                if (!CommonUtil.isEmpty(title2) && !CommonUtil.isEmpty(title3)) {
                    HashMap<String, Object> maptitle3 = new HashMap<>();
                    maptitle3.put("item_type", 0);
                    maptitle3.put("title", title3);
                    maptitle3.put("specIndex", "3");
                    data.add(maptitle3);
                    HashMap<String, Object> mapSpec3 = new HashMap<>();
                    mapSpec3.put("item_type", 1);
                    mapSpec3.put("spec", entity.getList().getSpec3());
                    mapSpec3.put("specIndex", "3");
                    data.add(mapSpec3);
                }

                GroupDetailSpecAdapter adapter = new GroupDetailSpecAdapter(data, mContext, entity);
                mBinding.attrList.setAdapter(adapter);
                mBinding.attrList.setVisibility(View.VISIBLE);

                ImageLoad.glideL(mContext, mBinding.imgGoods, entity.getList().getItem().getImg());

            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * A single-choice list of strings that always inflates group_detail_attr_item. mSelectPos
     * starts at 0, so the first item is highlighted before any tap.
     */
    class GoodsAttrsListAdapter extends BaseQuickAdapter<String> {

        private int mSelectPos;

        public GoodsAttrsListAdapter(Context context, int layoutResId, List<String> data) {
            super(context, R.layout.group_detail_attr_item, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, String item, int position) {
            TextView tv = (TextView) helper.getView(R.id.tv);
            tv.setText(item);
            if (mSelectPos == position) {
                tv.setTextColor(mContext.getResources().getColor(R.color.pink_red));
                tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_pink_red_radius_border));
            } else {
                tv.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
                tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_gray_radius_border));
            }
            // A tap moves the selection and redraws every row, which clears the old highlight.
            tv.setOnClickListener(v -> {
                mSelectPos = position;
                notifyDataSetChanged();
            });
        }

    }
}
