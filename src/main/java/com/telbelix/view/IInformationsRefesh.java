package com.telbelix.view;

/**
 * 资讯评论操作完成：type is the action, position the row it was done on.
 */
public interface IInformationsRefesh {

    void onRefeshs(int type, int position);
}
