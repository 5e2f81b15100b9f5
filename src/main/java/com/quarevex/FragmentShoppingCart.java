/*
 * Shows the logged-in user's cart as an expandable list of shops, each holding product rows, with
 * a footer of invalid products. The user can select rows, change counts, delete rows, change a
 * row's spec and go to checkout. A GET of cart/index comes back to responseSucceed under request
 * tag 0. setData and getChildList then fill the groups list and children map, which
 * ShopCarExpandAdapter reads directly. Adapter callbacks change those same collections and send
 * POSTs whose replies come back under tags 1 to 6. Views, dialog and presenter must be built by
 * onActivityCreated or initIfNeeded before any load, and loads run only when UserUtil.isLogin is
 * true.
 */
package com.quarevex;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import calneto.java.activity.DetermineOrderActivity;

import com.activity.ActivityMainHome;
import com.activity.ActivityProductDetail;
import com.adapter.CarInvalidlistAdapter;
import com.adapter.ShopCarExpandAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.DialogTool;
import com.custom.Loger;
import com.entity.ShoppingCarChildEntity;
import com.entity.ShoppingCarParentEntity;
import com.entity.ShoppingCarTypeEntityNew;
import com.entity.ShoppingCartEntity;
import com.telbelix.presenter.modifyspec.ModifySpecInterface;
import com.telbelix.presenter.modifyspec.ModifySpecPresenter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.DialogShoppingChangetypeBinding;
import org.obvaren.ihuihao.databinding.FragmentShoppingCartBinding;

/**
 * Implements the adapter and presenter callback interfaces, so both adapters and
 * ModifySpecPresenter report user actions back to this fragment. Results of network calls arrive
 * through IHttpRequest, told apart by the integer tag given with each request.
 */
public class FragmentShoppingCart extends BaseFragment implements IHttpRequest, ShopCarExpandAdapter.CheckInterface, ShopCarExpandAdapter.ModifyCountInterface, ShopCarExpandAdapter.DeleteSingleInterface, ShopCarExpandAdapter.ModifyTypeInterface, ModifySpecInterface, CarInvalidlistAdapter.ModifyTypeInterface {
    /**
     * Set in onCreateView; every view this fragment touches, except the footer and dialog views,
     * is reached through it.
     */
    private FragmentShoppingCartBinding binding = null;
    /**
     * Page number sent to cart/index: reset to 1 by onRefreshData and raised by one for each
     * load-more.
     */
    private int page = 1;
    /**
     * False for a first-page load and true for load-more; setData and the tag 0 branch of
     * responseSucceed pick their path on it.
     */
    private boolean flag = false;
    /**
     * The adapter gets this same list object, so clearing or editing it in place changes what the
     * list shows after a notify.
     */
    private List<ShoppingCarParentEntity> groups = new ArrayList<>();// 组元素数据列表
    /**
     * Keyed by each group's company_id; every group must have an entry, or lookups in checkGroup,
     * calculate and doDelete get null and throw.
     */
    private Map<String, List<ShoppingCarChildEntity>> children = new HashMap<>();// 子元素数据列表
    /**
     * Latest parsed cart/index reply; the delete replies read its invalid list size to choose the
     * empty-cart layout.
     */
    private ShoppingCartEntity entity = new ShoppingCartEntity();
    private ShopCarExpandAdapter adapter;
    private double totalPrice = 0.00;// 购买的商品总价
    /**
     * Counts checked rows, not units: two checked rows with buy_num 3 each give 2. The delete and
     * checkout buttons refuse to act while it is 0.
     */
    private int totalCount = 0;// 购买的商品总数量
    /**
     * groupindex, childindex and num hold the target of the last numChange until its tag 1 reply;
     * a second numChange before that reply overwrites them.
     */
    private int groupindex = 0;
    private int childindex = 0;
    private int num = 0;
    /**
     * Comma-joined cart row ids, rebuilt by doDelete and getSubid; ids 5 and 9 give "5,9".
     */
    private String subid = "";
    /**
     * Footer holding the invalid-product list; it is attached to the expandable list only when
     * there are invalid products.
     */
    private View View_foot;
    /**
     * Reused by getMap, which clears it and fills it with each group's company_id and check state.
     */
    private HashMap<String, Boolean> map = new HashMap<>();
    /**
     * Current shop entry while setData walks a page; getChildList reads the goods from this field,
     * so it must be set to the same index first.
     */
    private ShoppingCartEntity.ListBean.CartListBean listBean = new ShoppingCartEntity.ListBean.CartListBean();
    /**
     * Count view from the last numChange; the tag 1 reply writes the new count into it.
     */
    private TextView et;
    /**
     * Spec-change dialog, built once in initView and reused for every spec change.
     */
    private ViewGroup dialogView = null;
    private Dialog dialog = null;
    private DialogShoppingChangetypeBinding dialogBinding = null;
    /**
     * specid, spectitle, specimg, specprice and specnum are set only by setModifySpecData from the
     * presenter. specnum is parsed as an int stock figure in the OK handlers.
     */
    private String specid = "";
    private String spectitle = "";
    private String specimg = "";
    /**
     * Quantity actually sent with a spec change, kept as text so changeTypeData can write it into
     * the row.
     */
    private String spec_num = "";
    private String specnum = "";
    private String specprice = "";
    private ShoppingCarTypeEntityNew typeentity;
    /**
     * Position of the row whose spec is being changed; a group position of -1 marks a row from the
     * invalid list.
     */
    private int spec_groupPosition;
    private int spec_childPosition;
    /**
     * Row read by initTypeData and handed to the presenter; either a valid row or a copy made from
     * an invalid one.
     */
    private ShoppingCarChildEntity shoppingCarChildEntity = null;

