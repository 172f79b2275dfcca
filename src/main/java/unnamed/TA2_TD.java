/*
 * Concrete MIDlet that starts a GameEngine on its own thread and draws the soft-key area for it.
 * The constructor stores the engine in a static field before starting it, so other code reaches
 * the engine through TA2_TD.engine. drawSoftKeys reads the engine's screen size, bar height and
 * colour mode, plus the two label slots from SoftKeyMidlet. The lifecycle methods are empty, and
 * Static id 3 only clears the engine reference.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import iScreen2.GameBase;

public class TA2_TD extends GameBase {
    public static GameEngine engine;

    static {
        Static.regClass(3);
        cinitclone();
    }

    /**
     * engine is static, so a later instance replaces it; it is assigned before the thread starts,
     * so the field is already set when run begins.
     */
    public TA2_TD() {
        engine = new GameEngine(this);
        new Thread(engine).start();
    }

    public void startApp() {
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * Needs initLabels to have run. The fill uses whatever colour g already has; only the labels
     * are then drawn in black for colorMode 3 and in white otherwise.
     */
    public void drawSoftKeys(Graphics g) {
        g.setFont(FontConstants.font);
        if ((softKeyLabels[1] != null) || (softKeyLabels[0] != null)) {
            // A bar taller than 4 pixels gets a full-width fill and text labels; otherwise only
            // two 8x4 tabs at the bottom corners are filled, and each label becomes an upward
            // triangle.
            if (engine.barHeight > 4) {
                g.fillRect(0, engine.screenHeight - engine.barHeight, engine.screenWidth, engine.barHeight);
            } else {
                g.fillRect(0, engine.screenHeight - 4, 8, 4);
                g.fillRect(engine.screenWidth - 8, engine.screenHeight - 4, 8, 4);
            }
            g.setColor((engine.colorMode == 3) ? 0x000000 : 0xffffff);
            if (softKeyLabels[0] != null) {
                if (engine.barHeight > 4) {
                    // textBaseline is the small font's height plus 2, so the top of the text sits
                    // fontHeight + 1 pixels above the bottom edge.
                    g.drawString(softKeyLabels[0], 4, (engine.screenHeight - FontConstants.textBaseline + 1), Graphics.TOP | Graphics.LEFT);
                } else if (softKeyLabels[0].length() >= 2) {
                    for (int i = 0; i < 4; i++) {
                        g.drawLine(4 + i, engine.screenHeight - 1 - i, 11 - i, engine.screenHeight - 1 - i);
                    }
                }
            }
            if (softKeyLabels[1] != null) {
                if (engine.barHeight > 4) {
                    g.drawString(softKeyLabels[1], engine.screenWidth - 4, (engine.screenHeight - FontConstants.textBaseline + 1), Graphics.TOP | Graphics.RIGHT);
                } else if (softKeyLabels[1].length() >= 2) {
                    for (int i = 0; i < 4; i++) {
                        // Same triangle shifted by screenWidth-12, so its base spans screenWidth-8
                        // to screenWidth-1 over the right tab.
                        g.drawLine((engine.screenWidth - 12) + 4 + i, engine.screenHeight - 1 - i, (engine.screenWidth - 12) + 11 - i, engine.screenHeight - 1 - i);
                    }
                }
            }
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        // Releases the engine reference; cinitclone leaves it untouched.
        engine = null;
    }
}
