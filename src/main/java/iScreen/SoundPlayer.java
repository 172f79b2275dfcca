/*
 * Static sound manager over MIDP media Players, also offering vibration and a region-draw helper.
 * Callers register names with loadSoundNames, may change each sound's type with setSoundType, then
 * call createPlayers, which opens one Player per name from a resource whose extension and MIME
 * type come from that type. Sounds start through switchSound, which stops whatever is recorded on
 * one of four channels, plays the new sound and records it there. stopSound and stopAll free
 * channels by stopping and deallocating their Players. A stored volume, when not negative, is
 * applied at each start and immediately to channel 0.
 */
package iScreen;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import unnamed.Static;

public abstract class SoundPlayer {

    public static Class appClass;
    public static Display display;
    public static String[] soundNames;
    private static Player[] players;
    private static byte currentSound;
    /**
     * Sound index currently recorded on each of the four channels, or -1 when the channel is free.
     */
    private static byte[] channelPlayer;

    // 0:none,1:MID,2:AMR,3:WAV,4:SPF,5:MMF,6:TXT
    private static String[] extensions;
    private static String[] mimeTypes;
    /**
     * Per-sound index into extensions and mimeTypes, read only when the Player is created.
     */
    private static byte[] typeIndex;
    /**
     * Until this is set, each playLoop stops every channel first, so only the newly started sound
     * plays.
     */
    private static boolean ready;
    private static int volume; // negative leaves the player volume unchanged

    static {
        Static.regClass(2);
        cinitclone();
    }

    public static void setReady() {
        ready = true;
    }

    /**
     * Every sound starts as type 1, a .mid file with audio/midi; loading again replaces the names
     * and resets all types.
     */
    protected static final void loadSoundNames(String[] names) {
        soundNames = new String[names.length];
        typeIndex = new byte[names.length];
        for (int i = 0; i < names.length; i++) {
            soundNames[i] = names[i];
            typeIndex[i] = 1;
        }
    }

    public static void setSoundType(byte index, byte type) {
        // Takes effect only for Players that createPlayers makes afterwards, because the type is
        // read at creation.
        typeIndex[index] = type;
    }

    protected static final void createPlayers() {
        if (soundNames == null) {
            return;
        }
        players = new Player[soundNames.length];
        try {
            for (int i = 0; i < soundNames.length; i++) {
                // createPlayer catches its own errors and returns null, so a bad file leaves only
                // that slot null and playLoop skips it.
                players[i] = createPlayer((byte) i);
            }
        } catch (Throwable t) {
        }
    }

    protected static final void playLoop(byte which, int count) {
        // Does nothing when the Player for which is missing. count goes to setLoopCount, where -1
        // loops without end; any failure while starting is swallowed and leaves currentSound
        // unchanged.
        if ((players == null) || (players[which] == null)) {
            return;
        }

        if (ready == false) {
            stopAll();
        }
        
        try {
            try {
                // Rewinding makes a replay start from the beginning; a Player that refuses to seek
                // is ignored here, so the sound still starts.
                players[which].setMediaTime(0);
            } catch (Throwable ve) {
            }
            players[which].setLoopCount(count);
            players[which].start();

            // The level is set on the sound just started; with volume -1 the Player keeps its own
            // level.
            if (volume > -1) {
                try {
                    VolumeControl vc = (VolumeControl) players[which].getControl("VolumeControl");
                    if (vc != null) {
                        vc.setLevel(volume);
                    }
                } catch (Throwable t) {
                }
            }
            currentSound = which;
        } catch (Throwable t) {
        }
    }

    protected static final void switchSound(byte channel, byte which, int count) {
        // The channel's previous sound is stopped first, so one channel never records two sounds.
        // The same sound index can still sit on several channels, and stopping any of them stops
        // the shared Player.
        stopSound(channel);
        playLoop(which, count);
        
        // The channel is recorded even when playLoop returned early, so a later stopSound on this
        // channel targets this sound.
        channelPlayer[channel] = which;
    }

    protected static final void stopAll() {
        for (int i = 0; i < channelPlayer.length; i++) {
            stopSound((byte) i);
        }
    }

    /**
     * A free channel (-1) is skipped. Deallocate releases the Player's resources, and the rewind
     * after it makes the next start begin at zero. Errors, including a null Player array, are
     * swallowed, and the channel then stays recorded.
     */
    protected static final void stopSound(byte channel) {
        try {
            if ((channelPlayer[channel] != -1) && (players[channelPlayer[channel]] != null)) {
                players[channelPlayer[channel]].stop();
                players[channelPlayer[channel]].deallocate();
                players[channelPlayer[channel]].setMediaTime(0);
                
                channelPlayer[channel] = -1;
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Opens the root resource "/" + name + extension. For example, name bgm with type 3 gives
     * /bgm.wav with audio/x-wav. Types 4 to 6 pass an empty MIME type. Returns null if appClass is
     * unset or creation throws.
     */
    private static final Player createPlayer(byte which) {
        Player p = null;

        try {
            if (appClass != null) {
                p = Manager.createPlayer(appClass.getResourceAsStream("/" + soundNames[which] + extensions[typeIndex[which]]),
                        mimeTypes[typeIndex[which]]);
            }
        } catch (Throwable t) {
        }

        return p;
    }

    protected static final void vibrate(int duration) {
        if (display != null) {
            display.vibrate(duration);
        }
    }

//Graphics
    public final static void drawImageRegion(Graphics g, Image image, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
        g.drawRegion(image, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
    }

//Volume
    protected static final void setVolume(int vol) {
        // The new level is pushed at once only to the Player on channel 0; other channels get it
        // when playLoop next starts them. A negative vol stops volume from being applied
        // afterwards without restoring earlier levels.
        volume = vol;

        if ((volume > -1) && (channelPlayer[0] != -1) && (players[channelPlayer[0]] != null)) {
            try {
                VolumeControl vc = (VolumeControl) players[channelPlayer[0]].getControl("VolumeControl");
                if (vc != null) {
                    vc.setLevel(volume);
                }
            } catch (Throwable t) {
            }
        }
    }

    public static void cinitclone() {
        appClass = null;
        display = null;
        players = null;
        currentSound = -1;
        // Four channels, all starting free.
        channelPlayer = new byte[]{-1, -1, -1, -1};
        extensions = new String[]{"", ".mid", ".amr", ".wav", ".spf", ".mmf", ".txt"};
        mimeTypes = new String[]{"", "audio/midi", "audio/amr", "audio/x-wav", "", "", ""};
        ready = false;
        volume = -1;
    }

    public static void clears() {
        appClass = null;
        display = null;
        soundNames = null;
        players = null;
        currentSound = 0;
        channelPlayer = null;
        extensions = null;
        mimeTypes = null;
        typeIndex = null;
        ready = false;
        volume = 0;
    }
}
