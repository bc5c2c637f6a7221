/*
 * Declares an empty abstract class that has no declared fields or methods.
 */
package cn.zaltalia.app.ui.camera;

public abstract class CameraAbstractStub {
}
