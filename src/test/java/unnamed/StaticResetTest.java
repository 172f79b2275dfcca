/*
 * Ends a started game, changes some statics, then walks every registered id with a Static:
 * clears() zeroes and nulls the fields, and cinitclones() restores their defaults, shown here by
 * the key masks, barHeight and drawEnabled.
 */
package unnamed;

import iScreen.SoundPlayer;
import iScreen.SoftKey.SoftKeyMidlet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StaticResetTest {
    @Test
    public void theWalkOverStaticsIdsClearsThenRestoresEveryRegisteredClass() throws Exception {
        Emulator.endGame(Emulator.start());
        DrawUtil.setSoundNames(new String[]{"tone"});
        DrawUtil.drawEnabled = false;
        // An id with no class behind it is passed over by both walks.
        Static.regClass(99);
        Static statics = new Static();

        statics.clears();
        assertEquals(0, SoftKeyMidlet.keyMaskUp);
        assertEquals(0, GameEngine.barHeight);
        assertNull(SoundPlayer.soundNames);
        assertNull(TA2_TD.engine);

        statics.cinitclones();
        // keyMaskAll holds the left-key bit again once defaults are back.
        assertEquals(SoftKeyMidlet.keyMaskLeft, SoftKeyMidlet.keyMaskAll & SoftKeyMidlet.keyMaskLeft);
        assertEquals(FontConstants.textBaseline, GameEngine.barHeight);
        assertTrue(DrawUtil.drawEnabled);
    }
}
