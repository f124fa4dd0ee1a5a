/*
 * Builds two stored composable lambdas, and each draws the same edit icon for an address item.
 * Each one turns a drawable into a painter, picks one palette colour as the tint, resolves a
 * localized label and hands all three to IconBox.icon. Before drawing, each lambda tests the
 * changed bitmask and may jump to the group end instead. The two fields have the same body and
 * differ only in the integer key given to ComposableLambda. Both are mutable vars, so assigning a
 * new value changes what every later reader of the field gets.
 */
package kz.zenleria.arbuzkz.address.presentation.addressSelector.components

import kz.zenleria.arbuzkz.R
import unnamed.ColorUtils
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import unnamed.GradientStops
import unnamed.IconBox
import unnamed.PainterResources
import unnamed.StringKey
import unnamed.StringResources
import unnamed.isSkipping

/**
 * As a Kotlin object, its lambda fields are built once, when the object is first accessed. Every
 * caller then shares those same instances instead of getting a new lambda on each composition.
 */
object `ComposableSingletons$AddressSelectItemKt` {
    /**
     * Takes only the composer and the changed bitmask. It is wrapped in ComposableLambda with key
     * 1014704434 and false as the last argument.
     */
    internal var lambda_1: ((Composer?, Int) -> Unit) = ComposableLambda(
        object : Function2<Composer?, Int, Unit> {
            // Apart from the skip check there is no branch, so every run that is not skipped
            // builds the painter, the colours and the label in this fixed order.
            override fun invoke(composer: Composer?, changed: Int) {
                // Skip the group when the composer has nothing new to draw
                if (((changed and 0xb) == 0x2)) {
                    // The cast runs only when the bitmask test passes, and a null composer at that
                    // point would make it throw. On the drawing path the nullable composer is
                    // passed on as it is.
                    val composerImpl = composer as Composer
                    // Worked bitmask: changed = 2 gives 2 and 0xb = 2, so the composer is asked
                    // whether it is skipping. changed = 3 gives 3 and changed = 0 gives 0, and
                    // both go straight to drawing without asking.
                    if (composerImpl.isSkipping()) {
                        // Moves the composer past this group's contents, so what it composed last
                        // time is kept rather than drawn again.
                        composerImpl.skipToGroupEnd()
                        // Returning here means no painter, colour or string is resolved on a
                        // skipped pass.
                        return
                    }
                }
                // Resolved first so the painter is ready as the first argument of IconBox.icon. It
                // is looked up again on every run that is not skipped.
                val painter = PainterResources.painterResource(R.drawable.icons_system_edit, composer, 0)
                // The whole palette is built; only one entry is used as the icon tint
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                // Only this fifth colour, built from 4290624957L, is kept, and it fills the tint
                // slot of the icon call below. To change the icon colour, change this literal, not
                // the ones around it.
                val tint = ColorUtils.color(4290624957L)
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
                GradientStops.fromColors(4279551579L, 4290891865L, 1295793219)
                GradientStops.fromStops(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                // The label comes from StringKey.OrderDeliveryEditAddress with an empty argument
                // array, so no placeholders are filled. It is resolved on every run that is not
                // skipped.
                IconBox.icon(
                    painter,
                    StringResources.stringResource(StringKey.OrderDeliveryEditAddress, arrayOf<Any>(), composer),
                    null,
                    tint,
                    composer,
                    0,
                    4,
                )
            }

        },
        1014704434,
        false,
    )
    /**
     * Same body as lambda_1 but with key -853465184. Edit the icon, tint or label in both fields
     * if they are to keep looking alike.
     */
    internal var lambda_2: ((Composer?, Int) -> Unit) = ComposableLambda(
        object : Function2<Composer?, Int, Unit> {
            // Follows the same flow as lambda_1.invoke: bitmask check, optional skip, then
            // painter, tint and label passed to IconBox.icon.
            override fun invoke(composer: Composer?, changed: Int) {
                // Skip the group when the composer has nothing new to draw
                if (((changed and 0xb) == 0x2)) {
                    // Reached only when changed and 0xb equals 0x2, and a null composer here would
                    // throw on the cast.
                    val composerImpl = composer as Composer
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Same drawable as lambda_1, so both fields show the same edit glyph.
                val painter = PainterResources.painterResource(R.drawable.icons_system_edit, composer, 0)
                // The whole palette is built; only one entry is used as the icon tint
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                // The tint again comes from the fifth colour, 4290624957L, matching lambda_1.
                val tint = ColorUtils.color(4290624957L)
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
                GradientStops.fromColors(4279551579L, 4290891865L, 1295793219)
                GradientStops.fromStops(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                // Same arguments as in lambda_1, so both fields render an identical edit icon with
                // an identical label.
                IconBox.icon(
                    painter,
                    StringResources.stringResource(StringKey.OrderDeliveryEditAddress, arrayOf<Any>(), composer),
                    null,
                    tint,
                    composer,
                    0,
                    4,
                )
            }

        },
        -853465184,
        false,
    )
}
