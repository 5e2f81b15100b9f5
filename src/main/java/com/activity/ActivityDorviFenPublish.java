/*
 * Composes and posts a circle entry made of text, up to nine images and one category tag. onCreate
 * reads optional share extras (share_model, data_id, content, image paths) to prefill the screen,
 * then sends a GET (type 0) for the categories. responseSucceed parses that reply into bean and
 * signals the handler, which fills the title/ids arrays and builds the tag view. Images picked
 * later arrive in getImageResult, which appends bitmaps and paths and grows the PHOTOLIST and
 * suffix strings. submit checks the fields and POSTs the form (type 1); on success it broadcasts a
 * refresh event and closes.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.adapter.ListViewImageViewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.Constant;
import com.common.UserUtil;
import com.custom.Loger;
import com.custom.tagGroup.Tag;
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
import org.obvaren.ihuihao.databinding.ActivityDorviFenPublishBinding;

/**
 * 发布帖子
 */
public class ActivityDorviFenPublish extends BaseActivity implements IHttpRequest, IGetImageActivityResult {

    /**
     * Bitmaps shown in the horizontal list. initShareData replaces it with a null-padded list
     * sized to the shared paths, and getImageResult appends to it, so its positions line up with
     * mSelectPath.
     */
    private List<Bitmap> list = new ArrayList<Bitmap>();
    private ActivityDorviFenPublishBinding binding;
    /**
     * Category reply from the type 0 request; only the handler reads it, after message 1.
     */
    private DorviFenPublish bean;
    /**
     * title and ids are parallel arrays indexed by category position; initTagListView pairs them
     * by index.
     */
    private String[] title;
    private String[] ids;

    /**
     * Comma-joined base64 of the picked images, sent as "img"; an empty value counts as "no
     * images" in submit.
     */
    private String PHOTOLIST = "";
    /**
     * Id of the last tapped tag, as text; while it is empty, submit refuses to post.
     */
    private String cid = "";
    /**
     * Never assigned in this class, so the GET URL and the empty "id" form field carry no id.
     */
    private String id = "";
    /**
     * Extension list sent as "suffix". Example from initShareData: paths a.jpg and b.png give
     * ".jpg,.png,", and a single x.jpg gives ".jpg".
     */
    private String suffix = "";
    private String[] photourl;
    //获取图片
    private GetMultiImagePresenter getMultiImagePresenter;
    private ListViewImageViewAdapter adapter;
    private static final int REQUEST_IMAGE = 2;
    /**
     * Paths of the displayed images, handed to the preview screens; with share extras it comes
     * from the "list" extra.
     */
    private ArrayList<String> mSelectPath;
    private String share_model = "";
    private String[] sharemodel;
    private String data_id = "";
    private String content = "";
    /**
     * Upper limit on images per post, used to size the picker request.
     */
    private int mMaxNum = 9;

    /**
     * Created on the main thread during activity construction, so handleMessage runs UI work on
     * that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is sent only by responseSucceed after a successful type 0 reply.
            if (msg.what == 1) {
                //列表
                title = new String[bean.getList().getCategory().size()];
                ids = new String[bean.getList().getCategory().size()];
                binding.rel.setVisibility(View.VISIBLE);
                if (bean.getList().getCategory().size() > 0) {
                    binding.tagview.setVisibility(View.VISIBLE);

                    sharemodel = new String[bean.getList().getCategory().size()];
                    for (int i = 0; i < bean.getList().getCategory().size(); i++) {
                        title[i] = bean.getList().getCategory().get(i).getTitle();
                        ids[i] = bean.getList().getCategory().get(i).getCategory_id();
                        sharemodel[i] = bean.getList().getCategory().get(i).getShare_model();
                        // A share whose model matches this category and is product_detail or
                        // need_detail hides the add-image button; the matching tag is not
                        // preselected.
                        if (share_model != null && !share_model.equals("") && share_model.equals(sharemodel[i])) {
                            if (share_model.equals("product_detail") ||
                                    share_model.equals("need_detail")) {
                                binding.imgAddDetail.setVisibility(View.GONE);
                                binding.rel.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Runs after the loop so that every title and id slot is filled.
                    initTagListView();
                }
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_publish);
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initToolBar();

        // Share extras are optional; without them both the add-image button and the image row are
        // shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            share_model = bundle.getString("share_model");
            data_id = bundle.getString("data_id");
            content = bundle.getString("content");
            mSelectPath = bundle.getStringArrayList("list");

            // With extras but no share_model, the add-image button is hidden; share models other
            // than those listed keep the layout's default visibility.
            if (share_model == null) {
                binding.imgAddDetail.setVisibility(View.GONE);
                binding.rel.setVisibility(View.VISIBLE);
            } else {
                if (share_model.equals("news_detail") || share_model.equals("company_home") || share_model.equals("company_album")) {//资讯详情分享
                    binding.rel.setVisibility(View.VISIBLE);
                    Log("分享的id" + data_id + share_model + "------" + mSelectPath.toString());
                    binding.imgAddDetail.setVisibility(View.GONE);
                }
            }


            // Reads content and mSelectPath set just above, so it must run after them.
            initShareData();
        } else {
            binding.imgAddDetail.setVisibility(View.VISIBLE);
            binding.rel.setVisibility(View.VISIBLE);
        }
        // Categories are requested in both branches, because a post cannot be submitted without a
        // tag.
        requestData();
        initClick();
    }

    /**
     * 初始化
     */
    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Tapping a tag checks it and stores its id in cid, so the last tapped tag is the one
     * submitted.
     */
    private void initTagListView() {
        binding.tagviewtype.initStyle(R.layout.tag, R.drawable.tag_bg);
        binding.tagviewtype.setOnTagClickListener((view, tag) -> {
            binding.tagviewtype.setCheckedTag(view, tag, R.drawable.tag_checked_pressed,
                    R.drawable.tagl,
                    getResources().getColor(R.color.app_text_dark)
                    , getResources().getColor(R.color.app_swipe_color));
            cid = tag.getId() + "";
        });
        for (int i = 0; i < title.length; i++) {
            Tag tag = new Tag();
            // Each category id must parse as an int, or Integer.parseInt throws here.
            tag.setId(Integer.parseInt(ids[i]));
            tag.setTitle(title[i]);
            tag.setChecked(false);
            binding.tagviewtype.addTag(tag);
        }
    }

