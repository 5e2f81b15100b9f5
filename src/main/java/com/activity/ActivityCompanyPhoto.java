/*
 * Loads a company's album as a list of image URLs, page by page, from "companys/album" and shows
 * it in a two-column grid. Users can add pictures through a multi-image picker, select and delete
 * entries, and save the whole list back to "companys/album_manage" by switching the edit toggle
 * off. Network replies come back through responseSucceed, tagged 1 for the album GET and 0 for the
 * save POST. An album reply fills mList and posts message 1 to mHandler, which builds or refreshes
 * the adapter. mList is shared by the grid, the select and delete controls, and the picker result,
 * while page and flag track paging.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CompanyPhotoAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyPhotoEntity;
import com.entity.GetImageUrlEntity;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCompanyPhotoBinding;

public class ActivityCompanyPhoto extends BaseActivity implements  IHttpRequest,IGetImageActivityResult {

    public ActivityCompanyPhotoBinding mBinding = null;


    private final static int REQUEST_ONE = 1;
    private final static int REQUEST_IMAGE = 2; //多图

    private GetImageUrlEntity mEntitys= new GetImageUrlEntity();

    private CompanyPhotoAdapter mAdapter;
    private Intent mSelectPathdata;

    private String mCompanyId="";
    private CompanyPhotoEntity mEntity = new CompanyPhotoEntity();
    private String mImgUrl="";
    private List<String> mList;
    /**
     * Assigned to the current instance in onCreate.
     */
    public static ActivityCompanyPhoto activityCompanyPhoto;
    /**
     * True while the edit toggle is on; each change is followed by notifyDataSetChanged on the
     * adapter.
     */
    public Boolean show=false;
    /**
     * One-based page number sent with the album request: reset to 1 on pull-to-refresh,
     * incremented on load-more, and decremented when a load-more fails.
     */
    private int page=1;
    /**
     * True while the pending album request is a load-more and false for a refresh. mHandler uses
     * it to choose between redrawing the existing adapter and building a new one, and the failure
     * paths use it to decide whether to roll page back.
     */
    private Boolean flag=false;
    /**
     * Cap on how many images the album may hold. An add click lets the picker return the rest: with
     * 5 and 2 items shown, the picker allows 3.
     */
    private int mMaxNum = 5;
    private ArrayList<String> mSelectPath;
    private List<Bitmap> list;
    private GetMultiImagePresenter getMultiImagePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_photo);
        // This activity is passed as the callback, so picker uploads arrive in getImageResult.
        getMultiImagePresenter=GetMultiImagePresenter.getInstance(context,this);

        activityCompanyPhoto=this;

        // initBundle must run before initData because the request needs mCompanyId, and initView
        // must run before it because the reply appends to mList.
        initBundle();
        initView();

        // The loading indicator started here is stopped in both responseSucceed and
        // requestFailure.
        startLoad(4);
        initData();

        initClick();
    }

    private void initClick() {
        mBinding.ivAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no adapter there are no images yet, so the picker may return the full
                // mMaxNum.
                if (mAdapter == null) {
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE,null,ActivityCompanyPhoto.this,context);
                } else {

                    // When the album is already full, a toast reports the count and the picker is
                    // not opened.
                    if (mAdapter.getItemCount()>=mMaxNum){
                        Toast(getString(R.string.tips_imgmorechoose) + mAdapter.getItemCount() + getString(R.string.tips_zhang));
                    }else{
                        getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum-mAdapter.getItemCount(), REQUEST_IMAGE,null,ActivityCompanyPhoto.this,context);
                    }
                }
            }
        });

        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching on shows the add button and the llLayout panel. Switching off hides
                // them and saves the current list through setImgUrl, so every switch-off posts the
                // whole album.
                if (isChecked) {
                    mBinding.ivAddImg.setVisibility(View.VISIBLE);
                    mBinding.llLayout.setVisibility(View.VISIBLE);
                    show = true;
                    if (mAdapter!=null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mBinding.ivAddImg.setVisibility(View.GONE);
                    Log(mImgUrl+"---");
                    mBinding.llLayout.setVisibility(View.GONE);
                    setImgUrl();
                    show = false;
                    if (mAdapter!=null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking selects every item through addCheck. Unchecking clears the selection
                // only when all items are checked, so an uncheck while only some items are
                // selected leaves those selections in place.
                if (mAdapter == null) {
                    return;
                }
                if (isChecked){
                    mAdapter.addCheck(mList);
                }else{
                    if (mAdapter.checkPositionlist.size()==mList.size()){
                        mAdapter.removeCheck(mList);
                    }
                }
                // Redraws every row so the check marks match the new selection.
                mAdapter.notifyItemRangeChanged(0,mList.size());
            }
        });
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter == null) {
                    return;
                }
                Log(mAdapter.checkPositionlist.toString());
                List<Integer> removePos = new ArrayList<>();
                // pos is a primitive int, so mList.remove(pos) removes by index, not by value.
                // When the positions are stored in ascending order, walking them from the end
                // removes the higher indices first and keeps the lower ones valid: for checked [1,
                // 3], index 3 goes first, then index 1.
                for (int i = mAdapter.checkPositionlist.size() - 1; i >= 0; i--) {
                    int pos = mAdapter.checkPositionlist.get(i);
                    removePos.add(pos);
                    mList.remove(pos);
                }
                // Deletion only changes the local list; the server sees it when the toggle is
                // switched off.
                mAdapter.checkPositionlist.removeAll(removePos);
                mAdapter.notifyDataSetChanged();
                // Clears select-all after a deletion so it does not stay checked over the
                // remaining items.
                if (mBinding.cbCheckBox.isChecked()) {
                    mBinding.cbCheckBox.setChecked(false);
                }
            }
        });
    }

    /**
     * Joins mList with commas, for example ["a","b","c"] becomes "a,b,c", and posts it as the
     * album. An empty list sends an empty string.
     */
    private void setImgUrl() {
        startLoad(4);
        mImgUrl="";
        for (int i = 0; i < mList.size(); i++) {
            Log(mList.get(i).toString());
            // Only the last entry is added without a trailing comma.
            if (i==mList.size()-1){
                mImgUrl+=mList.get(i).toString();
            }else{
                mImgUrl+=mList.get(i).toString()+",";
            }
        }
        Log(mImgUrl+"----0000");

        //发起请求
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("album", mImgUrl);
        builder.add("id", mCompanyId);
        builder.add("project_id", Constant.getProjectId(context));
        // Tag 0 routes the reply to the save branch of responseSucceed.
        OkHttp.PostRequest(this, "companys/album_manage", builder, null, null, 0);
    }

    private void initData() {
        // Tag 1 routes the reply to the album branch of responseSucceed; page selects which slice
        // is returned.
        OkHttp.GetRequest(this, "companys/album?id=" + mCompanyId + "&token=" + UserUtil.getToken(context) + "&page=" + page+"&project_id="+Constant.getProjectId(context), null, null, 1);
    }

    /**
     * Called for the first page of a refresh and for the first picker result when no adapter
     * exists yet. Each call replaces any earlier adapter and layout manager.
     */
    private void setRecycleView() {
        mAdapter = new CompanyPhotoAdapter(context, mList);
        mBinding.rvPhoto.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.rvPhoto.setAdapter(mAdapter);
        mBinding.rvPhoto.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickLitener(new CompanyPhotoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ActivityImageWebPerview.class);
                Bundle bundle = new Bundle();
                // The cast holds because initView creates mList as an ArrayList.
                bundle.putStringArrayList("list", (ArrayList<String>) mList);
                bundle.putInt("position", position);
                bundle.putString("flag", "flagtwo");
                // The owner's edit code lets a long press set the shop's backgrounds.
                bundle.putString("code", mEntity.getList().getEdit_code());
                bundle.putString("id", mCompanyId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Load-more starts disabled; mHandler turns it on once the first page holds at least 10 items.
     */
    private void initView() {
        initToolBar(mBinding.toolbar);
        mList = new ArrayList<>();
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //刷新
                if (mList!=null){
                    mList.clear();
                }
                if (mAdapter!=null){
                    mAdapter.notifyDataSetChanged();
                }
                // With flag false, the next reply rebuilds the adapter instead of appending to it.
                flag=false;
                page=1;
                mMaxNum=5;
                initData();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //加载更多
                flag=true;
                page++;
                initData();
            }

        });
    }

    /**
     * 拿到传递过来的id
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // With no extras mCompanyId stays ""; with extras lacking "id", Bundle.getString gives
            // null.
            mCompanyId = bundle.getString("id");
        }
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        stopLoad();
        try {
            if (type == 0) {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.optString("code").equals("40000")) {
                    mHandler.sendEmptyMessage(2);
                    Toast(jsonObject.optString("hint").toString());
                }else{
                    Toast(jsonObject.optString("hint").toString());
                }
            }
            if (type==1){
                // Both calls are made because the reply may finish either a pull-to-refresh or a
                // load-more.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                Log(json);
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.optString("code").equals("40000")) {
                    // The parsed entity replaces the previous one; mHandler reads its edit code.
                    mEntity = JSON.parseObject(json, CompanyPhotoEntity.class);
                    JSONArray list = jsonObject.optJSONObject("list").optJSONArray("album");
                    // An empty page means there is nothing further to load, so load-more is turned
                    // off.
                    if (list.length()==0){
                        mBinding.refresh.setLoadMore(false);
                    }
                    for (int i = 0; i < list.length(); i++) {
                        // Empty URL strings are skipped. New entries are appended, and a refresh
                        // has already cleared mList in onRefresh.
                        if (!list.get(i).toString().equals("")){
                            mList.add(list.get(i).toString());
                            Log(mList.get(mList.size() - 1).toString());
                        }
                    }
                    mHandler.sendEmptyMessage(1);
                }else{
                    // Rolling page back makes the next load-more request the same page again.
                    if (flag){
                        page--;
                    }
                    Toast(jsonObject.optString("hint"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only the album GET affects paging; a failed save POST leaves page unchanged.
        if (flag && "GET".equals(request.method())) {
            page--;
        }
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Edit code "40012" reveals the edit toggle; this branch only ever makes it
                // visible.
                if (mEntity.getList().getEdit_code().equals("40012")){
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }
                if (mList.size()!=0&&mList!=null){
                    // A load-more appends to the existing adapter. Re-applying addCheck keeps
                    // select-all covering the newly added items.
                    if (flag){
                        mAdapter.notifyDataSetChanged();
                        if (mBinding.cbCheckBox.isChecked()){
                            mAdapter.addCheck(mList);
                        }
                    }else{
                        if(mBinding.cbCheckBox.isChecked()){
                            mBinding.cbCheckBox.setChecked(false);
                        }
                        // A first page of fewer than 10 items means no more pages: 7 items leave
                        // load-more off, while 10 or more turn it on.
                        if (mList.size()<10){
                            mBinding.refresh.setLoadMore(false);
                        }else{
                            mBinding.refresh.setLoadMore(true);
                        }
                        setRecycleView();
                    }
                }else{
                    mBinding.refresh.setLoadMore(false);
                }
            }
            if (msg.what == 2) {
            }
        }
    };

    /**
     * Only imgUrlList is used; the URLs are appended to mList and are saved to the server only
     * when the toggle is switched off.
     */
    @Override
    public void getImageResult(List<String> mSelectPath, List<Bitmap> list, String mIvImgPostives, String s, int type, List<String> imgUrlList, String mCarouselUrl) {
        if (mAdapter!=null){
            mList.addAll(imgUrlList);
            mAdapter.notifyDataSetChanged();
        }else{
            mList.addAll(imgUrlList);
            setRecycleView();
        }
    }
}
