/*
 * Declares an empty abstract class; it has no declared fields or methods.
 */
package cn.zaltalia.app.ui.characters;

public abstract class CharactersBaseStub {
}
