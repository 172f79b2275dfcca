/*
 * Checks DrawUtil's drawing helpers by drawing into mutable images, which MIDP starts white, and
 * reading pixels back through Emulator.rgb, which drops alpha. columns() gives a source whose
 * every column has its own colour, so each pixel read tells which source column it came from.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DrawUtilTest {
    /**
     * Top-left anchoring makes the destination x and y the top-left corner of what is drawn.
     */
    private static final int ANCHOR = Graphics.TOP | Graphics.LEFT;

    @BeforeClass
    public static void startGame() throws Exception {
        Emulator.start();
    }

    /**
     * A 10x2 image whose column i has the colour i * 0x10.
     */
    private static Image columns() {
        Image image = Image.createImage(10, 2);
        Graphics g = image.getGraphics();
        // Each vertical line covers both rows, so column i holds 0x00, 0x10 and so on up to 0x90
        // from top to bottom.
        for (int i = 0; i < 10; i++) {
            g.setColor(i * 0x10);
            g.drawLine(i, 0, i, 1);
        }
        return image;
    }

    @Test
    public void drawingHelpersDrawWhereAndWhatTheirCallersAsk() {
        Image image = Image.createImage(40, 10);
        Graphics g = image.getGraphics();

        // Scaling 10 columns to 20 doubles each one: destination x shows source column x / 2, so x
        // = 5 reads 0x20.
        DrawUtil.drawImageScaled(g, columns(), 0, 0, 10, 2, 0, 0, 20, 2);
        for (int x = 0; x < 20; x++) {
            assertEquals((x / 2) * 0x10, Emulator.rgb(image, x, 0));
        }

        // The 2x2 region from source column 4 lands at (30, 4): columns 30 and 31 get 0x40 and
        // 0x50, and column 32 stays white.
        DrawUtil.drawImageRegion2(g, columns(), 4, 0, 2, 2, 0, 30, 4, ANCHOR);
        assertEquals(0x40, Emulator.rgb(image, 30, 4));
        assertEquals(0x50, Emulator.rgb(image, 31, 5));
        assertEquals(0xffffff, Emulator.rgb(image, 32, 4));

        // An unknown transform: the whole image lands at the destination.
        DrawUtil.drawImageRegion2(g, columns(), 4, 0, 2, 2, 99, 20, 7, ANCHOR);
        assertEquals(0x00, Emulator.rgb(image, 20, 7));
        assertEquals(0x90, Emulator.rgb(image, 29, 8));

        assertNull(DrawUtil.loadImage("missing"));
    }

    @Test
    public void alphaFillsAndClipsKeepToTheGraphicsState() {
        Image image = Image.createImage(20, 20);
        Graphics g = image.getGraphics();

        // With the origin moved by (5, 5), the 3x3 fill at (2, 2) covers device pixels 7 to 9 on
        // each axis.
        g.translate(5, 5);
        DrawUtil.fillRectAlpha(g, 0x0000ff, 0x80, 2, 2, 3, 3);
        assertEquals(5, g.getTranslateX());
        assertEquals(5, g.getTranslateY());
        assertEquals(0x0000ff, Emulator.rgb(image, 7, 7));
        assertEquals(0x0000ff, Emulator.rgb(image, 9, 9));
        assertEquals(0xffffff, Emulator.rgb(image, 6, 6));
        assertEquals(0xffffff, Emulator.rgb(image, 10, 10));

        // MicroEmulator's images keep no alpha: the colour handed to drawRGB shows it.
        final int[] drawn = new int[1];
        DrawUtil.fillRectAlpha(new Graphics() {
            public void drawRGB(int[] rgb, int offset, int scanlength, int x, int y, int width, int height, boolean processAlpha) {
                drawn[0] = rgb[offset];
            }
        }, 0x0000ff, 0x80, 2, 2, 3, 3);
        // Alpha 0x80 in the top byte over 0x0000ff gives 0x800000ff.
        assertEquals(0x800000ff, drawn[0]);

        // Back at the origin the clip is in device pixels, so only 2 to 4 on each axis turn black.
        g.translate(-5, -5);
        DrawUtil.setClipRect(g, 2, 2, 3, 3);
        g.setColor(0x000000);
        g.fillRect(0, 0, 20, 20);
        assertEquals(0x000000, Emulator.rgb(image, 2, 2));
        assertEquals(0x000000, Emulator.rgb(image, 4, 4));
        assertEquals(0xffffff, Emulator.rgb(image, 1, 1));
        assertEquals(0xffffff, Emulator.rgb(image, 5, 5));
    }
}
