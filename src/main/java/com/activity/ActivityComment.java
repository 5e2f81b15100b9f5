/*
 * Lets the user write a review of an order, with a star rating and pictures, and posts it to
 * "order/comment" as a form. Intent extras supply the order, company and goods ids. Picture slots
 * live in the data list, where an empty string marks the add-picture tile; the picker presenter
 * adds to it through getImageResult, and the grid adapter shows it. A tap on submit sends the form
 * only when the text box holds text. The reply's hint is shown as a toast, and a code of "40000"
 * closes the screen, first posting a RefreshOrderEvent when the intent carried no "type" extra.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.adapter.GetImageDorviFenAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.Loger;
import com.dorvifen.RefreshOrderEvent;
import com.dorvifen.utils.InputMethodUtils;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityCommentBinding;

/**
 * 发布评价
 */

public class ActivityComment extends BaseActivity implements IHttpRequest, GetImageDorviFenAdapter.OnClickPicture, GetImageDorviFenAdapter.OnDelPicture, IGetImageActivityResult {
    private ActivityCommentBinding binding = null;

    /**
     * Filled from intent extras in initView, then sent by submit as order_id, company_id and
     * goods_id.
     */
    private String id="";
    private String companyid="";
    private String goods_id="";
    private ArrayList<String> product=new ArrayList<>();
    private ArrayList<String> productcontent=new ArrayList<>();
    private ArrayList<String> img=new ArrayList<>();
    private ArrayList<String> product_praise=new ArrayList<>();
    private ArrayList<String> company_img=new ArrayList<>();
    /**
     * True when the intent had no "type" extra; only then does a successful submit post
     * RefreshOrderEvent before finishing.
     */
    private boolean flag=false;



    //------------------------------图片
    private static final int REQUEST_IMAGE = 2;
    private GetMultiImagePresenter getMultiImagePresenter;
    private GetImageDorviFenAdapter adapter = null;
    /**
     * Picture URLs for the grid, with a trailing empty string as the add-picture tile; it is given
     * to the adapter's constructor, and getImageResult edits it and then notifies the adapter.
     */
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Cap on grid slots, the add tile included; with only the tile present (size 1) the picker is
     * asked for 10 - 1 = 9 images.
     */
    private int mMaxNum = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_comment);
        initToolBar(binding.toolbar,getString(R.string.title_publish_comment),binding.img);

        initView();
        if(getIntent().hasExtra("type")){
            flag=false;
        }else {
            flag=true;
        }
        initClick();


    }

    private void initView(){
        id = getIntent().getStringExtra("id");
        companyid = getIntent().getStringExtra("companyid");
        goods_id=getIntent().getStringExtra("goods_id");
        product = getIntent().getStringArrayListExtra("productid");



        getMultiImagePresenter = GetMultiImagePresenter.getInstance(this, this);
        // Starting with just the placeholder makes the grid show only the add-picture tile.
        data.add("");
        adapter = new GetImageDorviFenAdapter(context, data, true);
        binding.rvView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        binding.rvView.setAdapter(adapter);
        adapter.setClickInterface(this);
        adapter.setOnDelPictureInterface(this);
    }
    private void initClick(){
        binding.relSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length is checked before trimming, so text made only of spaces passes this
                // check and is sent trimmed by submit.
                if(binding.et.getText().length()>0){

                    submit();
                }else {
                    Toast(getString(R.string.tips_input_comment));
                }
            }
        });
    }



    private void submit(){
        startLoad(1);
        String url="order/comment";
        FormBody.Builder builder=new FormBody.Builder();
        // Size minus one above zero means at least two entries, so there is more than the lone
        // placeholder.
        if(adapter!=null&&adapter.getData().size()-1>0) {

            List<String> list = new ArrayList<String>();
            // Each URL is wrapped in double quotes and empty placeholders are skipped; for data
            // ["a.jpg", "b.jpg", ""], list.toString() gives ["a.jpg", "b.jpg"] with the quotes
            // kept.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (i == 0) {
                    String image = adapter.getData().get(i);
                    list.add("\"" + image + "\"");
                } else {//当不等于""时增加
                    if (!adapter.getData().get(i).equals("")) {
                        list.add("\"" + adapter.getData().get(i) + "\"");
                    }
                }
            }
            // The whole quoted list goes in one form field, not one field per picture.
            builder.add("img", list.toString());
            Loger.e(list.toString());
        }else {
            builder.add("img", "");
        }

        builder.add("company_id",companyid);
        builder.add("project_id", Constant.getProjectId(context));
        builder.add("order_id",id);
        builder.add("token", UserUtil.getToken(context));
        builder.add("goods_id",goods_id);
        // The rating is cast to int, so 3.5 stars is sent as "3".
        builder.add("star",String.valueOf((int)binding.ratingbar.getRating()));
        builder.add("comment",binding.et.getText().toString().trim());


        // Request type 0; the reply arrives in responseSucceed or requestFailure, and both stop
        // the loader started above.
        httpPostRequest(this,url,builder,null,null,0);

    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        JSONObject jsonObject= null;
        try {
            jsonObject = new JSONObject(s);
            // The hint is shown for every parsable reply; only code "40000" goes on to close the
            // screen.
            Toast(jsonObject.getString("hint"));
            if(jsonObject.getString("code").equals("40000")){
                if(flag) {
                    EventBus.getDefault().post(new RefreshOrderEvent("ORDER"));
                }
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast("评价提交失败");
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // On a network failure only the loader is hidden, so the text and pictures stay for
        // another try.
        stopLoad();

    }


    private void clearFouse(){
        View view = getWindow().peekDecorView();
        if (view != null) {
            // The keyboard is hidden only when the window already has a decor view; the text box
            // then takes focus again.
            InputMethodUtils.hideInputMethod(binding.et);
        }
        binding.et.setFocusable(true);
        binding.et.setFocusableInTouchMode(true);
        binding.et.requestFocus();
    }



    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int requestCode, List<String> networkImgUrlList, String mCarouselUrl) {
        // Moves the placeholder to the end: ["a", ""] plus ["b", "c"] becomes ["a", "b", "c", ""].
        // Only network URLs are used; local paths and bitmaps are ignored.
        data.remove("");
        data.addAll(networkImgUrlList);
        data.add("");
        // At the cap the add tile is dropped, so no further pick can start until a picture is
        // deleted.
        if (adapter.getData().size() == mMaxNum) {
            adapter.getData().remove("");
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickPicture(int position) {
        // A real picture opens the preview screen; the placeholder opens the picker instead.
        if (!adapter.getData().get(position).equals("")) {
            Intent intent = new Intent(context, ActivityImageWebPerview.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", data);
            bundle.putInt("position", position);
            bundle.putString("flag", "flagtwo");
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            if (adapter.getData().size() >= mMaxNum) {
                Toast(getString(R.string.tips_imgmorechoose) + mMaxNum + getString(R.string.tips_zhang));
            } else {
                // With three pictures plus the tile (size 4), the picker is asked for 10 - 4 = 6
                // more.
                int mNum = mMaxNum - adapter.getData().size();
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(mNum, REQUEST_IMAGE, null, this, context);
            }
        }
    }

    @Override
    public void onDelPicture(int position) {
        adapter.remove(position);
        // Re-adds the placeholder when the last entry is a picture, which brings back the tile
        // dropped at the cap.
        if (data.size() > 0) {
            if (!data.get(data.size() - 1).equals("")) {
                data.add("");
            }
        }

    }
}
