/*
 * Shows one bargain item and lets a logged-in user cut its price. onCreate calls initView,
 * initData and initClick in that order, so the goods id is read before the first request and the
 * handlers are attached last. Every request reports back to responseSucceed, which uses the
 * request tag to choose a branch. Tag 1 is the item GET: its body is parsed into mEntity and drawn
 * by setData. Tag 2 is the cut-down POST: it shows a result dialog and then calls initData again,
 * which refreshes the whole screen through tag 1.
 */
package bargaining.java.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bargaining.java.adapter.BargainGoodsDetailsAdapter;
import bargaining.java.entity.BargainGoodsDetailsEntity;
import bargaining.java.view.RxTextTool;

import calneto.java.activity.DetermineOrderActivity;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.telbelix.presenter.SharePresenter;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityBargainGoodsDetailsBinding;

//砍价商品详情
public class BargainGoodsDetailsActivity extends BaseActivity implements IHttpRequest {
    private ActivityBargainGoodsDetailsBinding mBinding=null;
    /**
     * Filled from the "goodsid" extra in initView and added to both the item path and the cut-down
     * path. It stays empty until initView runs, so initData must come after it.
     */
    private String mGoods_id="";
    /**
     * Stays null until the first tag-1 response is parsed, and each later tag-1 response replaces
     * it. Both click handlers that read it return early while it is null.
     */
    private BargainGoodsDetailsEntity mEntity=null;
    private BargainGoodsDetailsAdapter mAdapter=null;
    /**
     * Built in initView from the activity context and used only by the share button.
     */
    private SharePresenter mSharePresenter=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the init methods run, because each of them reads views
        // through mBinding.
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_bargain_goods_details);
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.tvBargainDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog dialog;
                View inflate1 = LayoutInflater.from(context).inflate(R.layout.dialog_bargain_description, null);
                TextView editText=inflate1.findViewById(R.id.tv_bargain_activity);
                TextView tvclose=inflate1.findViewById(R.id.tv_close);
                // If details have not loaded yet, the click ends here and the inflated dialog view
                // is thrown away without being shown.
                if (mEntity==null) return;
                editText.setText(mEntity.getList().getActivity_rule().toString());
                // dialog is final so the close button's inner listener can dismiss it. The dialog
                // is shown as soon as it is built.
                dialog = new AlertDialog.Builder(context,R.style.dialog_load1).setView(inflate1).show();
                tvclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        mBinding.rlBargaining1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A cut-down is posted only when UserUtil.isLogin returns true.
                if (UserUtil.isLogin(context)){
                    postCutDown();
                }
            }
        });
        mBinding.btnBargaining41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order screen gets this goods id with a fixed buy_num of "1" and an empty
                // sku_id. All values are passed as strings.
                Bundle bundle=new Bundle();
                bundle.putString("goods_id",mGoods_id);
                bundle.putString("buy_num","1");
                bundle.putString("operate","2");
                bundle.putString("sku_id","");
                bundle.putString("is_oprice_buy","2");
                StartActivity(DetermineOrderActivity.class,bundle);
            }
        });
        mBinding.btnBargaining42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEntity==null) return;
                // Passes the four share fields from the parsed response straight to the presenter,
                // with false as the last argument.
                mSharePresenter.initShare(mEntity.getList().getShareInfo().getShareTitle(),mEntity.getList().getShareInfo().getShareDesc(),mEntity.getList().getShareInfo().getShareUrl(),mEntity.getList().getShareInfo().getShareImg(),false);
            }
        });
    }

    private void postCutDown() {
        // The token goes in the form body, and the goods id is the last segment of the path.
        FormBody.Builder builder=new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        // Tag 2 sends the response to the dialog branch of responseSucceed.
        OkHttp.PostRequest(this, Constant.getAppId(context)+"/bargain/cut_down/"+mGoods_id, builder, null, null,2);
    }

    private void initData() {
        // Both responseSucceed and requestFailure call stopLoad first, so the loader is cleared
        // whether the request succeeds or fails.
        startLoad(1);
        // Token and project id are sent in the query string, and tag 1 makes the response parse
        // into mEntity.
        OkHttp.GetRequest(this,Constant.getAppId(context)+"/bargain/item/"+mGoods_id+"?token="+ UserUtil.getToken(context)+"&project_id="+Constant.getProjectId(context),null,null,1);
    }

    private void initView() {
        initToolBar(mBinding.toolbar,"砍价详情");
        // Reads the key "goodsid". This is not the "goods_id" key that this screen passes on to
        // the order screen.
        mGoods_id=getIntent().getExtras().getString("goodsid");
        mSharePresenter=new SharePresenter(context);
        mBinding.rvBarginRecords.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        stopLoad();
        try {
            final JSONObject jsonObject=new JSONObject(result);
            // Only the code string "40000" leads to parsing. "70000" shows the hint and closes the
            // screen, and any other code only shows the hint.
            if (jsonObject.optString("code").equals("40000")){
                if (type==1){
                    // fastjson maps the whole body onto the entity, and setData then fills every
                    // view from it.
                    mEntity= JSON.parseObject(result,BargainGoodsDetailsEntity.class);
                    setData();
                }else if (type==2){
                    final AlertDialog dialog;
                    View inflate1 = LayoutInflater.from(context).inflate(R.layout.dialog_bargain_ok, null);
                    ImageView imageView2=inflate1.findViewById(R.id.imageView2);
                    TextView tv_price=inflate1.findViewById(R.id.tv_price);
                    // The "list" field is shown as the new price with "¥" in front of it.
                    tv_price.setText("¥"+jsonObject.getString("list").toString());
                    Activity context = BargainGoodsDetailsActivity.this.context;
                    dialog = new AlertDialog.Builder(context,R.style.dialog_load1).setView(inflate1).show();
                    imageView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // Fetches the details again so the counts and prices change after the cut.
                    // That response comes back as tag 1 and runs setData again.
                    initData();
                }else {
                    initData();
                }
            }else if (jsonObject.optString("code").equals("70000")){
                Toast(jsonObject.optString("hint").toString());
                // Closes the screen after the hint for this code, whatever request caused it.
                finish();
            }else {
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills every view from mEntity, which must not be null here. It is called only from the tag-1
     * branch, right after parsing.
     */
    private void setData() {

        // Builds one line in which the joined count is coloured red. For example, a join count of
        // 12 reads as 已有, then a red 12, then 人参与砍价.
        RxTextTool.getBuilder("").append("已有").append(mEntity.getList().getBargain_goods_item().getJoin_nums()).setForegroundColor(Color.parseColor("#FF0000")).append("人参与砍价").into(mBinding.tvTopTitel1);
        // Stock and sales figures are each given a red foreground in the same way.
        RxTextTool.getBuilder("").append("剩余库存：").append(mEntity.getList().getBargain_goods_item().getStock()).setForegroundColor(Color.parseColor("#FF0000")).append("销量：").append(mEntity.getList().getBargain_goods_item().getSale_num()).setForegroundColor(Color.parseColor("#FF0000")).into(mBinding.tvTopTitel2);
        mBinding.tvBargainTitle.setText(mEntity.getList().getBargain_goods_item().getTitle().toString());
        // end_at is parsed as a number and multiplied by 1000 before it is passed to the
        // countdown. For example, "90" becomes 90000.
        mBinding.tvTime.start(1000*Long.valueOf(mEntity.getList().getActivity_item().getEnd_at()));
        mBinding.tvBargainOprice.setText("¥"+mEntity.getList().getBargain_goods_item().getOprice().toString());
        mBinding.tvBargainDescription1.setText("已有"+mEntity.getList().getBargain_goods_item().getJoin_nums().toString()+"人完成砍价");
        // price goes here by default. The first branch below writes oprice over it, so that branch
        // has to run after this line.
        mBinding.tvBargainPrice2.setText(mEntity.getList().getBargain_goods_item().getPrice().toString());
        mBinding.tvBargainPrice4.setText(mEntity.getList().getBargain_goods_item().getCut_down_money());
        mBinding.tvBargainPrice32.setText(mEntity.getList().getBargain_goods_item().getOprice());
        mBinding.tvBargainPrice42.setText("¥"+mEntity.getList().getBargain_goods_item().getPrice().toString());
        mBinding.tvBargainPrice44.setText("¥"+mEntity.getList().getBargain_goods_item().getCut_down_money().toString());
        ImageLoad.glideL(context, mBinding.ivBargainImg,mEntity.getList().getBargain_goods_item().getImg());
        // The bargain_code string picks which panel to show. Code here only makes panels VISIBLE
        // or hides rlBargaining1, so a panel shown by an earlier response stays shown on a refresh
        // unless a later branch hides it. A code outside these five changes no panel.
        if (mEntity.getList().getBargain_code().equals("40017")){
           mBinding.rlBargaining1.setVisibility(View.VISIBLE);
           mBinding.tvBargainPrice2.setText(mEntity.getList().getBargain_goods_item().getOprice().toString());
        }else if (mEntity.getList().getBargain_code().equals("40018")){
            mBinding.rlBargaining4.setVisibility(View.VISIBLE);
            mBinding.rlBargaining1.setVisibility(View.GONE);
        }else if (mEntity.getList().getBargain_code().equals("40019")){
            mBinding.rlBargaining4.setVisibility(View.VISIBLE);
            mBinding.rlBargaining1.setVisibility(View.GONE);
        }else if (mEntity.getList().getBargain_code().equals("40020")){
            mBinding.rlBargaining3.setVisibility(View.VISIBLE);
        }else if (mEntity.getList().getBargain_code().equals("40021")){
            mBinding.rlBargaining2.setVisibility(View.VISIBLE);
        }
       // A new adapter is created from the record list on every refresh instead of updating the
       // old one.
       mAdapter=new BargainGoodsDetailsAdapter(context,mEntity.getList().getBargain_goods_records());
       mBinding.rvBarginRecords.setAdapter(mAdapter);
    }

    /**
     * A failed request only clears the loader. Nothing is retried and no message is shown.
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

}
