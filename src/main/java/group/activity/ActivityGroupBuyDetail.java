/*
 * Shows a group-buy product detail screen. It reads an item id from the launching intent, requests
 * the item over HTTP, parses the reply into a GroupBuyDetailEntity, and then fills the web
 * description, prices, banner, open-group list, recommendations and comments from it. onClick
 * dispatches on view id; most actions open one shared GroupDetailSelectDialog with a group id and
 * a mode number. Each countdown started by the open-group adapter is kept in mTimers so onDestroy
 * can cancel it. mEntity stays null until the response is parsed, and setCheckText2 reads the
 * dialog's binding and updates specId, which getSpecId returns.
 */
package group.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.GlideImageLoader;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.telbelix.presenter.MyWebView;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IMyWebView;

import group.TimeUtils;
import group.dialog.GroupDetailSelectDialog;
import group.dialog.GroupInfoListDialog;
import group.entity.GroupBuyDetailEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityGroupBuyDetailBinding;
import org.obvaren.ihuihao.databinding.GroupDetailSelectDialogLayoutBinding;

@SuppressWarnings("unchecked")
public class ActivityGroupBuyDetail extends BaseActivity implements View.OnClickListener, IHttpRequest,IMyWebView {
    private ActivityGroupBuyDetailBinding mBinding;
    /**
     * Item id from the intent extra "id"; used in the request URL and passed on to the full
     * comment list.
     */
    private String mId;
    /**
     * Null until a type-0 response with the accepted code is parsed; onClick ignores every tap
     * while it is null.
     */
    private GroupBuyDetailEntity mEntity;
    /**
     * Created lazily by whichever entry point needs it first, then reused; setCheckText2
     * dereferences it, so it must exist before that method runs.
     */
    private GroupDetailSelectDialog mSelectDialog;
    /**
     * Created on the first "more groups" tap; its listener is attached only at creation and reused
     * afterwards.
     */
    private GroupInfoListDialog mGroupListDialog;
    /**
     * Stays "0" until setCheckText2 finds a spec whose values match the chosen keys.
     */
    private String specId = "0";
    private MyWebView mDetailWeb=null;
    /**
     * Holds every countdown currently running for a row of the open-group list, so each can be
     * cancelled when its row is rebound or the screen is destroyed.
     */
    private final List<CountDownTimer> mTimers=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads its views.
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_group_buy_detail);
        initView();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing into views after the activity is gone.
        for (CountDownTimer timer:mTimers){
            timer.cancel();
        }
        mTimers.clear();
        super.onDestroy();
    }

    private void initView() {
        // Without an id there is nothing to request, so the screen closes before any listener is
        // set or any request is sent.
        mId=getIntent().getStringExtra("id");
        if (mId==null){
            finish();
            return;
        }
        initToolBar(mBinding.toolbar);
        mBinding.llStartGroup.setOnClickListener(this);
        mBinding.relGoCompany.setOnClickListener(this);
        mBinding.tvShare.setOnClickListener(this);
        mBinding.imgTopHome.setOnClickListener(this);
        mBinding.imgService.setOnClickListener(this);
        mBinding.llOldPriceBuy.setOnClickListener(this);
        mBinding.relShowMoreComment.setOnClickListener(this);
        // The loading indicator shown here is hidden in both responseSucceed and requestFailure.
        startLoad(0);
        requestData();
    }

    //请求数据
    private void requestData() {
       // The request type 0 passed here is the value responseSucceed checks before it parses the
       // reply into the entity.
       httpGetRequest(this, Constant.getAppId(context)+"/group/item/"+mId+"?token="+UserUtil.getToken(context)+"&project_id="+ Constant.getProjectId(context),null,null,0);
    }

    @Override
    public void responseSucceed(int type, String response, Object clazz) {
        stopLoad();
        try {
            JSONObject j=new JSONObject(response);
            // Only the code "40000" leads to parsing; any other code shows the server's hint. A
            // reply that is not JSON, or has no code field, ends in the catch below.
            if (j.getString("code").equals("40000")){
                if (type==0){
                    // The whole response body is parsed again, this time by fastjson, into the
                    // entity, and setData then builds every section from it.
                    mEntity= JSON.parseObject(response,GroupBuyDetailEntity.class);
                    setData();
                }
            }else{
                Toast(j.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast("网络错误");
        }
    }

    private void setData() {

        //webview
        mDetailWeb=new MyWebView(context,mBinding.weburl,this);
        // The web view is created only after the data arrives, because it needs the item's web
        // URL.
        mDetailWeb.initView(mEntity.getList().getItem().getWebUrl());
        //设置价格
        mBinding.price.setmPrice(mEntity.getList().getItem().getPrice());
        TextView brandPrice =mBinding.tvBrandPrice;
        //设置中划线
        brandPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        brandPrice.setText("¥"+mEntity.getList().getItem().getOprice());
        //卖出和成团
       mBinding.tvGroupInfo.setText(mEntity.getList().getItem().getSale_num()+"  "+mEntity.getList().getItem().getGroup_num());
       //拼团价格
       mBinding.tvBottomGroupPrice.setText("¥"+mEntity.getList().getItem().getActivity_price());
       //单拍原价
       mBinding.tvBottomOldPrice.setText("¥"+mEntity.getList().getItem().getPrice());
        //当前可加入人数
        String curGroupCountStr=mEntity.getList().getItem().getRecords_count();
        // The count text must start with an integer followed by 人. For "5人可参团", countIndex is 1
        // and groupNum is 5, and the colour span covers characters 0 to 2, so "5人" is coloured;
        // text without 人 makes substring throw.
        int countIndex=curGroupCountStr.indexOf("人");
        int groupNum=Integer.parseInt(curGroupCountStr.substring(0,countIndex));
        SpannableStringBuilder span=new SpannableStringBuilder(mEntity.getList().getItem().getRecords_count());
        //给当前可加入人数设置颜色
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_home_color)),0,countIndex+1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mBinding.tvCurGroupNum.setText(span);

        // More than two joinable groups enables the "see more" row, which matches the list below
        // being cut to its first two records; otherwise the row gets no click listener.
        if (groupNum>2){
            mBinding.relShowMoreGroupInfo.setOnClickListener(this);
            mBinding.tvSeeMore.setVisibility(View.VISIBLE);
        }else{
            mBinding.tvSeeMore.setVisibility(View.GONE);
        }
        mBinding.setData(mEntity.getList().getItem());

        String collectCode=mEntity.getList().getItem().getCollect_code();
        // Only these two codes change the label; any other code leaves the layout's text
        // unchanged.
        if (collectCode.equals("40005")){
            //没有收藏
            mBinding.tvCollectShop.setText("收藏店铺");
        }else if (collectCode.equals("40006")){
            mBinding.tvCollectShop.setText("已收藏");
        }
        //企业信息
        ImageLoad.glideL(context,mBinding.imgCompanyBg,mEntity.getList().getItem().getCompany_logo());
        initCurrentGroupList();
        initBanner();
        mBinding.recommendList.setLayoutManager(new GridLayoutManager(context,2));
        mBinding.recommendList.setAdapter(new RecommendGoodAdapter(context,R.layout.recommend_list_item,mEntity.getList().getLike_list()));
        initCurCommentList();
    }

    //评论列表
    private void initCurCommentList() {
        mBinding.evaluateList.setLayoutManager(new LinearLayoutManager(context));
        List<GroupBuyDetailEntity.ListBean.CommentBean> comments=mEntity.getList().getComment();
        // Only the first two comments are shown; subList is a view over the entity's list, not a
        // copy.
        if (comments.size()>2){
            comments=comments.subList(0,2);
        }
        mBinding.evaluateList.setAdapter(new CurEvaluateListAdapter(context,comments));
        mBinding.relShowMoreComment.setOnClickListener(this);
    }



    @Override
    public void getWebUrl(WebView webView,String url) {
    }

    @Override
    public void getWebTitle(String title) {

    }

    //广告位
    private void initBanner() {
        // Setting the height to the screen width makes the banner square; the layout params are
        // changed in place.
        int screenWidth= CommonUtil.getScreenWidth(context);
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)mBinding.banner.getLayoutParams();
        params.height=screenWidth;

        mBinding.banner.setImageLoader(new GlideImageLoader()).setImages(mEntity.getList().getCarousel()).start();
    }

    private void initCurrentGroupList() {
        mBinding.groupList.setLayoutManager(new LinearLayoutManager(context));
        // When there are no records the list is left without an adapter.
        List<GroupBuyDetailEntity.ListBean.GroupRecordsListBean>  data=mEntity.getList().getGroup_records_list();
        if (data!=null){
            if (data.size()>2){
                data=data.subList(0,2);
            }
            mBinding.groupList.setAdapter(new CurGroupListAdapter(context,R.layout.group_buy_detail_cur_group_list_item,data));
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
      stopLoad();
    }

    @Override
    public void onClick(View view) {
        // Taps before the data has loaded are ignored, because every branch below reads the
        // entity.
        if (mEntity==null) return;
        //发起拼团
        if (view.getId()==R.id.ll_start_group){
            if (mSelectDialog==null){
                mSelectDialog=new GroupDetailSelectDialog(context);
            }
            mSelectDialog.setData(mEntity);
            // Starting a group passes "0" with mode 2; joining from the group dialog or from a
            // list row passes a real group id with mode 2, and the original-price purchase passes
            // "0" with mode 1.
            mSelectDialog.show("0",2);
        }
        //查看更多拼团信息
       if (view.getId()==R.id.rel_show_more_group_info){
           // With no records there is nothing to list, so the dialog is not shown.
           if (mEntity.getList().getGroup_records_list()==null||mEntity.getList().getGroup_records_list().size()==0)
           return;
           if (mGroupListDialog==null){
               mGroupListDialog=new GroupInfoListDialog(context);
               // The listener reads mEntity when it fires, so it always uses the latest loaded
               // entity.
               mGroupListDialog.setOnGoGroupClickListener(new GroupInfoListDialog.OnGoGroupClickListener() {
                   @Override
                   public void onGroupClick(String id) {
                       if (mSelectDialog==null){
                           mSelectDialog=new GroupDetailSelectDialog(context);
                       }
                       mSelectDialog.setData(mEntity);
                       mSelectDialog.show(id,2);
                   }
               });
           }
           // The full record list is passed here, unlike the on-page list, which shows at most
           // two.
           mGroupListDialog.setPeopleData(mEntity.getList().getGroup_records_list());
           mGroupListDialog.show();
       }
       //查看公司
        if (view.getId()==R.id.rel_go_company){
            Bundle bundle=new Bundle();
            bundle.putString("id",mEntity.getList().getItem().getCompany_id());
            GoToActivity.gotoCompany(context,bundle);

        }

        //点击收藏店铺
        if (view.getId()==R.id.tv_collect_shop){
            TextView tv=(TextView) view;
            if (tv.getText().toString().equals("收藏店铺")){
            }
        }
        //分享
        if (view.getId()==R.id.tv_share){
            SharePresenter mSharePresenter = new SharePresenter(context);
            // All four share fields come from the entity's share info; the final false is passed
            // through to SharePresenter unchanged.
            mSharePresenter.initShare(mEntity.getList().getShareInfo().getShareTitle(),mEntity.getList().getShareInfo().getShareDesc(),mEntity.getList().getShareInfo().getShareUrl(),mEntity.getList().getShareInfo().getShareImg(),false);
        }
        //回到顶部
        if (view.getId()==R.id.img_top_home){
          mBinding.scrollRoot.smoothScrollTo(0,0);
        }
       //客服
        if (view.getId()==R.id.img_service){
            // Opens the customer-service chat using the company's id and name.
            CommonUtil.ToRongYun(context,mEntity.getList().getItem().getCompany_id(),mEntity.getList().getItem().getCompany_name());
        }
        //原价购买
        if (view.getId()==R.id.ll_old_price_buy){
            if (mSelectDialog==null){
                mSelectDialog=new GroupDetailSelectDialog(context);
            }
            mSelectDialog.setData(mEntity);
            mSelectDialog.show("0",1);
        }
        //查看全部评论
        if (view.getId()==R.id.rel_show_more_comment){
            Bundle bundle =new Bundle();
            // Passes the same item id that was used for this screen's request.
            bundle.putString("id",mId);
            CommonUtil.StartActivity(context,ActivityEvaluateList.class,bundle);
        }

    }

    /**
     * Returns "0" until setCheckText2 has matched a spec.
     */
    public String getSpecId() {
        return specId;
    }

    //设置属性
    @SuppressWarnings("ConstantConditions")
        public void setCheckText2(int size, HashMap<String, List<String>> mapNotChoose) {
            // This local mBinding hides the activity's field; inside this method it is the select
            // dialog's binding. If size/2 equals the number of entries in mapNotChoose, the keys
            // are taken as the chosen values. For example, size 4 with keys Red and L gives the
            // text "'Red' 'L' ", and the first spec whose spec1 to spec3 values pass
            // CommonUtil.compare against that key list sets specId, the price and the image. If no
            // spec matches, none of these change.
            GroupDetailSelectDialogLayoutBinding mBinding=mSelectDialog.getBinding();
            if (size/2==mapNotChoose.size()){
                String text="";
                List<String> keyList=new ArrayList<>();
                for (Map.Entry<String,List<String>> entry:mapNotChoose.entrySet()){
                    text=text+"'"+entry.getKey()+"' ";
                    keyList.add(entry.getKey());
                }
                mBinding.tvAttr.setText(getString(R.string.tips_has_select)+text);
                //比对规格选中 显示价格
                int specSize = mEntity.getList().getSpec().size();
                List<String> specnameList;
                for (int i=0;i<specSize;i++){
                    specnameList=new ArrayList<>();
                    CommonUtil.listAddData(specnameList,mEntity.getList().getSpec().get(i).getSpec1());
                    CommonUtil.listAddData(specnameList,mEntity.getList().getSpec().get(i).getSpec2());
                    CommonUtil.listAddData(specnameList,mEntity.getList().getSpec().get(i).getSpec3());
                    if (CommonUtil.compare(keyList,specnameList)){
                        specId=mEntity.getList().getSpec().get(i).getId();
                        mBinding.tvPrice.setmPrice(mEntity.getList().getSpec().get(i).getPrice());
                        LoadImage(mBinding.imgGoods,mEntity.getList().getSpec().get(i).getImg().toString());
                        break;
                    }
                }
            }else {
                //未选全属性时，提示还需选择的属性
                String spec_title=mEntity.getList().getSpec().get(0).getTitle1();
                String spec_title2=mEntity.getList().getSpec().get(0).getTitle2();
                String spec_title3=mEntity.getList().getSpec().get(0).getTitle3();
                String text=context.getString(R.string.tips_choose)+" "+spec_title+" "+spec_title2+" "+spec_title3;
                for (Map.Entry<String,List<String>> entry:mapNotChoose.entrySet()){
                    if (mEntity.getList().getSpec1().contains(entry.getKey())){
                        text=text.replace(spec_title,"");
                    }
                    if (mEntity.getList().getSpec2().contains(entry.getKey())){
                        text=text.replace(spec_title2,"");
                    }
                    if (mEntity.getList().getSpec3().contains(entry.getKey())){
                        text=text.replace(spec_title3,"");
                    }
                }
               mBinding.tvAttr.setText(text);
            }
        }


    /**
     *   推荐商品
     */
    private class RecommendGoodAdapter extends  BaseQuickAdapter<GroupBuyDetailEntity.ListBean.LikeListBean>{

        public RecommendGoodAdapter(Context context,int layoutResId, List<GroupBuyDetailEntity.ListBean.LikeListBean> data) {
            super(context,layoutResId, data);
        }

    @Override
    protected void convert(BaseViewHolder helper, final GroupBuyDetailEntity.ListBean.LikeListBean item, final int position) {
        helper.setText(R.id.tv_price,item.getPrice())
                .setText(R.id.tv_title,item.getTitle());
        //图片
        ImageLoad.glideL(context,((ImageView)helper.getView(R.id.image)),item.getImg());
        //头像
        LinearLayout joinHeadContainer=(LinearLayout)helper.getView(R.id.ll_head_container);
        // Holders are recycled, so the head container is emptied first; otherwise views from an
        // earlier item would remain.
        joinHeadContainer.removeAllViews();

            LinearLayout root= (LinearLayout) helper.getView(R.id.root);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
            // In the two-span grid, odd positions are the right column and get a 10dp right
            // margin. Even positions reset it to 0, because a recycled holder may still carry the
            // margin.
            if (position%2==1){//右边的Item
                params.rightMargin=CommonUtil.dip2px(mContext,10);
            }else{
                params.rightMargin=0;
            }


            // Tapping a recommendation opens another instance of this activity with that item's
            // id.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id",item.getId());
                CommonUtil.StartActivity(context,ActivityGroupBuyDetail.class,bundle);
            }
        });
    }
}

    /**
     *   倒计时
     */
    private class CountDown extends CountDownTimer{
        /**
         * Label rewritten on every tick and when the countdown ends.
         */
        private TextView target;
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public CountDown(long millisInFuture, long countDownInterval,TextView target) {
            super(millisInFuture, countDownInterval);
            this.target=target;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is converted to whole seconds before TimeUtils formats it.
            target.setText("剩余: "+ TimeUtils.getRestTime(millisUntilFinished/1000));
        }

        @Override
        public void onFinish() {
            // Shown when the full duration has elapsed; the view keeps this text until its row is
            // rebound.
            target.setText("已结束");
        }
    }

    /**
     *   当前拼团列表
     */
    class CurGroupListAdapter extends BaseQuickAdapter<GroupBuyDetailEntity.ListBean.GroupRecordsListBean> {
        public CurGroupListAdapter(Context context,int layoutResId, List<GroupBuyDetailEntity.ListBean.GroupRecordsListBean> data) {
            super(context,layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupBuyDetailEntity.ListBean.GroupRecordsListBean item, final int position) {
            // Binds one open group: avatar, nickname, remaining places and a running countdown.
            ImageLoad.glideLoader(context,((ImageView)helper.getView(R.id.head)),item.getHeadimgurl(),360);
            helper.setText(R.id.tv_name,item.getNickname());
            helper.setText(R.id.tv_rest_num,item.getSurplus_num());
            TextView tvEndTime=(TextView)helper.getView(R.id.tv_end_time);
            // End_at is taken as seconds and used as the duration from now: "3600" gives 3,600,000
            // ms, ticking once per second. The label's previous timer is cancelled and a new one
            // started on every bind.
            Object oldTimer=tvEndTime.getTag(R.id.tv_end_time);
            if (oldTimer instanceof CountDown){
                ((CountDown)oldTimer).cancel();
                mTimers.remove(oldTimer);
            }
            CountDown countDown=new CountDown(Long.parseLong(item.getEnd_at())*1000,1000,tvEndTime);
            tvEndTime.setTag(R.id.tv_end_time,countDown);
            mTimers.add(countDown);
            countDown.start();
            helper.getView(R.id.tv_go_group).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectDialog==null){
                        mSelectDialog=new GroupDetailSelectDialog(context);
                    }
                    mSelectDialog.setData(mEntity);
                    // The group id is read from mData at the position captured when the row was
                    // bound, and the dialog opens in mode 2 for that group.
                    mSelectDialog.show(mData.get(position).getGroup_id(),2);
                }
            });
        }
    }

    /**
     *  评论列表
     */
    public class CurEvaluateListAdapter extends BaseQuickAdapter<GroupBuyDetailEntity.ListBean.CommentBean> {

        /**
         * Kept separately so the nested image adapter can load pictures with this context.
         */
        private Context mContext;

        public CurEvaluateListAdapter(Context mContext,List<GroupBuyDetailEntity.ListBean.CommentBean> list) {
            super(mContext, R.layout.group_evaluate_list_item,list);
           this.mContext=mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupBuyDetailEntity.ListBean.CommentBean item, int position) {
            // The SKU slot in the layout is filled with the creation time.
            helper.setText(R.id.tv_nickname,item.getNickname())
                    .setText(R.id.tv_sku_info,item.getCreated_at())
                    .setText(R.id.tv_content,item.getContent());
            ImageLoad.glideL(mContext,((ImageView)helper.getView(R.id.iv_headimgurl)),item.getHeadimgurl());
            RecyclerView imageList=(RecyclerView)helper.getView(R.id.image_list);
            // Each comment's pictures appear in a four-column grid, and every bind creates a new
            // adapter for the comment's image list.
            imageList.setLayoutManager(new GridLayoutManager(mContext,4));
            imageList.setAdapter(new ImageAdapter(mContext,R.layout.evaluate_image_item,item.getImg()));
        }

        /**
         *  图片Adapter
         */
        private class ImageAdapter extends  BaseQuickAdapter<String>{

            public ImageAdapter(Context context, int layoutResId, List<String> data) {
                super(context, layoutResId, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, String item, int position) {
                // The row's item view is itself the ImageView, so no child lookup is needed.
                ImageView image=(ImageView) helper.itemView;
                ImageLoad.glideL(mContext,image,item);
            }
        }
    }


}
