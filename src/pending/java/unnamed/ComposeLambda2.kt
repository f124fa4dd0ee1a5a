/*
 * Holds the arguments of one composable call so that the call can be made again later with the
 * same values. The header constructor sets id 0, and invoke then calls HeaderComposables.Header.
 * The toggle constructor sets id 1, and invoke then calls CheckableComposables.CheckableItem.
 * Three fields are shared between the two cases and hold different things in each.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * Restartable composable lambda that calls one of two composables again with its captured
 * arguments; [id] selects which one.
 */
class ComposeLambda2 : (Composer, Int) -> Unit {
    @JvmField
    val id: Int

    @JvmField
    val modifier: Modifier

    @JvmField
    val checked: Boolean

    @JvmField
    val enabled: Boolean

    /**
     * For id 0 this is the HeaderState and for id 1 the ToggleInteractions; handlerArg and
     * contentArg also change meaning with id, so invoke's casts hold only for the pairing set by
     * the matching constructor.
     */
    @JvmField
    val stateArg: Any?

    @JvmField
    val handlerArg: Any?

    @JvmField
    val contentArg: Any?

    @JvmField
    val changed: Int

    @JvmField
    val defaults: Int

    /**
     * In the toggle case, colors go to contentArg and onCheckedChange to handlerArg.
     */
    constructor(
        changed: Int,
        defaults: Int,
        colors: ToggleColors,
        modifier: Modifier,
        interactions: ToggleInteractions,
        onCheckedChange: Function1<*, *>,
        checked: Boolean,
        enabled: Boolean
    ) {
        id = 1
        this.modifier = modifier
        this.checked = checked
        this.enabled = enabled
        this.stateArg = interactions
        this.handlerArg = onCheckedChange
        this.contentArg = colors
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        modifier: Modifier,
        state: HeaderState,
        colors: HeaderColors,
        checked: Boolean,
        enabled: Boolean,
        title: String,
        changed: Int,
        defaults: Int
    ) {
        id = 0
        this.modifier = modifier
        this.stateArg = state
        this.handlerArg = colors
        this.checked = checked
        this.enabled = enabled
        this.contentArg = title
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The changedFlags passed in are not used. Both calls get the stored changed with its lowest
     * bit set, so 6 becomes 7, and they get defaults unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (id) {
            0 -> HeaderComposables.Header(
                modifier,
                stateArg as HeaderState,
                handlerArg as HeaderColors,
                checked,
                enabled,
                contentArg as String,
                composer,
                RecomposeFlags.updateChangedFlags(changed or 1),
                defaults
            )

            else -> CheckableComposables.CheckableItem(
                RecomposeFlags.updateChangedFlags(changed or 1),
                defaults,
                composer,
                contentArg as ToggleColors,
                modifier,
                stateArg as ToggleInteractions,
                handlerArg as (Boolean) -> Unit,
                checked,
                enabled
            )
        }
    }
}
