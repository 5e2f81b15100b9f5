package com.view.alertview;

/**
 * A choice in an AlertView: o is the AlertView, position the index of the item (the items in the
 * order given, counting from 0), or AlertView.CANCELPOSITION for a cancel button.
 */
public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
