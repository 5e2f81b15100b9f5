/*
 * Drives a shopping-cart expandable list in which each group is a seller from groups, and its rows
 * are the products stored in children under that seller's company id. Group and child views are
 * recycled through holder objects and redrawn from the entity flags, so check state, per-group
 * edit mode and quantities live in the entities, not in the views. Taps on checkboxes, quantity
 * buttons, delete actions and the type row are passed outward through four callback interfaces,
 * which the owner must set before the user interacts. The adapter itself never changes a quantity
 * or removes an item. Two dialogs, one to confirm a delete and one to type a quantity, are built
 * once in the constructor and shared by every row, and their button listeners are rebound each
 * time a row opens them.
 */
package com.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.ActivityProductDetail;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarParentEntity;

import java.util.List;
import java.util.Map;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.DialogChangeNumBinding;
import org.obvaren.ihuihao.databinding.DialogLongclickDeleteBinding;
import org.obvaren.ihuihao.databinding.FragmentShoppingCartBinding;

public class ShopCarExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ShoppingCarParentEntity> groups;
    /**
     * Products are keyed by a seller's company id, and every group's id is expected to have an
     * entry, because lookups call get() and size() on it directly.
     */
    private Map<String, List<ShoppingCarChildEntity>> children;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private DeleteSingleInterface deleteSingleInterface;
    private ModifyTypeInterface modifyTypeInterface;
    /**
     * Binding for the manual quantity-entry dialog; it is created once and reused by every child
     * row.
     */
    private DialogChangeNumBinding binding = null;
    private Dialog dialog = null;
    /**
     * Long-press delete confirmation dialog and its binding, also shared across rows; its delete
     * button listener is replaced on each long-press.
     */
    private Dialog dialogdelete = null;
    private View dialogviewdelete = null;
    private DialogLongclickDeleteBinding deleteBinding = null;
    /**
     * When true, every group's edit/complete toggle is hidden. It is read only while group views
     * are bound, so a change shows only after notifyDataSetChanged.
     */
    public Boolean edit = false;//编辑功能

    /**
     * Host fragment's binding, used here only to stop its swipe refresh indicator whenever a child
     * row is bound.
     */
    private FragmentShoppingCartBinding fragmentShoppingCartBinding = null;
    private View dialogview;

    public ShopCarExpandAdapter(List<ShoppingCarParentEntity> groups, Map<String,
            List<ShoppingCarChildEntity>> children, Context context, FragmentShoppingCartBinding shoppingCartBinding) {
        this.groups = groups;
        this.children = children;
        this.context = context;
        fragmentShoppingCartBinding = shoppingCartBinding;
        // Inflates and builds both shared dialogs once, so binding a row never has to create a
        // dialog.
        dialogviewdelete = LayoutInflater.from(context).inflate(R.layout.dialog_longclick_delete, null);
        deleteBinding = DataBindingUtil.bind(dialogviewdelete);
        dialogdelete = new AlertDialog.Builder(context).setView(dialogviewdelete).create();
        dialogdelete.getWindow().setGravity(Gravity.CENTER);


        //填写数量弹框
        dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_change_num, null);
        binding = DataBindingUtil.bind(dialogview);
        dialog = new AlertDialog.Builder(context).setView(dialogview).create();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        // The dialog spans the screen width less 150 and its height fits the content, so if
        // getScreenWidth returns 1080 the dialog is 930 wide; y moves it 10 from its gravity
        // position.
        params.width = CommonUtil.getScreenWidth(context) - 150;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = 10;
        dialog.getWindow().setAttributes(params);
        // Touches outside the dialog do not dismiss it, so an edit ends through its buttons or
        // Back.
        dialog.setCanceledOnTouchOutside(false);
    }


    /**
     * 复选框接口
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);


        /**
         * 子选框状态改变时触发的事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked     子元素选中与否
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);

    }


    /**
     * 改变数量的接口
     */
    public interface ModifyCountInterface {
        /**
         * 增加或减少按钮的点击事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param num           变化后的数量
         */
        void numChange(int groupPosition, int childPosition, View showCountView, int num);
    }

    /**
     * 点击删除时的借口
     */
    public interface DeleteSingleInterface {

        void deleteSingle(int groupPosition, int childPosition, String id, Boolean isInvalid);
    }

    /**
     * 修改分类回调
     */
    public interface ModifyTypeInterface {
        void typeChange(int groupPosition, int childPosition, ShoppingCarChildEntity product);
    }

    /**
     * 接口的set方法，必须要有，否则点击事件不会起作用
     *
     * @param checkInterface
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setDeleteSingleInterface(DeleteSingleInterface deleteSingleInterface) {
        this.deleteSingleInterface = deleteSingleInterface;
    }


    public void setModifyTypeInterface(ModifyTypeInterface modifyTypeInterface) {
        this.modifyTypeInterface = modifyTypeInterface;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    //--是否需要判断，证明商家下面没有商品
    @Override
    public int getChildrenCount(int groupPosition) {
        // Rows come from the list stored under the group's company id rather than from a position,
        // so every group's id needs an entry in children.
        String groupId = groups.get(groupPosition).getCompany_id();
        return children.get(groupId).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses the same two-step lookup as getChildrenCount: first the seller's company id, then
        // the product index within that seller's list.
        List<ShoppingCarChildEntity> childs = children.get(groups.get(groupPosition).getCompany_id());
        return childs.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, matching hasStableIds returning false, so they change whenever
        // items shift.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {


        final GroupHolder gholder;
        // Inflates and caches the header views only when no recycled view is supplied; otherwise
        // the holder is taken from the view's tag.
        if (convertView == null) {
            gholder = new GroupHolder();
            convertView = View.inflate(context, R.layout.item_shopcar_group, null);
            gholder.cb_check = (CheckBox) convertView.findViewById(R.id.checkbox_group);
            gholder.tv_group_name = (TextView) convertView.findViewById(R.id.group_name);
            gholder.tv_group_edit = (TextView) convertView.findViewById(R.id.edit_group);
            gholder.group_view = convertView.findViewById(R.id.group_view);
            gholder.group_line = convertView.findViewById(R.id.group_line);

            gholder.img = (ImageView) convertView.findViewById(R.id.group_img);
            convertView.setTag(gholder);

        } else {

            gholder = (GroupHolder) convertView.getTag();
        }
        // The first group omits its top spacer and divider, so the list does not start with a gap.
        if (groupPosition == 0) {
            gholder.group_view.setVisibility(View.GONE);
            gholder.group_line.setVisibility(View.GONE);
        } else {
            gholder.group_view.setVisibility(View.VISIBLE);
            gholder.group_line.setVisibility(View.VISIBLE);
        }
        gholder.cb_check.setVisibility(View.VISIBLE);
        final ShoppingCarParentEntity group = (ShoppingCarParentEntity) getGroup(groupPosition);
        // An empty logo clears the image, so a recycled header does not keep the previous seller's
        // logo.
        if (!group.getCompany_logo().equals("")) {
            LoadImage(gholder.img, group.getCompany_logo());
        } else {
            gholder.img.setImageDrawable(null);
        }
        gholder.cb_check.setChecked(group.getCheck());
        gholder.tv_group_name.setText(group.getCompany_name());

        // The tap is reported to checkInterface, which is expected to update the group's check
        // flag before the next redraw reads it at setChecked above.
        gholder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gholder.cb_check.setChecked(((CheckBox) v).isChecked());
                checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());// 暴露组选接口
            }
        });
        // Tapping anywhere else on the header opens the seller page, with the company id passed
        // under "id".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", group.getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });

        // Flips this group between edit and normal mode by comparing the label text, stores the
        // mode in the group's type flag, and redraws everything so that its child rows switch
        // layout.
        gholder.tv_group_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gholder.tv_group_edit.getText().equals(context.getString(R.string.edit))) {
                    gholder.tv_group_edit.setText(context.getString(R.string.complete));
                    groups.get(groupPosition).setType(true);
                } else {
                    gholder.tv_group_edit.setText(context.getString(R.string.edit));
                    groups.get(groupPosition).setType(false);
                }
                ShopCarExpandAdapter.this.notifyDataSetChanged();
            }
        });
        // The global edit flag hides the per-group toggle.
        if (edit) {
            gholder.tv_group_edit.setVisibility(View.GONE);
        } else {
            gholder.tv_group_edit.setVisibility(View.VISIBLE);
        }
        // The label comes from the stored flag rather than the view, because a recycled header may
        // still carry another group's text.
        if (groups.get(groupPosition).getType()) {
            gholder.tv_group_edit.setText(this.context.getString(R.string.complete));
        } else {
            gholder.tv_group_edit.setText(this.context.getString(R.string.edit));
        }


        return convertView;


    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder cholder;

        if (convertView == null) {
            cholder = new ChildHolder();
            convertView = View.inflate(context, R.layout.item_shopcar_child, null);
            cholder.cb_check = (CheckBox) convertView.findViewById(R.id.checkbox_child);
            cholder.tv_invdi_reaon = (TextView) convertView.findViewById(R.id.child_inv_rea);
            cholder.img_invalid = (ImageView) convertView.findViewById(R.id.img_invalid);
            cholder.iv_pic = (ImageView) convertView.findViewById(R.id.img_child);
            cholder.tv_product_name = (TextView) convertView.findViewById(R.id.child_name);
            cholder.tv_product_type = (TextView) convertView.findViewById(R.id.child_type);
            cholder.tv_price = (TextView) convertView.findViewById(R.id.child_price);
            cholder.tv_count = (TextView) convertView.findViewById(R.id.child_count);
            cholder.lin_sub = (LinearLayout) convertView.findViewById(R.id.lin_sub);
            cholder.tv_count_edit = (TextView) convertView.findViewById(R.id.tv_count_edit);
            cholder.lin_add = (RelativeLayout) convertView.findViewById(R.id.lin_add);
            cholder.getTv_product_type_edit = (TextView) convertView.findViewById(R.id.child_edit_type);
            cholder.rel_nomal = (RelativeLayout) convertView.findViewById(R.id.rel_child_nomal);
            cholder.rel_edit = (RelativeLayout) convertView.findViewById(R.id.rel_child_edit);
            cholder.delete = (TextView) convertView.findViewById(R.id.delete);
            cholder.lin_choosetype = (RelativeLayout) convertView.findViewById(R.id.lin_choosetype);
            cholder.lin_child = (LinearLayout) convertView.findViewById(R.id.lin_child);
            convertView.setTag(cholder);
        } else {
            cholder = (ChildHolder) convertView.getTag();
        }
        // Each listener below captures this product and these positions; they are set anew on
        // every bind, replacing those left by the row the recycled view showed before.
        final ShoppingCarChildEntity product = (ShoppingCarChildEntity) getChild(groupPosition, childPosition);
        cholder.lin_child.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on the row shows the shared delete dialog and rebinds its delete
                // button to this row's positions and id, so the button acts on the last row that
                // was long-pressed.
                dialogdelete.show();
                deleteBinding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Boolean isinvaid = false;
                        deleteSingleInterface.deleteSingle(groupPosition, childPosition, product.getId(), isinvaid);
                        dialogdelete.dismiss();
                    }
                });

                // Returns false, so this long-click is not reported as consumed, unlike the one on
                // the normal layout below.
                return false;
            }
        });

        LoadImage(cholder.iv_pic, product.getImg());
        cholder.tv_product_name.setText(product.getTitle());
        cholder.cb_check.setChecked(product.getCheck());
        // An empty reason is written as "" so that a recycled row does not keep the previous
        // product's text.
        if (!TextUtils.isEmpty(product.getInvalid_reason())) {
            cholder.tv_invdi_reaon.setText(product.getInvalid_reason());
        } else {
            cholder.tv_invdi_reaon.setText("");
        }

        // An empty sku hides the type label (INVISIBLE keeps its space) and removes the
        // choose-type row; otherwise the sku is shown in both the normal and the edit label.
        if (product.getSku_info().equals("")) {
            cholder.tv_product_type.setVisibility(View.INVISIBLE);
            cholder.lin_choosetype.setVisibility(View.GONE);
        } else {
            cholder.lin_choosetype.setVisibility(View.VISIBLE);
            cholder.tv_product_type.setVisibility(View.VISIBLE);
            cholder.tv_product_type.setText(product.getSku_info());

            cholder.getTv_product_type_edit.setText(product.getSku_info());
        }

        // For example, price "12.50" and buy_num "3" give "¥ 12.50" and "×3", while the edit field
        // shows "3". buy_num is a string that the +/- handlers parse.
        cholder.tv_price.setText("¥ " + product.getPrice());
        cholder.tv_count.setText("×" + product.getBuy_num());
        cholder.tv_count_edit.setText(product.getBuy_num());
        cholder.cb_check.setVisibility(View.VISIBLE);
        cholder.img_invalid.setVisibility(View.INVISIBLE);
        // Each group's type flag picks the edit or the normal layout for its rows; the fragment's
        // refresh indicator is stopped in both cases.
        if (groups.get(groupPosition).getType()) {
            cholder.rel_nomal.setVisibility(View.GONE);
            cholder.rel_edit.setVisibility(View.VISIBLE);
            fragmentShoppingCartBinding.swipe.setRefreshing(false);
        } else {
            cholder.rel_nomal.setVisibility(View.VISIBLE);
            cholder.rel_edit.setVisibility(View.GONE);
            fragmentShoppingCartBinding.swipe.setRefreshing(false);
        }

        cholder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cholder.cb_check.setChecked(((CheckBox) v).isChecked());
                checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());// 暴露子选接口
            }
        });

        cholder.lin_sub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Minus sends buy_num - 1, so "3" sends 2. Any limit and the update of product are
                // left to numChange, which also receives the edit field that should show the
                // result.
                int nums = Integer.parseInt(product.getBuy_num()) - 1;
                modifyCountInterface.numChange(groupPosition, childPosition, cholder.tv_count_edit, nums);// 暴露增加接口
            }
        });

        cholder.lin_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Plus sends buy_num + 1, so "3" sends 4, and leaves the update to numChange as
                // well.
                int nums = Integer.parseInt(product.getBuy_num()) + 1;
                modifyCountInterface.numChange(groupPosition, childPosition, cholder.tv_count_edit, nums);// 暴露增加接口

            }
        });
        cholder.tv_count_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared quantity dialog prefilled with the current amount, which is
                // selected on focus, with the keyboard forced visible; its four button listeners
                // are rebound here so they act on this row.
                binding.tvCountEdit.setText(product.getBuy_num());
                binding.tvCountEdit.setSelectAllOnFocus(true);
                dialog.show();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                binding.cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消修改数据
                        dialog.dismiss();
                    }
                });
                binding.confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirm rejects empty text and zero with a toast and keeps the dialog
                        // open; other values pass through result and close the dialog. Non-numeric
                        // text makes parseInt throw NumberFormatException.
                        if (binding.tvCountEdit.getText().toString().equals("")) {
                            Toast.makeText(context, context.getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                        } else if (Integer.parseInt(binding.tvCountEdit.getText().toString()) == 0) {
                            Toast.makeText(context, context.getString(R.string.tips_num_0), Toast.LENGTH_SHORT).show();
                        } else {
                            result(groupPosition, childPosition, cholder.tv_count_edit, "", binding.tvCountEdit.getText().toString());
                            dialog.dismiss();
                        }
                    }
                });
                binding.linSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog's minus stops at 1, so 3 becomes 2 and 1 shows a toast. It
                        // changes only the dialog's text, and nothing is reported until Confirm.
                        if (TextUtils.isEmpty(binding.tvCountEdit.getText().toString())) {
                            Toast.makeText(context, context.getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                        } else if (Integer.parseInt(binding.tvCountEdit.getText().toString()) == 1) {
                            Toast.makeText(context, context.getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
                        } else {
                            int nums = Integer.parseInt(binding.tvCountEdit.getText().toString()) - 1;
                            binding.tvCountEdit.setText(nums + "");
                        }

                    }
                });
                binding.linAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(binding.tvCountEdit.getText().toString())) {
                            Toast.makeText(context, context.getString(R.string.tips_num_empty), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The dialog's plus has no upper bound, so 5 becomes 6.
                        int nums = Integer.parseInt(binding.tvCountEdit.getText().toString()) + 1;
                        binding.tvCountEdit.setText(nums + "");
                    }
                });
            }
        });
        cholder.rel_nomal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the normal layout opens the product detail page with the goods id under
                // "id", not the cart item id used for deletion.
                Intent intent = new Intent(context, ActivityProductDetail.class);
                intent.putExtra("id", product.getGoods_id());
                context.startActivity(intent);
            }
        });
        // Shows the same delete dialog as the row long-press but returns true, consuming the
        // long-press so the tap that ends it does not also open the product page.
        cholder.rel_nomal.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dialogdelete.show();
                deleteBinding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Boolean isinvaid = false;
                        deleteSingleInterface.deleteSingle(groupPosition, childPosition, product.getId(), isinvaid);
                        dialogdelete.dismiss();
                    }
                });


                return true;
            }
        });
        cholder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit-mode delete reports the deletion at once, without the confirmation
                // dialog; isInvalid is always false from this adapter.
                Boolean isinvaid = false;
                deleteSingleInterface.deleteSingle(groupPosition, childPosition, product.getId(), isinvaid);
            }
        });
        cholder.lin_choosetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type row hands the whole product to typeChange along with its positions.
                modifyTypeInterface.typeChange(groupPosition, childPosition, product);

            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Children are not selectable; rows react only through their own listeners.
        return false;
    }

    protected void LoadImage(ImageView imageView, String url) {
        // Creates a new ImageLoad on each call, once per bound image.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }


    /**
     * 直接输入判断条件
     */
    private void result(final int groupPosition, final int childPosition, TextView editText, String total, String num) {

        // Clamps a typed quantity: values at or below zero show a toast and report 1, so "-4"
        // reports 1 and "7" reports 7. Confirm already rejects 0, so only negative values reach
        // the first branch from there.
        int nums = Integer.parseInt(num);
        if (nums <= 0) {
            Toast.makeText(context, context.getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
            modifyCountInterface.numChange(groupPosition, childPosition, editText, 1);
        } else {
            modifyCountInterface.numChange(groupPosition, childPosition, editText, nums);
        }

    }

    /**
     * 逐个统计某个商家的商品，并与该商家的商品数比较
     *
     * @param groupPosition
     * @return
     */
    private boolean getChildStatus(int groupPosition) {
        int count = 0;
        for (int i = 0; i < children.get(groups.get(groupPosition).getCompany_id()).size(); i++) {
            count++;
        }
        if (count == children.get(groups.get(groupPosition).getCompany_id()).size()) {
            return true;
        }

        return false;
    }




    /**
     * viewHolder
     */
    private class GroupHolder {
        /**
         * Header views are cached in the view's tag, so findViewById runs only once per inflated
         * header.
         */
        CheckBox cb_check;
        TextView tv_group_name, tv_group_edit;
        View group_view, group_line;
        ImageView img;
    }

    private class ChildHolder {
        /**
         * Child row views are cached the same way; rel_nomal and rel_edit are the two alternate
         * layouts switched by the group's edit mode.
         */
        CheckBox cb_check;
        ImageView iv_pic, img_invalid;

        TextView tv_product_name;
        TextView tv_product_type;
        TextView tv_invdi_reaon;
        TextView tv_price;
        TextView tv_count;
        LinearLayout lin_sub, lin_child;
        TextView tv_count_edit;
        RelativeLayout lin_add;
        TextView getTv_product_type_edit;
        RelativeLayout rel_nomal, rel_edit, lin_choosetype;
        TextView delete;


    }

}
