/*
 * Plays sounds through DrawUtil and reads SoundPlayer's private static players array and
 * currentSound by reflection to see what started. Sounds load once for the class; before each test
 * DrawUtil's statics are reset and all four channels stopped, so flags and playing sounds don't
 * carry over.
 */
package unnamed;

import iScreen.SoundPlayer;

import java.lang.reflect.Field;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Sound through DrawUtil, as the game calls it. Index 3 is a short .wav, every other a long .mid.
 */
public class SoundTest {
    @BeforeClass
    public static void loadSounds() throws Exception {
        Emulator.start();
        DrawUtil.setSoundNames(new String[]{"tone", "tone", "tone", "beep"});
        DrawUtil.setSoundType((byte) 3, (byte) 3);
        // Players are built after the names and sound type are set.
        DrawUtil.initPlayers();
    }

    @Before
    public void silence() {
        DrawUtil.cinitclone();
        for (byte channel = 0; channel < 4; channel++) {
            DrawUtil.stopSound2(channel);
        }
    }

    /**
     * get(null) reads a static field, so no instance is needed.
     */
    private static Object soundPlayerField(String name) throws Exception {
        Field field = SoundPlayer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static int state(int index) throws Exception {
        return ((Player[]) soundPlayerField("players"))[index].getState();
    }

    private static byte currentSound() throws Exception {
        return ((Byte) soundPlayerField("currentSound")).byteValue();
    }

    private static void play(int channel, int soundType, int count) {
        DrawUtil.playSoundType((byte) channel, (byte) soundType, count);
    }

    @Test
    public void aLoopingSoundOnChannelZeroStarts() throws Exception {
        assertNotNull(((Player[]) soundPlayerField("players"))[3]);
        play(0, 0, -1);
        assertEquals(Player.STARTED, state(0));
    }

    @Test
    public void aSoundIsDroppedOrReplayedByItsIndexAndTheCache() throws Exception {
        // A second sound on channel 0 is dropped: currentSound stays 0 and player 1 is not
        // started.
        play(0, 0, 1);
        play(0, 1, 1);
        assertEquals(0, currentSound());
        assertNotEquals(Player.STARTED, state(1));

        play(0, 3, -1);
        play(1, 0, 1);
        assertEquals(0, currentSound());
        // Index -1 replays the sound last played on that channel: channel 0 last had 3, so 3 comes
        // back, and the 0 played on channel 1 does not count.
        play(0, -1, 1);
        assertEquals(3, currentSound());

        play(0, 0, 1);
        play(0, -1, 1);
        assertEquals(0, currentSound());
    }

    @Test
    public void theFlagsGateWhatPlays() throws Exception {
        play(0, 0, 1);
        // drawEnabled false blocks sound 3 on channel 0, and soundEnabled false later blocks sound
        // 0 on channel 1, each leaving currentSound as it was.
        DrawUtil.drawEnabled = false;
        play(0, 3, 1);
        assertEquals(0, currentSound());

        DrawUtil.drawEnabled = true;
        play(1, 3, 1);
        assertEquals(3, currentSound());
        DrawUtil.soundEnabled = false;
        play(1, 0, 1);
        assertEquals(3, currentSound());
    }

    @Test
    public void soundsStopByChannelAndUntilSetReadyOnEveryNewSound() throws Exception {
        play(2, 0, -1);
        assertEquals(Player.STARTED, state(0));
        DrawUtil.stopSound2((byte) 2);
        assertNotEquals(Player.STARTED, state(0));

        play(1, 0, -1);
        play(0, 3, 1);
        // After stopSound2, the loop-then-sound-3 sequence leaves player 0 not started; only once
        // SoundPlayer.setReady is called does the same sequence leave it started.
        assertNotEquals(Player.STARTED, state(0));

        SoundPlayer.setReady();
        play(1, 0, -1);
        play(0, 3, 1);
        assertEquals(Player.STARTED, state(0));
    }
}
