/*
 * Renders the bottom navigation row. For every TabBarItems entry it remembers a scale animatable,
 * builds a modifier that is scaled and has top padding, and emits a BottomNavigationItem whose
 * selected state comes from BottomNavigationState. Compose invokes the closure with the row scope,
 * the composer and change flags, and the whole body is skipped when the flags show nothing changed
 * and the composer allows skipping. A tap runs onBottomNavigationItemSelected, which starts a
 * coroutine on the item's scale in the shared scope, then passes the entry to the caller's
 * callback and to TabBarNavigationCallback.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.main.dialog.TabBarNavigationCallback
import unnamed.AnimatableFactory
import unnamed.AnimatedFloat
import unnamed.BottomNavigationItem
import androidx.compose.foundation.layout.RowScope
import unnamed.ColorUtils
import unnamed.ComposableLambdas
import androidx.compose.runtime.Composer
import unnamed.ComposerEmpty
import kotlinx.coroutines.CoroutineScope
import kotlin.enums.EnumEntries
import unnamed.ModifierCompanion
import unnamed.end

/**
 * Captures the entries to draw, the state they are compared against, the scope for animations and
 * the selection callback; a single invocation lays out every item in the row.
 */
internal class BottomNavigationContentBottomNavigationContentClosure(
    private val tabBarItemsEnumEntries: EnumEntries<TabBarItems>,
    private val bottomNavigationState: BottomNavigationState,
    private val coroutineScope: CoroutineScope,
    private val onNavigationItemSelected: (TabBarItems) -> Unit,
) : Function3<RowScope, Composer, Int, Unit>  {

    @Suppress("DuplicatedCode")
    override fun invoke(rowScope: RowScope, composer: Composer, changedFlags: Int) {
        // When the caller leaves the row-scope bits (0xE) unset, they are filled in from
        // composer.changed: 4 if the scope differs from the last composition, 2 if it does not.
        // For example, changedFlags 0 with an unchanged scope gives 2.
        val changed = if ((changedFlags and 0xE) == 0) changedFlags or (if (composer.changed(rowScope)) 4 else 2) else changedFlags
        // The body is skipped only when the masked flags equal 18 and the composer is skipping.
        // With changed = 2 the mask yields 2, so the items are rebuilt; changedFlags 18 keeps its
        // low bits, passes the mask as 18 and can be skipped.
        if ((changed and 0x5B) != 18 || !composer.skipping) {


            // Remembered scales are matched to entries by their position in this loop, so each
            // entry keeps its own animation only while the number and order of entries stay the
            // same.
            tabBarItemsEnumEntries.forEach { item ->

                val scale =
                    rememberScale(composer) { AnimatableFactory.create(1.0f) }

                // Only the top padding is set, to 4 dp.
                val tabItemModifier = ModifierCompanion.INSTANCE
                    .scale((scale.value as Number).toFloat())
                    .padding(top = 4.0f.dp)

                // Colours of the app palette; the item only uses the selected and unselected ones
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                ColorUtils.color(4290624957L)
                ColorUtils.color(4286743170L)
                ColorUtils.color(4287731353L)
                ColorUtils.color(4283387727L)
                ColorUtils.color(4281545523L)
                ColorUtils.color(4294967295L)
                ColorUtils.color(4278190080L)
                ColorUtils.color(4294376695L)
                ColorUtils.color(4293851887L)
                ColorUtils.color(4292145878L)
                ColorUtils.color(4289324204L)
                ColorUtils.color(4285058158L)
                val selectedColor = ColorUtils.color(4283681114L)
                ColorUtils.color(4282292035L)
                ColorUtils.color(4280902957L)
                ColorUtils.color(4279843867L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294964438L)
                ColorUtils.color(4294896046L)
                ColorUtils.color(4294494543L)
                ColorUtils.color(4294890338L)
                ColorUtils.color(4293963310L)
                ColorUtils.color(4286540081L)
                ColorUtils.color(4283252765L)
                ColorUtils.color(4287661567L)
                ColorUtils.color(4294339824L)
                ColorUtils.color(4291922164L)
                ColorUtils.color(4292467161L)
                ColorUtils.color(4293388287L)
                ColorUtils.color(4280163870L)
                ColorUtils.color(4294278464L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4278601810L)
                ColorUtils.color(4278240639L)
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                ColorUtils.color(4290624957L)
                ColorUtils.color(4286743170L)
                ColorUtils.color(4287731353L)
                val unselectedColor = ColorUtils.color(4283387727L)
                ColorUtils.color(4281545523L)
                ColorUtils.color(4294967295L)
                ColorUtils.color(4278190080L)
                ColorUtils.color(4294376695L)
                ColorUtils.color(4293851887L)
                ColorUtils.color(4292145878L)
                ColorUtils.color(4289324204L)
                ColorUtils.color(4285058158L)
                ColorUtils.color(4283681114L)
                ColorUtils.color(4282292035L)
                ColorUtils.color(4280902957L)
                ColorUtils.color(4279843867L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294964438L)
                ColorUtils.color(4294896046L)
                ColorUtils.color(4294494543L)
                ColorUtils.color(4294890338L)
                ColorUtils.color(4293963310L)
                ColorUtils.color(4286540081L)
                ColorUtils.color(4283252765L)
                ColorUtils.color(4287661567L)
                ColorUtils.color(4294339824L)
                ColorUtils.color(4291922164L)
                ColorUtils.color(4292467161L)
                ColorUtils.color(4293388287L)
                ColorUtils.color(4280163870L)
                ColorUtils.color(4294278464L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4278601810L)
                ColorUtils.color(4278240639L)

                // An item is selected when it equals the state's current entry, so exactly one
                // item is highlighted on each pass. The click lambda captures this entry's own
                // scale, and only the row-scope bits of the flags are passed on.
                BottomNavigationItem.compose(rowScope,
                    bottomNavigationState.currentNavigationItem == item,
                    { onBottomNavigationItemSelected(coroutineScope, onNavigationItemSelected, item, scale) },
                    ComposableLambdas.rememberComposableLambda(1092502918, BottomNavigationContentBottomNavigationContentClosure1x1x2(item, bottomNavigationState).let { c -> val f: @androidx.compose.runtime.Composable () -> Unit = { c() }; f }, composer),
                    tabItemModifier,
                    true,
                    ComposableLambdas.rememberComposableLambda(1693592585, BottomNavigationContentBottomNavigationContentClosure1x1x3(item).let { c -> val f: @androidx.compose.runtime.Composable () -> Unit = { c() }; f }, composer),
                    false,
                    null,
                    selectedColor,
                    unselectedColor,
                    composer,
                    changed and 0xE or 0x180C00,
                    0
                )
            }

        } else {
            // Nothing relevant changed, so the previous items are reused without running the loop
            // again.
            composer.skipToGroupEnd()
        }
    }
}

