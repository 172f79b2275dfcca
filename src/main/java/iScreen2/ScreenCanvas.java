package iScreen2;

import iScreen.SoftKey.SoftKeyCanvas;

/**
 * Adds no members to SoftKeyCanvas.
 */
public abstract class ScreenCanvas extends SoftKeyCanvas {
}
