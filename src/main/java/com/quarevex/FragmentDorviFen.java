/*
 * Shows a paged feed of posts in a pull-to-refresh list and lets the user like, collect, comment
 * on and reply to posts through a bottom input bar with an emoji panel. Feed pages come from an
 * HTTP GET; responseSucceed parses the JSON reply and posts a message to a Handler, which builds
 * or redraws the adapter. The presenter given to the adapter calls back into the refresh* and
 * showInputBox methods after each user action. The current row, the paging flag, the page number
 * and the unsent draft are shared fields, and the draft is also kept in preferences under
 * "draftStr". EventBus events trigger reloads and tell the host screen to show or hide its publish
 * bar, and keyboard callbacks scroll the list so the target row or comment sits just above the
 * input bar.
 */
package com.quarevex;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityDorviFenDetail;
import com.activity.ActivityImageWebPerview;
import com.alibaba.fastjson.JSON;
import com.androidadvance.topsnackbar.TSnackbar;
import com.base.BaseLazyFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.Constant;
import com.common.EmojiUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.emoji.ChooseEmoticonView;
import com.entity.DorviFenItemEntity;
import com.entity.MomentsInfo;
import com.dorvifen.RefreshDorviFenEvent;
import com.dorvifen.adapter.FriendCircleAdapter;
import com.dorvifen.interfaces.OnSoftKeyboardChangeListener;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.mvp.view.DynamicView;
import com.dorvifen.utils.FriendCircleAdapterUtil;
import com.dorvifen.utils.InputMethodUtils;
import com.dorvifen.utils.UIHelper;
import com.dorvifen.widget.commentwidget.CommentWidget;
import com.view.alertview.AlertView;
import com.view.alertview.OnItemClickListener;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.FragmentDorviFenBinding;

public class FragmentDorviFen extends BaseLazyFragment implements DynamicView, OnSoftKeyboardChangeListener, ChooseEmoticonView.IEmojiSelectedListener, IHttpRequest,OnItemClickListener {
    /**
     * This is 100, not the platform's Activity.RESULT_OK (-1), so onActivityResult only accepts
     * detail results sent with the code 100.
     */
    private static final int RESULT_OK = 100;
    /**
     * Request code for the detail screen opened by a row tap; onActivityResult matches it.
     */
    private static final int REQUEST_DETAIL = 0x03;
    private FragmentDorviFenBinding binding;
    private FriendCircleAdapter adapter;
    private DynamicPresenterImpl mPresenter;
    private EditText mInputBox;
    private LinearLayout mInputLayout, mInputReal;
    /**
     * id is sent as category_id and compared with the stored "fragment_cicle_id". use_type chooses
     * which show/hide event the publish-bar helpers post, and an empty use_type makes them post
     * nothing. Both are read from the arguments in onLazyInit.
     */
    private String id = "", use_type = "" ;
    /**
     * When non-null, uid is added to the feed URL as an extra filter.
     */
    private String uid = null;
    private Button mSend;

    private String tonken;
    /**
     * Next page to fetch. It starts at 1, is increased before each load-more and is decreased
     * again by endRequest when a load-more fails.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter. A refresh replaces this reference with the parsed page, and a
     * load-more appends to it.
     */
    public List<DorviFenItemEntity> list = new ArrayList<>();
    /**
     * True while the pending request is a load-more, so its results are appended and a failure
     * rolls page back. False means a refresh that replaces the list.
     */
    private Boolean flag = false;
    public int type = 0;
    /**
     * Row of the post being acted on. It is shared by sendComment, onActivityResult and the
     * keyboard scroll.
     */
    private int currentposition = 0;

    /**
     * Values returned by the detail screen are copied into the current row in onActivityResult.
     */
    private String commentcount = "", praisecount = "";
    private Boolean praise = false;
    private Boolean collect = false;
    private List<DorviFenItemEntity.CommentBean> commentBeanList = new ArrayList<>();
    /**
     * Set when the user replies to a specific comment. sendComment uses its comment id as the
     * reply target and then clears it, so null means a comment on the post itself.
     */
    private CommentWidget mCommentWidget;
    /**
     * The comment picked when the Reply/Delete dialog opened; onItemClick reads it after the user
     * chooses.
     */
    private DorviFenItemEntity.CommentBean commentBean;

