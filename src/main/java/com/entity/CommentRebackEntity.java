package com.entity;

/**
 * Answer of circle/comment: list holds the new comment.
 */
public class CommentRebackEntity {

    private DorviFenItemEntity.CommentBean list;

    public DorviFenItemEntity.CommentBean getList() {
        return list;
    }

    public void setList(DorviFenItemEntity.CommentBean list) {
        this.list = list;
    }
}
