/*
 * Holds a private list that starts empty, with one method that reads its last element when the
 * list has any.
 */
package app.circle.common;

import java.util.ArrayList;

final class ListDispatcher {
    private final ArrayList items = new ArrayList<>();

    public ListDispatcher() {
    }

    public final void dispatchLast() {
        // 取出最后一个元素
        int lastIndex = this.items.size() - 1;
        if (0 <= lastIndex) {
            this.items.get(lastIndex);
            throw null;
        }
    }
}
