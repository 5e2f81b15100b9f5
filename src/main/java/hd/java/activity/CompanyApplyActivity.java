/*
 * Runs a three-step merchant application form, with steps 1 and 2 each fetched from and posted to
 * their own server endpoint. The "company_apply" extra decides whether the form opens at once or
 * the application status is fetched first. All three requests share responseSucceed, which routes
 * on a type code: 0 loads a step's form into mEntity and the list adapter, 1 posts the form and
 * advances mCurStep, and 2 reads the status. EventBus messages open the image picker, remove
 * pictures or record a category choice in mEntity. mCurStep is shared by both request builders,
 * the step indicator and back handling.
 */
package hd.java.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityAddProduct;
import com.activity.ActivityWeb;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.AddProductEntity;
import com.entity.CompanyStatusEntity;
import com.google.gson.Gson;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;
import com.view.event.MsgsEvent;

import hd.java.adapter.CompanyApplyAdapter;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCompanyApplyBinding;

public class CompanyApplyActivity extends BaseActivity implements IHttpRequest, IGetImageActivityResult {

    ActivityCompanyApplyBinding mBinding;

    private CompanyApplyAdapter mAdapter;
    /**
     * The form on screen, replaced on every successful type-0 response; its sections are a list of
     * rows, each row a list of fields, addressed by (pos0, pos).
     */
    public AddProductEntity mEntity;
    /**
     * Records whether the last row of sections is the appended food licence row, so
     * setShouldShowFoodBusinessLicence adds or removes that row only once.
     */
    private boolean isShowFoodBusinessLicence;

    /**
     * Steps 1 and 2 are editable and have their own endpoints; step 3 is the submitted panel, for
     * which requestData and submitData build no URL.
     */
    private int mCurStep = 1; // 从1-3

    private boolean isEdit;
    private CompanyStatusEntity companyStatusEntity;

