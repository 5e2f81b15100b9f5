package com.telbelix.view;

/**
 * 商品管理：type is the action that succeeded, position the row it was done on (-1 reloads).
 */
public interface ProductManageView {

    void refreshData(int type, int position);

    /**
     * Switches the rows in or out of edit mode.
     */
    void refreshAdapter(boolean flag);
}
