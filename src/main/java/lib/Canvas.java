package lib;

/**
 * The game's Canvas base: screen size, full-screen mode, painting and keys come from MIDP.
 */
public abstract class Canvas extends javax.microedition.lcdui.Canvas {
}
