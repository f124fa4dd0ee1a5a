/*
 * Restart lambda that Compose calls with a Composer and an integer flags value to recompose a
 * carousel component. It replays the call with the modifier, component, content, action, flag and
 * the two flag integers captured at construction. Mode 0 restarts the stateful variant; any other
 * mode restarts the plain one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.home.domain.component.Component;
import kz.zenleria.arbuzkz.home.presentation.components.HomeCarrouselComponentKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class CarouselComposable implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final Component.CarrouselComponent component;
    public final Function3 content;
    public final Function1 action;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * mode is the last constructor argument but is stored first. It only picks the target in
     * invoke and is never forwarded.
     */
    public CarouselComposable(Modifier modifier, Component.CarrouselComponent component, Function3 content,
            Function1 action, boolean flag, int changed, int defaults, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.component = component;
        this.content = content;
        this.action = action;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // mode selects which carousel composable is restarted
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = (Integer) obj2;
                int i = this.changed;
                int i2 = this.defaults;
                return HomeCarrouselComponentKt.restartCarrouselComponentWithState(this.modifier, this.component, this.content, this.action, this.flag, i, i2, composer, iIntValue);
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = (Integer) obj2;
                int i3 = this.changed;
                int i4 = this.defaults;
                return HomeCarrouselComponentKt.restartCarrouselComponent(this.modifier, this.component, this.content, this.action, this.flag, i3, i4, composer2, iIntValue2);
        }
    }
}
