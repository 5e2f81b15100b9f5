/*
 * Binds one feed item to a row view and routes every tap on that row. onBindData stores the
 * position and entity, looks up child views into fields, then fills the header, body, counters and
 * comment list before calling the subclass hook bindData. onClick later reads the same stored
 * entity and position, switching on view id to start screens, open a dial confirmation, or call
 * the presenter given through setPresenter for comment, praise and collect actions. A choice in
 * the two-number chooser comes back through onItemClick. The nested CommentPool is a fixed-size
 * stack of comment widgets.
 */
package com.dorvifen.viewholder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.ActivityApplyDetail;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityFocusPersonDetail;
import com.activity.ActivityImageSingleShow;
import com.activity.ActivityProductDetail;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.DorviFenItemEntity;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.utils.UIHelper;
import com.dorvifen.widget.ClickShowMoreLayout;
import com.dorvifen.widget.SuperImageView;
import com.dorvifen.widget.commentwidget.CommentWidget;
import com.view.alertview.AlertView;
import com.view.alertview.OnItemClickListener;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Subclasses supply only bindData; the view fields are protected so a subclass can read them once
 * onBindData has filled them.
 */
public abstract class BaseItemDelegate implements BaseItemView<DorviFenItemEntity>,View.OnClickListener,View.OnLongClickListener,OnItemClickListener {
    protected SuperImageView avatar;
    protected TextView nick;
    protected TextView companyname;
    protected TextView commentnum;
    protected TextView praisenum;
    protected TextView collectnum;
    protected View line;
    protected ImageView comment;
    protected ImageView praise;
    protected ImageView collect;
    protected ImageView phone;
    protected LinearLayout commentLayout;
    protected ClickShowMoreLayout textField;
    /**
     * Adapter position of the last bound item, passed to every presenter call so the presenter can
     * address that row.
     */
    private int curPos;
    protected RelativeLayout  contentLayout;
    protected TextView createTime;

    /**
     * Right padding in pixels for each comment widget; zero marks it as not yet computed, so
     * UIHelper.dipToPx runs only on the first bind.
     */
    private int commentPaddintRight = 0;

    protected Activity context;
    /**
     * Entity from the last bind; every click handler reads it, so a click acts on the most
     * recently bound data.
     */
    private DorviFenItemEntity mInfo;
    /**
     * Null until setPresenter is called; the praise, collect and comment-reply branches do nothing
     * while it is null.
     */
    private DynamicPresenterImpl mPresenter;

    /**
     * The no-argument form leaves context null, so setActivityContext must be called before
     * binding, because binding, dialogs and intents all use it.
     */
    public BaseItemDelegate(){}
    public BaseItemDelegate(Activity context){
        this.context=context;
    }

    @Override
    public void onBindData(int position, @NonNull View v, @NonNull DorviFenItemEntity data, int dynamicType) {
        if(commentPaddintRight==0){
            commentPaddintRight = UIHelper.dipToPx(context, 8);
        }
        this.mInfo=data;
        curPos=position;
        // Views must be looked up before shared data is written into them, and the subclass hook
        // runs last so it sees fully filled views.
        bindView(v);
        bindShareData(data);
        bindData(position, v, data, dynamicType);
    }

    private void bindShareData(DorviFenItemEntity data) {
        initTopData(data);
        initCenterData(data);
        initBottomData(data);
        initCommentData(data);
    }

    private void initTopData(DorviFenItemEntity data) {
        avatar.loadImageDefault(data.getLogo());
        nick.setText(data.getUsername());


        try {
            // A null or empty company name hides both the name and its separator line; otherwise
            // both are shown, so a reused row does not keep the previous item's visibility.
            if (data.getCompany_name()==null||((data.getCompany_name())).equals("")){
                line.setVisibility(View.GONE);
                companyname.setVisibility(View.GONE);
            }else {
                line.setVisibility(View.VISIBLE);
                companyname.setVisibility(View.VISIBLE);
                companyname.setText(data.getCompany_name());
            }
        } catch (NullPointerException e){

        }
    }

    private void initCenterData(DorviFenItemEntity data) {

        // Cleared first so text from an earlier bind does not remain.
        textField.setText("");
        // getShare_model must not be null here. An empty model, news_detail and company_home use
        // addTextNoSee; every other model, such as product_detail, uses addTextHasSee.
        if(data.getShare_model().equals("")){
            textField.addTextNoSee(data.getCname(), data.getContent(),context);
        }else {
            if(data.getShare_model().equals("news_detail")||data.getShare_model().equals("company_home")){
                textField.addTextNoSee(data.getCname(), data.getContent(),context);
            }else {
                textField.addTextHasSee(data.getCname(), data.getContent(),context);
            }
        }
        // Dynamic type 10 hides the content block; every other type shows it.
        if(data.getDynamicType()==10){
            contentLayout.setVisibility(View.GONE);
        }else {
            contentLayout.setVisibility(View.VISIBLE);
        }


        createTime.setText(data.getCtime());

    }

