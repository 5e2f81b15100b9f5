/*
 * Declares the add and delete comment actions, each tied to the list position of the dynamic item.
 */
package com.dorvifen.mvp;

import android.content.Context;

public interface CommentModel {
    /**
     * 添加评论
     */
    void addComment(int currentDynamicPos, String id, String replyid, String comment, Context mContext);

    /**
     * 删除评论
     */
    void delComment(int currentDynamicPos, String commentid, Context mContext);

}
