/*
 * Holds a static method with an empty body; calling it has no effect.
 */
package app.util;

public abstract class NoOp {
    public static void doNothing() {
        // 这里没有任何操作
    }
}
