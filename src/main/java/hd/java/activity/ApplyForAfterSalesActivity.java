/*
 * Shows an after-sales application form for one order item, preloads it from the server and posts
 * it back. init reads the extras, builds the image grid, sends a GET tagged with request type 0
 * and wires up the pickers. responseSucceed then routes type 0 to setDatas, which fills the text
 * fields and the option arrays the wheel pickers use. Type 1, sent by postSubmit, toasts the
 * server hint and closes the screen. The data list backs the image grid, and the picker, preview
 * and delete callbacks all edit it around a trailing empty-string add tile.
 */
package hd.java.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;

import com.activity.ActivityImageWebPerview;
import com.adapter.GetImageDorviFenAdapter;
import com.alibaba.fastjson.JSON;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.Loger;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;

import hd.java.entity.ApplyForAfterSalesEntity;
import hd.java.view.CommWheelView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import newbase.HBaseActivity;
import newbase.NullPresenter;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityApplyForAfterSalesBinding;

/**
 * 类概述：申请售后页面
 */
public class ApplyForAfterSalesActivity extends HBaseActivity<ActivityApplyForAfterSalesBinding, NullPresenter> implements IHttpRequest,
        GetImageDorviFenAdapter.OnClickPicture, GetImageDorviFenAdapter.OnDelPicture, IGetImageActivityResult {

    /**
     * Built in initView on the data list, and the code below reads the grid contents through both
     * adapter.getData() and data.
     */
    private GetImageDorviFenAdapter adapter = null;
    private GetMultiImagePresenter getMultiImagePresenter;
    /**
     * Image grid entries, with an empty string as the last item standing for the "add" tile. After
     * each append, the placeholder is dropped once mMaxNum images are in.
     */
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Counts images, not the placeholder.
     */
    private int mMaxNum = 6;
    private ApplyForAfterSalesEntity mEntity = null;
    /**
     * 退款原因
     */
    private String[] mRufundReason = null;
    /**
     * 货物状态
     */
    private String[] mGoodsStatus = null;
    /**
     * 选择图片请求码
     */
    private static final int REQUEST_IMAGE = 0x2;
    /**
     * 售后类型
     */
    private String mTypeName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_for_after_sales;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order_id and goods_id extras are read again in initData and postSubmit. typename is
        // only the fallback label that setDatas uses when the server returns an empty type.
        mTypeName = getIntent().getExtras().getString("typename", "");
        initView();
        initData();
        initClick();
    }

    private void initData() {
        // Request type 0 is the value responseSucceed uses to send the reply to setDatas instead
        // of the finish branch.
        startLoad(1);
        OkHttp.GetRequest(this, "order/refund?project_id=1&token=" + UserUtil.getToken(context) + "&order_id=" +
                getIntent().getExtras().getString("order_id", "") + "&goods_id=" +
                getIntent().getExtras().getString("goods_id", ""), null, null, 0);
    }

    private void initClick() {
        //提交售后申请
        mBinding.btnSubmit.setOnClickListener(v -> {
            // "请选择" is the text setDatas writes when the server has no saved value, so submit
            // stays blocked until the user picks one through the wheel.
            if (mBinding.tvGoodsStatus.getText().equals("请选择")) {
                Toast("请选择货物状态");
            } else if (mBinding.tvReason.getText().equals("请选择")) {
                Toast("请选择售后原因");
            } else {
                postSubmit();
            }
        });
        //选择售后类型
        mBinding.llApplyForAfterSales.setOnClickListener(v -> {
            // The chosen label later decides the posted type: only the exact text "仅退款" maps to
            // "1", and any other text maps to "2".
            String[] data = {getString(R.string.tips_return_product), getString(R.string.tips_return_product_refund)};
            new CommWheelView(context, data, 1, (code, data1) -> {
                mBinding.tvApplyForAfterSales.setText(data1);
            });
        });
        //选择货物状态
        mBinding.llGoodsStatus.setOnClickListener(v -> {
            // mGoodsStatus and mRufundReason stay null until setDatas runs after the GET succeeds.
            new CommWheelView(context, mGoodsStatus, 2, (code, data) -> {
                mBinding.tvGoodsStatus.setText(data);
            });
        });
        //选择售后原因
        mBinding.llReason.setOnClickListener(v -> {
            new CommWheelView(context, mRufundReason, 3, (code, data) -> {
                mBinding.tvReason.setText(data);
            });
        });
        //说明的监听事件
        mBinding.etInstructions.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int i = s.length();
                // Going past 500 only shows a toast, without cutting the text. The counter keeps
                // its last value, so at 501 characters it still reads 500/500.
                if (i > 500) {
                    Toast("最多500字");
                } else {
                    mBinding.tvWordsnumber.setText(i + "/500");
                }
            }
        });
    }

    /**
     * 提交售后申请
     */
    private void postSubmit() {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("goods_id", getIntent().getExtras().getString("goods_id", ""));
        builder.add("token", UserUtil.getToken(context));
        builder.add("order_id", getIntent().getExtras().getString("order_id", ""));
        //售后类型
        builder.add("type", mBinding.tvApplyForAfterSales.getText().toString().equals("仅退款") ? "1" : "2");
        //货物状态
        builder.add("goods_status", mBinding.tvGoodsStatus.getText().toString());
        //售后原因
        builder.add("reason", mBinding.tvReason.getText().toString());
        //退款金额
        builder.add("money", mBinding.tvMoney.getText().toString().trim());
        //数量
        builder.add("num", mBinding.tvNum.getText().toString().trim());
        //说明
        builder.add("explain", mBinding.etInstructions.getText().toString().trim());
        //图片
        if (adapter != null && adapter.getData().size() - 1 > 0) {
            // A size above 1 means there is more than the lone add tile. Entries are wrapped in
            // quotes and joined by List.toString, so images a.jpg and b.jpg give ["a.jpg",
            // "b.jpg"]. Empty strings after index 0, such as the trailing add tile, are skipped,
            // while index 0 is added as it is.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (i == 0) {
                    String image = adapter.getData().get(i);
                    list.add("\"" + image + "\"");
                } else {
                    if (!adapter.getData().get(i).equals("")) {
                        list.add("\"" + adapter.getData().get(i) + "\"");
                    }
                }
            }
            builder.add("img", list.toString());
            Loger.e(list.toString());
        } else {
            builder.add("img", "");
        }
        // Request type 1 makes responseSucceed toast the hint and close the screen on success.
        OkHttp.PostRequest(this, "order/refund", builder, null, null, 1);
    }

    private void initView() {
        initToolBar(mBinding.toolbar, "申请售后");
        mEntity = new ApplyForAfterSalesEntity();
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(this, this);
        // The placeholder is added before the adapter is built, so the grid starts with just the
        // add tile.
        data.add("");
        adapter = new GetImageDorviFenAdapter(context, data, true);
        mBinding.rvView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mBinding.rvView.setAdapter(adapter);
        adapter.setClickInterface(this);
        adapter.setOnDelPictureInterface(this);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Only a code field equal to "40000" counts as success. Any other code shows the hint
            // and keeps the screen open, and a reply that is not JSON is only printed.
            if (jsonObject.optString("code").equals("40000")) {
                if (type == 0) {
                    mEntity = JSON.parseObject(s, ApplyForAfterSalesEntity.class);
                    setDatas(jsonObject);
                } else {
                    Toast(jsonObject.optString("hint").toString());
                    finish();
                }
            } else {
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setDatas(JSONObject jsonObject) throws JSONException {
        //货物状态
        JSONArray goods_status = jsonObject.optJSONObject("list").optJSONArray("goods_status");
        // Goods statuses come from the raw JSON object, while refund reasons below come from the
        // parsed entity.
        mGoodsStatus = new String[goods_status.length()];
        for (int i = 0; i < goods_status.length(); i++) {
            mGoodsStatus[i] = goods_status.get(i).toString();
        }
        //退款原因
        mRufundReason = new String[mEntity.getList().getRufund_reason().size()];
        for (int i = 0; i < mEntity.getList().getRufund_reason().size(); i++) {
            mRufundReason[i] = mEntity.getList().getRufund_reason().get(i).toString();
        }
        //售后原因
        mBinding.tvReason.setText(mEntity.getList().getOrder_refund_item().getReason().equals("") ? "请选择" : mEntity.getList().getOrder_refund_item().getReason());
        //货物状态
        mBinding.tvGoodsStatus.setText(mEntity.getList().getOrder_refund_item().getGoods_status().equals("") ? "请选择" : mEntity.getList().getOrder_refund_item().getGoods_status());
        //申请说明
        mBinding.etInstructions.setText(mEntity.getList().getOrder_refund_item().getExplain());
        //退款数量
        mBinding.tvNum.setText(mEntity.getList().getOrder_refund_item().getNum());
        //退款金额
        mBinding.tvMoney.setText(mEntity.getList().getOrder_refund_item().getMoney());
        //售后类型
        mBinding.tvApplyForAfterSales.setText(mEntity.getList().getOrder_refund_item().getType().equals("") ? mTypeName : mEntity.getList().getOrder_refund_item().getType().equals("1") ? "仅退款" : "退货退款");
        // The first empty string is removed, the server images are appended and the add tile is
        // put back at the end. With 6 server images the size becomes 7, which exceeds mMaxNum, so
        // the tile is dropped and only images show.
        data.remove("");
        data.addAll(mEntity.getList().getOrder_refund_item().getImg());
        data.add("");
        if (adapter.getData().size() > mMaxNum) {
            adapter.getData().remove("");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("网络请求失败");
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int REQUEST_IMAGE, List<String> networkImgUrlList, String mCarouselUrl) {
        // The same append pattern as setDatas. The picker was limited to mNum in onClickPicture,
        // so with 2 images and 4 picked the size becomes 7 and the add tile is removed.
        data.remove("");
        data.addAll(networkImgUrlList);
        data.add("");
        if (adapter.getData().size() > mMaxNum) {
            adapter.getData().remove("");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickPicture(int position) {
        // Tapping an image opens the preview with the whole data list and the tapped position.
        // That list still holds the trailing empty add tile when one is present.
        if (!adapter.getData().get(position).equals("")) {
            Intent intent = new Intent(context, ActivityImageWebPerview.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", data);
            bundle.putInt("position", position);
            bundle.putString("flag", "flagtwo");
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // The limit message is built by placing mMaxNum between two string resources.
            if (adapter.getData().size() > mMaxNum) {
                Toast(getString(R.string.tips_imgmorechoose) + mMaxNum + getString(R.string.tips_zhang));
            } else {
                // The placeholder is not an image. For example, 3 images plus the placeholder
                // give size 4, so 6 − 3 = 3 more can be picked.
                int mNum = mMaxNum - adapter.getData().size() + 1;
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(mNum, REQUEST_IMAGE, null, this, context);
            }
        }
    }

    @Override
    public void onDelPicture(int position) {
        adapter.remove(position);
        // After removing an entry, a last entry that is not empty means the grid was full and had
        // no add tile, so one is appended to bring it back. An empty list is left alone.
        if (data.size() > 0 && !data.get(data.size() - 1).equals("")) {
            data.add("");
            adapter.notifyDataSetChanged();
        }
    }
}
