/*
 * Abstract MIDlet base that holds the app's shared static settings: key bit masks, two soft-key
 * label slots, flags read from the application descriptor, and font metrics. The constructor hands
 * the MIDlet's class and Display to SoundPlayer, then reads the TXT, DEBUG and Network properties,
 * each with a MIDlet- prefixed fallback. Subclasses call initFont and initLabels before any label
 * is set or drawn. The static block registers id 0 with Static, whose cinitclones and clears call
 * back into cinitclone and clears here to restore defaults or release everything.
 */
package iScreen.SoftKey;

import iScreen.SoundPlayer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

import unnamed.Static;

public abstract class SoftKeyMidlet extends MIDlet {

//Virtual Keys
    public static int keyMaskLeft;
    public static int keyMaskUp;
    public static int keyMaskDown;
    public static int keyMaskRight;
    public static int keyMaskFire;
    public static int keyMaskAll;

//Soft labels
    public static int hintIndex;
    protected static String[] softKeyLabels;

//Misc
    public static byte textType;
    public static boolean debugMode;
    public static boolean networkEnabled;

//Custom font
    protected static Font font;
    protected static int fontHeight;
    protected static int textWidth;
    protected static int keyPadding;
    protected static int keyCount;
    
    protected boolean started = false;

    static {
        Static.regClass(0);
        cinitclone();
    }

    /**
     * size is a Font size constant: SIZE_SMALL, SIZE_MEDIUM or SIZE_LARGE. Any other value makes
     * getFont throw. textWidth is the width of refChar in this font.
     */
    public static void initFont(int size, String refChar) {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);

        fontHeight = font.getHeight();
        textWidth = font.stringWidth(refChar);
    }

    public SoftKeyMidlet() {
        // SoundPlayer opens sound files through this class's resources and vibrates through this
        // Display; until a MIDlet is constructed both stay null and those calls do nothing.
        SoundPlayer.appClass = this.getClass();
        SoundPlayer.display = Display.getDisplay(this);

        // A missing property gives null, so parseByte or charAt throws and the MIDlet- prefixed
        // key is tried; if both fail, the value left by cinitclone stays (textType 0, flags
        // false).
        try {
            textType = Byte.parseByte(getAppProperty("TXT"));
        } catch (Throwable t0) {
            try {
                textType = Byte.parseByte(getAppProperty("MIDlet-TXT"));
            } catch (Throwable t1) {
            }
        }
        try {
            // A DEBUG value that is present but does not start with 'Y' throws nothing, so
            // MIDlet-DEBUG is not consulted; an empty value throws from charAt and does fall back.
            // Network follows the same rule.
            if (getAppProperty("DEBUG").charAt(0) == 'Y') {
                debugMode = true;
            }
        } catch (Throwable t0) {
            try {
                if (getAppProperty("MIDlet-DEBUG").charAt(0) == 'Y') {
                    debugMode = true;
                }
            } catch (Throwable t1) {
            }
        }
        try {
            if (getAppProperty("Network").charAt(0) == 'Y') {
                networkEnabled = true;
            }
        } catch (Throwable t0) {
            try {
                if (getAppProperty("MIDlet-Network").charAt(0) == 'Y') {
                    networkEnabled = true;
                }
            } catch (Throwable t1) {
            }
        }
    }

    public void initLabels(Canvas canvas) {
        // Creates exactly two empty slots: drawSoftKeys draws slot 0 at the left edge and slot 1
        // at the right. Calling it again discards earlier labels.
        softKeyLabels = new String[2];
    }

    public static void setSoftLabel(int index, String labelText) {
        hintIndex = 0;
        // Requires initLabels to have run, with index 0 or 1. A null label is stored as a single
        // space, so the slot stays non-null and drawSoftKeys still paints its bar background.
        softKeyLabels[index] = (labelText == null) ? " " : labelText;
    }

    public void renderCanvas(Canvas canvas) {

    }

    /**
     * Restores the defaults the static block sets; unlike clears, it leaves font, hintIndex and
     * softKeyLabels as they are.
     */
    public static void cinitclone() {
        keyMaskLeft = 65568;
        keyMaskUp = 8208;
        keyMaskDown = 4100;
        keyMaskRight = 16448;
        keyMaskFire = 33024;
        // No two masks share a bit (each sets two), so the OR sets ten bits and a key state can be
        // tested against one mask or against all at once.
        keyMaskAll = keyMaskLeft | keyMaskUp | keyMaskRight | keyMaskDown | keyMaskFire;
        textType = 0;
        debugMode = false;
        networkEnabled = false;
        fontHeight = 0;
        textWidth = 0;
        keyPadding = 0;
        keyCount = 0;
    }

    /**
     * Zeroes every static, including the key masks and font, so masks and labels are unusable
     * until cinitclone, initFont and initLabels run again.
     */
    public static void clears() {
        keyMaskLeft = 0;
        keyMaskUp = 0;
        keyMaskDown = 0;
        keyMaskRight = 0;
        keyMaskFire = 0;
        keyMaskAll = 0;
        hintIndex = 0;
        softKeyLabels = null;
        textType = 0;
        debugMode = false;
        networkEnabled = false;
        font = null;
        fontHeight = 0;
        textWidth = 0;
        keyPadding = 0;
        keyCount = 0;
    }
}