    // 图片选择器
    private GetMultiImagePresenter getMultiImagePresenter;
    /**
     * Request code handed to the image picker.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Row and field index of the picture field that opened the picker, kept from the type-1 event
     * until getImageResult writes the URLs back.
     */
    private int mPos0,mPos;
    private int mMaxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_apply);
        init();
    }

    private void init(){
        initToolBar(mBinding.toolbar,"申请企业入驻");
        // Needed for onEventMainThread to receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // The intent must carry a "company_apply" string extra; the value "company_apply" opens
        // the form directly, and any other value checks the application status first.
        isEdit = getIntent().getExtras().getString("company_apply").equals("company_apply");
        if(isEdit){
            initEditable();
        }else {
            getCompanyStatus();
        }
    }


    /**
     * 跳转到平台入驻协议
     * @param view
     */
    public void jumpActivity(View view) {
        Bundle bundle = new Bundle();
        // The agreement URL is read from shared preferences under "entryAgreement" and passed to
        // the web page as "url".
        String url = LSharePreference.getInstance(context).getString("entryAgreement");
        bundle.putString("url", url);
        CommonUtil.StartActivity(context, ActivityWeb.class, bundle);
    }


    /**
     * Shows the form, wires "next" to submit the current step and "edit again" to restart at step
     * 1, then loads the form for mCurStep. The status handlers call it again after setting
     * mCurStep to 1, which replaces these listeners.
     */
    private void initEditable(){
        mBinding.llInputInfo.setVisibility(View.VISIBLE);
        mBinding.list.setLayoutManager(new LinearLayoutManager(context));
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context,this);

        mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

        mBinding.llEditAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.llInputInfo.setVisibility(View.VISIBLE);
                mBinding.llStep3.setVisibility(View.GONE);
                mCurStep = 1;
                // Redraws the indicator so that only step 1 is highlighted again.
                mBinding.rvStep.getAdapter().notifyDataSetChanged();
                requestData();
            }
        });

        initStepList();
        requestData();
    }


    /**
     * Status "1" jumps straight to the step-3 panel, and status "3" shows the rejection reason.
     * Any other status leaves the views as they are.
     */
    private void setCompanyStatus(){
        if(companyStatusEntity.getList().getInfo().getStatus().equals("1")){ // 待审核
            mCurStep = 3;
            initStepList();
            mBinding.llInputInfo.setVisibility(View.GONE);
            mBinding.llStep3.setVisibility(View.VISIBLE);
            // A tap here goes through initEditable, which sets its own listener on the same view.
            mBinding.llEditAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurStep = 1;
                    mBinding.llStep3.setVisibility(View.GONE);
                    initEditable();
                }
            });

        }else if(companyStatusEntity.getList().getInfo().getStatus().equals("3")){ // 被驳回
            mBinding.llInputInfo.setVisibility(View.GONE);
            mBinding.llFailed.setVisibility(View.VISIBLE);
            mBinding.tvFailedReason.setText(companyStatusEntity.getList().getInfo().getReason());
            mBinding.tvEditAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurStep = 1;
                    mBinding.llFailed.setVisibility(View.GONE);
                    initEditable();
                }
            });
        }
    }


    /**
     * 获取企业状态
     */
    private void getCompanyStatus() {
        // The loading indicator is stopped in responseSucceed or requestFailure.
        startLoad(0);

        String url = "companys/status";
        url +=  "?token=" + UserUtil.getToken(context) +"&project_id=" + Constant.getProjectId(context);

        // Type 2 routes the reply to the status branch of responseSucceed.
        httpGetRequest(this, url, null, null, 2);
    }

    /**
     * 提交
     */
    private void submitData(){
        startLoad(0);
        FormBody.Builder builder = new FormBody.Builder();

        Gson gson = new Gson();
        // The whole nested section list, including the values the user entered, is sent as JSON in
        // the "data" field.
        List<List<AddProductEntity.ListBean.SectionBean>>mList = mEntity.getList().getSection();
        String data = gson.toJson(mList);
        builder.add("data",data);

        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));

        String url = "";
        if (mCurStep == 1){
            url = "companys/apply_first";
        }else if(mCurStep == 2){
            url = "companys/apply_second";
        }

        // Type 1 routes the reply to the branch that advances the step.
        httpPostRequest(this, url, builder, null, null, 1);
    }

    /**
     * 请求数据
     */
    private void requestData(){
        startLoad(0);

        String url = "";
        if (mCurStep == 1){
            url = "companys/apply_first?token=" + UserUtil.getToken(context) +"&project_id=" + Constant.getProjectId(context);
        }else if(mCurStep == 2){
            url = "companys/apply_second?token=" + UserUtil.getToken(context) +"&project_id=" + Constant.getProjectId(context);
        }

        // Type 0 routes the reply to the branch that rebuilds the form.
        httpGetRequest(this, url, null, null, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initStepList(){
        mBinding.rvStep.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        // Three placeholder items, one per step; the adapter uses only the item position.
        List<Integer>fake = new ArrayList<>();
        for(int i = 0 ; i < 3 ;i++){
            fake.add(i);
        }
        // A new adapter is set on each call so the indicator reflects the current mCurStep.
        mBinding.rvStep.setAdapter(new ApplyStepAdapter(fake));
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        stopLoad();

        if (type == 0) {
            try {
                JSONObject jobj = new JSONObject(result);
                if (jobj.getString("code").equals("40000")) {
                    // fastjson parses the same reply that org.json checked.
                    mEntity = JSON.parseObject(result, AddProductEntity.class);
                    // The field screens (category, rich text) write into the form being edited.
                    ActivityAddProduct.mEntity = mEntity;
                    // A new adapter is built over the fresh sections and category list each time a
                    // step loads.
                    mAdapter = new CompanyApplyAdapter(context, mEntity.getList().getSection(),mEntity.getList().getCategory());

                    // Detects whether the loaded step-2 form already ends with the licence row, so
                    // a later category choice does not append it a second time.
                    if (mCurStep == 2){
                        initIsShowFoodBusinessLicence();
                    }

                    mBinding.list.setAdapter(mAdapter);
                } else {
                    if (mCurStep == 2){ // 请求第二步失败就退回第一步
                        mCurStep--;
                    }
                    Toast(jobj.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // On success, for example, step 1 becomes 2, the indicator redraws and step 2 is fetched;
        // step 2 becomes 3, the form is hidden and the step-3 panel is shown.
        if(type == 1) {
            try {
                JSONObject jobj = new JSONObject(result);
                if (jobj.getString("code").equals("40000")) {
                    ++ mCurStep;
                    mBinding.rvStep.getAdapter().notifyDataSetChanged();
                    if(mCurStep ==3){
                        mBinding.llInputInfo.setVisibility(View.GONE);
                        mBinding.llStep3.setVisibility(View.VISIBLE);
                    }else {
                        requestData();
                    }

                } else {
                    Toast(jobj.getString("hint"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            if(type == 2){
                JSONObject jobj = new JSONObject(result);
                // optString yields "" when "code" is missing, so the status is then left
                // unhandled.
                String code = jobj.optString("code");
                if (code.equals("40000")) {
                    companyStatusEntity = JSON.parseObject(result, CompanyStatusEntity.class);
                    setCompanyStatus();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Only the loading indicator is cleared; mCurStep and the form stay as they were.
        stopLoad();
    }

    /**
     * Type 1 opens the picker for the field at (pos0, pos), with the maximum count taken from num.
     * Type 2 removes the picture at index po from that field's values. Type 3 carries, in num, the
     * index of the category tapped in CompanyApplySelectManagerActivity.
     */
    public void onEventMainThread(MsgsEvent event) {
        if (event.getType() == 1) {
            mPos = event.getPos();
            mPos0 = event.getPos0();
            mMaxNum = Integer.parseInt(event.getNum());
            getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum,REQUEST_IMAGE,null,this,context);
        } else if (event.getType() == 2) {
            mEntity.getList().getSection().get(event.getPos0()).get(event.getPos()).getValue().remove(event.getPo());
            mAdapter.notifyDataSetChanged();
        }
        else if (event.getType() == 3) { // 入驻时选主营类目
            int selectPos = Integer.parseInt(event.getNum());

            AddProductEntity.ListBean.SectionBean sectionBean = mEntity.getList().getSection().get(event.getPos0()).get(event.getPos());

            List<AddProductEntity.ListBean.SectionBean.ChildBean>child = sectionBean.getChild();

            for(int i= 0 ; i< child.size() ;i++){
                // Each child's first value has the form "text,flag". The text before the first
                // comma is kept and the flag is rewritten, so "a,0" becomes "a,1" for the chosen
                // child and "a,1" becomes "a,0" for the others.
                String []icDef = child.get(i).getValue().get(0).split(",");
                if(selectPos == i){
                    child.get(i).getValue().set(0, icDef[0] + ",1");
                }else {
                    child.get(i).getValue().set(0,icDef[0] + ",0");
                }
            }

            // The field's own value holds the chosen category title in slot 0.
            if(sectionBean.getValue().size() == 0){
                sectionBean.getValue().add(child.get(selectPos).getTitle());
            }else {
                sectionBean.getValue().set(0,child.get(selectPos).getTitle());
            }

            // 所选类目的 other 为 "1" 时显示食品经营许可证
            setShouldShowFoodBusinessLicence(child.get(selectPos).getOther().equals("1"));

            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 初始化食品经营许可证
     */
    private void initIsShowFoodBusinessLicence(){
      // Needs at least one row, with at least one field in the last row. The flag is only ever set
      // to true here; otherwise it keeps its earlier value.
      List<List<AddProductEntity.ListBean.SectionBean>>sectionBean = mEntity.getList().getSection();
      int size = sectionBean.size();
      if(sectionBean.get(size-1).get(0).getName().equals("food_business_license")){
          isShowFoodBusinessLicence = true;
      }
    }

    /**
     * 食品经营许可证
     */
    private void setShouldShowFoodBusinessLicence(boolean isShow){
        List<List<AddProductEntity.ListBean.SectionBean>>sectionBean = mEntity.getList().getSection();

        // Appends a one-row, one-field required picture field (num "1", so one picture) at the end
        // of the form.
        if(isShow && !isShowFoodBusinessLicence){
            List<AddProductEntity.ListBean.SectionBean>mInsertBean = new ArrayList<>();
            AddProductEntity.ListBean.SectionBean b = new AddProductEntity.ListBean.SectionBean();
            b.setType("img_view");
            b.setRequired("1");
            b.setTitle("食品经营许可证");
            b.setNum("1");
            b.setTop("10");
            b.setName("food_business_license");
            b.setValue(new ArrayList<String>());
            b.setChild(new ArrayList<AddProductEntity.ListBean.SectionBean.ChildBean>());
            b.setPlaceholder("");
            b.setHeight("");
            b.setWidth("");
            mInsertBean.add(b);
            sectionBean.add(mInsertBean);
            isShowFoodBusinessLicence = true;
        }else if(!isShow && isShowFoodBusinessLicence){
            int size = mEntity.getList().getSection().size();
            sectionBean.remove(mEntity.getList().getSection().get(size-1));
            isShowFoodBusinessLicence = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back at step 2 returns to step 1 and reloads it; at step 1 or 3 it closes the activity.
        if(mCurStep == 2){
            mCurStep--;
            requestData();
            mBinding.rvStep.getAdapter().notifyDataSetChanged();
        }else {
            super.onBackPressed();
        }
    }





    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int requestCode, List<String> networkImgUrlList, String mCarouselUrl) {
        // A picture list (img_view) takes every uploaded URL; a single picture fills slot 0 with
        // the first. An empty list throws.
        String name = mEntity.getList().getSection().get(mPos0).get(mPos).getName();
        List<String> value = mEntity.getList().getSection().get(mPos0).get(mPos).getValue();
        if ("img_view".equals(mEntity.getList().getSection().get(mPos0).get(mPos).getType())) {
            value.addAll(networkImgUrlList);
        } else if(value.size() == 0){
            value.add(networkImgUrlList.get(0));
        }else {
            value.set(0,networkImgUrlList.get(0));
        }

        // Only the row at mPos0 is redrawn.
        mAdapter.notifyItemChanged(mPos0);
    }


    /**
     * Draws the three-step indicator, highlighting every step up to mCurStep; for example, with
     * mCurStep 2, positions 0 and 1 are highlighted and position 2 is dimmed.
     */
    private class ApplyStepAdapter extends BaseQuickAdapter<Integer>{

        ApplyStepAdapter(List<Integer> data) {
            super(R.layout.company_apply_step, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
            int pos = baseViewHolder.getAdapterPosition();
            TextView title = baseViewHolder.getView(R.id.tv_title);
            ImageView imgCurStep = baseViewHolder.getView(R.id.img_cur_step) ;
            View line = baseViewHolder.getView(R.id.line);

            // The connecting line is hidden after the last step.
            baseViewHolder.setVisible(R.id.line, pos != 2);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) baseViewHolder.convertView.getLayoutParams();
            // For example, a 1080-pixel screen divided by 3 items gives 360 pixels per step.
            params.width = CommonUtil.getScreenWidth(mContext) /getItemCount();  // 按 item 数均分屏幕宽度

            // Position is zero-based and steps are one-based, hence pos+1.
            if(pos+1<=mCurStep){
                title.setTextColor(getResources().getColor(R.color.app_home_color));
                line.setBackgroundColor(getResources().getColor(R.color.app_home_color));
                if(pos == 0){
                    imgCurStep.setImageResource(R.mipmap.company_apply_step1_true);
                }else if(pos == 1){
                    imgCurStep.setImageResource(R.mipmap.company_apply_step2_true);
                }else if(pos == 2){
                    imgCurStep.setImageResource(R.mipmap.company_apply_step3_true);
                }
            }else {
                title.setTextColor(getResources().getColor(R.color.app_text_light));
                line.setBackgroundColor(getResources().getColor(R.color.app_text_light));
                if(pos == 0){
                    // Step 1 uses the same image whether highlighted or not.
                    imgCurStep.setImageResource(R.mipmap.company_apply_step1_true);
                }else if(pos == 1){
                    imgCurStep.setImageResource(R.mipmap.company_apply_step2_false);
                }else if(pos == 2){
                    imgCurStep.setImageResource(R.mipmap.company_apply_step3_false);
                }
            }

            if(pos == 0){
                title.setText("身份信息");
            }else if(pos ==1){
                title.setText("店铺信息");
            }else if(pos == 2){
                title.setText("提交信息");
            }
        }
    }

}
