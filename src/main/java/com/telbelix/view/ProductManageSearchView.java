package com.telbelix.view;

/**
 * 商品搜索管理：type is the action that succeeded, position the row it was done on.
 */
public interface ProductManageSearchView {

    void refreshData(int type, int position);
}
