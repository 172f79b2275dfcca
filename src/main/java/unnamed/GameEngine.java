package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import iScreen2.ScreenCanvas;

/**
 * The game's screen. Its thread shows it and repaints it until the right soft key ends the game.
 */
public class GameEngine extends ScreenCanvas implements Runnable {
    // Height of the soft-key strip at the bottom of the screen.
    public static int barHeight;
    // 3 draws the soft-key labels in black, any other value in white.
    public static int colorMode;

    private TA2_TD midlet;
    private volatile boolean running = true;

    static {
        Static.regClass(6);
        cinitclone();
    }

    public GameEngine(TA2_TD midlet) {
        this.midlet = midlet;
    }

    public void run() {
        midlet.initLabels(this);
        TA2_TD.setSoftLabel(1, GameStrings.statusTexts[15]);
        Display.getDisplay(midlet).setCurrent(this);

        while (running) {
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenWidth, screenHeight);
        // The strip takes the colour set here; drawSoftKeys then writes the labels on it.
        g.setColor(0x000000);
        midlet.drawSoftKeys(g);
    }

    /**
     * -7 is the right soft key: it stops the loop and ends the MIDlet.
     */
    protected void keyPressed(int keyCode) {
        if (keyCode == -7) {
            running = false;
            midlet.notifyDestroyed();
        }
    }

    public static void cinitclone() {
        barHeight = FontConstants.textBaseline;
        colorMode = 0;
    }

    public static void clears() {
        barHeight = 0;
        colorMode = 0;
    }
}
