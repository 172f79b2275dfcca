/*
 * Draws the soft keys straight into a white image through drawSoftKeys, with a blue strip colour
 * that can't be mistaken for black or white labels, and checks the tall-bar and short-bar layouts
 * by reading pixels and counting colours in rectangles. Tests change GameEngine's statics, which
 * are restored after each one.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SoftKeyStripTest {
    private static final int STRIP = 0x0000ff;

    private static TA2_TD midlet;
    private static int width;
    private static int height;

    @BeforeClass
    public static void startGame() throws Exception {
        midlet = Emulator.start();
        width = GameEngine.screenWidth;
        height = GameEngine.screenHeight;
    }

    @After
    public void restoreEngine() {
        // cinitclone puts barHeight back to FontConstants.textBaseline and colorMode to 0, undoing
        // what each test sets.
        GameEngine.cinitclone();
    }

    /**
     * Draws the soft keys with these labels on a white screen, with the strip's colour set.
     */
    private static Image softKeys(String left, String right) {
        // Labels are set after initLabels, in the order GameEngine.run uses.
        midlet.initLabels(TA2_TD.engine);
        TA2_TD.setSoftLabel(0, left);
        TA2_TD.setSoftLabel(1, right);
        Image image = Image.createImage(width, height);
        Graphics g = image.getGraphics();
        g.setColor(STRIP);
        midlet.drawSoftKeys(g);
        return image;
    }

    private static int count(Image image, int colour, int x, int y, int w, int h) {
        int n = 0;
        for (int j = y; j < y + h; j++) {
            for (int i = x; i < x + w; i++) {
                n += (Emulator.rgb(image, i, j) == colour) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void aTallBarIsAFullWidthStripWithTheLabelsOnIt() {
        // The tall-bar case needs a default height above 4, the height the short-bar test uses.
        assertTrue(GameEngine.barHeight > 4);
        Image image = softKeys("Menu", "Thoát");
        int top = height - GameEngine.barHeight;
        assertEquals(0xffffff, Emulator.rgb(image, width / 2, top - 1));
        // The strip's top and bottom rows are each fully blue, so together they hold width * 2
        // blue pixels.
        assertEquals(width * 2, count(image, STRIP, 0, top, width, 1) + count(image, STRIP, 0, height - 1, width, 1));
        assertTrue(count(image, 0xffffff, 0, top, width / 2, GameEngine.barHeight) > 0);
        assertTrue(count(image, 0xffffff, width / 2, top, width / 2, GameEngine.barHeight) > 0);
        // With colorMode 0 the labels are white, so each half holds some white and nothing in the
        // strip is black.
        assertEquals(0, count(image, 0x000000, 0, top, width, GameEngine.barHeight));

        GameEngine.colorMode = 3;
        image = softKeys("Menu", "Thoát");
        assertTrue(count(image, 0x000000, 0, top, width, GameEngine.barHeight) > 0);
        assertEquals(0, count(image, 0xffffff, 0, top, width, GameEngine.barHeight));
    }

    @Test
    public void aShortBarIsTwoCornerTabsMarkedForLabelsOfTwoCharactersOrMore() {
        // Row height - 4 is the tabs' top row: the left tab ends before column 8 and the right one
        // starts at width - 8, with white between and above them.
        GameEngine.barHeight = 4;
        Image image = softKeys("Menu", null);
        assertEquals(0xffffff, Emulator.rgb(image, width / 2, height - 1));
        assertEquals(0xffffff, Emulator.rgb(image, 0, height - 5));
        assertEquals(STRIP, Emulator.rgb(image, 0, height - 1));
        assertEquals(0xffffff, Emulator.rgb(image, 8, height - 4));
        assertEquals(0xffffff, Emulator.rgb(image, width - 9, height - 4));
        assertEquals(STRIP, Emulator.rgb(image, width - 8, height - 4));
        assertEquals(STRIP, Emulator.rgb(image, width - 1, height - 1));
        // The left label's marker; a null label is stored as " ", too short for one.
        assertEquals(0xffffff, Emulator.rgb(image, 5, height - 1));
        assertEquals(STRIP, Emulator.rgb(image, width - 7, height - 1));
        // Two null labels still draw the tabs; with no marker the left tab's last column shows.
        image = softKeys(null, null);
        assertEquals(STRIP, Emulator.rgb(image, 0, height - 1));
        assertEquals(STRIP, Emulator.rgb(image, 7, height - 4));
    }
}