    private void initBottomData(DorviFenItemEntity data) {
        // Counts arrive as strings: "0" hides the label, "" leaves its text and visibility as they
        // were, and any other value must parse as an integer. Example: "1500" shows "999+", while
        // "42" shows "42".
        if (data.getComment_count().equals("0")){
            commentnum.setVisibility(View.INVISIBLE);
        }else if (!data.getComment_count().equals("")){
            commentnum.setVisibility(View.VISIBLE);
            if (Integer.parseInt(data.getComment_count())>999){
                commentnum.setText("999+");
            }else {
                commentnum.setText(data.getComment_count());
            }

        }

        if (data.getPraise_count().equals("0")){
            praisenum.setVisibility(View.INVISIBLE);
        }else if (!data.getPraise_count().equals("")){
            praisenum.setVisibility(View.VISIBLE);
            if (Integer.parseInt(data.getPraise_count())>999){
                praisenum.setText("999+");
            }else {
                praisenum.setText(data.getPraise_count());
            }

        }

        // Praise codes 40007 and 40008 pick the icon; any other code leaves the background from
        // the previous bind.
        if (data.getPraise_code().equals("40007")){//没点赞
            praise.setBackgroundResource(R.mipmap.praisefalse);
        }else if (data.getPraise_code().equals("40008")){
            praise.setBackgroundResource(R.mipmap.praisetrue);
        }

        // Codes 40005 and 40006 choose the collect icon; the count label is hidden in both cases.
        if (data.getCollect_code().equals("40005")){//没收藏
            collect.setBackgroundResource(R.mipmap.collectfalse);
            collectnum.setVisibility(View.INVISIBLE);
        }else if (data.getCollect_code().equals("40006")){
            collect.setBackgroundResource(R.mipmap.collecttrue);
            collectnum.setVisibility(View.INVISIBLE);
        }


    }

    private void initCommentData(DorviFenItemEntity data) {
        // A null or empty comment list hides the container; any entries show it.
        if (data.getComment()==null){
            commentLayout.setVisibility(View.GONE);
        }else {
            if (data.getComment().size()==0){
                commentLayout.setVisibility(View.GONE);
            }else {
                commentLayout.setVisibility(View.VISIBLE);
            }
        }


        addCommentWidget(data.getComment());
    }

    /**
     * Rebuilds the comments as a flat list in one LinearLayout, with each top-level comment
     * followed by one widget per entry in its reply list. Example: two comments with one and zero
     * replies give three widgets, in the order comment, reply, comment.
     */
    private void addCommentWidget(List<DorviFenItemEntity.CommentBean> commentList){
        if (commentList==null){
            return ;
        }
        if(commentList.size()==0){
            return;
        }
        int total = commentList.size();
        // Cleared before adding so widgets from an earlier bind are not duplicated.
        commentLayout.removeAllViews();
        for(int i=0;i<total;i++){
            DorviFenItemEntity.CommentBean parent = commentList.get(i);
            createCommentWidget(parent);
            if(parent.getReply_list()!=null){
                for(int j=0;j<parent.getReply_list().size();j++){
                    createCommentWidget(parent.getReply_list().get(j));
                }
            }
        }
    }

