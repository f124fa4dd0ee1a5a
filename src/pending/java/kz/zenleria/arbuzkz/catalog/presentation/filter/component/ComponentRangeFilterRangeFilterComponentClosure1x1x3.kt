package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import unnamed.ComposeState
import unnamed.IconButtonComposable
import unnamed.UiComposer
import unnamed.UiComposerImpl

/**
 * Trailing-icon content for the range filter's minimum field: offers a clear button while a
 * minimum is typed.
 */
internal class ComponentRangeFilterRangeFilterComponentClosure1x1x3(
    private val minPriceValue: ComposeState<String>,
    private val onPriceChanged: (String, String) -> Unit,
    private val filter: Filter.RangeFilter,
) : Function2<UiComposer, Int, Unit> {

    override operator fun invoke(composer: UiComposer, changed: Int) {
        // When no parameter is flagged as changed, the composer may skip this group and keep the
        // previous output.
        if (changed and 0b1011 == 0b0010) {
            val composerImpl = composer as UiComposerImpl
            if (composerImpl.canSkip()) {
                composerImpl.skipGroup()
                return
            }
        }
        // The clear button is shown only while a minimum value is entered
        if (getMinPriceValue(minPriceValue).length > 0) {
            IconButtonComposable.iconButton(
                {
                    setMinPriceValue(minPriceValue, "")
                    // After clearing, the lower bound reported is the filter's own minimum, paired
                    // with its current upper value.
                    onPriceChanged(filter.values.min.toString(), filter.values.to.toString())
                },
                null,
                false,
                null,
                `ComposableSingletons$ComponentRangeFilterKt`.lambda_2,
                composer,
                24576,
                0b1110
            )
        }
    }
}
