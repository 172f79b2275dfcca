package unnamed;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.fail;

/**
 * Starts the game in MicroEmulator inside this JVM, as the phone would, and works its display.
 * MicroEmulator starts one MIDlet a JVM, so each test class starts it once.
 */
final class Emulator {
    static TA2_TD start(String... options) throws InterruptedException {
        String[] args = new String[options.length + 5];
        String[] base = {"--rms", "memory", "--appclassloader", "system"};
        System.arraycopy(base, 0, args, 0, 4);
        System.arraycopy(options, 0, args, 4, options.length);
        args[args.length - 1] = "unnamed.TA2_TD";
        Headless.main(args);
        for (int i = 0; i < 500; i++) {
            if ((TA2_TD.engine != null) && (display() != null) && (display().getCurrent() == TA2_TD.engine)) {
                return (TA2_TD) MIDletBridge.getMIDletAccess().midlet;
            }
            Thread.sleep(20);
        }
        fail("the game's screen never became current");
        return null;
    }

    static DisplayAccess display() {
        MIDletAccess access = MIDletBridge.getMIDletAccess();
        return (access == null) ? null : access.getDisplayAccess();
    }

    /**
     * Paints the current screen into a new Image, as the display would.
     */
    static Image screen() {
        Image image = Image.createImage(TA2_TD.engine.getWidth(), TA2_TD.engine.getHeight());
        display().paint(image.getGraphics());
        return image;
    }

    /**
     * Presses the right soft key and waits until the game is no longer the current MIDlet.
     */
    static void endGame(TA2_TD midlet) throws InterruptedException {
        display().keyPressed(-7);
        for (int i = 0; (i < 500) && (MIDletBridge.getCurrentMIDlet() == midlet); i++) {
            Thread.sleep(20);
        }
    }

    static int rgb(Image image, int x, int y) {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        return pixel[0] & 0xffffff;
    }
}
