/*
 * Declares the add and cancel praise actions, which carry a type plus comment and news ids.
 */
package com.dorvifen.mvp;

import android.content.Context;

public interface PraiseModel {
    /**
     * 添加点赞
     */
    void addPraise(int type, int currentDynamicPos, String comment_id, String news_id, Context mContext);

    /**
     * 取消点赞
     */
    void cancelPraise(int type, int currentDynamicPos, String comment_id, String news_id, Context mContext);

}
