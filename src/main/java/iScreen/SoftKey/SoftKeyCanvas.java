/*
 * Full-screen Canvas base whose constructor records the screen size in shared statics, so other
 * code can read it without a canvas reference. Static id 1 either resets the two byte buffers
 * through cinitclone or zeroes everything through clears.
 */
package iScreen.SoftKey;

import javax.microedition.lcdui.Canvas;

import unnamed.Static;

public abstract class SoftKeyCanvas extends Canvas {
    public static int screenWidth;
    public static int screenHeight;

    public static byte[] bufferA;
    public static byte[] bufferB;

    static {
        Static.regClass(1);
        cinitclone();
    }
    
    public SoftKeyCanvas() {
        setFullScreenMode(true);

        screenWidth = getWidth();
        // Height keeps the larger of the current height and the stored value, so a later canvas
        // never shrinks it.
        screenHeight = (getHeight() > screenHeight) ? getHeight() : screenHeight;
    }

    public static void cinitclone() {
        bufferA = null;
        bufferB = null;
    }

    public static void clears() {
        screenWidth = 0;
        screenHeight = 0;
        bufferA = null;
        bufferB = null;
    }
}
