/*
 * Full-screen pager over the image URLs passed in the intent, with a counter shown as "n/total".
 * Tapping a photo closes the screen. When the intent's code is "40012", a long press opens a
 * four-item menu whose choice arrives in onItemClick. The first two items post the current image
 * to "companys/set_bgimg" with type "" or "1", the third starts a share screen for logged-in
 * users, and the fourth saves the image. p1 follows the page selection so the background requests
 * use the image currently shown.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.photoView.PhotoView;
import com.view.alertview.AlertView;
import com.view.alertview.OnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCompanyPhotoPerviewBinding;

/**
 * 图片预览
 */
public class ActivityCompanyPhotoPerview extends BaseActivity implements OnItemClickListener, IHttpRequest {
    private ActivityCompanyPhotoPerviewBinding binding;

    private ArrayList<String> list;
    private int position;
    private String name;
    private String company_id;
    private MyVpAdapter adapter;
    private List<Bitmap> bimaplist = new ArrayList<>();

    /**
     * The long-press menu opens only when this equals "40012"; it is null if the intent has no
     * "code".
     */
    private String mCode="";
    /**
     * Index of the shown page, set from the intent's position and from each onPageSelected call;
     * setBgImg posts list.get(p1).
     */
    private int p1=0;
    private String type="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_photo_perview);
        bimaplist.clear();
        initBar();
        initClick();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        company_id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        // Callers must pass "list": the log line below dereferences it immediately.
        list = intent.getStringArrayListExtra("list");
        position = intent.getIntExtra("position", 0);
        Log("图片url"+list.toString());
        position = intent.getIntExtra("position", 0);

        p1=position;

        mCode=intent.getStringExtra("code");


        binding.tvImgPostion.setText("1/" + list.size());
        // Leaves a 30-pixel gap between neighbouring pages.
        binding.imagePreview.setPageMargin(30);
        adapter = new MyVpAdapter();
        binding.imagePreview.setAdapter(adapter);
        binding.imagePreview.setCurrentItem(position);
        // The stored position is zero-based but shown one-based: position 2 of 5 reads "3/5".
        binding.tvImgPostion.setText(position + 1 + "/" + list.size());
    }

    private void initClick() {
        binding.imagePreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

                p1=i;

                int p = i + 1;
                int all = list.size();
                binding.tvImgPostion.setText(p + "/" + all);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Indices follow the menu order in initData. Index 0 sends type "", index 1 type "1".
        if (position==0){
            setBgImg("companys/set_bgimg","");
        }else if (position==1){
            type="1";
            setBgImg("companys/set_bgimg",type);
        }else if (position==2){
            // When the user is not logged in, the share choice does nothing.
            if (UserUtil.isLogin(context)){
                Bundle bundle=new Bundle();
                bundle.putString("share_model","company_album");
                bundle.putString("data_id", company_id);
                bundle.putString("content", name);
                ArrayList<String> templist=new ArrayList<>();
                templist.add(list.get(binding.imagePreview.getCurrentItem()));
                bundle.putStringArrayList("list",templist);
                StartActivity(ActivityDorviFenPublishNew.class,bundle);
            }
        }else if (position==3){
            CommonUtil.savePicture(context,list.get(binding.imagePreview.getCurrentItem()));
        }
    }

    /**
     * The reply comes back to responseSucceed, which shows the server's hint.
     */
    private void setBgImg(String url,String type) {
        startLoad(4);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("img", list.get(p1).toString());
        builder.add("token", UserUtil.getToken(context));
        builder.add("type", type);
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, url, builder, null, null, 0);
    }

    /**
     * The same hint toast appears whether or not the code is "40000".
     */
    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint").toString());
            }else{
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    /**
     * After notifyDataSetChanged, getItemPosition returns POSITION_NONE once for each current
     * item, so ViewPager rebuilds those pages instead of reusing old views. With 4 images, the
     * next 4 calls return POSITION_NONE, and later calls fall back to the default.
     */
    private class MyVpAdapter extends PagerAdapter {
        private int mChildCount = 0;


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated without a parent and attached through container.addView below.
            View view = getLayoutInflater().inflate(R.layout.imagevew_listview_item, null);
            PhotoView iv_image = view.findViewById(R.id.img_photo_view);
            ProgressBar pb = view.findViewById(R.id.pb);

            LoadImage(iv_image, list.get(position));


            iv_image.setOnPhotoTapListener((v, x, y) -> finish());
            iv_image.setOnLongClickListener(v -> {
                // Calling equals on the literal avoids a failure when mCode is null. Returning
                // false leaves the long press unconsumed.
                if ("40012".equals(mCode)){
                    initData();
                }
                return false;
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);//删除页卡
        }
    }

    /**
     * Lists four choices plus a cancel button, with this activity as the click listener.
     */
    private void initData() {
        new AlertView(null, null, null,
                new String[]{getString(R.string.tips_set_home_bg), getString(R.string.tips_set_content_bg),getString(R.string.tips_share_cicle),getString(R.string.tips_save_img)},
                null, new String[]{getString(R.string.cancle)}, ActivityCompanyPhotoPerview.this,
                AlertView.Style.Alert, this).show();
    }
}
