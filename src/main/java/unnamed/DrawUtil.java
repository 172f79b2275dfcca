/*
 * Public facade over SoundPlayer's protected sound calls, plus a set of Graphics drawing helpers.
 * Sound and vibration requests pass two flags: drawEnabled blocks them all, and soundEnabled
 * blocks channels other than 0. playSoundType also remembers the last looping sound started on
 * channel 0, so a request of -1 can restart it later. Most drawing helpers pass straight to
 * Graphics; fillRectAlpha and drawImageScaled build ARGB pixel arrays and draw them with drawRGB.
 * Static id 5 resets the flags to enabled, or through clears to disabled.
 */
package unnamed;

import iScreen.SoundPlayer;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawUtil extends SoundPlayer {
    public static void setSoundNames(String[] names) {
        loadSoundNames(names);
    }

    public static void initPlayers() {
        createPlayers();
    }

    public static void playSoundType(byte channel, byte soundType, int count) {
        // Any value up to 20 other than -1 passes only when divisible by 3: 6 passes and 4 is
        // dropped. Values above 20 pass.
        if ((soundType != -1) && (soundType <= 20) && ((soundType % 3) != 0)) {
            return;
        }

        // -1 replays cachedType with the given channel and count and leaves the cache alone. On
        // channel 0, a count of -1 caches the type and any other count clears it. This happens
        // before the flag checks, so the cache is updated even while sound is off.
        if (soundType == -1) {
            if (cachedType == -1) {
                return;
            }

            soundType = cachedType;
        } else if (channel == 0) {
            if (count == -1) {
                cachedType = soundType;
            } else {
                cachedType = -1;
            }
        }

        if (drawEnabled != true) {
            return;
        }

        // Channels other than 0 continue only while soundEnabled is true.
        if ((channel != 0) && (soundEnabled != true)) {
            return;
        }

        switchSound(channel, soundType, count);
    }

    public static void stopSound2(byte channel) {
        stopSound(channel);
    }

    /**
     * Gates both playSoundType and vibrate2.
     */
    public static boolean drawEnabled;
    public static boolean visible;
    /**
     * Type of the sound last started looping on channel 0, or -1 when none is cached.
     */
    private static byte cachedType;
    public static boolean soundEnabled;
    private static Random random;

    static {
        Static.regClass(5);
        cinitclone();
    }

    public static void vibrate2(int duration) {
        if (drawEnabled) {
            vibrate(duration);
        }
    }

    /**
     * Loads /filename.png from the resource root; on failure it prints a message and returns null,
     * which callers must handle.
     */
    public static Image loadImage(String filename) {
        Image img = null;

        try {
            img = Image.createImage("/" + filename + ".png");
        } catch (Throwable t) {
            System.out.println("Load " + filename + ".png error!!");
        }

        return img;
    }

    public static void setVolume2(int vol) {
        setVolume(vol);
    }

    public static int counter;

    public static void drawText(Graphics g, String text, int x, int y, int anchor) {
        g.drawString(text, x, y, anchor);
    }

    public static void drawRectOutline(Graphics g, int x, int y, int width, int height) {

        g.drawRect(x, y, width, height);
    }

    private static int frameIndex;

    public static void fillRectScaled(Graphics g, int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
    }

    public static void fillArcScaled(Graphics g, int x, int y, int width, int height, int startAngle, int arcAngle) {
        g.fillArc(x, y, width, height, startAngle, arcAngle);
    }

    public static void drawArcScaled(Graphics g, int x, int y, int width, int height, int startAngle, int arcAngle) {
        g.drawArc(x, y, width, height, startAngle, arcAngle);
    }

    /**
     * r is an RGB colour whose top byte must be zero, because alpha is added into bits 24 to 31;
     * for example, r 0xFF0000 with alpha 128 gives 0x80FF0000. The w*h buffer filled with that
     * value is blended onto the screen by drawRGB.
     */
    public static void fillRectAlpha(Graphics g, int r, int alpha, int x, int y, int w, int h) {
        int diffx;
        int diffy;
        int ox;
        int oy;

        diffx = g.getTranslateX();
        diffy = g.getTranslateY();
        // The translation is folded into the coordinates, so drawing happens at the absolute point
        // diffx+x, diffy+y. The final translate adds diffx, diffy back relative to the zero
        // origin, restoring the caller's state.
        g.translate(-diffx, -diffy);

        ox = diffx + x;
        oy = diffy + y;
        r = r + ((alpha & 255) << 24);

        int[] buffer = new int[w * h];

        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = r;
        }

        g.drawRGB(buffer, 0, w, ox, oy, w, h, true);
        g.translate(diffx - g.getTranslateX(), diffy - g.getTranslateY());
    }

    public static void setClipRect(Graphics g, int x, int y, int width, int height) {
        g.setClip(x, y, width, height);
    }

    public static void drawLineScaled(Graphics g, int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public static void drawImageAt(Graphics g, Image img, int x, int y, int anchor) {
        try {
            g.drawImage(img, x, y, anchor);
        } catch (Throwable t) {
            System.out.println("drawImage error!!");
        }
    }

    public static final void drawImageRegion2(Graphics g, Image img, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
        try {
            drawImageRegion(g, img, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
        } catch (Throwable t) {
            // On failure the whole image is drawn at x_dest, y_dest.
            g.drawImage(img, x_dest, y_dest, anchor);
        }
    }

    /**
     * Copies the whole image's pixels, then samples the source rectangle sx, sy, cx by cy onto a
     * cw by ch area at dx, dy by nearest neighbour. With cx 10 and cw 20, destination column 5
     * reads source column sx + 5*10/20 = sx+2, so each source column appears twice.
     */
    public static void drawImageScaled(Graphics g, Image img, int sx, int sy, int cx, int cy, int dx, int dy, int cw, int ch) {
        int imgWidth = img.getWidth();
        int imgHeight = img.getHeight();
        int[] pixels = new int[imgWidth * imgHeight];

        try {
            // getRGB works on a copy. If it fails, pixels stay 0, which drawRGB with alpha
            // processing draws as fully transparent.
            Image.createImage(img).getRGB(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
        } catch (Exception e) {
        }

        img = null;

        int fx = 0;
        int fy = 0;

        try {
            // Only an OutOfMemoryError is caught, and it skips drawing; a source rectangle
            // reaching past the image raises an index error to the caller.
            int[] sprite_row = new int[cw * ch];

            for (int loop_y = 0; loop_y < ch; loop_y++) {
                for (int loop_x = 0; loop_x < cw; loop_x++) {
                    // nearest-neighbour sample from the source rectangle
                    sprite_row[(loop_y * cw) + loop_x] = pixels[((((loop_y * cy) / ch) + sy) * imgWidth) + ((loop_x * cx) / cw) + sx];
                }
            }

            g.drawRGB(sprite_row, 0, cw, dx, dy, cw, ch, true);
            return;
        } catch (OutOfMemoryError e) {
        }
    }

    public static void cinitclone() {
        drawEnabled = true;
        visible = true;
        cachedType = -1;
        soundEnabled = true;
        random = new Random();
        counter = 0;
        frameIndex = 0;
    }

    public static void clears() {
        // drawEnabled false blocks all further sound and vibration through this class.
        drawEnabled = false;
        visible = false;
        cachedType = 0;
        soundEnabled = false;
        random = null;
        counter = 0;
        frameIndex = 0;
    }
}