    private void createCommentWidget(DorviFenItemEntity.CommentBean commentBean) {
        // A new widget is built for each comment on every bind; this delegate listens for its
        // clicks, so onClick handles replies to it.
        CommentWidget commentWidget = new CommentWidget(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = 1;
        params.bottomMargin = 1;
        commentWidget.setLayoutParams(params);
        // Only the right side is padded, using the cached pixel value.
        commentWidget.setPadding(0,0,commentPaddintRight,0);
        commentWidget.setLineSpacing(4, 1);
        commentWidget.setBackgroundDrawable(context
                .getResources().getDrawable(R.drawable.selector_comment_widget));
        commentWidget.setOnClickListener(this);
        commentWidget.setOnLongClickListener(this);
        commentWidget.setCommentText(commentBean);
        commentLayout.addView(commentWidget);
    }

    /**
     * Each field is looked up only while it is null, so the first view passed in fixes the
     * references and later calls reuse them. This ties one delegate instance to one row view,
     * while listeners are reattached on every call.
     */
    private void bindView(View v) {
        if(avatar==null){
            avatar = (SuperImageView)v.findViewById(R.id.avatar);
        }
        if(nick==null){
            nick = (TextView)v.findViewById(R.id.nick);
        }

        if (companyname==null){
            companyname = (TextView)v.findViewById(R.id.company_name);
        }
        if (line==null){
            line = v.findViewById(R.id.line);
        }

        if (commentnum==null){
            commentnum = (TextView)v.findViewById(R.id.comment_num);
        }

        if (praisenum==null){
            praisenum = (TextView)v.findViewById(R.id.praise_num);
        }
        if (collectnum==null){
            collectnum = (TextView)v.findViewById(R.id.collect_num);
        }
        if(comment==null){
            comment = (ImageView)v.findViewById(R.id.comment);
        }

        if (praise==null){
            praise = (ImageView)v.findViewById(R.id.praise);
        }
        if(collect==null){
            collect = (ImageView)v.findViewById(R.id.collect);
        }
        if(phone==null){
            phone = (ImageView)v.findViewById(R.id.phone);
        }

        if(commentLayout==null){
            commentLayout = (LinearLayout)v.findViewById(R.id.comment_layout);
        }

        if(textField==null){
            textField = (ClickShowMoreLayout)v.findViewById(R.id.item_text_field);
        }
        if(contentLayout==null){
            contentLayout = (RelativeLayout)v.findViewById(R.id.content);
        }
        if(createTime==null){
            createTime = (TextView)v.findViewById(R.id.create_time);
        }

        avatar.setOnClickListener(this);
        nick.setOnClickListener(this);
        comment.setOnClickListener(this);
        praise.setOnClickListener(this);
        collect.setOnClickListener(this);
        phone.setOnClickListener(this);
        companyname.setOnClickListener(this);
        textField.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Switch cases use resource ids, so they cover only the views wired up in bindView.
        switch (view.getId()){
            case R.id.phone:
                // The number count picks the flow: none shows a toast, one goes straight to the
                // dial confirmation, and two opens a chooser whose choice returns through
                // onItemClick.
                if (mInfo.getMobile().size()==0){
                    Toast.makeText(context, "暂无联系方式", Toast.LENGTH_SHORT).show();
                }else if (mInfo.getMobile().size()==1){
                    callPhone(mInfo.getMobile().get(0));
                }else  if (mInfo.getMobile().size()==2){
                    initDialog();
                }

                break;

            case R.id.avatar:
                // A stored template of "1", which is also the default when unset, opens the person
                // detail with the user id; any other value shows the avatar image on its own
                // screen.
                String template = LSharePreference.getInstance(context).getString("index_template", "1");
                if (template != null && template.equals("1")) {
                    Intent intent = new Intent(context, ActivityFocusPersonDetail.class);
                    intent.putExtra("id", mInfo.getUsers_id());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ActivityImageSingleShow.class);
                    intent.putExtra("imgurl", mInfo.getLogo());
                    context.startActivity(intent);
                }

                break;
            case R.id.company_name:
                Bundle bundle = new Bundle();
                bundle.putString("id",mInfo.getCompany_id());
                GoToActivity.gotoCompany(context,bundle);
                break;
            case R.id.item_text_field:
                // The share model chooses the target screen, always passing the item's data id; a
                // model with no match does nothing on tap.
                if (mInfo.getShare_model().equals("product_detail")){
                    Intent intent = new Intent(context, ActivityProductDetail.class);
                    intent.putExtra("id",mInfo.getData_id());
                    context.startActivity(intent);
                }else if (mInfo.getShare_model().equals("need_detail")){
                    Intent intent = new Intent(context, ActivityApplyDetail.class);
                    intent.putExtra("id",mInfo.getData_id());
                    context.startActivity(intent);
                }else if (mInfo.getShare_model().equals("buy_detail")){
                    Intent intent = new Intent(context, ActivityAsToBuyDetail.class);
                    intent.putExtra("id",mInfo.getData_id());
                    context.startActivity(intent);
                }else if (mInfo.getShare_model().equals("company_album")){
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id",mInfo.getData_id());
                    GoToActivity.gotoCompany(context,bundle1);
                }

                break;
            case R.id.comment://评论
                // A null widget and null data ask the presenter for a comment on the item itself
                // rather than a reply to a comment.
                if (UserUtil.isLogin(context)) {
                    mPresenter.showInputBox(curPos, null, null, context);
                }
                break;
            case R.id.praise://点赞
                if (UserUtil.isLogin(context)&&mPresenter!=null){
                    // Uses the same codes as initBottomData: 40007 adds a praise and 40008 removes
                    // it. The leading 2 and the empty string are passed on as they stand.
                    if (mInfo.getPraise_code().equals("40007")){//没点赞
                        mPresenter.addPraise(2, curPos ,mInfo.getId() ,"", context);
                    }else if (mInfo.getPraise_code().equals("40008")){
                        mPresenter.cancelPraise(2, curPos , mInfo.getId(), "", context);
                    }
                }
                break;
            case R.id.collect://收藏
                if (UserUtil.isLogin(context)&&mPresenter!=null){
                    if (mInfo.getCollect_code().equals("40005")){//没收藏
                        // The collect call sends a preview of at most 20 characters of the
                        // content, and "" when the content is null or empty. Example: a
                        // 30-character text sends its characters 0 to 19.
                        String ctext = "";
                        if (mInfo.getContent()!=null){
                            if (!mInfo.getContent().equals("")){
                                if (mInfo.getContent().length()>20){
                                    ctext = mInfo.getContent().substring(0, 20);
                                }else {
                                    ctext = mInfo.getContent();
                                }
                            }else {
                                ctext = "";
                            }
                        }

                        mPresenter.addCollect(curPos, ctext, mInfo.getId(), context);
                    }else if (mInfo.getCollect_code().equals("40006")){
                        mPresenter.cancelCollect(curPos, mInfo.getId() , context);
                    }
                }
                break;
        }
        // Runs after the switch for any clicked view; comment widgets are matched by type, not id,
        // and passing the widget with its data lets the presenter reply to that one comment.
        if (view instanceof CommentWidget && mPresenter!=null && UserUtil.isLogin(context)) {//评论别人
            mPresenter.showInputBox(curPos, (CommentWidget) view, ((CommentWidget) view).getData(), context);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public Activity getActivityContext() {
        return context;
    }

    @Override
    public void setActivityContext(Activity activity) {
        context = activity;
    }

    @Override
    public void setPresenter(DynamicPresenterImpl presenter) {
        mPresenter = presenter;
    }

    @Override
    public DynamicPresenterImpl getPresenter() {
        return mPresenter;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position==0){
            callPhone(mInfo.getMobile().get(0));
        }else if (position==1){
            callPhone(mInfo.getMobile().get(1));
        }
    }

    /**
     * Reached only when there are exactly two numbers, so both get calls stay in range.
     */
    private void initDialog() {
        new AlertView(null, null, null,
                new String[]{mInfo.getMobile().get(0),
                        mInfo.getMobile().get(1)},
                null, new String[]{context.getString(R.string.cancle)}, context, AlertView.Style.Alert,
                this).show();

    }

    /**
     * Asks for confirmation before dialing. The confirm label sits on the negative button and
     * cancel on the positive one, so the dial happens in the negative button's callback.
     */
    private void callPhone(final String number){

        CustomDialog customDialog =
                new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_callphone)).setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+number));
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        customDialog.show();
    }

    /**
     * Hook for the type-specific part of a row, called last in onBindData after the shared views
     * are filled.
     */
    protected abstract void bindData(int position, @NonNull View v, @NonNull DorviFenItemEntity data, int dynamicType);

    /**
     * Fixed-capacity LIFO stack of widgets; curPointer indexes the top element and -1 means empty.
     */
    static class CommentPool {
        private int curPointer=-1;
        private int size;
        private CommentWidget[] CommentPool;

        public CommentPool(int size){
            this.size = size;
            CommentPool = new CommentWidget[size];
        }

        /**
         * Returns and removes the top widget, clearing its slot, or returns null when the pool is
         * empty.
         */
        public synchronized CommentWidget get(){
            CommentWidget tag = null;
            if(curPointer==-1||curPointer>CommentPool.length){
                //为空或是无可用对象
                return tag;
            }
            tag = CommentPool[curPointer];
            CommentPool[curPointer]=null;
            curPointer--;
            return tag;
        }

        /**
         * Pushes onto the top, or returns false without storing when all slots are full. Example:
         * with size 3, puts fill indices 0, 1 and 2, and the fourth put returns false.
         */
        public synchronized boolean put(CommentWidget commentTextView){
            boolean isSuccess = true;
            if (curPointer==-1||curPointer<CommentPool.length-1) {
                curPointer++;
                CommentPool[curPointer]=commentTextView;
            } else
                isSuccess=false;
            return isSuccess;
        }

        /**
         * Drops every stored reference and resets the pointer, leaving the pool empty.
         */
        public void clearPool(){
            for(int i=0;i<CommentPool.length;i++){
                CommentPool[i]=null;
            }
            curPointer=-1;
        }

    }

}