    /**
     * Example with app id "X" and token "abc": the URL becomes "X/circle/add?&token=abc&id=".
     */
    private void requestData() {
        startLoad(1);
        String url = Constant.getAppId(context) + "/circle/add?";

        String tonken = "";
        if (UserUtil.getToken(context).equals("")) {
            tonken = "";
        } else {
            tonken = UserUtil.getToken(context);
        }

        url = url + "&token=" + tonken + "&id=" + id;
        // Request type 0 sends the reply to the first branch of responseSucceed.
        httpGetRequest(this, url, null, null, 0);

    }

    private void initClick() {
        // Tapping the text field opens the keyboard whenever the decor view exists.
        binding.publishEdit.setOnClickListener(v -> {
            View view = this.getWindow().peekDecorView();
            if (view != null) {
                // 如果键盘已经弹下就弹不上去,如果键盘收回就弹上软键盘
                InputMethodUtils.showInputMethod(binding.publishEdit);
            } else {
                clearFouse();
            }
        });

        binding.scrollview.setOnTouchListener((v, event) -> {
            View view = this.getWindow().peekDecorView();
            if (view == null) {
                // 如果键盘已经弹下就弹不上去,如果键盘收回就弹上软键盘
                InputMethodUtils.showInputMethod(binding.publishEdit);
            } else {
                // 隐藏键盘
                clearFouse();
            }
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
            return false;
        });

        // Remaining slots are passed to the picker: with 4 images shown, 9 - 4 = 5 more may be
        // chosen; at 9 or more a toast shows the current count instead.
        binding.imgAddDetail.setOnClickListener(v -> {
            clearFouse();
            if (adapter == null) {
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(mMaxNum, REQUEST_IMAGE, null, ActivityDorviFenPublish.this, context);
            } else {
                if (adapter.getCount() >= mMaxNum) {
                    Toast(getString(R.string.tips_imgmorechoose) + adapter.getCount() + getString(R.string.tips_zhang));
                } else {
                    int mNum = mMaxNum - adapter.getCount();
                    getMultiImagePresenter.startMultiImageSelectorActivityForResult(mNum, REQUEST_IMAGE, null, ActivityDorviFenPublish.this, context);
                }
            }
        });

        // Shared images open the web preview with paths under "list"; local picks open the local
        // preview for a result with request code 1.
        binding.horizontialListview.setOnItemClickListener((parent, view, position, id) -> {
            if (share_model != null && !share_model.equals("")) {
                Intent intent = new Intent(context, ActivityImageWebPerview.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", mSelectPath);
                bundle.putInt("position", position);
                bundle.putString("flag", "flagtwo");
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(context, ActivityImagePerview.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("arraylist", mSelectPath);
                bundle.putString("type", "1");
                bundle.putInt("index", position);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
        binding.horizontialListview.setOnTouchListener((v, event) -> {
            View view = this.getWindow().peekDecorView();
            if (view != null) {
                clearFouse();
            }
            // Not consuming the touch lets item clicks on the list still fire.
            return false;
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
                // Fires only when the length is exactly 500, not on every change beyond it.
                if (s.toString().length() == 500) {
                    Toast(getString(R.string.word_out_of));
                }
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        Loger.e(PHOTOLIST);
        // Checked in order: text and PHOTOLIST both empty, then no category; only images added
        // through getImageResult fill PHOTOLIST.
        if (binding.publishEdit.getText().toString().equals("") && PHOTOLIST.equals("")) {
            Toast(getString(R.string.tips_img_word_empty));
        } else if (cid.equals("")) {
            Toast(getString(R.string.tips_category_empty));
        } else {
            startLoad(1);
            String url = Constant.getAppId(context) + "/circle/add";

            FormBody.Builder builder = new FormBody.Builder();
            // The id field is posted as an empty string; the token is read fresh from UserUtil.
            builder.add("id", "");
            builder.add("token", UserUtil.getToken(context));
            builder.add("content", binding.publishEdit.getText().toString());
            builder.add("img", PHOTOLIST);
            builder.add("cid", cid + "");
            Log("suffix===" + suffix);
            builder.add("suffix", suffix);
            //分享标识
            if (data_id != null) {
                builder.add("data_id", data_id);
            }
            if (share_model != null) {
                builder.add("share_model", share_model);
            }

            // Request type 1 sends the reply to the second branch of responseSucceed.
            httpPostRequest(this, url, builder, null, null, 1);
        }
    }

    /**
     * Hides the keyboard and moves focus to the editLin container; making it focusable first lets
     * requestFocus take focus from the text field.
     */
    private void clearFouse() {
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            // 隐藏键盘
            InputMethodUtils.hideInputMethod(binding.publishEdit);
        }
        binding.editLin.setFocusable(true);
        binding.editLin.setFocusableInTouchMode(true);
        binding.editLin.requestFocus();
    }

    //资讯详情分享
    private void initShareData() {
        // Prefills the text field with the shared content.
        binding.publishEdit.setText(content);

        if (mSelectPath.size() > 0) {
            //后缀的拼接
            photourl = new String[mSelectPath.size()];
            for (int i = 0; i < mSelectPath.size(); i++) {
                // The extension is the text after the last dot: "a.b.jpg" gives "jpg", and a path
                // without a dot gives the whole path.
                String[] str = mSelectPath.get(i).split("\\.");
                photourl[i] = str[str.length - 1];
            }
            suffix = "";
            for (int i = 0; i < photourl.length; i++) {
                if (photourl.length == 1) {
                    suffix = "." + photourl[0];
                } else {
                    suffix = suffix + "." + photourl[i] + ",";
                }
            }
            //图片加载
            list = new ArrayList<>();
            for (int i = 0; i < mSelectPath.size(); i++) {
                list.add(null);
            }
            // A one-element array gives both anonymous callbacks one shared counter they can
            // change.
            final int[] done = {0};
            for (int i = 0; i < mSelectPath.size(); i++) {
                Log("" + i);
                final int index = i;
                Glide.with(context).load(mSelectPath.get(i)).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Glide delivers each bitmap asynchronously, so each is stored at the
                        // index of its path. The adapter is built once every path has loaded or
                        // failed.
                        list.set(index, resource);
                        done[0]++;
                        if (done[0] == mSelectPath.size()) {
                            adapter = new ListViewImageViewAdapter(context, list);
                            binding.horizontialListview.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // A failed load leaves null in its slot but still counts, so the adapter
                        // is built even if some images fail.
                        done[0]++;
                        if (done[0] == mSelectPath.size()) {
                            adapter = new ListViewImageViewAdapter(context, list);
                            binding.horizontialListview.setAdapter(adapter);
                        }
                    }
                });
            }

        }

    }

    /**
     * Type 0 is the category GET and type 1 the post; code 40000 means success, any other code
     * shows the "hint" text, and JSON that fails to parse is only logged.
     */
    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        if (type == 0) {
            try {
                JSONObject o = new JSONObject(s);
                if (o.optInt("code") == 40000) {
                    // fastjson maps the whole reply onto DorviFenPublish; building the tags
                    // happens on the handler.
                    bean = JSON.parseObject(s, DorviFenPublish.class);
                    handler.sendEmptyMessage(1);
                } else {
                    Toast(o.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            try {
                JSONObject o = new JSONObject(s);
                if (o.optInt("code") == 40000) {
                    Toast(o.optString("hint"));
                    // The refresh event is posted before finish so listeners can reload the list.
                    EventBus.getDefault().post(new RefreshDorviFenEvent(""));
                    finish();
                } else {
                    Toast(o.optString("hint"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only stops the loader; no message is shown.
        stopLoad();
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int requestCode, List<String> networkImgUrlList, String mCarouselUrl) {
        // Bitmaps and paths are appended together so a tapped position indexes both; the adapter
        // is rebuilt on each pick.
        list.addAll(bitmapList);
        if (mSelectPath == null) {
            mSelectPath = new ArrayList<>();
        }
        mSelectPath.addAll(localImgUrlList);
        adapter = new ListViewImageViewAdapter(context, list);
        binding.horizontialListview.setAdapter(adapter);
        // At nine or more images the add button is hidden, matching the picker limit mMaxNum.
        if (list.size() >= 9) {
            binding.imgAddDetail.setVisibility(View.GONE);
        } else {
            binding.imgAddDetail.setVisibility(View.VISIBLE);
        }
        // The picked images are submitted as this base64 string, with their extensions taken from
        // imgSuffix rather than from the suffix built in initShareData. A later pick is appended.
        suffix = PHOTOLIST.equals("") ? imgSuffix : suffix + "," + imgSuffix;
        // Example: a first pick with base64 "A" gives "A"; a second pick with "B" gives "A,B".
        PHOTOLIST = PHOTOLIST.equals("") ? imgBase64 : PHOTOLIST + "," + imgBase64;
    }
}
