package lib;

import java.util.Vector;

/**
 * Keeps the class ids that a subclass collects and walks them in the order they were registered,
 * handing each id to the subclass's reset methods.
 */
public abstract class Stack {
    private Vector ids;

    public Stack(Vector ids) {
        this.ids = ids;
    }

    public abstract void cinitclones(int id);

    public abstract void clears(int id);

    /**
     * Restores every registered class to its load-time defaults.
     */
    public final void cinitclones() {
        for (int i = 0; i < ids.size(); i++) {
            cinitclones(((Integer) ids.elementAt(i)).intValue());
        }
    }

    /**
     * Nulls the references and zeroes the fields of every registered class.
     */
    public final void clears() {
        for (int i = 0; i < ids.size(); i++) {
            clears(((Integer) ids.elementAt(i)).intValue());
        }
    }
}
