/*
 * Shared TextStyle presets, each built once in the static block and setting only one or two style
 * attributes, with the rest left at 0L or null. Several put Palette.EMPHASIS in the third
 * position. The size presets differ only in the factor packed by TextUnitFactory.pack, from 2 for
 * tintPreset down to 0.75 for loosePreset.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public abstract class Presets {
    public static final TextStyle plainPreset;
    public static final TextStyle borderPreset;
    public static final TextStyle iconPreset;
    public static final TextStyle labelPreset;
    public static final TextStyle startOffsetPreset;
    public static final TextStyle endOffsetPreset;
    public static final TextStyle fadePreset;
    public static final TextStyle shadowPreset;
    public static final TextStyle tintPreset;
    public static final TextStyle smallPreset;
    public static final TextStyle mediumPreset;
    public static final TextStyle largePreset;
    public static final TextStyle compactPreset;
    public static final TextStyle loosePreset;
    /**
     * The static block runs after these initializers because it comes later in textual order, so
     * fadePreset and shadowPreset read their final values. defaultSize in particular is computed
     * at class load and would read 0 if the block came first.
     */
    public static final long defaultDuration = ColorPalette.BACKGROUND;
    public static final long defaultSize = TextUnitFactory.pack(0.8f, 8589934592L);

    static {
        plainPreset = new TextStyle(0L, 0L, Palette.EMPHASIS, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
        borderPreset = new TextStyle(0L, 0L, null, new BorderStyle(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527);
        // iconPreset and labelPreset set only the thirteenth argument, to ShapeSpec.PRIMARY and
        // ShapeSpec.SECONDARY respectively.
        iconPreset = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, ShapeSpec.PRIMARY, null, 61439);
        labelPreset = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, ShapeSpec.SECONDARY, null, 61439);
        // The two offset presets are mirror images, differing only in a BaselineShift of -0.5
        // versus 0.5.
        startOffsetPreset = new TextStyle(0L, 0L, null, null, null, null, null, 0L, new BaselineShift(-0.5f), null, null, 0L, null, null, 65279);
        endOffsetPreset = new TextStyle(0L, 0L, null, null, null, null, null, 0L, new BaselineShift(0.5f), null, null, 0L, null, null, 65279);
        fadePreset = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, Presets.defaultDuration, null, null, 63487);
        shadowPreset = new TextStyle(0L, Presets.defaultSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533);
        tintPreset = new TextStyle(0L, TextUnitFactory.pack(2, 8589934592L), Palette.EMPHASIS, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529);
        smallPreset = new TextStyle(0L, TextUnitFactory.pack(1.5f, 8589934592L), Palette.EMPHASIS, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529);
        mediumPreset = new TextStyle(0L, TextUnitFactory.pack(1.17f, 8589934592L), Palette.EMPHASIS, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529);
        largePreset = new TextStyle(0L, TextUnitFactory.pack(1.12f, 8589934592L), Palette.EMPHASIS, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529);
        compactPreset = new TextStyle(0L, TextUnitFactory.pack(0.83f, 8589934592L), Palette.EMPHASIS, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529);
        loosePreset = new TextStyle(0L, TextUnitFactory.pack(0.75f, 8589934592L), Palette.EMPHASIS, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529);
    }
}
