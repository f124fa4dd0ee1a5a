/*
 * Compose restart lambda for a card composable. It captures every argument of one renderCard call,
 * and when the composer invokes it again it calls renderCard with the same arguments and adjusted
 * changed-flag words. Field names do not always match the values they hold; for example,
 * windowInsets holds the Modifier passed first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda3 implements Function2 {
    public final ColorSet colors;
    public final boolean enabled;
    public final Function0 onClick;
    public final ShapeSpec shape;
    public final int shouldLoad;
    public final String subtitle;
    public final String title;
    public final IconType trailingIcon;
    public final Function2 valueContent;
    public final int valueHorizontalPadding;
    public final TextStyleSpec valueTextStyle;
    public final Modifier windowInsets;
    public final BuildersKt zoomLevel;
    public final int zoomNodeFactory;
    public final int zoomPolicy;

    public ScreenContentLambda3(Modifier modifier, IconType iconType, BuildersKt buildersKt, TextStyleSpec textStyleSpec, ColorSet colorSet, Function2 function2, String str, String str2, boolean z, ShapeSpec shapeSpec, int i, Function0 function0, int i2, int i3, int i4) {
        this.windowInsets = modifier;
        this.trailingIcon = iconType;
        this.zoomLevel = buildersKt;
        this.valueTextStyle = textStyleSpec;
        this.colors = colorSet;
        this.valueContent = function2;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.shape = shapeSpec;
        this.valueHorizontalPadding = i;
        this.onClick = function0;
        this.shouldLoad = i2;
        this.zoomNodeFactory = i3;
        this.zoomPolicy = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the first flag word before it is passed through
        // ComposeUtils.updateChangedFlags, while the second word is passed through as stored.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.shouldLoad | 1);
        int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.zoomNodeFactory);
        // The third int goes to renderCard unchanged, without passing through
        // ComposeUtils.updateChangedFlags.
        i = this.zoomPolicy;
        // renderCard receives arguments in the constructor's order, followed by the composer and
        // the three int words.
        AppStartupHelper.renderCard(this.windowInsets, this.trailingIcon, this.zoomLevel, this.valueTextStyle, this.colors, this.valueContent, this.title, this.subtitle, this.enabled, this.shape, this.valueHorizontalPadding, this.onClick, composer, updateChangedFlags, updateChangedFlags2, i);
        return Unit.INSTANCE;
    }
}
