package unnamed;

import javax.microedition.lcdui.Font;

public interface FontConstants {
    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * These values are computed once, when the interface is first used.
     */
    int textBaseline = font.getHeight() + 2;
    int fontHeight = font.getHeight();
    int charWidth = font.stringWidth("\u5b57");
}
