package app.circle.common;

import androidx.appcompat.app.b0_2;

import java.util.ArrayList;

import app.collections.ArrayUtils;

final class ListDispatcher {
    private final ArrayList items = new ArrayList<>();

    public ListDispatcher() {
    }

    public final void dispatchLast() {
        // 取出最后一个元素交给 b0_2 处理
        int lastIndex = ArrayUtils.indexOfLast(this.items);
        // A negative index from indexOfLast dispatches nothing; only a non-negative index is read.
        if (0 <= lastIndex) {
            b0_2.a(this.items.get(lastIndex));
            throw null;
        }
    }
}
