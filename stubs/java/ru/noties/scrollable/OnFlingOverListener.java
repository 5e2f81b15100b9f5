// Stand-in for ru.noties.scrollable's OnFlingOverListener: given the distance (px) and time (ms)
// left of a fling that carried ScrollableLayout to its end, to be finished by the inner content.
package ru.noties.scrollable;

public interface OnFlingOverListener {
    void onFlingOver(int y, long duration);
}
