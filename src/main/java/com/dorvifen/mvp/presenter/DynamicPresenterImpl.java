/*
 * Forwards each praise, favourite and comment action to a DynamicModelImpl that it builds with the
 * same view. Server answers reach the view through that model, not through this class. Requests to
 * show the input box or photos are passed straight back to the view without any network call.
 */
package com.dorvifen.mvp.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.entity.DorviFenItemEntity;
import com.dorvifen.mvp.impl.DynamicModelImpl;
import com.dorvifen.mvp.view.DynamicView;
import com.dorvifen.widget.commentwidget.CommentWidget;

import java.util.ArrayList;

public class DynamicPresenterImpl  {
    private DynamicView mView;
    private DynamicModelImpl mModel;

    public DynamicPresenterImpl(DynamicView mView) {
        this.mView=mView;
        this.mModel=new DynamicModelImpl(mView);
    }


    public void addPraise(int type, int curDynamicPos, String comment_id, String news_id, Context mContext) {
        mModel.addPraise( type,  curDynamicPos,  comment_id,  news_id, mContext);
    }

    public void cancelPraise(int type, int curDynamicPos, String comment_id, String news_id, Context mContext) {
        mModel.cancelPraise( type,  curDynamicPos,  comment_id,  news_id, mContext);
    }

    public void addCollect(int curDynamicPos, String title, String id, Context mContext) {
        mModel.addCollect( curDynamicPos,  title,  id, mContext);
    }

    public void cancelCollect(int curDynamicPos, String id, Context mContext) {
        // Cancelling a favourite maps to delCollect, which sends type "2" to the same endpoint as
        // addCollect.
        mModel.delCollect(  curDynamicPos,  id, mContext);
    }

    public void addComment(int currentDynamicPos, String id, String replyid, String content, Context mContext) {
        mModel.addComment(  currentDynamicPos,  id, replyid, content, mContext);
    }

    public void delComment(int currentDynamicPos, String commentid, Context mContext) {
        mModel.delComment(  currentDynamicPos,  commentid, mContext);
    }


    /**
     * Only the view is involved; the comment entered later is sent through addComment.
     */
    public void showInputBox(int currentDynamicPos, CommentWidget commentWidget, @NonNull DorviFenItemEntity.CommentBean commentBean, Context mContext) {
        mView.showInputBox(  currentDynamicPos,  commentWidget,  commentBean, mContext);
    }

    /**
     * Forwards to showPhoto with the list of photo addresses and the index to open first.
     */
    public void shoPhoto(@NonNull ArrayList<String> photoAddress, int curSelectedPos, Context mContext) {
        mView.showPhoto(  photoAddress,  curSelectedPos, mContext);
    }
}