    private ChooseEmoticonView chooseEmoticonView;
    private ImageView emoji;
    /**
     * True while the emoji panel is meant to be open. If the keyboard hides while this is set, the
     * input bar stays open and the publish bar stays hidden.
     */
    private boolean isEmojiLayoutShow = false;
    /**
     * The scroll target and keyboard height recorded when the keyboard opened. The emoji panel's
     * layout listener reuses them to keep the same row in view once the panel takes the keyboard's
     * place.
     */
    private int scrollposition = 0;
    private int scrolloffset = 0;
    private int keyboardheight = 0;
    /**
     * Measured lazily in calculateListViewOffset; 0 means not yet measured.
     */
    private int screenHeight = 0;//screenHeight是指整个屏幕的高度
    private int statusBarHeight = 0;


    /**
     * Unsent comment text, restored into the input box the next time the box opens.
     */
    private String draftStr;//草稿


    private MomentsInfo momentsInfo;

    private DorviFenItemEntity bean;

    /**
     * Last circle_num shown in the new-posts snackbar. The snackbar appears only when a refresh
     * returns a different value.
     */
    private String updateinfo = "";

    /**
     * Keeps the add-style listeners in initClick from stacking up, since initClick runs on every
     * refresh; initView resets it to false.
     */
    private boolean inputListenersAdded = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, and its root is returned.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_cicle, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView must run first, because it fills mInputBox and chooseEmoticonView, which the
        // next calls use.
        initView();
        UIHelper.observeSoftKeyboard(context, this);

        chooseEmoticonView.initView(this);

        EmojiUtil.setProhibitEmoji(mInputBox);
        // Checking first means the fragment is registered only once, even if this method runs
        // again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /** A post published or deleted elsewhere ("") reloads the feed. */
    public void onEventMainThread(RefreshDorviFenEvent event) {
        // Only an event whose message is the empty string reloads the feed. The "..._show" and
        // "..._hide" events this class posts do not match, so it ignores them.
        if (event.getMsg().equals("")) onrefresh();
    }

