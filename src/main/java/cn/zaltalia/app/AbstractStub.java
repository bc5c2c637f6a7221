/*
 * Declares an empty abstract class that holds no fields or methods.
 */
package cn.zaltalia.app;

public abstract class AbstractStub {
}
