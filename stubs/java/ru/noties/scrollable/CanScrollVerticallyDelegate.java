// Stand-in for ru.noties.scrollable's CanScrollVerticallyDelegate: tells ScrollableLayout whether
// the scrolling content inside it can still scroll in a direction (negative: up, positive: down).
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
