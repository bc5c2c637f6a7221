/*
 * Declares an empty abstract class with no fields or methods.
 */
package cn.zaltalia.app.base;

public abstract class AbstractHelper {
}
