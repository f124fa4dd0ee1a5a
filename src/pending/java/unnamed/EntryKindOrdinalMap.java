/*
 * Maps each EntryKind ordinal to a switch case number: ordinal 1 to 1, ordinal 0 to 2, ordinal 2
 * to 3.
 */
package unnamed;

public abstract class EntryKindOrdinalMap {
    public static final int[] $SwitchMap$unnamed$EntryKind;

    static {
        int[] ordinals = new int[EntryKind.values().length];
        ordinals[1] = 1;
        ordinals[0] = 2;
        ordinals[2] = 3;
        $SwitchMap$unnamed$EntryKind = ordinals;
    }
}
