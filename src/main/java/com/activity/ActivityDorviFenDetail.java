/*
 * Shows one circle post with its images, share link, praise, collect and comment list, and lets
 * the user comment, reply, delete a comment or the post, and call the poster. onCreate wires the
 * views and starts a GET for the post; responseSucceed parses each reply by its request type and
 * hands the UI work to the Handler, whose message codes drive initData, counter updates and
 * reloads. Praise and collect go through DynamicPresenterImpl, which answers through
 * refreshPraiseData and refreshCollectData. commentid is shared state: "0" sends a top-level
 * comment, otherwise it names the comment being replied to or deleted, and the edit box's
 * focus-loss listener resets it. On leaving, resultFinish hands counts, flags and the comment list
 * back to the caller.
 */
package com.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.adapter.DorviFenCommentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.swipeback.SwipeBackLayout;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.EmojiUtil;
import com.common.GoToActivity;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.emoji.ChooseEmoticonView;
import com.entity.DorviFenDetailEntity;
import com.entity.DorviFenItemEntity;
import com.dorvifen.RefreshDorviFenEvent;
import com.dorvifen.adapter.GridViewAdapter;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.mvp.view.DynamicView;
import com.dorvifen.utils.InputMethodUtils;
import com.dorvifen.widget.commentwidget.CommentWidget;
import com.view.alertview.AlertView;
import com.view.alertview.OnItemClickListener;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityDorviFenDetailBinding;

/**
 * 动态详情界面
 */