    private Button btn_invaid;
    private RecyclerView rvIn;
    /**
     * Adapter for the invalid-product list in the footer; replaced on each first-page load and
     * appended to on load-more.
     */
    CarInvalidlistAdapter mCarInvalidlistAdapter;
    private Boolean invaid_type = false;
    private TextView tvINv_num;
    /**
     * Comma-joined ids of every invalid product, built by clearInvaid.
     */
    private String mDelId = "";
    /**
     * Copy of the first page's invalid list plus those of later pages; clearInvaid deletes exactly
     * these ids.
     */
    private List<ShoppingCartEntity.ListBean.InvalidListBean> invalidList = new ArrayList<>();
    /**
     * Non-null only after the views are built; initIfNeeded uses it to tell whether setup has
     * already run.
     */
    private ModifySpecPresenter modifySpecPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a login no views or listeners are built here; initIfNeeded builds them on a
        // later resume or unhide once the user is logged in.
        if (UserUtil.isLogin(context)) {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                String flag = bundle.getString("flag");
                // A non-empty "flag" argument turns the toolbar into a back bar that closes the
                // host activity.
                if (!TextUtils.isEmpty(flag)) initToolBar1(binding.bar);
            }
            // Created before the views so that initIfNeeded sees setup as done and does not build
            // listeners a second time.
            modifySpecPresenter = new ModifySpecPresenter(context, this);
            initView();
            initFootView();
            initClick();
        }
    }

    /**
     * Colours the toolbar and makes its navigation icon finish the host activity through context.
     */
    public void initToolBar1(Toolbar toolbar) {
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
    }

    private void initView() {
        // Pull-to-refresh first leaves edit mode when the edit button reads action_done, then
        // reloads page 1.
        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (binding.editAll.getText().equals(context.getString(R.string.action_done))) {
                    binding.editAll.setText(context.getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                }
                onRefreshData();
            }
        });
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));

        // Inflated with no parent because it becomes the dialog's content; the count row of this
        // layout is hidden in the dialog.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_shopping_changetype, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialogBinding.linCount.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        // Full width and content height; showBuyDialog sets the window position and animation each
        // time it opens.
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
    }

    private void initFootView() {
        // Inflated once and kept; each first-page load gives its RecyclerView a new adapter.
        View_foot = LayoutInflater.from(context).inflate(R.layout.layout_shoppingcar_footview, null);
        btn_invaid = (Button) View_foot.findViewById(R.id.btn_invaid);
        rvIn = (RecyclerView) View_foot.findViewById(R.id.rv_in);
        tvINv_num = (TextView) View_foot.findViewById(R.id.tv_in_num);
    }

    private void initClick() {
        // Tapping the title opens product detail with the fixed id "1".
        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "1");
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
        binding.btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityMainHome.class);
            }
        });
        // Toggles edit mode: relEdit with the delete button replaces relNomal, and every group's
        // type and adapter.edit are switched so the adapter redraws its rows.
        binding.editAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is entered only when the button reads edit and the normal bar shows;
                // any other state returns to normal mode.
                if (binding.editAll.getText().equals(context.getString(R.string.edit)) && binding.relNomal.getVisibility() == View.VISIBLE) {
                    binding.editAll.setText(context.getString(R.string.complete));
                    binding.relNomal.setVisibility(View.GONE);
                    binding.relEdit.setVisibility(View.VISIBLE);
                    setParentType(true);
                    adapter.edit = true;
                    adapter.notifyDataSetChanged();
                } else {
                    binding.editAll.setText(context.getString(R.string.edit));
                    binding.relNomal.setVisibility(View.VISIBLE);
                    binding.relEdit.setVisibility(View.GONE);
                    setParentType(false);
                    adapter.edit = false;
                    adapter.notifyDataSetChanged();
                }
            }


        });
        // The click has already flipped the box, so doCheckAll applies its new state.
        binding.checkboxAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCheckAll();
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // totalCount comes from the last calculate call, so deleting needs at least one
                // checked row.
                if (totalCount == 0) {
                    Toast(context.getString(R.string.tips_select_delete_product));
                    return;
                }
                // The negative button, labelled confirm, runs doDelete; the positive one, labelled
                // cancel, only closes the dialog.
                CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_delete_product)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        doDelete();
                    }
                }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                customDialog.show();
            }
        });
        binding.btnTotalNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalCount == 0) {
                    Toast(context.getString(R.string.tips_select_buy_product));
                    return;
                }
                Bundle bundle = new Bundle();
                // Checkout gets the comma-joined ids of the checked rows as cart_id, with operate
                // "1".
                bundle.putString("cart_id", getSubid());
                bundle.putString("operate", "1");
                StartActivity(DetermineOrderActivity.class, bundle);
            }
        });
        btn_invaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTool dialogTool = new DialogTool(context);
                // The OK choice of this prompt posts every invalid-product id through clearInvaid.
                dialogTool.dialogShow("温馨提示", context.getString(R.string.isclear_invaid_product));
                dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                    @Override
                    public void onDialogOkClick() {
                        dialog.dismiss();
                        clearInvaid();
                    }

                    @Override
                    public void onDialogCancelClick() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Sets flag and asks for the next page, so the tag 0 reply appends to the current groups.
     */
    public void onLoadMoreRequested() {
        flag = true;
        page++;
        initData(page);

    }

    /**
     * 刷新数据
     */
    public void onRefreshData() {

        // The lists are cleared in place so the existing adapter, which shares them, shows no
        // stale rows until tag 0 builds a new adapter over these lists.
        if (groups.size() > 0) {
            groups.clear();
        }
        if (children.size() > 0) {
            children.clear();
        }
        // Redraws the adapter over the emptied lists at once, so the old rows vanish before the
        // reply arrives.
        if (adapter != null) adapter.notifyDataSetChanged();
        if (binding.relEdit.getVisibility() == View.VISIBLE) {
            binding.editAll.setText(context.getString(R.string.edit));
            binding.relNomal.setVisibility(View.VISIBLE);
            binding.relEdit.setVisibility(View.GONE);
        }
        // Only the labels are reset here; onResume zeroes totalCount before it calls this method.
        binding.tvTotalPrice.setText(context.getString(R.string.tips_heji_0));
        binding.btnTotalNumber.setText(context.getString(R.string.tips_jiesuan_0));
        if (binding.checkboxAll.isChecked()) {
            binding.checkboxAll.setChecked(false);
        }
        // page 1 with flag false makes the tag 0 reply take the first-page path, which builds a
        // new adapter.
        page = 1;
        flag = false;
        initData(page);

    }

    /**
     * 获取数据列表
     *
     * @param page
     */
    private void initData(int page) {
        // GET carrying token, page and project_id; the reply comes to responseSucceed under tag 0,
        // a failure to requestFailure.
        String url2 = "cart/index?token=" + UserUtil.getToken(context) + "&page=" + page;
        //页面请求数据
        httpGetRequset(this, url2 + "&project_id=" + Constant.getProjectId(context), ShoppingCartEntity.class, null, 0);
    }

    /**
     * 选中组元素
     *
     * @param groupPosition 组元素位置
     * @param isChecked     组元素状态
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Pushes the state into each child through checkChild, which recomputes the group flag,
        // totals and select-all box every time. After the last child all children match, so the
        // group ends up equal to isChecked.
        Log(isChecked);

        ShoppingCarParentEntity group = groups.get(groupPosition);
        group.setCheck(isChecked);

        // Throws NullPointerException if this group's company_id has no children entry.
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        for (int i = 0; i < childs.size(); i++) {
            checkChild(groupPosition, i, isChecked);
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 选中子元素
     *
     * @param groupPosition 组元素位置
     * @param childPosition 子元素位置
     * @param isChecked     子元素状态
     */
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // A group counts as checked only when all its children are checked: with [true, true,
        // false], checking the third row checks the group, while any one unchecked row unchecks
        // it.
        boolean allChildSameState = true;// 判断该组下面的所有子元素是否处于同一状态

        ShoppingCarParentEntity group = groups.get(groupPosition);
        List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
        // 修改子元素选中状态
        childs.get(childPosition).setCheck(isChecked);
        for (int i = 0; i < childs.size(); i++){ // 判断同组下面其他子元素状态是否一致
                if (childs.get(i).getCheck() != isChecked) {
                    allChildSameState = false;
                    break;
                }
        }

        if (allChildSameState) {
            group.setCheck(isChecked);// 如果子元素状态一致，则修改组元素状态
        } else {
            group.setCheck(false);// 否则，组元素一律处于未选中状态
        }

        // Totals are recomputed before checkAll, which reads the group flags set just above.
        adapter.notifyDataSetChanged();
        calculate();
        checkAll();
    }

    /**
     * 改变商品数量
     *
     * @param groupPosition 组元素位置
     * @param childPosition 子元素位置
     * @param showCountView 用于展示商品数量
     * @param nums        最新数量
     */
    @Override
    public void numChange(final int groupPosition, int childPosition, final View showCountView, int nums) {
        // Nothing changes locally here; the row's buy_num and the count view are updated only when
        // the tag 1 reply succeeds.
        if (groups.size() > 0) {
            ShoppingCarParentEntity group = groups.get(groupPosition);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            ShoppingCarChildEntity child = childs.get(childPosition);
            String url = "cart/write";
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token", UserUtil.getToken(context));
            builder.add("goods_id", child.getGoods_id());
            builder.add("sku_id", child.getSku_id());
            builder.add("action", "update");
            builder.add("project_id", Constant.getProjectId(context));

            // The reply is told apart only by its tag, so the target row and new count are kept in
            // fields for it.
            groupindex = groupPosition;
            childindex = childPosition;
            num = nums;
            builder.add("buy_num", nums + "");
            et = (TextView) showCountView;
            Log(UserUtil.getToken(context) + "-----" + child.getId() + "-----" + nums);
            httpPostRequset(this, url, builder, null, null, 1);
        }
    }

    /**
     * 全选和反选
     */
    private void doCheckAll() {

        // Sets every group to the box state, then checkGroup passes it on to each child and
        // recomputes totals.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setCheck(binding.checkboxAll.isChecked());
        }
        for (int i = 0; i < groups.size(); i++) {
            checkGroup(i, binding.checkboxAll.isChecked());
        }
        // When the box is unchecked, every group flag is set to false once more after the
        // checkGroup pass.
        if (!binding.checkboxAll.isChecked()) {
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).setCheck(binding.checkboxAll.isChecked());
                for (int j = 0; j < children.get(groups.get(i).getCompany_id()).size(); j++) {
                    boolean tips = false;
                    if (tips) groups.get(i).setCheck(true);
                }
            }

        }
        for (int i = 0; i < groups.size(); i++) {
            Log("sss---", i + "-----" + groups.get(i).getCheck());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 计算购物车商品价格和数量
     */
    private void calculate() {
        // Sums price times buy_num over checked rows: "12.50" x "2" plus "3.00" x "1" gives 28.00
        // with a count of 2. Text that is not a number makes Double.parseDouble throw
        // NumberFormatException.
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);// 获取一级元素
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                ShoppingCarChildEntity product = childs.get(j);// 获取二级元素
                if (product.getCheck()) {
                    totalCount++;
                    totalPrice += Double.parseDouble(product.getPrice()) * Double.parseDouble(product.getBuy_num());
                }
            }
        }
        // 28.0 is shown as "28.00"; the sum is a double, so rounding is applied only when it is
        // formatted.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String decimalBalanceString = decimalFormat.format(totalPrice);

        binding.tvTotalPrice.setText(context.getString(R.string.tips_total_word) + " " + decimalBalanceString);
        binding.btnTotalNumber.setText(context.getString(R.string.tips_jiesuan_word) + "  (" + totalCount + ")");
    }

    /**
     * 删除购物车中的数据
     */
    protected void doDelete() {
        // Removes the checked rows from the lists before posting, so the tag 2 reply only has to
        // refresh the display. A group is removed only when its own flag is checked.
        subid = "";
        List<ShoppingCarParentEntity> toBeDeleteGroups = new ArrayList<>();// 待删除的组元素列表
        List<ShoppingCarChildEntity> toBeDeleteProducts = new ArrayList<>();// 待删除的子元素列表
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);// 获取一级元素
            if (group.getCheck()) {// 判断组元素是否被选中
                toBeDeleteGroups.add(group);
            }

            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).getCheck()) {
                    if (group.getCheck()) {
                        toBeDeleteProducts.add(childs.get(j));
                    } else {
                        toBeDeleteProducts.add(childs.get(j));
                    }
                    // Builds the id list for the request with the same joining as getSubid.
                    if (subid.equals("")) {
                        subid = childs.get(j).getId();
                    } else {
                        subid = subid + "," + childs.get(j).getId();
                    }

                }
            }

            // toBeDeleteProducts grows across groups; each group's list drops whichever of those
            // rows it holds.
            childs.removeAll(toBeDeleteProducts);// 删除二级元素
        }

        groups.removeAll(toBeDeleteGroups);// 删除一级元素

        Log(groups.size() + "公司数量");
        Log(children.size() + "产品数量");
        Loger.e("aaa FragmentShoppingCart doDelete line:538  " + subid);
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("token", UserUtil.getToken(context));
        builder.add("id", subid);
        builder.add("project_id", Constant.getProjectId(context));
        Log(builder.toString());
        // The reply comes back under tag 2.
        httpPostRequset(this, "cart/delete", builder, null, null, 2);
    }

    /**
     * Rebuilt on each call; company_ids that repeat leave only one entry, holding the state of the
     * later group.
     */
    private HashMap<String, Boolean> getMap() {
        map.clear();
        for (int i = 0; i < groups.size(); i++) {
            map.put(groups.get(i).getCompany_id(), groups.get(i).getCheck());
        }
        return map;
    }

    /**
     * 验证是否全选
     */
    private void checkAll() {
        // Any unchecked group unchecks the select-all box, otherwise it is checked; with no groups
        // the map holds no false, so the box is checked.
        if (getMap().containsValue(false)) {
            if (binding.checkboxAll.isChecked()) {
                binding.checkboxAll.setChecked(false);
            }

        } else {
            if (!binding.checkboxAll.isChecked()) {
                binding.checkboxAll.setChecked(true);
            }

        }
    }

    private void setData() {

        // flag is true for load-more pages, which append to the current groups. A company_id
        // already present gets the new page's rows appended to its children list. On a first page
        // the lists are freshly emptied by onRefreshData.
        if (flag) {
            // Load-more path: a shop already in groups gets the new rows appended to its children
            // list, and a new shop is added as a group.
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
                ShoppingCarParentEntity parentEntity = new ShoppingCarParentEntity();
                Boolean flag = false;
                // Must be set before getChildList(i), which reads the goods from listBean.
                listBean = entity.getList().getCart_list().get(i);
                parentEntity.setCheck(false);
                parentEntity.setType(false);
                parentEntity.setCompany_id(listBean.getCompany_id());
                parentEntity.setCompany_logo(listBean.getCompany_logo());
                parentEntity.setCompany_name(listBean.getCompany_name());
                // Linear scan over the groups for the same company_id.
                for (int j = 0; j < groups.size(); j++) {
                    if (groups.get(j).getCompany_id().equals(parentEntity.getCompany_id())) {
                        flag = true;
                    }
                }
                if (flag) {
                    children.get(listBean.getCompany_id()).addAll(getChildList(i));
                } else {
                    groups.add(parentEntity);
                    children.put(listBean.getCompany_id(), getChildList(i));
                }
                // The adapter already exists on this path, so it is redrawn as each shop is
                // merged.
                adapter.notifyDataSetChanged();

            }
        } else {

            // First-page path: groups and children were emptied by onRefreshData, and the adapter
            // is created after this returns.
            for (int i = 0; i < entity.getList().getCart_list().size(); i++) {
                listBean = entity.getList().getCart_list().get(i);
                ShoppingCarParentEntity parentEntity = new ShoppingCarParentEntity();
                parentEntity.setCheck(false);
                parentEntity.setType(false);
                parentEntity.setCompany_id(listBean.getCompany_id());
                parentEntity.setCompany_logo(listBean.getCompany_logo());
                parentEntity.setCompany_name(listBean.getCompany_name());

                groups.add(parentEntity);
                children.put(listBean.getCompany_id(), getChildList(i));

            }
        }


    }

    /**
     * Copies one shop's goods into new child rows; the loop bound comes from entity while the
     * fields come from listBean, and the two match because setData points listBean at the same
     * index first.
     */
    private List<ShoppingCarChildEntity> getChildList(int i) {
        List<ShoppingCarChildEntity> products = new ArrayList<>();
        for (int j = 0; j < entity.getList().getCart_list().get(i).getGoods_list().size(); j++) {
            ShoppingCarChildEntity product = new ShoppingCarChildEntity();
            product.setGoods_id(listBean.getGoods_list().get(j).getGoods_id());
            product.setTitle(listBean.getGoods_list().get(j).getTitle());
            product.setImg(listBean.getGoods_list().get(j).getImg());
            product.setBuy_num(listBean.getGoods_list().get(j).getBuy_num());
            product.setSku_id(listBean.getGoods_list().get(j).getSku_id());
            product.setId(listBean.getGoods_list().get(j).getId());
            product.setPrice(listBean.getGoods_list().get(j).getPrice());
            product.setSku_info(listBean.getGoods_list().get(j).getSku_info());
            products.add(product);
        }

        return products;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // As in onResume: only a logged-in user's cart is loaded, into views set up first.
        if (!hidden && UserUtil.isLogin(context)) {
            initIfNeeded();
            // The loader started here is stopped in responseSucceed or requestFailure.
            startLoad(1);
            onRefreshData();
        }
    }

    private boolean getInvaid(int i) {
        boolean flag = true;

        for (int j = 0; j < entity.getList().getCart_list().get(i).getGoods_list().size(); j++) {
        }
        return flag;
    }

    /**
     * Expands every group so shops added by load-more show their rows, then redraws.
     */
    private void refreshAdapter() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.expandlist.expandGroup(i);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins the ids of checked rows without removing anything; two checked rows with ids 3 and 8
     * give "3,8". It also overwrites the subid field.
     */
    private String getSubid() {
        subid = "";
        for (int i = 0; i < groups.size(); i++) {
            ShoppingCarParentEntity group = groups.get(i);// 获取一级元素
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).getCheck()) {
                    if (subid.equals("")) {
                        subid = childs.get(j).getId();
                    } else {
                        subid = subid + "," + childs.get(j).getId();
                    }

                }
            }
        }
        return subid;
    }

    /**
     * 更改父元素状态
     *
     * @param type
     */
    private void setParentType(Boolean type) {
        // setData starts each group with type false and changeTypeData sets it back to false; the
        // edit toggle sets it for all groups together.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setType(type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and unhide both reload; totalCount is zeroed so delete and checkout stay blocked
        // until rows are checked again.
        if (UserUtil.isLogin(context)) {
            initIfNeeded();
            startLoad(1);
            totalCount = 0;
            onRefreshData();
        }

    }

    /**
     * Runs the setup from onActivityCreated once, using the presenter as the done marker. A user
     * who logs in after the fragment is created gets views and listeners on the next resume.
     */
    private void initIfNeeded() {
        if (modifySpecPresenter != null) return;
        Bundle bundle = this.getArguments();
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("flag"))) initToolBar1(binding.bar);
        modifySpecPresenter = new ModifySpecPresenter(context, this);
        initView();
        initFootView();
        initClick();
    }

    @Override
    public void deleteSingle(int groupPosition, int childPosition, String id, Boolean isInvaid) {
        CustomDialog customDialog = new CustomDialog.Builder(context)
                .setMessage(context.getString(R.string.tips_delete_product))
                .setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        invaid_type = isInvaid;
                        doDeleteSingle(id);
                        children.get(groups.get(groupPosition).getCompany_id()).remove(childPosition);
                        if (children.get(groups.get(groupPosition).getCompany_id()).size() <= 0) {
                            groups.remove(groupPosition);
                        }

                    }
                })
                .setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        customDialog.show();
    }

    /**
     * Deletes one cart row by id; the reply arrives under tag 3.
     */
    private void doDeleteSingle(String id) {
        String url = "cart/delete";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", id);
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequset(this, url, builder, null, null, 3);

    }

    @Override
    public void typeChange(int groupPosition, int childPosition, ShoppingCarChildEntity shoppingCarChildEntity) {
        Loger.e("aaa FragmentShoppingCart typeChange line:815 ");
        spec_groupPosition = groupPosition;
        spec_childPosition = childPosition;

        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the type label still contains please_select, not every spec option is
                // chosen, and that label is shown as the message.
                if (dialogBinding.tvType.getText().toString().contains(context.getString(R.string.please_select))) {
                    Toast(dialogBinding.tvType.getText().toString());
                    return;
                }

                // The quantity sent is the smaller of the current count and the new spec's stock:
                // buy_num 5 with stock 3 sends 3, and buy_num 2 with stock 10 sends 2. Choosing
                // the same sku only closes the dialog.
                int beforenum = Integer.parseInt(shoppingCarChildEntity.getBuy_num());
                int afternum = Integer.parseInt(specnum);
                if (specid.equals(shoppingCarChildEntity.getSku_id())) {
                    dialog.dismiss();
                } else {
                    if (afternum == 0) {
                        Toast(context.getString(R.string.tips_no_storage));
                        return;
                    }
                    if (beforenum > afternum) {
                        spec_num = afternum + "";
                        updateTypeHttp(shoppingCarChildEntity.getId(), afternum);
                    } else {
                        spec_num = beforenum + "";
                        updateTypeHttp(shoppingCarChildEntity.getId(), beforenum);
                    }

                }
            }
        });
        // Stored before the request because initTypeData, run from the tag 4 reply, reads this
        // field.
        this.shoppingCarChildEntity = shoppingCarChildEntity;
        String url = "cart/specInfo?id=" + shoppingCarChildEntity.getGoods_id() + "&token=" + UserUtil.getToken(context);
        httpGetRequset(this, url + "&project_id=" + Constant.getProjectId(context), null, null, 4);
    }

    /**
     * 无效商品修改规格
     *
     * @param shoppingCarChildEntity
     */
    @Override
    public void typeChange(ShoppingCartEntity.ListBean.InvalidListBean shoppingCarChildEntity) {
        // Fields with the same names are carried over to a ShoppingCarChildEntity by a JSON round
        // trip, so initTypeData and the presenter can use the invalid row.
        Loger.e("aaa FragmentShoppingCart typeChange line:8151 ");
        // The invalid row is what initTypeData and the presenter read; no valid row is changed in place.
        spec_groupPosition = -1;
        this.shoppingCarChildEntity = JSON.parseObject(JSON.toJSONString(shoppingCarChildEntity), ShoppingCarChildEntity.class);

        dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogBinding.tvType.getText().toString().contains(context.getString(R.string.please_select))) {
                    Toast(dialogBinding.tvType.getText().toString());
                    return;
                }

                // Invalid rows start from a count of 1, so the clamp sends 1 whenever the new spec
                // has stock.
                int beforenum = Integer.parseInt("1");
                int afternum = Integer.parseInt(specnum);
                if (specid.equals(shoppingCarChildEntity.getSku_id())) {
                    dialog.dismiss();
                } else {
                    if (afternum == 0) {
                        Toast(context.getString(R.string.tips_no_storage));
                        return;
                    }
                    if (beforenum > afternum) {
                        spec_num = afternum + "";
                        updateTypeHttp(shoppingCarChildEntity.getId(), afternum);
                    } else {
                        spec_num = beforenum + "";
                        updateTypeHttp(shoppingCarChildEntity.getId(), beforenum);
                    }

                }
            }
        });
        String url = "cart/specInfo?id=" + shoppingCarChildEntity.getGoods_id() + "&token=" + UserUtil.getToken(context);
        httpGetRequset(this, url + "&project_id=" + Constant.getProjectId(context), null, null, 4);
    }

    /**
     * The parameter shadows the subid field and holds the cart row id, sent under the goods_id
     * key. Action "sku" with specid sets the new spec, and the reply arrives under tag 5.
     */
    private void updateTypeHttp(String subid, int nums) {
        String url = "cart/write";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("goods_id", subid);
        builder.add("buy_num", nums + "");
        builder.add("sku_id", specid);
        builder.add("action", "sku");
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequset(this, url, builder, null, null, 5);
    }

    /**
     * 失效商品清空
     */
    private void clearInvaid() {
        // Joins every invalid id with commas, with none after the last: ids 4, 7 and 9 give
        // "4,7,9". With an empty list the id sent is empty.
        startLoad(1);
        mDelId = "";
        if (invalidList.size() > 0) {
            for (int i = 0; i < invalidList.size(); i++) {
                if (i == invalidList.size() - 1) {
                    mDelId = mDelId + invalidList.get(i).getId();

                } else {
                    mDelId = mDelId + invalidList.get(i).getId() + ",";
                }

            }

        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", mDelId);
        builder.add("project_id", Constant.getProjectId(context));
        Log(builder.toString());
        httpPostRequset(this, "cart/delete", builder, null, null, 6);

    }

    /**
     * 修改规格数据处理
     */
    private void changeTypeData(int groupPosition, int childPosition) {
        if (children.get(groups.get(groupPosition).getCompany_id()).size() > 1) {
            Log("大于一条数据");
            for (int i = 0; i < children.get(groups.get(groupPosition).getCompany_id()).size(); i++) {

                ShoppingCarChildEntity bean = children.get(groups.get(groupPosition).getCompany_id()).get(i);

                if (children.get(groups.get(groupPosition).getCompany_id()).get(i).getSku_id().equals(specid)) {
                    Log("进来了存在相同规格 数据合并");

                    // The merged count adds both rows' current buy_num, e.g. 2 + 3 = 5; spec_num
                    // is not used when merging.
                    int num = Integer.parseInt(bean.getBuy_num()) + Integer.parseInt(children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).getBuy_num());

                    // An earlier match keeps the earlier row with the sum and drops the changed
                    // one. A later match is dropped, and the changed row takes the sum and the new
                    // spec.
                    if (i < childPosition) {
                        bean.setBuy_num(num + "");
                        children.get(groups.get(groupPosition).getCompany_id()).remove(childPosition);
                        groups.get(groupPosition).setType(false);
                        break;
                    } else if (i > childPosition) {
                        children.get(groups.get(groupPosition).getCompany_id()).remove(i);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setBuy_num(num + "");
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_id(specid);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_info(spectitle);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setImg(specimg);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setPrice(specprice);
                        groups.get(groupPosition).setType(false);
                    }
                    break;
                } else {
                    // Reached only when no row matched: on the last pass the changed row itself is
                    // rewritten.
                    if (i == children.get(groups.get(groupPosition).getCompany_id()).size() - 1) {
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_id(specid);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_info(spectitle);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setImg(specimg);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setPrice(specprice);
                        children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setBuy_num(spec_num);
                        groups.get(groupPosition).setType(false);
                    }
                }

            }
        } else {
            Log("一条数据");
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_id(specid);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setSku_info(spectitle);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setImg(specimg);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setBuy_num(spec_num);
            children.get(groups.get(groupPosition).getCompany_id()).get(childPosition).setPrice(specprice);
            groups.get(groupPosition).setType(false);
        }
        // Redraws and recomputes totals, since a merge can change the row count and the price.
        adapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void responseSucceed(int type, String s, Object o) {
        // The loader and the refresh spinner are stopped for every tag before it is handled.
        stopLoad();
        binding.swipe.setRefreshing(false);
        if (type == 0) {
            entity = JSON.parseObject(s, ShoppingCartEntity.class);

            if (!flag) {
                // A first page replaces invalidList with a copy, so only later pages append to it.
                invalidList = new ArrayList<>(entity.getList().getInvalid_list());

                if (entity.getList().getCart_list().size() > 0) {
                    binding.lin.setVisibility(View.VISIBLE);
                    binding.linBottom.setVisibility(View.VISIBLE);
                    binding.relCenter.setVisibility(View.GONE);
                    binding.editAll.setVisibility(View.VISIBLE);
                    setData();
                    // A new adapter is built over the same groups and children and every shop is
                    // expanded.
                    adapter = new ShopCarExpandAdapter(groups, children, context, binding);
                    adapter.setCheckInterface(this);// 设置店家checkBox监听
                    adapter.setModifyCountInterface(this);// 设置数量增减监听
                    adapter.setDeleteSingleInterface(this);//删除单个监听
                    adapter.setModifyTypeInterface(this);//修改规格监听
                    binding.expandlist.setAdapter(adapter);
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        binding.expandlist.expandGroup(i);
                    }
                    // The footer is removed before it may be added again, so it is never attached
                    // twice.
                    binding.expandlist.removeFooterView(View_foot);
                    tvINv_num.setText("失效商品" + entity.getList().getInvalid_list().size() + "件");
                    mCarInvalidlistAdapter = new CarInvalidlistAdapter(context, entity.getList().getInvalid_list());
                    mCarInvalidlistAdapter.setModifyTypeInterface(this);
                    rvIn.setLayoutManager(new LinearLayoutManager(context));
                    rvIn.setAdapter(mCarInvalidlistAdapter);
                    if (entity.getList().getInvalid_list().size() > 0) {
                        binding.expandlist.addFooterView(View_foot);
                    } else {
                        binding.expandlist.removeFooterView(View_foot);
                    }
                } else {
                    // With no valid rows, an empty invalid list shows the empty view relCenter;
                    // otherwise only the footer is shown under an adapter with no groups.
                    if (entity.getList().getInvalid_list().isEmpty()) {
                        binding.lin.setVisibility(View.GONE);
                        binding.relCenter.setVisibility(View.VISIBLE);
                        binding.editAll.setVisibility(View.GONE);
                    } else {
                        binding.lin.setVisibility(View.VISIBLE);
                        binding.linBottom.setVisibility(View.GONE);
                        binding.editAll.setVisibility(View.GONE);
                        if (binding.expandlist.getFooterViewsCount() > 0) {
                            binding.expandlist.removeFooterView(View_foot);
                        }
                        if (binding.expandlist.getFooterViewsCount() > 0) {
                            binding.expandlist.removeFooterView(View_foot);
                        }
                        tvINv_num.setText("失效商品" + entity.getList().getInvalid_list().size() + "件");
                        mCarInvalidlistAdapter = new CarInvalidlistAdapter(context, entity.getList().getInvalid_list());
                        mCarInvalidlistAdapter.setModifyTypeInterface(this);
                        rvIn.setLayoutManager(new LinearLayoutManager(context));
                        rvIn.setAdapter(mCarInvalidlistAdapter);
                        adapter = new ShopCarExpandAdapter(groups, children, context, binding);
                        binding.expandlist.setAdapter(adapter);
                        binding.expandlist.addFooterView(View_foot);
                    }
                }

            } else {
                // On load-more, a page with valid rows is merged in, and its invalid products go
                // to both the footer adapter and invalidList so clearInvaid deletes them too.
                if (entity.getList().getCart_list().size() != 0) {
                    setData();
                    if (entity.getList().getInvalid_list().size() > 0) {
                        tvINv_num.setText("失效商品" + entity.getList().getInvalid_list().size() + "件");
                        mCarInvalidlistAdapter.addData(entity.getList().getInvalid_list());
                        invalidList.addAll(entity.getList().getInvalid_list());
                    }

                    refreshAdapter();
                    // A shop that was checked gets its newly appended rows checked as well.
                    for (int i = 0; i < groups.size(); i++) {
                        if (groups.get(i).getCheck()) {
                            for (int j = 0; j < children.get(groups.get(i).getCompany_id()).size(); j++) {
                                if (!children.get(groups.get(i).getCompany_id()).get(j).getCheck()) {
                                    children.get(groups.get(i).getCompany_id()).get(j).setCheck(true);
                                }
                            }

                        }
                    }
                }


            }
            stopLoad();

        } else if (type == 1) {
            // Uses the target stored by numChange. On the success code the row's buy_num and count
            // view take the new count and totals are recomputed; in both cases the reply's hint is
            // shown.
            ShoppingCarParentEntity group = groups.get(groupindex);
            List<ShoppingCarChildEntity> childs = children.get(group.getCompany_id());
            ShoppingCarChildEntity child = childs.get(childindex);
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    child.setBuy_num(num + "");
                    et.setText(num + "");
                    calculate();

                    Toast(jsonObject.getString("hint"));
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    // The rows were already removed by doDelete; here the select-all box is
                    // cleared and the empty layout is picked by the invalid list size.
                    if (binding.checkboxAll.isChecked()) {
                        binding.checkboxAll.setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    if (groups.size() == 0) {
                        adapter.notifyDataSetChanged();
                        if (entity.getList().getInvalid_list().size() > 0) {
                            binding.lin.setVisibility(View.VISIBLE);
                            binding.linBottom.setVisibility(View.GONE);
                            binding.editAll.setVisibility(View.GONE);

                        } else {
                            binding.lin.setVisibility(View.GONE);
                            binding.relCenter.setVisibility(View.VISIBLE);
                            binding.editAll.setVisibility(View.GONE);

                        }
                    }
                    calculate();
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (type == 3) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // On the success code the local removal made by deleteSingle is redrawn and totals
                // are recomputed; other replies show nothing.
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    adapter.notifyDataSetChanged();
                    calculate();
                    if (groups.size() == 0) {
                        if (entity.getList().getInvalid_list().size() > 0) {
                            binding.lin.setVisibility(View.VISIBLE);
                            binding.linBottom.setVisibility(View.GONE);
                            binding.editAll.setVisibility(View.GONE);

                        } else {
                            binding.lin.setVisibility(View.GONE);
                            binding.relCenter.setVisibility(View.VISIBLE);
                            binding.editAll.setVisibility(View.GONE);

                        }
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (type == 4) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // The spec list is parsed and initTypeData checks the row's sku against it.
                if (jsonObject.getString("code").equals("40000")) {
                    typeentity = JSON.parseObject(s, ShoppingCarTypeEntityNew.class);
                    initTypeData();
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (type == 5) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    // A negative group position marks an invalid row, which needs a full reload; a
                    // valid row is updated in place by changeTypeData.
                    if (spec_groupPosition < 0) onRefreshData(); else changeTypeData(spec_groupPosition, spec_childPosition);

                    dialog.dismiss();
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (type == 6) {//失效商品清空
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("code").equals("40000")) {
                    Toast(jsonObject.getString("hint"));
                    // Reloads so the footer and layout reflect the cleared invalid list.
                    onRefreshData();
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only the loader and spinner are stopped; local changes made before the request, such as
        // rows removed by doDelete or deleteSingle, stay as they are.
        stopLoad();
        binding.swipe.setRefreshing(false);
    }

    public void showBuyDialog() {
        // Each time, sets the window animation, x 0, y equal to the display height, full width and
        // content height, then shows the dialog.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.show();

    }

    /**
     * 改变规格
     */
    private void initTypeData() {
        // Opens the spec dialog only if the row's sku_id is one of the returned spec ids; an empty
        // spec list or no match shows the error toast.
        Boolean flag = false;
        for (int i = 0; i < typeentity.getList().getSpec_list().size(); i++) {
            if (typeentity.getList().getSpec_list().get(i).getId().equals(shoppingCarChildEntity.getSku_id())) {
                flag = true;
                break;
            } else {
                if (i == typeentity.getList().getSpec_list().size() - 1) flag = false;
            }

        }
        if (flag) {
            // The loader is stopped by the presenter through showModifyDialog or stopLoadModify.
            startLoad(1);
            LoadImage(dialogBinding.image, shoppingCarChildEntity.getImg());
            modifySpecPresenter.dataProcessing(typeentity, dialogView, shoppingCarChildEntity);
        } else {
            Toast(context.getString(R.string.tips_shoppingcar_error));
        }


    }

    @Override
    public void setModifySpecData(String spectitle, String specid, String specimg, String specprice, String specnum) {
        this.spectitle = spectitle;
        this.specid = specid;
        this.specimg = specimg;
        this.specprice = specprice;
        this.specnum = specnum;
    }

    @Override
    public void showModifyDialog() {
        // Called by the presenter once the dialog view is filled; it opens the dialog and then
        // stops the loader.
        showBuyDialog();
        stopLoad();
    }

    @Override
    public void stopLoadModify() {
        // Presenter callback that stops the loader without opening the dialog.
        stopLoad();
    }
}
