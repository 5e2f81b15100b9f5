/*
 * Receives results of the model's requests and display requests from the presenter. Praise and
 * favourite refreshes get "true" or "false"; comment refreshes get type "add" with the new
 * comment, "del" with the comment id, or an empty type on refusal or failure.
 */
package com.dorvifen.mvp.view;

import android.content.Context;
import android.support.annotation.NonNull;

import com.entity.DorviFenItemEntity;
import com.dorvifen.widget.commentwidget.CommentWidget;

import java.util.ArrayList;

public interface DynamicView {
    void refreshPraiseData(int currentDynamicPos, String code,String hint, String isPraised);

    /**
     * On a network failure, code is empty and hint carries the exception message.
     */
    void refreshCommentData(int currentDynamicPos, String code, String hint, String type, String commentid, DorviFenItemEntity.CommentBean comments);

    void refreshCollectData(int currentDynamicPos, String code,String hint, String isCollected);

    void showInputBox(int currentDynamicPos, CommentWidget commentWidget, DorviFenItemEntity.CommentBean commentBean, Context mContext);

    void showPhoto(@NonNull ArrayList<String> photoAddress, int curSelectedPos, Context mContext);
}
