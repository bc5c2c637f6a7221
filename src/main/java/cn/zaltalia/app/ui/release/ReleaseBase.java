/*
 * Declares an empty abstract type ReleaseBase with no members and no behavior.
 */
package cn.zaltalia.app.ui.release;

public abstract class ReleaseBase {
}