/**
 * Positional remember. The first composition at this slot sees the Empty sentinel, runs the
 * initializer and stores the result; later compositions get the stored object back, so the scale
 * created at 1.0 survives recomposition. The cast throws if the stored value is not an
 * AnimatedFloat.
 */
private inline fun rememberScale(c: Composer, initializer: () -> Any): AnimatedFloat {
    c.startReplaceGroup(1494185902)
    var remembered = c.rememberedValue()
    if (remembered === ComposerEmpty.Empty) {
        remembered = initializer()
        c.updateRememberedValue(remembered)
    }
    val scale = remembered as AnimatedFloat
    c.end(false)
    return scale
}

/**
 * launch returns without waiting, so the coroutine on scale runs concurrently in coroutineScope
 * while the selection callback and then TabBarNavigationCallback are called straight away.
 * Cancelling the scope stops only that coroutine.
 */
private inline fun onBottomNavigationItemSelected(
    coroutineScope: CoroutineScope,
    onNavigationItemSelected: (TabBarItems) -> Unit,
    item: TabBarItems,
    scale: AnimatedFloat
) {
    coroutineScope.launch(block = BottomNavigationContentBottomNavigationContentClosure1x1x1x1(scale))
    onNavigationItemSelected(item)
    TabBarNavigationCallback.selectTabBarItem(item)
}
