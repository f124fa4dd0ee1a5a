/*
 * Immutable event record of a name, a CardType2 info value and a string value, set at
 * construction.
 */
package unnamed;

import java.util.ArrayList;

public final class ViewEvent {
    public final String name;
    public final CardType2 info;
    public final String value;
    public ViewEvent(String name, ArrayList list, CardType2 info, String value) {
        this.name = name;
        this.info = info;
        this.value = value;
    }
}
