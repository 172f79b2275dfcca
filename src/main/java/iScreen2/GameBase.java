package iScreen2;

import iScreen.SoftKey.SoftKeyMidlet;

import javax.microedition.lcdui.Font;

import unnamed.Static;

public abstract class GameBase extends SoftKeyMidlet {
    protected static boolean loaded;
    protected boolean active = true;

    static {
        Static.regClass(4);
        cinitclone();
    }
    
    public GameBase() {
        // Every subclass gets the large plain system font, measured against this character.
        initFont(Font.SIZE_LARGE, "\u5b57");
    }

    public static void cinitclone() {
        loaded = false;
    }

    public static void clears() {
        loaded = false;
    }
}
