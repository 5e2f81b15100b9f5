package com.telbelix.model;

import com.telbelix.OnLoadCompleteListener;

/**
 * 数据加载：a detail model loads its page data and reports it to the listener.
 */
public interface BaseModel {

    void loadData(OnLoadCompleteListener onListener);

    void LoadAllOrder(OnLoadCompleteListener onListener);
}
