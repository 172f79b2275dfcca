package lib;

/**
 * The game's MIDlet base: the lifecycle and getAppProperty come from MIDP.
 */
public abstract class MIDlet extends javax.microedition.midlet.MIDlet {
}