    private void initView() {
        // Load-more starts disabled and is turned on once a non-empty page arrives. A pull
        // restarts from page 1, and a load-more marks the request as appending and advances the
        // page first.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                onrefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                page++;
                requestData();
            }
        });

        // Binding views cached in fields, used by the input, emoji and scroll code.
        mInputLayout = binding.llInput;
        mInputReal = binding.bottom;
        mInputBox = binding.editText;
        mSend = binding.send;
        emoji = binding.emoji;
        chooseEmoticonView = binding.chooseEmoticonView;
        inputListenersAdded = false;
    }

    private void initClick() {
        binding.listview.setOnItemClickListener((parent, view, position, id) -> {
            currentposition = position;
            // While the input bar is hidden, a tap opens the detail screen for that row. The
            // result returns to onActivityResult, which relies on currentposition.
            if (mInputLayout.getVisibility() != View.VISIBLE) {
                Intent intent = new Intent(context, ActivityDorviFenDetail.class);
                intent.putExtra("id", list.get(currentposition).getId());
                startActivityForResult(intent, REQUEST_DETAIL);
            } else if (mInputLayout.getVisibility() == View.VISIBLE) {
                // While the input bar is open, a row tap only dismisses it. The trimmed text is
                // saved as the draft in both the field and preferences, the keyboard and emoji
                // panel close, and the publish bar returns.
                draftStr = mInputBox.getText().toString().trim();
                LSharePreference.getInstance(context).setString("draftStr", draftStr);
                mInputLayout.setVisibility(View.GONE);
                InputMethodUtils.hideInputMethod(mInputBox);
                showPublishBottom();
                showEmojiLayout(false);
            }
        });

        //表情按钮点击事件
        emoji.setOnClickListener(v -> {
            // Toggles the emoji panel and hides the host's publish bar so the panel has room.
            switchEmojiShow();
            hiddenPublishBottom();
        });

        //EditText点击事件
        mInputBox.setOnClickListener(v -> {
            // Tapping the text field closes the emoji panel, so the keyboard can take its place.
            if (chooseEmoticonView.isShown()) {
                //表情布局是显示状态
                showEmojiLayout(false);
            }
        });

        //监听emojiLayout是否显示
        ViewTreeObserver vto = chooseEmoticonView.getViewTreeObserver();
        // The listener runs on each layout pass while the panel is shown with a non-zero height,
        // and scrolls back to the row recorded when the keyboard opened.
        if (!inputListenersAdded) vto.addOnGlobalLayoutListener(() -> {
            if (chooseEmoticonView.isShown()) {
                if (chooseEmoticonView.getHeight() != 0) {
                    // The row keeps its keyboard-time offset, shifted by how much smaller the
                    // panel is than the keyboard. Example: -200 + 800 (keyboard) - 600 (panel) -
                    // 120 (input bar) + 90 (30dp at 3x) = -30.
                    int offset = scrolloffset + keyboardheight - chooseEmoticonView.getHeight() - mInputReal.getHeight() + UIHelper.dipToPx(context, 30);
                    binding.listview.smoothScrollToPositionFromTop(scrollposition, offset);
                }
            }
        });

        // onTextChanged records where the new text starts and how long it is, so afterTextChanged
        // only passes that range to EmojiUtil.replaceEmoticons.
        if (!inputListenersAdded) mInputBox.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                EmojiUtil.replaceEmoticons(context, s, start, count);
                binding.editText.removeTextChangedListener(this);
                binding.editText.addTextChangedListener(this);
            }
        });
        // Set only after both add calls, so later initClick calls made on refresh skip them.
        inputListenersAdded = true;
        //发送按钮
        mSend.setOnClickListener(v -> sendComment());
    }


    public void onrefresh() {
        // The rows are cleared and the empty list is redrawn at once; then page 1 is requested as
        // a refresh.
        if (list != null)
            list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        flag = false;
        page = 1;
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        String url = "circle/index?";
        // Whichever branch runs, tonken ends up holding what getToken returned.
        if (UserUtil.getToken(context).equals("")) {
            tonken = "";
        } else {
            tonken = UserUtil.getToken(context);
        }

        // Example: token "abc", id "5", page 2, project id "p" and uid "9" give
        // "circle/index?token=abc&category_id=5&page=2&project_id=p&uid=9".
        url = url + "token=" + tonken + "&category_id=" + id + "&page=" + page
                + "&project_id=" + Constant.getProjectId(context);
        if (uid != null) url = url + "&uid=" + uid;

        // Request type 1 is the value responseSucceed checks before parsing the reply as a feed
        // page.
        httpGetRequset(this, url, null, null, 1);
    }

    /**
     * 刷新点赞数据
     *
     * @param currentDynamicPos
     * @param praisecode
     * @param hint
     * @param state
     */
    @Override
    public void refreshPraiseData(int currentDynamicPos, String praisecode, String hint, String state) {
        // The hint is toasted whatever the code. The row changes only when praisecode is "40000".
        Toast(hint);
        bean = list.get(currentDynamicPos);
        if (praisecode.equals("40000")) {
            // For state "true" the praise code becomes "40008" and the count goes up ("12" becomes
            // "13"); otherwise it becomes "40007" and the count goes down. Message 2 redraws the
            // list on the handler's thread.
            if (state.equals("true")) {
                bean.setPraise_code("40008");
                int count = Integer.parseInt(bean.getPraise_count()) + 1;
                bean.setPraise_count("" + count);
            } else {
                bean.setPraise_code("40007");
                int count = Integer.parseInt(bean.getPraise_count()) - 1;
                bean.setPraise_count("" + count);
            }
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * 刷新收藏数据
     *
     * @param currentDynamicPos
     * @param collectcode
     * @param hint
     * @param state
     */
    @Override
    public void refreshCollectData(int currentDynamicPos, String collectcode, String hint, String state) {
        Toast(hint);
        bean = list.get(currentDynamicPos);
        // Same pattern as likes: "true" sets "40006", anything else "40005"; no count is kept.
        if (collectcode.equals("40000")) {
            if (state.equals("true")) {
                bean.setCollect_code("40006");
            } else {
                bean.setCollect_code("40005");
            }
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * 更新查看评论
     *
     * @param commentid
     */
    @Override
    public void refreshCommentData(int currentDynamicPos, String code, String hint, String type, String commentid,
                                   DorviFenItemEntity.CommentBean commentList) {
        Toast(hint);
        // Ends the loading state that sendComment started.
        stopLoad();
        if (code.equals("40000")) {
            InputMethodUtils.hideInputMethod(mInputBox);
            DorviFenItemEntity info = adapter.getItem(currentDynamicPos);
            // Any type other than "add" removes the comment or reply with a matching id.
            if (!type.equals("add")) {
                // Walks the top-level comments. A comment whose id matches is removed and the walk
                // stops; otherwise that comment's replies are checked and any match is removed.
                for (int i = 0; i < info.getComment().size(); i++) {
                    if (info.getComment().get(i).getComment_id().equals(commentid)) {
                        info.getComment().remove(i);
                        break;
                    }
                    List<DorviFenItemEntity.CommentBean> replies = info.getComment().get(i).getReply_list();
                    for (int j = 0; replies != null && j < replies.size(); j++) {
                        if (replies.get(j).getComment_id().equals(commentid)) replies.remove(j);
                    }
                }
            } else {
                if (commentList != null) {
                    // A new comment returned by the server is added at the end of the row's
                    // comments.
                    info.getComment().add(commentList);
                }
                // Only "fragment" mode shows the publish bar again here.
                if (use_type.equals("fragment")) {
                    showPublishBottom();
                }
            }
            // The count is rebuilt from the list, comments and their replies.
            int count = info.getComment().size();
            for (DorviFenItemEntity.CommentBean c : info.getComment()) count += c.getReply_list() == null ? 0 : c.getReply_list().size();
            info.setComment_count("" + count);
            // The draft is cleared only after the server accepts the change.
            LSharePreference.getInstance(context).setString("draftStr", "");

            handler.sendEmptyMessage(2);
        }

    }

    /**
     * 显示底部输入框
     *
     * @param currentDynamicPos
     * @param commentWidget
     * @param commentBean
     * @param context
     */
    @Override
    public void showInputBox(int currentDynamicPos, CommentWidget commentWidget, DorviFenItemEntity.CommentBean commentBean, Context context) {
        // Records which row and which comment widget are targeted, so sendComment and the keyboard
        // scroll use them.
        currentposition = currentDynamicPos;
        mCommentWidget = commentWidget;

        // The emoji panel is always closed first, whichever branch runs.
        showEmojiLayout(false);
        // A second call while the bar is open toggles it closed.
        if (mInputLayout.getVisibility() == View.VISIBLE) {
            mInputLayout.setVisibility(View.GONE);
            InputMethodUtils.hideInputMethod(mInputBox);

            showPublishBottom();
        } else if (commentBean != null) {
            // Reply code "40014" with delete code "40009" opens the reply box directly. Reply code
            // "40014" with any other delete code shows a Reply/Delete choice handled by
            // onItemClick. Any other reply code goes straight to a delete confirmation.
            if (commentBean.getReply_code().equals("40014")) {
                if (commentBean.getDelete_code().equals("40009")) {
                    if (!TextUtils.isEmpty(draftStr)) {
                        // The draft is restored with its emoticons rendered, and the cursor goes
                        // after the draft's last character.
                        mInputBox.setText(getDraftStr(draftStr));
                        mInputBox.setSelection(draftStr.length());
                    } else mInputBox.setHint("回复" + commentBean.getUsername());

                    hiddenPublishBottom();
                    mInputLayout.setVisibility(View.VISIBLE);
                    InputMethodUtils.showInputMethod(mInputBox);
                } else {
                    this.commentBean = commentBean;
                    // The comment is kept in a field because the choice arrives later, in
                    // onItemClick.
                    new AlertView(null, null, null, new String[]{"回复", "删除"}, null, new String[]{context.getString(R.string.cancle)}, context, AlertView.Style.Alert, this)
                            .show();
                }
            } else {
                CustomDialog customDialog = new CustomDialog.Builder(context)
                        .setMessage(getString(R.string.tips_comment_delete))
                        .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                            dialog.dismiss();
                            mPresenter.delComment(currentDynamicPos, commentBean.getComment_id(), context);

                        }).setPositiveButton(getString(R.string.cancle), (dialog, which) -> {
                            dialog.dismiss();
                        }).create();
                customDialog.show();

                // The publish bar is shown again as soon as the dialog opens, before the user
                // picks.
                showPublishBottom();
            }
        } else {
            // With no comment given, the box targets the post itself.
            if (!TextUtils.isEmpty(draftStr)) {
                mInputBox.setText(getDraftStr(draftStr));
                mInputBox.setSelection(draftStr.length());
            } else mInputBox.setHint("评论");

            hiddenPublishBottom();
            mInputLayout.setVisibility(View.VISIBLE);
            InputMethodUtils.showInputMethod(mInputBox);
        }
    }


    /**
     * 显示图片
     *
     * @param photoAddress
     * @param context
     */
    @Override
    public void showPhoto(@NonNull ArrayList<String> photoAddress, int curSelectedPos, Context context) {
        Bundle bundle = new Bundle();
        // The viewer receives the image list, the starting index and the mode string "flagfour".
        bundle.putStringArrayList("list", photoAddress);
        bundle.putInt("position", curSelectedPos);
        bundle.putString("flag", "flagfour");
        StartActivity(ActivityImageWebPerview.class, bundle);
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        // Without arguments, id and use_type keep "" and uid stays null.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            use_type = getArguments().getString("type");
            uid = getArguments().getString("uid");
        }
        // Storing the id marks this feed as the one whose keyboard events onSoftKeyBoardChange
        // handles.
        LSharePreference.getInstance(context).setString("fragment_cicle_id", id);
        // A missing draft preference is set to "" so later isEmpty checks see no draft.
        if (LSharePreference.getInstance(context).getString("draftStr") == null) {
            draftStr = "";
            LSharePreference.getInstance(context).setString("draftStr", "");
        } else {
            draftStr = LSharePreference.getInstance(context).getString("draftStr");
        }

        isEmojiLayoutShow = false;
        showPublishBottom();
        // The list and paging are reset before the layout's auto refresh starts.
        list.clear();
        flag = false;
        page = 1;
        binding.refresh.autoRefresh();
    }


    /**
     * 回传条数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only detail results sent with RESULT_OK (100) are applied, and they must carry a "data"
        // bundle.
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("data");
            praise = bundle.getBoolean("praise", false);
            collect = bundle.getBoolean("collect", false);
            commentcount = bundle.getString("commentcount");
            praisecount = bundle.getString("praisecount");
            // The comments are replaced only by those the detail screen loaded; updateSingleRow
            // redraws only the row with this id.
            if (bundle.getSerializable("commentlist") != null) {
                // When a comment list is present, it replaces the row's comments.
                commentBeanList = (List<DorviFenItemEntity.CommentBean>) bundle.getSerializable("commentlist");
                list.get(currentposition).getComment().clear();
                list.get(currentposition).setComment(commentBeanList);
            }
            list.get(currentposition).setComment_count(commentcount);
            list.get(currentposition).setPraise_count(praisecount);
            // The same codes refreshPraiseData and refreshCollectData use are set here:
            // "40008"/"40007" for the like and "40006"/"40005" for the collect flag.
            if (praise) {
                list.get(currentposition).setPraise_code("40008");
            } else {
                list.get(currentposition).setPraise_code("40007");
            }
            if (collect) {
                list.get(currentposition).setCollect_code("40006");
            } else {
                list.get(currentposition).setCollect_code("40005");
            }
            // Only the row with this id is redrawn, not the whole list.
            adapter.updateSingleRow(binding.listview, list.get(currentposition).getId());
        }
    }


    private void hiddenPublishBottom() {
        // "fragment" posts "fragment_hide", any other non-empty use_type posts "activity_hide",
        // and an empty use_type posts nothing.
        if (!use_type.equals("")) {
            if (use_type.equals("fragment")) {
                EventBus.getDefault().post(new RefreshDorviFenEvent("fragment_hide"));
            } else {
                EventBus.getDefault().post(new RefreshDorviFenEvent("activity_hide"));
            }
        }
    }

    private void showPublishBottom() {
        // Mirrors hiddenPublishBottom with the "_show" messages.
        if (!use_type.equals("")) {
            if (use_type.equals("fragment")) {
                EventBus.getDefault().post(new RefreshDorviFenEvent("fragment_show"));
            } else {
                EventBus.getDefault().post(new RefreshDorviFenEvent("activity_show"));
            }
        }
    }

    /**
     * 发表评论
     */
    private void sendComment() {
        String content = mInputBox.getText().toString().trim();
        String replyId = "";
        // A reply targets the stored widget's comment; otherwise replyId stays "" and the comment
        // goes on the post.
        if (mCommentWidget != null) {
            DorviFenItemEntity.CommentBean info = mCommentWidget.getData();
            replyId = info.getComment_id();
        }
        // Empty or whitespace-only text only shows a toast, and the bar stays open.
        if (content.equals("")) {
            Toast("请输入评论内容");
        } else {
            // The draft is cleared before the request, so it is gone even if the send fails.
            LSharePreference.getInstance(context).setString("draftStr", "");
            draftStr = "";

            startLoad(1);
            // The outcome comes back through refreshCommentData.
            mPresenter.addComment(currentposition, list.get(currentposition).getId(),
                    replyId, content, context);
            // Clearing the target means the next comment goes on the post unless a comment is
            // picked again.
            mCommentWidget = null;
        }
    }

    /**
     * 键盘变化的回调
     *
     * @param softKeybardHeight
     * @param visible
     */
    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        // Preferences keep the largest keyboard height seen so far under "KeyBoardHeight".
        if (LSharePreference.getInstance(context).getInt("KeyBoardHeight", 0) < softKeybardHeight) {
            LSharePreference.getInstance(context).setInt("KeyBoardHeight", softKeybardHeight);
        }

        // Keyboard changes are ignored unless this fragment's id equals the stored
        // "fragment_cicle_id", the feed shown last (onLazyInit).
        if (id.equals(LSharePreference.getInstance(context).getString("fragment_cicle_id"))) {
            // On show, the list scrolls, and the row, offset and height are saved for the emoji
            // panel listener.
            if (visible) {
                int offset = calculateListViewOffset(currentposition, mCommentWidget, softKeybardHeight);
                int pos = currentposition;
                binding.listview.smoothScrollToPositionFromTop(pos, offset);
                scrollposition = pos;
                scrolloffset = offset;
                keyboardheight = softKeybardHeight;
            } else {
                // If the keyboard hid because the emoji panel is opening, the input bar stays and
                // the publish bar stays hidden. Otherwise the input bar closes and the publish bar
                // returns.
                if (isEmojiLayoutShow) {
                    hiddenPublishBottom();
                } else {
                    // 键盘消失后要做的事
                    showPublishBottom();
                    mInputLayout.setVisibility(View.GONE);
                }

            }
        }

    }

    /**
     * 计算选中评论滑动距离
     */
    private int calculateListViewOffset(int currentDynamicPos, CommentWidget commentWidget, int keyBoardHeight) {
        // Screen and status bar heights are measured once and reused.
        if (screenHeight == 0) {
            screenHeight = UIHelper.getScreenPixHeight(context);
        }
        if (statusBarHeight == 0) {
            statusBarHeight = UIHelper.getStatusHeight(context);
        }
        int result;
        // A null widget means the post is targeted, so the row is aligned; otherwise the comment
        // view is aligned.
        if (commentWidget == null) {
            /**
             * 对动态操作
             */
            result = getOffsetOfDynamic(currentDynamicPos, keyBoardHeight);
        } else {
            /**
             * 对评论操作
             */
            result = getOffsetOfComment(currentDynamicPos, commentWidget, keyBoardHeight);
        }
        return result;
    }

    /**
     * 动态操作
     *
     * @param currentDynamicPos
     * @param keyBoardHeight
     * @return
     */
    private int getOffsetOfDynamic(int currentDynamicPos, int keyBoardHeight) {
        int result;
        ListView contentListView = binding.listview;
        if (contentListView == null) {
            result = 0;
        } else {
            // 找到这个item对应的view
            int firstItemPos = contentListView.getFirstVisiblePosition();
            // The child index is the row position minus the first visible position. A row outside
            // the visible range gives null, and the height then counts as 0.
            View currentDynamicItem = contentListView.getChildAt(currentDynamicPos - firstItemPos);
            int itemOffet;
            if (currentDynamicItem == null) {
                itemOffet = 0;
            } else {
                itemOffet = currentDynamicItem.getHeight();
            }
            // Visible space above the keyboard and input bar, less a 40dp margin.
            int contentHeight = screenHeight - keyBoardHeight - statusBarHeight - mInputReal.getHeight() - UIHelper.dipToPx(context, 40);
            // Result is contentHeight minus row height, which puts the row's bottom at that line.
            // Example: 2000 - 800 - 60 - 120 - 120 = 900, and a 500px row gives offset 400.
            result = -(itemOffet - contentHeight);
        }
        return result;
    }

    /**
     * 评论操作
     *
     * @param currentDynamicPos
     * @param commentWidget
     * @param keyBoardHeight
     * @return
     */
    private int getOffsetOfComment(int currentDynamicPos, CommentWidget commentWidget, int keyBoardHeight) {
        int result = 0;
        //动态item到顶部初始距离
        int contentHeight = screenHeight - keyBoardHeight - statusBarHeight - mInputReal.getHeight();
        try {
            LinearLayout parent = (LinearLayout) commentWidget.getParent();
            RelativeLayout praiseAndCommentParent = ((RelativeLayout) parent.getParent());
            //item布局子View到评论View高度
            int praiseAndCommentParentTop = praiseAndCommentParent.getTop();
            //praiseAndCommentParent到评论父容器间的高度
            int parentTop = parent.getTop();
            //评论View到评论父容器间的高度
            int currentCommentBottom = commentWidget.getBottom();
            //从最底部item计算当前view底部距离
            int currentCommentOffset = praiseAndCommentParentTop + parentTop + currentCommentBottom;
            // Example: contentHeight 2000 - 800 - 60 - 120 = 1020, comment bottom 300 + 50 + 200 =
            // 550, so result = 550 - 1020 + 120 = -350 and 350 is returned. The comment's bottom
            // then lands at 350 + 550 = 900.
            result = currentCommentOffset - contentHeight + UIHelper.dipToPx(context, 40);
        } catch (Exception e) {
            // If the parent chain fails to cast or is null, result stays 0, so the row is scrolled
            // to the top.
            e.printStackTrace();
            Log.e("评论别人的评论滑动", "也许是空指针也许是cast错误");
        }

        return -result;
    }

    /**
     * 点击表情按钮
     */
    private void switchEmojiShow() {
        // Closing the panel clears the flag, reopens the keyboard and hides the panel.
        if (isEmojiLayoutShow) {
            //表情布局正在显示，隐藏
            isEmojiLayoutShow = false;
            InputMethodUtils.showInputMethod(mInputBox);
            showEmojiLayout(false);
        } else {
            // The flag is set before the keyboard hides, so the keyboard-hide callback keeps the
            // input bar open.
            isEmojiLayoutShow = true;//准备显示表情面板
            //键盘正在显示->隐藏键盘->等键盘隐藏后->显示表情面板
            InputMethodUtils.hideInputMethod(mInputBox);//隐藏键盘
            // The panel appears 200 ms later, after the keyboard has gone.
            new Handler().postDelayed(() -> {
                //在这里延时，是等表键入法键盘隐藏后，再显示表情面板
                showEmojiLayout(true);
            }, 200);
        }
    }

    /**
     * 显示表情面板布局
     */
    private void showEmojiLayout(boolean isShow) {
        if (isShow) {
            chooseEmoticonView.setVisibility(View.VISIBLE);
        } else {
            chooseEmoticonView.setVisibility(View.GONE);
        }
    }

    /**
     * 选择了某个表情后
     */
    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = mInputBox.getText();
        // The "/DEL" key sends a backspace key-down to the field, so it deletes as the keyboard
        // would.
        if (key.equals("/DEL")) {
            //删除表情，输入的是“/DEL”文字
            mInputBox.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = mInputBox.getSelectionStart();
            int end = mInputBox.getSelectionEnd();
            // A negative selection (no cursor) is clamped to 0, so the emoji goes at the start.
            // The inserted text then passes through the TextWatcher's emoticon replacement.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }


    //网络请求返回的数据
    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        JSONObject object = null;
        try {
            // A body that is not JSON ends loading, rolls back the page of a load-more, and shows
            // a toast.
            object = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
            endRequest();
            Toast("请求失败");
            return;
        }
        // Only request type 1, the feed page, is handled.
        if (type == 1) {
            if (object.optInt("code") == 40000) {
                momentsInfo = JSON.parseObject(s, MomentsInfo.class);

                // An empty page turns off load-more and sends message 3, leaving the list as it
                // was.
                if (momentsInfo.getList().getCircle_list().size() == 0) {
                    binding.refresh.setLoadMore(false);
                    handler.sendEmptyMessage(3);
                } else {
                    for (int i = 0; i < momentsInfo.getList().getCircle_list().size(); i++) {
                        DorviFenItemEntity bean = momentsInfo.getList().getCircle_list().get(i);
                        // share_model sets the row type: "news_detail" and "company_home" give 13,
                        // "product_detail" and "need_detail" give 14, "company_album" gives 12. An
                        // empty value uses the image count: none gives 10, one gives 9, more give
                        // 11. Other values keep their parsed type.
                        if (bean.getShare_model().equals("news_detail")) {//资讯
                            bean.setDynamicType(13);
                        } else if (bean.getShare_model().equals("product_detail")) {
                            bean.setDynamicType(14);
                        } else if (bean.getShare_model().equals("need_detail")) {
                            bean.setDynamicType(14);
                        } else if (bean.getShare_model().equals("company_home")) {
                            bean.setDynamicType(13);
                        } else if (bean.getShare_model().equals("company_album")) {
                            bean.setDynamicType(12);
                        } else if (bean.getShare_model().equals("")) {
                            if (bean.getImage().size() == 0) {
                                bean.setDynamicType(10);
                            } else if (bean.getImage().size() == 1) {
                                bean.setDynamicType(9);
                            } else {
                                bean.setDynamicType(11);
                            }
                        }
                    }
                    binding.refresh.setLoadMore(true);
                    // A load-more appends and sends message 2; a refresh replaces the list and
                    // sends message 1, which rebuilds the adapter.
                    if (flag) {
                        list.addAll(momentsInfo.getList().getCircle_list());
                        handler.sendEmptyMessage(2);
                    } else {
                        list = momentsInfo.getList().getCircle_list();
                        handler.sendEmptyMessage(1);
                    }
                }
            } else {
                // Any other code ends loading and shows the server's hint.
                endRequest();
                Toast(object.optString("hint"));
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        endRequest();
        Toast("请求失败");
    }

    private void endRequest() {
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        // Only a failed load-more steps the page back, so the next load-more asks for the same
        // page again: page 3 fails, drops to 2, and the next attempt goes to 3 again.
        if (flag) page--;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Position 0 is the reply choice, position 1 the delete choice; other positions do
        // nothing. mCommentWidget, set in showInputBox, stays the reply target.
        if (position == 0) {
            if (!TextUtils.isEmpty(draftStr)) {
                mInputBox.setText(getDraftStr(draftStr));
                mInputBox.setSelection(draftStr.length());
            } else mInputBox.setHint("回复" + commentBean.getUsername());
            hiddenPublishBottom();
            mInputLayout.setVisibility(View.VISIBLE);
            InputMethodUtils.showInputMethod(mInputBox);
        } else if (position == 1){
            CustomDialog customDialog = new CustomDialog.Builder(context)
                    .setMessage(getString(R.string.tips_comment_delete))
                    .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                        dialog.dismiss();
                        // Uses the comment that was stored when the dialog opened.
                        mPresenter.delComment(currentposition, commentBean.getComment_id(), context);

                    }).setPositiveButton(getString(R.string.cancle), (dialog, which) -> {
                        dialog.dismiss();
                    }).create();
            customDialog.show();
        }
    }

    private SpannableStringBuilder getDraftStr(String str) {
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // The text is wrapped so its emoticon codes show as images; 0.5 and 1 are passed to
        // EmojiUtil unchanged.
        EmojiUtil.replaceEmoticons(context, style, str, (float) 0.5, 1);
        return style;
    }

    /**
     * 有新动态时显示的提示
     */
    private void showUpdate() {
        // An empty circle_num shows nothing.
        if (!momentsInfo.getList().getCircle_num().equals("")) {
            // viewTop is made visible to anchor the snackbar and is hidden again when the snackbar
            // is dismissed.
            binding.viewTop.setVisibility(View.VISIBLE);
            TSnackbar snackbar = TSnackbar.make(binding.viewTop, momentsInfo.getList().getCircle_num(), TSnackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.dorvifen_companyname));
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(getResources().getColor(R.color.app_backgroud_white));
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextSize(14);
            snackbar.setCallback(new TSnackbar.Callback() {
                @Override
                public void onDismissed(TSnackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    binding.viewTop.setVisibility(View.GONE);
                }
            });
            snackbar.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the draft stops it from outliving the fragment.
        LSharePreference.getInstance(context).setString("draftStr", "");
    }

    /**
     * Message 4 only starts loading. Messages 1 (full refresh), 2 (redraw) and 3 (no more data)
     * also stop both refresh animations and close an open input bar.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 4) {
                startLoad(1);
            } else {
                if (msg.what == 1) {//刷新
                    stopLoad();
                    // Each full refresh creates a new presenter, and a new adapter is built over
                    // the current list.
                    mPresenter = new DynamicPresenterImpl(FragmentDorviFen.this);
                    if (list.size() > 0) {
                        // The page's circle_num is stored on the first row.
                        list.get(0).setCircle_num(momentsInfo.getList().getCircle_num());
                    } else {
                        list.get(0).setCircle_num("");
                    }
                    adapter = FriendCircleAdapterUtil.getAdapter(context, list, mPresenter);
                    binding.listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Listeners are attached after the adapter exists, and again on every refresh.
                    // setOnClickListener replaces the previous listener, and the add calls in
                    // initClick register theirs only once per view.
                    initClick();
                    if (!updateinfo.equals(momentsInfo.getList().getCircle_num())) {
                        showUpdate();
                        updateinfo = momentsInfo.getList().getCircle_num();
                    }
                } else if (msg.what == 2) {//更新数据
                    stopLoad();
                    adapter.notifyDataSetChanged();
                } else if (msg.what == 3) {//没有更多数据
                    stopLoad();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Listeners are attached even after an empty page.
                    initClick();
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // An open input bar is emptied and closed after each load, and the publish bar
                // returns.
                if (mInputLayout.getVisibility() == View.VISIBLE) {
                    mInputBox.setText("");
                    mInputLayout.setVisibility(View.GONE);
                    showPublishBottom();
                }
            }
        }
    };

}
