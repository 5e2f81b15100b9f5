package com.telbelix.model;

import com.telbelix.view.onMyView;

/**
 * 我的：loads the "me" page from url and reports to the view.
 */
public interface MyModel {

    void getMyUrlData(String url, onMyView onMyView);
}
