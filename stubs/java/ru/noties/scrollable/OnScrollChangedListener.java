// Stand-in for ru.noties.scrollable's OnScrollChangedListener: told each new scroll position of
// ScrollableLayout together with the old one and the largest one.
package ru.noties.scrollable;

public interface OnScrollChangedListener {
    void onScrollChanged(int y, int oldY, int maxY);
}
