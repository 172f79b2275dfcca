/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package iScreen;

public abstract class ScreenBase {
}
