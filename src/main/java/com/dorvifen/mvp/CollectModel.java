/*
 * Declares the add and remove favourite actions, each tied to the list position of the item.
 */
package com.dorvifen.mvp;

import android.content.Context;

public interface CollectModel {
    /**
     * 添加收藏
     */
    void addCollect(int currentDynamicPos, String title, String id, Context mContext);

    /**
     * 取消收藏
     */
    void delCollect(int currentDynamicPos, String id, Context mContext);
}
