package com.telbelix.model;

import com.telbelix.OnLoadCompleteListener;

import java.util.HashMap;

/**
 * 加入购物车：map holds "id", "nums" and "spec_id".
 */
public interface AddProductToShop {

    void addShop(OnLoadCompleteListener onLoadRequestListener, HashMap<String, String> map);
}