public class ActivityDorviFenDetail extends BaseActivity implements ChooseEmoticonView.IEmojiSelectedListener, DynamicView, AdapterView.OnItemClickListener, IHttpRequest {
    private ActivityDorviFenDetailBinding binding;
    /**
     * Counts onReply calls since the last reset; the second call closes the input instead of
     * opening it. A scrollview touch, onDelete and onReply itself reset it.
     */
    private int count = 0;
    /**
     * Mirrors whether the emoji panel is visible; only showEmojiLayout changes it.
     */
    private boolean isEmojiLayoutShow = false;
    private int page = 1;
    /**
     * Comments fed to DorviFenCommentAdapter; replaced by the parsed comments on each detail load
     * that has any, and cleared before every reload.
     */
    private List<DorviFenItemEntity.CommentBean> list = new ArrayList<>();
    /**
     * The post part of bean, set in initData; click handlers branch on its praise and collect
     * codes, and the Handler updates those codes and the praise count.
     */
    private DorviFenDetailEntity.ListBean detailbean;
    private DorviFenCommentAdapter adapter;
    private GridViewAdapter mGridViewAdapter;
    private DorviFenDetailEntity bean;
    /**
     * Presenter for praise and collect; it reports back through refreshPraiseData and
     * refreshCollectData.
     */
    private DynamicPresenterImpl impl;
    private OnItemClickListener onCallPhoneItemClickListener, onReplyDeleteItemClickListener;
    /**
     * "0" means a new top-level comment; otherwise the id of the comment being replied to or
     * deleted. sendComment and deleteComment send whatever it holds at that moment.
     */
    private String commentid = "0";
    private SwipeBackLayout mSwip;
    /**
     * Code passed to setResult in resultFinish; it is 100, not Activity.RESULT_OK, so the caller
     * has to compare against 100.
     */
    private static final int RESULT_OK = 100;
    /**
     * commentcount, praise, praisecount and collect hold the values resultFinish hands back to the
     * caller.
     */
    private String commentcount = "";
    private Boolean praise = false;
    private String praisecount = "";
    private Boolean collect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step reads views through binding, so it is created first; requestData only
        // starts the load, and the views are filled later through the Handler when the reply
        // arrives.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_detail);
        binding.chooseEmoticonView.initView(this);
        impl = new DynamicPresenterImpl(this);
        initSwip();
        initToolBar();
        requestData();
        initClick();
        EmojiUtil.setProhibitEmoji(binding.editText);
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        // The navigation arrow goes through resultFinish so the caller still receives the current
        // counters.
        binding.toolbar.setNavigationOnClickListener(v -> resultFinish());
    }

    /**
     * Fills every view from bean; the Handler calls it after each successful load, so it runs
     * again after every comment sent or deleted. The grid adapter is built once and refreshed with
     * reSetData, while the comment adapter is rebuilt from list each time.
     */
    private void initData() {
        detailbean = bean.getList();
        if (!detailbean.getLogo().equals(""))
            LoadImage(binding.avatar, detailbean.getLogo());
        binding.nick.setText(detailbean.getUsername());

        if (detailbean.getCompany_name().equals("")) {
            binding.line.setVisibility(View.INVISIBLE);
            binding.companyName.setVisibility(View.INVISIBLE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
            binding.companyName.setText(detailbean.getCompany_name());
        }


        binding.createTime.setText(detailbean.getCtime());

        binding.itemTextField.setVisibility(View.VISIBLE);
        binding.itemTextField.setText("");
        // An empty share model or a news/company link share uses addTextNoSee; every other share
        // model uses addTextHasSee.
        if (detailbean.getShare_model().equals("")) {
            binding.itemTextField.addTextNoSee(detailbean.getCname(), detailbean.getContent(), context);
        } else {
            if (detailbean.getShare_model().equals("news_detail") || detailbean.getShare_model().equals("company_home")) {
                binding.itemTextField.addTextNoSee(detailbean.getCname(), detailbean.getContent(), context);
            } else {
                binding.itemTextField.addTextHasSee(detailbean.getCname(), detailbean.getContent(), context);
            }
        }

        // Counts arrive as strings: "0" hides the label and values above 999 show "999+", e.g.
        // "1200" gives "999+" while "42" shows as is. The raw string is kept for the result.
        if (detailbean.getComment_count().equals("0")) {
            binding.commentNum.setVisibility(View.INVISIBLE);
        } else {
            if (Integer.parseInt(detailbean.getComment_count()) > 999) {
                binding.commentNum.setVisibility(View.VISIBLE);
                binding.commentNum.setText("999+");
            } else {
                binding.commentNum.setVisibility(View.VISIBLE);
                binding.commentNum.setText(detailbean.getComment_count());
            }
        }
        commentcount = detailbean.getComment_count();
        // Praise code 40007 is treated as not praised; any other code shows the filled icon and
        // sets praise true. Collect follows the same scheme below with 40005.
        if (detailbean.getPraise_code().equals("40007")) {
            binding.praise.setBackgroundResource(R.mipmap.praisefalse);
            praise = false;
        } else {
            binding.praise.setBackgroundResource(R.mipmap.praisetrue);
            praise = true;
        }

        if (detailbean.getPraise_count().equals("0")) {
            binding.praiseNum.setVisibility(View.INVISIBLE);
        } else {
            if (Integer.parseInt(detailbean.getPraise_count()) > 999) {
                binding.praiseNum.setVisibility(View.VISIBLE);
                binding.praiseNum.setText("999+");
            } else {
                binding.praiseNum.setVisibility(View.VISIBLE);
                binding.praiseNum.setText(detailbean.getPraise_count());
            }
        }
        praisecount = detailbean.getPraise_count();
        if (detailbean.getCollect_code().equals("40005")) {
            binding.collect.setBackgroundResource(R.mipmap.collectfalse);
            collect = false;
        } else {
            binding.collect.setBackgroundResource(R.mipmap.collecttrue);
            collect = true;
        }


        // Delete code 40009 hides the delete button; any other code shows it.
        if (detailbean.getDelete_code().equals("40009"))
            binding.del.setVisibility(View.INVISIBLE);
        else
            binding.del.setVisibility(View.VISIBLE);

        // Link shares show the thumbnail card; other posts show one image in the single view, two
        // or more in the grid, and nothing for an empty image list.
        if (detailbean.getShare_model().equals("news_detail") || detailbean.getShare_model().equals("company_home")) {
            binding.newshare.setVisibility(View.VISIBLE);
            LoadImage(binding.webThumb, detailbean.getShare_image());
            binding.webTitle.setText(detailbean.getShare_title());
        } else {
            if (detailbean.getImage().size() == 1) {
                binding.contentsingleimg.setVisibility(View.VISIBLE);
                LoadImage(binding.imgSingle, detailbean.getImage().get(0));

            } else if (detailbean.getImage().size() > 1) {
                binding.contentimg.setVisibility(View.VISIBLE);
                // Listener and adapter are set only on the first fill, so repeated initData calls
                // do not stack them; later fills just pass the new images to reSetData.
                if (binding.itemGrid.getOnItemClickListener() == null)
                    binding.itemGrid.setOnItemClickListener(this);
                if (binding.itemGrid.getAdapter() == null) {
                    mGridViewAdapter = new GridViewAdapter(context, detailbean.getImage());
                    binding.itemGrid.setAdapter(mGridViewAdapter);
                }
                // Four images use two columns, a 2x2 block; any other count of two or more uses
                // three, e.g. five images lay out as 3 + 2.
                if (detailbean.getImage().size() == 4)
                    binding.itemGrid.setNumColumns(2);
                else
                    binding.itemGrid.setNumColumns(3);
                mGridViewAdapter.reSetData(detailbean.getImage());
            }
        }
        // With no comments the list leaves the layout; otherwise its height is computed from its
        // children, since it sits inside the ScrollView.
        if (bean.getList().getComment().size() == 0)
            binding.listview.setVisibility(View.GONE);
        else {
            binding.listview.setVisibility(View.VISIBLE);
            adapter = new DorviFenCommentAdapter(context, list);
            binding.listview.setAdapter(adapter);
            binding.listview.setFocusable(false);
            CommonUtil.setListViewHeightBasedOnChildren(binding.listview);
        }

    }


    /**
     * Every handler here reads detailbean or bean, which are set only once the detail reply has
     * been handled.
     */
    private void initClick() {
        // The link card opens the news detail or the company page, depending on share_model.
        binding.newshare.setOnClickListener(v -> {
            if (detailbean.getShare_model().equals("news_detail")) {
                Intent intent = new Intent(context, ActivityInformationsDetails.class);
                intent.putExtra("id", detailbean.getData_id());
                startActivity(intent);
            } else if (detailbean.getShare_model().equals("company_home")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", detailbean.getData_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });
        // Tapping the text opens the shared item by share_model; a model other than the five
        // listed does nothing.
        binding.itemTextField.setOnClickListener(v -> {
            if (detailbean.getShare_model().equals("product_detail")) {
                Intent intent = new Intent(context, ActivityProductDetail.class);
                intent.putExtra("id", detailbean.getData_id());
                startActivity(intent);
            } else if (detailbean.getShare_model().equals("need_detail")) {
                Intent intent = new Intent(context, ActivityAsToBuyDetail.class);
                intent.putExtra("id", detailbean.getData_id());
                startActivity(intent);
            } else if (detailbean.getShare_model().equals("company_album")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", detailbean.getData_id());
                GoToActivity.gotoCompany(context, bundle);
            } else if (detailbean.getShare_model().equals("news_detail")) {
                Intent intent = new Intent(context, ActivityInformationsDetails.class);
                intent.putExtra("id", detailbean.getData_id());
                startActivity(intent);
            } else if (detailbean.getShare_model().equals("company_home")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", detailbean.getData_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });


        // Only for a logged-in user: focuses the edit box and opens the keyboard. commentid is not
        // touched here, so unless a reply was started the text goes out as a top-level comment.
        binding.comment.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                if (!binding.editText.hasFocus()) {
                    binding.editText.requestFocus();
                    InputMethodUtils.showInputMethod(binding.editText);
                }
            }

        });

        // Opens the image viewer at index 0 of the post's images.
        binding.imgSingle.setOnClickListener(v -> showPhoto((ArrayList<String>) detailbean.getImage(), 0, context));
        binding.companyName.setOnClickListener(v -> {
            // Opens the company page only when the post carries a non-empty company_id.
            if (!bean.getList().getCompany_id().equals("")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getList().getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });
        binding.phone.setOnClickListener(v -> {
            // One number asks for confirmation and then dials; two numbers open a chooser through
            // initDialog; any other count does nothing.
            if (detailbean.getMobile().size() == 1)
                callPhone(detailbean.getMobile().get(0));
            else if (detailbean.getMobile().size() == 2)
                initDialog();
        });
        //评论列表条目点击接口
        binding.listview.setOnItemClickListener((parent, view, position, id) -> {
            if (isEmojiLayoutShow)
                showEmojiLayout(false);
            // commentid is set first, but if the edit box has focus, clearFouse takes focus away
            // and the focus-loss listener puts commentid back to "0", so this tap only closes the
            // input.
            commentid = list.get(position).getComment_id();
            if (binding.editText.hasFocus())
                clearFouse();
            else {
                // Reply code 40014 allows replying: with delete code 40009 the reply starts
                // directly, otherwise a chooser offers reply (index 0) or delete (index 1). Any
                // other reply code goes straight to the delete confirmation.
                if (list.get(position).getReply_code().equals("40014")) {
                    if (list.get(position).getDelete_code().equals("40009")) {
                        onReply();
                        binding.editText.setHint(getString(R.string.reply) + list.get(position).getUsername() + ":");
                    } else {
                        onReplyDeleteItemClickListener = new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int positions) {
                                if (positions == 0) {
                                    onReply();
                                    binding.editText.setHint(getString(R.string.reply) + list.get(position).getUsername() + ":");
                                } else if (positions == 1) {
                                    onDelete();
                                }
                            }
                        };
                        new AlertView(null, null, null, new String[]{"回复", "删除"}, null, new String[]{context.getString(R.string.cancle)}, context, AlertView.Style.Alert, onReplyDeleteItemClickListener).show();

                    }
                } else {
                    onDelete();
                }
            }

        });
        // Each touch-down on the scroll area closes the input and resets the onReply counter;
        // returning false leaves the event to the ScrollView, so scrolling still works.
        binding.scrollview.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    clearFouse();
                    count = 0;
                }
                break;
            }
            return false;
        });
        binding.editText.setOnClickListener(v -> {
            if (isEmojiLayoutShow)
                showEmojiLayout(false);
        });
        binding.editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (UserUtil.isLogin(context)) {

                }
            } else {
                // Losing focus drops the reply target and the draft text, so any clearFouse call,
                // including the one in onStop, discards what was typed.
                commentid = "0";
                binding.editText.setText("");
                binding.editText.setHint(getString(R.string.comment));
            }
        });
        binding.editText.addTextChangedListener(new TextWatcher() {
            private int start, count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Keeps the start and length of the latest change so afterTextChanged passes only
                // that span to EmojiUtil.replaceEmoticons.
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                EmojiUtil.replaceEmoticons(ActivityDorviFenDetail.this, s, start, count);
                // Removing and re-adding this watcher leaves exactly one registration of it on the
                // edit box.
                binding.editText.removeTextChangedListener(this);
                binding.editText.addTextChangedListener(this);
                if (!TextUtils.isEmpty(s.toString().trim())) {
                }
            }
        });
        binding.emoji.setOnClickListener(v -> switchEmojiShow());
        binding.send.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {//判断是否登录
                // The check compares against the empty string, so a box holding only spaces still
                // reaches sendComment.
                if (binding.editText.getText().toString().equals(""))
                    Toast(getString(R.string.tips_input_comment_content));
                else {
                    page = 1;
                    sendComment();
                }
            }

        });
        binding.praise.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                // The current code picks add or cancel; the Handler flips the code after a
                // confirmed response, so successive taps alternate between the two.
                if (detailbean.getPraise_code().equals("40007")) {//点赞
                    impl.addPraise(2, 0, detailbean.getId(), "", context);
                } else {
                    impl.cancelPraise(2, 0, detailbean.getId(), "", context);
                }
            }
        });
        binding.collect.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                // Collect mirrors praise: code 40005 adds a collect with a short title taken from
                // the content, any other code cancels it.
                if (detailbean.getCollect_code().equals("40005")) {
                    String s = "";
                    if (detailbean.getContent() == null || detailbean.getContent().equals("")) {
                        s = "";
                    } else {
                        // Content longer than 20 characters is cut to its first 20 for the collect
                        // title; one of 20 or fewer passes whole. Null or empty content passes "".
                        if (detailbean.getContent().length() > 20) {
                            s = detailbean.getContent().substring(0, 20);
                        } else {
                            s = detailbean.getContent();
                        }
                    }
                    impl.addCollect(0, s, detailbean.getId(), context);
                } else {
                    impl.cancelCollect(0, detailbean.getId(), context);
                }
            }

        });
        binding.del.setOnClickListener(v -> {
            if (binding.del.getVisibility() == View.VISIBLE) {
                // The confirm label sits on the negative button; only that button calls
                // deleteDorviFenDetail, and the other just closes the dialog.
                CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(getString(R.string.tips_cicle_delete)).setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                    dialog.dismiss();
                    deleteDorviFenDetail();
                }).setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss()).create();
                customDialog.show();
            }
        });
    }


    private void showEmojiLayout(boolean isShow) {
        if (isShow) {
            isEmojiLayoutShow = true;
            binding.chooseEmoticonView.setVisibility(View.VISIBLE);
        } else {
            isEmojiLayoutShow = false;
            binding.chooseEmoticonView.setVisibility(View.GONE);
        }
    }

    private void switchEmojiShow() {
        // With the panel open, reopens the keyboard and hides the panel. Otherwise, after 200 ms,
        // shows the panel, scrolls to the bottom so the panel is in view, gives the edit box focus
        // so chosen emoji land there, and hides the keyboard.
        if (isEmojiLayoutShow) {
            InputMethodUtils.showInputMethod(binding.editText);
            showEmojiLayout(false);
        } else {
            new Handler().postDelayed(() -> {
                showEmojiLayout(true);
                binding.scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                binding.editText.requestFocus();
                InputMethodUtils.hideInputMethod(binding.editText);
            }, 200);
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = binding.editText.getText();
        // "/DEL" acts as a backspace key press on the edit box.
        if (key.equals("/DEL")) {
            binding.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = binding.editText.getSelectionStart();
            int end = binding.editText.getSelectionEnd();
            // Negative selection positions are clamped to 0 before replacing. With a selection
            // from 3 to 5 the key replaces those two characters; with the cursor at 4 (start = end
            // = 4) it is inserted at 4.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }


    private void callPhone(String phonenumber) {
        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(getString(R.string.tips_callphone)).setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
            // ACTION_DIAL opens the dialer with the number filled in; the call is placed from the
            // dialer, not from here.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phonenumber));
            startActivity(intent);
            dialog.dismiss();
        }).setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss()).create();
        customDialog.show();
    }

    @Override
    public void refreshPraiseData(int currentDynamicPos, String praisecode, String praisenum, String state) {
        Toast(praisenum);
        // Only response code 40000 changes state: state "true" posts message 3 (now praised), any
        // other state posts 4. praisenum is shown as a toast in every case.
        if (praisecode.equals("40000")) {
            if (state.equals("true"))
                handler.sendEmptyMessage(3);
            else
                handler.sendEmptyMessage(4);
        }

    }

    @Override
    public void refreshCommentData(int currentDynamicPos, String code, String hint, String type, String comment_id, DorviFenItemEntity.CommentBean commentList) {

    }

    @Override
    public void refreshCollectData(int currentDynamicPos, String collectcode, String praisenum, String state) {
        Toast(praisenum);
        // Same pattern as praise: 40000 with state "true" posts 5, any other state posts 6.
        if (collectcode.equals("40000")) {
            if (state.equals("true"))
                handler.sendEmptyMessage(5);
            else
                handler.sendEmptyMessage(6);
        }
    }

    @Override
    public void showInputBox(int currentDynamicPos, CommentWidget commentWidget, DorviFenItemEntity.CommentBean commentBean, Context context) {

    }

    @Override
    public void showPhoto(@NonNull ArrayList<String> photoAddress, int curSelectedPos, Context context) {
        // The viewer receives the URL list under "list", the start index under "position" and the
        // flag "flagtwo".
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", photoAddress);
        bundle.putInt("position", curSelectedPos);
        bundle.putString("flag", "flagtwo");
        StartActivity(ActivityImageWebPerview.class, bundle);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the index of the tapped grid cell, which matches the index in the image
        // list.
        showPhoto((ArrayList<String>) detailbean.getImage(), position, context);
    }


    private void clearFouse() {
        if (isEmojiLayoutShow)
            showEmojiLayout(false);
        // Hides the panel and keyboard, then moves focus to the rel container so the edit box
        // loses it, which fires the focus-loss listener that clears the draft and resets
        // commentid.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodUtils.hideInputMethod(binding.editText);
        }
        binding.rel.setFocusable(true);
        binding.rel.setFocusableInTouchMode(true);
        binding.rel.requestFocus();

    }


    private void requestData() {
        // GET for the post with its comments, tagged as request type 1. Without a stored token the
        // URL still carries an empty token= parameter.
        startLoad(4);
        String tonken = "";
        if (UserUtil.getToken(context).equals(""))
            tonken = "";
        else
            tonken = UserUtil.getToken(context);

        String id = getIntent().getStringExtra("id");
        // An intent without an id shows a notice and closes the screen.
        if (CommonUtil.isEmpty(id)) {
            Toast("该发布已删除");
            finish();
        }
        String url = "circle/item?id=" + id + "&token=" + tonken + "&project_id=" + Constant.getProjectId(context);
        httpGetRequest(this, url, null, null, 1);
    }

    private void deleteDorviFenDetail() {
        // POST tagged type 2; on success responseSucceed closes the screen.
        String url = "circle/delete";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", bean.getList().getId());
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, url, builder, null, null, 2);

    }

    private void sendComment() {
        // POST tagged type 3; the id field carries commentid, so "0" posts a top-level comment and
        // any other value replies to that comment.
        String url = "circle/comment";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("circle_id", bean.getList().getId());
        builder.add("content", binding.editText.getText().toString());
        builder.add("id", commentid);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, url, builder, null, null, 3);
    }

    private void deleteComment() {
        // POST tagged type 4 that deletes the comment named by commentid.
        String url = "circle/del_comment";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", commentid);
        builder.add("token", UserUtil.getToken(context));
        builder.add("project_id", Constant.getProjectId(context));
        httpPostRequest(this, url, builder, null, null, 4);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes keyboard and panel when the screen stops; through the focus listener this also
        // discards the draft.
        clearFouse();
    }


    private void initDialog() {
        // Lists both numbers in a chooser; index 0 or 1 asks to dial that number, and cancel does
        // nothing.
        onCallPhoneItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    callPhone(detailbean.getMobile().get(0));
                } else if (position == 1) {
                    callPhone(detailbean.getMobile().get(1));
                }
            }
        };

        new AlertView(null, null, null, new String[]{detailbean.getMobile().get(0), detailbean.getMobile().get(1)}, null, new String[]{getString(R.string.cancle)}, context, AlertView.Style.Alert, onCallPhoneItemClickListener).show();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        JSONObject object = null;
        try {
            object = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
            stopLoad();
            return;
        }
        if (object.optInt("code") == 40000) {
            // Type 1 with no comments posts message 7; otherwise the comments go into list and
            // message 1 fills the views. Types 3 and 4 both post message 2, which reloads the
            // whole post.
            if (type == 1) {
                bean = JSON.parseObject(s, DorviFenDetailEntity.class);
                if (bean.getList().getComment().size() == 0) {
                    handler.sendEmptyMessage(7);
                } else {
                    list = bean.getList().getComment();
                    handler.sendEmptyMessage(1);
                }
            } else if (type == 2) {
                Toast(object.optString("hint"));
                // A successful delete posts RefreshDorviFenEvent before closing.
                EventBus.getDefault().post(new RefreshDorviFenEvent(""));
                finish();
            } else if (type == 3) {
                Toast(getString(R.string.tips_comment_success));
                handler.sendEmptyMessage(2);
            } else if (type == 4) {
                Toast(object.optString("hint"));
                handler.sendEmptyMessage(2);
            }
        } else {
            // Any code other than 40000 ends loading and shows the server's hint for every request
            // type.
            stopLoad();
            Toast(object.optString("hint"));
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("请求失败");
    }

    @Override
    public void onBackPressed() {
        // resultFinish sets the result before the default back handling closes the activity.
        resultFinish();
        super.onBackPressed();
    }

    public void resultFinish() {
        // The caller reads a Bundle under extra "data" holding commentcount, praise, praisecount,
        // collect and, once the post is loaded, the comment list as a Serializable.
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        data.putExtra("data", bundle);
        bundle.putString("commentcount", commentcount);
        bundle.putBoolean("praise", praise);
        bundle.putString("praisecount", praisecount);
        bundle.putBoolean("collect", collect);
        if (bean != null && bean.getList().getComment() != null)
            bundle.putSerializable("commentlist", (Serializable) bean.getList().getComment());
        setResult(RESULT_OK, data);
        finish();

    }

    private void onDelete() {
        // deleteComment is sent only on confirm and uses commentid as it stands then; cancel sets
        // commentid back to "0". The hint and counter are reset right away, whichever button is
        // chosen later.
        InputMethodUtils.hideInputMethod(binding.editText);
        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(getString(R.string.tips_comment_delete)).setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
            dialog.dismiss();
            page = 1;
            deleteComment();
        }).setPositiveButton(getString(R.string.cancle), (dialog, which) -> {
            commentid = "0";
            dialog.dismiss();
        }).create();
        customDialog.show();
        binding.editText.setHint(getString(R.string.comment));
        clearFouse();
        count = 0;
    }

    private void onReply() {
        // First call opens the keyboard; a second call before any reset closes the input, restores
        // the comment hint and sets count back to 0. Trace: count 0 to 1 opens, 1 to 2 closes and
        // returns to 0.
        count++;
        if (count == 2) {
            binding.rel.setFocusable(true);
            binding.rel.setFocusableInTouchMode(true);
            binding.rel.requestFocus();
            binding.editText.setHint(getString(R.string.comment));
            InputMethodUtils.hideInputMethod(binding.editText);
            count = 0;
        } else {
            InputMethodUtils.showInputMethod(binding.editText);
        }
    }

    /**
     * Runs UI work on message codes: 1 fills the views, 2 resets the input and reloads, 3 and 4
     * apply a praise or unpraise, 5 and 6 a collect or uncollect, 7 handles a load with no
     * comments, 8 refreshes the comment adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initData();
                stopLoad();
            } else if (msg.what == 2) {
                // After a comment is sent or deleted, input and list are cleared and the post is
                // fetched again, so counts and comments come back from the server.
                clearFouse();
                commentid = "0";
                binding.editText.setText("");
                binding.editText.setHint(getString(R.string.comment));
                list.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                requestData();
            } else if (msg.what == 3) {
                // Praise count goes up by one, e.g. "5" becomes 6, and the label shows the plain
                // number; praisecount takes the label text for the result.
                detailbean.setPraise_code("40008");
                binding.praise.setBackgroundResource(R.mipmap.praisetrue);
                int count = Integer.parseInt(detailbean.getPraise_count()) + 1;
                detailbean.setPraise_count(count + "");
                if (binding.praiseNum.getVisibility() == View.INVISIBLE)
                    binding.praiseNum.setVisibility(View.VISIBLE);
                binding.praiseNum.setText(count + "");
                praise = true;
                praisecount = binding.praiseNum.getText().toString();
            } else if (msg.what == 4) {
                detailbean.setPraise_code("40007");
                binding.praise.setBackgroundResource(R.mipmap.praisefalse);
                // Praise count goes down by one; reaching 0, e.g. from "1", hides the label.
                int count = Integer.parseInt(detailbean.getPraise_count()) - 1;
                detailbean.setPraise_count(count + "");
                if (count == 0)
                    binding.praiseNum.setVisibility(View.INVISIBLE);
                binding.praiseNum.setText(count + "");
                praise = false;
                praisecount = binding.praiseNum.getText().toString();
            } else if (msg.what == 5) {
                // Collect codes flip between 40006 and 40005 so the next tap on the collect button
                // picks the opposite action.
                detailbean.setCollect_code("40006");
                binding.collect.setBackgroundResource(R.mipmap.collecttrue);
                collect = true;
            } else if (msg.what == 6) {
                detailbean.setCollect_code("40005");
                binding.collect.setBackgroundResource(R.mipmap.collectfalse);
                collect = false;
            } else if (msg.what == 7) {
                // With list empty, which it is after message 2 cleared it, initData runs and hides
                // the comment list; otherwise only the adapter is refreshed.
                if (list.size() == 0) {
                    initData();
                    stopLoad();
                } else
                    adapter.notifyDataSetChanged();
            } else if (msg.what == 8) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    public void initSwip() {
        mSwip = getSwipeBackLayout();
        // Turns off the swipe-back gesture of the base layout for this screen.
        mSwip.setEnableGesture(false);
    }
}
