package lib;

/**
 * The display of one MIDlet, as the game uses it.
 */
public class Display {
    private javax.microedition.lcdui.Display display;

    private Display(javax.microedition.lcdui.Display display) {
        this.display = display;
    }

    public static Display getDisplay(MIDlet midlet) {
        return new Display(javax.microedition.lcdui.Display.getDisplay(midlet));
    }

    public void vibrate(int duration) {
        display.vibrate(duration);
    }

    public void setCurrent(Canvas canvas) {
        display.setCurrent(canvas);
    }
}
