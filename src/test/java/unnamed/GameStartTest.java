/*
 * Starts the game, paints its screen, checks the black soft-key strip along the bottom, then
 * presses the right soft key and checks the game is no longer the current MIDlet.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

public class GameStartTest {
    @Test
    public void theGameShowsItsSoftKeyStripAndTheRightSoftKeyEndsIt() throws Exception {
        TA2_TD midlet = Emulator.start();

        Image screen = Emulator.screen();
        int bottom = screen.getHeight() - 1;
        assertEquals(0x000000, Emulator.rgb(screen, screen.getWidth() / 2, bottom));
        // GameEngine.paint fills white and then sets black for the strip, so the strip's top row
        // is black and the row above it white.
        assertEquals(0x000000, Emulator.rgb(screen, screen.getWidth() / 2, screen.getHeight() - GameEngine.barHeight));
        assertEquals(0xffffff, Emulator.rgb(screen, screen.getWidth() / 2, screen.getHeight() - GameEngine.barHeight - 1));

        Emulator.endGame(midlet);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
