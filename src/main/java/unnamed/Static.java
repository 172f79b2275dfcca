/*
 * Registry that lets classes reset or release their statics by id. The static initializers shown
 * here call regClass with their id, appending it to a shared Vector that is handed to the Stack
 * superclass. cinitclones and clears map an id back to that class's cinitclone or clears. A
 * superclass initializes first, so loading TA2_TD registers 0, 4 and then 3. Ids are 0
 * SoftKeyMidlet, 1 SoftKeyCanvas, 2 SoundPlayer, 3 TA2_TD, 4 GameBase, 5 DrawUtil, 6 GameEngine, 7
 * GameData; any other id is ignored.
 */
package unnamed;

import iScreen.SoundPlayer;
import iScreen.SoftKey.SoftKeyCanvas;
import iScreen.SoftKey.SoftKeyMidlet;
import iScreen2.GameBase;

import java.util.Vector;

import lib.Stack;

public final class Static extends Stack {
    private static Vector staticvector = new Vector();

    public Static() {
        super(staticvector);
    }

    /**
     * Called from static initializers, so each class appends its id once per class load.
     */
    public static void regClass(int id) {
        staticvector.addElement(new Integer(id));
    }

    public final void cinitclones(int i) {
        switch (i) {
            default:
                return;
            case 0:
                SoftKeyMidlet.cinitclone();
                return;
            case 1:
                SoftKeyCanvas.cinitclone();
                return;
            case 2:
                SoundPlayer.cinitclone();
                return;
            case 3:
                TA2_TD.cinitclone();
                return;
            case 4:
                GameBase.cinitclone();
                return;
            case 5:
                DrawUtil.cinitclone();
                return;
            case 6:
                GameEngine.cinitclone();
                return;
            case 7:
                GameData.cinitclone();
                return;
        }
    }

    public final void clears(int i) {
        switch (i) {
            default:
                return;
            case 0:
                SoftKeyMidlet.clears();
                return;
            case 1:
                SoftKeyCanvas.clears();
                return;
            case 2:
                SoundPlayer.clears();
                return;
            case 3:
                TA2_TD.clears();
                return;
            case 4:
                GameBase.clears();
                return;
            case 5:
                DrawUtil.clears();
                return;
            case 6:
                GameEngine.clears();
                return;
            case 7:
                GameData.clears();
                return;
        }
    }
}
