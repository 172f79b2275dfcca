package unnamed;

/**
 * Holds no state yet; Static resets it under id 7.
 */
public class GameData {
    static {
        Static.regClass(7);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
