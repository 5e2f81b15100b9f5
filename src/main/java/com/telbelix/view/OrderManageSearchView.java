package com.telbelix.view;

/**
 * 订单管理：reload the orders after an action succeeded.
 */
public interface OrderManageSearchView {

    void refreshData();
}
