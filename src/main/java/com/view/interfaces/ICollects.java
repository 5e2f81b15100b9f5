package com.view.interfaces;

/**
 * 收藏结果：type is the collect type that was sent.
 */
public interface ICollects {

    void Collect(int type);
}
