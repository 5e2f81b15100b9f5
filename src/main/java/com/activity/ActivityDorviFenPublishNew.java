/*
 * Publishes a post made of text, an optional category and pictures, either picked here or passed
 * in as a share. onCreate builds the picture grid from the intent extras and sends a GET to
 * circle/add. A successful reply (request code 0) is parsed and handed to the handler, which
 * builds the category tags; tapping a tag stores its id in cid. The list data marks the
 * add-picture slot with an empty string, and onClickPicture, getImageResult and onDelPicture keep
 * that slot in place. The submit button POSTs the form to circle/add with request code 1, and a
 * successful reply posts a refresh event and closes the screen.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.adapter.GetImageDorviFenAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.Loger;
import com.entity.DorviFenPublish;
import com.dorvifen.RefreshDorviFenEvent;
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
import org.obvaren.ihuihao.databinding.ActivityDorviFenPublishNewBinding;
import org.obvaren.ihuihao.databinding.RecycleviewAddProductHeadImgItemItemBinding;

//新版发现发布
public class ActivityDorviFenPublishNew extends BaseActivity implements IHttpRequest, GetImageDorviFenAdapter.OnClickPicture,
        GetImageDorviFenAdapter.OnDelPicture,IGetImageActivityResult{

    private ActivityDorviFenPublishNewBinding binding;

    /**
     * Category id stored when a tag is tapped in initTagListView; it is sent as category_id, so it
     * stays empty when no tag is tapped or when no categories arrive.
     */
    private String cid = "";
    /**
     * Sent only as the id query parameter of the category GET; nothing in this class assigns it,
     * so it stays empty.
     */
    private String id = "";
    /**
     * Share type from the extras. Null or empty means an ordinary post; otherwise it changes how
     * submit builds the image field and when the category row is shown.
     */
    private String share_model = "";

    private DorviFenPublish bean;


    private String data_id = "";
    private String content = "";
    private View footView;

    private static final int REQUEST_IMAGE = 2;
    private int mMaxNum = 10;//本地图片和网络图片总和最多选择数，
    private GetImageDorviFenAdapter adapter = null;//图片选择器
    private RecycleviewAddProductHeadImgItemItemBinding mHeadImagBinding = null;
    /**
     * Picture URLs shown by the adapter; an empty string is the add-picture slot, kept as the last
     * entry while there is room.
     */
    private ArrayList<String> data = new ArrayList<>();
    private ArrayList<String> mSelectPath;
    private Intent mSelectPathdata;
    /**
     * Parallel to ids and title: index i holds the share type of category i from the GET reply.
     */
    private String[] sharemodel;
    private String[] ids;
    private String[] title;

    private GetMultiImagePresenter getMultiImagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_publish_new);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(this,this);

        initToolBar(binding.toolbar);
        initBundle();
        requestData();
        initClick();
    }

    /**
     * Reads the extras to choose between share mode and picking mode. With extras, the passed list
     * is shown with a click callback but no delete callback, and the row is hidden when the list
     * is empty. Without extras, a single empty entry gives the user only the add slot, and
     * deleting is enabled.
     */
    private void initBundle() {
        //用户图片初始化
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvView.setLayoutManager(linearLayoutManager);
        getFooterView();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            share_model = bundle.getString("share_model");
            data_id = bundle.getString("data_id");
            content = bundle.getString("content");
            data = bundle.getStringArrayList("list");
            binding.publishEdit.setText(content);
            if(data.size()>0) {
                adapter = new GetImageDorviFenAdapter(context, data, false);
                adapter.setClickInterface(this);
                // Replaces the horizontal manager set above with a four-column grid; the
                // horizontal one stays only when the passed list is empty and its row is hidden.
                binding.rvView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                binding.rvView.setAdapter(adapter);

            }else {
                binding.linRv.setVisibility(View.GONE);
            }
            // The category row is shown for a share without a type or for the three listed types;
            // for other types its visibility stays as the layout sets it until the handler runs.
            if (share_model == null) {
                binding.rel.setVisibility(View.VISIBLE);
            } else {
                if(share_model.equals("news_detail")||share_model.equals("company_home")||share_model.equals("company_album")){
                    binding.rel.setVisibility(View.VISIBLE);
                }
            }
        } else {//未传图片，只显示图片选择器
            data.add("");
            adapter = new GetImageDorviFenAdapter(context, data, true);
            binding.rvView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            binding.rvView.setAdapter(adapter);
            adapter.setClickInterface(this);
            adapter.setOnDelPictureInterface(this);
            binding.rel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the category list, and the reply comes back in responseSucceed with request code 0.
     * The token is sent as an empty value when the user has none.
     */
    private void requestData() {
        startLoad(1);
        String url = "circle/add?";
        String tonken="";
        if (UserUtil.getToken(context).equals("")) {
            tonken="";
        }else {
            tonken=UserUtil.getToken(context);
        }
        url += "token=" + tonken + "&id=" + id + "&project_id=" + Constant.getProjectId(context);
        httpGetRequest(this, url, null, null, 0);
    }

    private void initClick() {
        // Tapping the text box opens the keyboard if the window already has a decor view;
        // otherwise clearFouse moves focus away.
        binding.publishEdit.setOnClickListener(v -> {
            View view = getWindow().peekDecorView();
            if (view != null) {
                InputMethodUtils.showInputMethod(binding.publishEdit);
            } else {
                clearFouse();
            }
        });
        binding.history.setOnClickListener(v -> StartActivity(ActivityDorviFenHistory.class));
        binding.btn.setOnClickListener(v -> {
            submit();
        });
        binding.publishEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Warns only when the length is exactly 500; the check itself does not stop
                // further input.
                if (s.toString().length() == 500) {
                    Toast(getString(R.string.word_out_of));
                }
            }
        });
    }

    /**
     * Sends the form with request code 1. category_id is the cid picked from the tags, and data_id
     * and share_model are added only when they are non-null.
     */
    private void submit() {
        startLoad(1);
        String url = "circle/add";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", "");
        builder.add("token", UserUtil.getToken(context));
        builder.add("content", binding.publishEdit.getText().toString());
        builder.add("category_id", "" + cid);
        builder.add("project_id", Constant.getProjectId(context));
        if (data_id != null) {
            builder.add("data_id", data_id);
        }
        if (share_model != null) {
            builder.add("share_model", share_model);
        }

        // Plain post: entries after the first are joined only if non-empty, so ["a","b",""] gives
        // "a,b" and the trailing add slot is dropped. A list that is empty or starts with the slot
        // sends an empty image.
        if(share_model == null || share_model.equals("")) {
            // A non-empty entry 0 means at least one picture, with or without the add slot.
            if (adapter != null && adapter.getData().size() > 0 && !adapter.getData().get(0).equals("")) {
                String image = "";
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == 0) {
                        image = adapter.getData().get(i);
                    } else if(!adapter.getData().get(i).equals("")){
                        image += "," + adapter.getData().get(i);
                    }
                }
                builder.add("image", image);
                Loger.e(image);
            } else {
                builder.add("image", "");
            }
        }else{
            // Share post: every entry is joined as it is, so ["x","y"] gives "x,y".
            String image = "";
            if (adapter != null && adapter.getData().size() >0) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == 0) {
                        image = adapter.getData().get(i);
                    } else {
                        image += "," + adapter.getData().get(i);
                    }
                }
                builder.add("image", image);
                Loger.e(image);
            } else {
                builder.add("image", "");
            }
        }
        httpPostRequest(this, url, builder, null, null, 1);
    }


    @Override
    public void responseSucceed(int requestCode, String json, Object mClass) {
        stopLoad();
        // Request code 0 is the category GET. On the success code 40000 the reply is parsed into
        // bean, and the handler then builds the tags from it.
        if (requestCode == 0) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(json);
                int errorCode = jsonObject.optInt("code");
                if (errorCode == 40000) {
                    bean = JSON.parseObject(json, DorviFenPublish.class);
                    handler.sendEmptyMessage(1);
                } else {
                    String errorMessage = jsonObject.optString("hint");
                    Toast(errorMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 1) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(json);
                int errorCode = jsonObject.optInt("code");
                if (errorCode == 40000) {
                    String errorMessage = jsonObject.optString("hint");
                    Toast(errorMessage);
                    EventBus.getDefault().post(new RefreshDorviFenEvent(""));
                    finish();
                } else {
                    String errorMessage = jsonObject.optString("hint");
                    Toast(errorMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    /**
     * 用户图片脚部初始化（+号）
     */
    private View getFooterView() {
        footView = View.inflate(context, R.layout.recycleview_add_product_head_img_item_item, null);
        mHeadImagBinding = DataBindingUtil.bind(footView);
        return footView;
    }


    /**
     * Hides the keyboard and gives focus to the surrounding editLin container, which has to be
     * made focusable first, so that the text box loses focus.
     */
    private void clearFouse() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodUtils.hideInputMethod(binding.publishEdit);
        }
        binding.editLin.setFocusable(true);
        binding.editLin.setFocusableInTouchMode(true);
        binding.editLin.requestFocus();
    }

    /**
     * Needs title and ids already filled by the handler. Tags are added in category order, all
     * unchecked, and tapping one marks it checked and stores its id in cid.
     */
    private void initTagListView() {
        binding.tagviewtype.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewtype.setOnTagClickListener((view, tag) -> {
            binding.tagviewtype.setCheckedTag(view, tag, R.drawable.tag_checked_pressed, R.drawable.tagl, getResources().getColor(R.color.app_text_dark), getResources().getColor(R.color.app_swipe_color));
            cid = "" + tag.getIdStr();
        });
        for (int i = 0; i < title.length; i++) {
            com.custom.tagGroup.Tag tag = new com.custom.tagGroup.Tag();
            tag.setIdStr(ids[i]);
            tag.setTitle(title[i]);
            tag.setChecked(false);
            binding.tagviewtype.addTag(tag);
        }
    }


    /**
     * Runs on the main thread after a successful category GET (message 1). It sizes title and ids
     * to the category count and fills them by index. When there are no categories, the tag view
     * stays hidden and no tags are built.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                title =new String [bean.getList().getCategory().size()];
                ids = new String [bean.getList().getCategory().size()];
                binding.rel.setVisibility(View.VISIBLE);
                if(bean.getList().getCategory().size()>0) {
                    binding.tagview.setVisibility(View.VISIBLE);
                    sharemodel = new String[bean.getList().getCategory().size()];
                    for (int i = 0; i < bean.getList().getCategory().size(); i++) {
                        title[i] = bean.getList().getCategory().get(i).getTitle();
                        ids[i] = bean.getList().getCategory().get(i).getCategory_id();
                        sharemodel[i] = bean.getList().getCategory().get(i).getShare_model();
                        // product_detail and need_detail shares show the category row (shares
                        // have no add-picture slot).
                        if (share_model != null && !share_model.equals("") && share_model.equals(sharemodel[i])) {
                            if (share_model.equals("product_detail") || share_model.equals("need_detail")) {
                                binding.rel.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    initTagListView();
                }
            }
        }
    };


    /**
     * Set on each picture tap so that getImageResult can log how long the picker took.
     */
    long startTime;
    @Override
    public void onClickPicture(int position) {
        startTime = System.currentTimeMillis();
        // A non-empty entry is a picture and opens the full-size viewer at its position; the empty
        // entry is the add slot.
        if (!adapter.getData().get(position).equals("")) {
            //点开大图浏览
            Intent intent = new Intent(context, ActivityImageWebPerview.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", data);
            bundle.putInt("position", position);
            bundle.putString("flag", "flagtwo");
            intent.putExtras(bundle);
            startActivity(intent);

        } else {
            // The adapter list counts the slot too, so 3 pictures plus the slot give size 4, and
            // the picker is allowed 10 - 4 = 6 more.
            if(adapter.getData().size()>=mMaxNum) {
                Toast(getString(R.string.tips_imgmorechoose)+mMaxNum+getString(R.string.tips_zhang));
            }else {
                int mNum = mMaxNum-adapter.getData().size();
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(mNum,REQUEST_IMAGE,null,this,context);
            }
        }
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int requestCode, List<String> networkImgUrlList, String mCarouselUrl) {
        // Moves the add slot to the end: it is removed, only the network URLs are appended, and
        // the slot is added back. If the adapter list then holds mMaxNum entries, for example 9
        // pictures plus the slot, the slot is removed so no more pictures can be added.
        data.remove("");
        data.addAll(networkImgUrlList);
        Loger.e("获取图片--- " + networkImgUrlList);
        data.add("");

        if (adapter.getData().size() == mMaxNum) {
            adapter.getData().remove("");
        }
        adapter.notifyDataSetChanged();
        Long end = System.currentTimeMillis();
        Loger.e("回调时间---" + (end - startTime));
    }

    @Override
    public void onDelPicture(int position ) {
        adapter.remove(position);
        if (data.size() > 0) {
            if (!data.get(data.size() - 1).equals("")) {
                data.add("");
            }
        }
    }
}
