/*
 * Keeps two composable lambdas for the message sections screen as shared fields. The first draws
 * the icon from R.drawable.icons_system_back, tinted with a color built by ColorUtils.d. The
 * second renders MessageSectionsScreen with fixed flags, DefaultTabState.a as its section data and
 * empty callbacks. Each lambda is wrapped by oL together with its own integer key.
 */
package kz.zenleria.arbuzkz.messages.presentation.section

import kz.zenleria.arbuzkz.R
import unnamed.ColorPalette
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.DefaultTabState
import unnamed.IconKt
import unnamed.PainterResources
import unnamed.oL

object ComposableSingletonsMessageSectionsScreenKt {
    @JvmField
    internal val lambda_1: Function2<Composer, Int, Unit> = oL({ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val sl = composer as Composer
            if (sl.z()) {
                sl.M()
                return@oL
            }
        }
        val painter = PainterResources.S(R.drawable.icons_system_back, composer, 0)
        ColorUtils.d(4294967295L)
        ColorUtils.d(4294769916L)
        ColorUtils.d(4294309365L)
        ColorUtils.d(4293322470L)
        ColorUtils.d(4290624957L)
        ColorUtils.d(4286743170L)
        ColorUtils.d(4287731353L)
        ColorUtils.d(4283387727L)
        // This result is the tint later handed to IconKt.b together with the painter loaded above.
        val tint = ColorUtils.d(4281545523L)
        ColorUtils.d(4294967295L)
        ColorUtils.d(4278190080L)
        ColorUtils.d(4294376695L)
        ColorUtils.d(4293851887L)
        ColorUtils.d(4292145878L)
        ColorUtils.d(4289324204L)
        ColorUtils.d(4285058158L)
        ColorUtils.d(4283681114L)
        ColorUtils.d(4282292035L)
        ColorUtils.d(4280902957L)
        ColorUtils.d(4279843867L)
        ColorUtils.d(4294966255L)
        ColorUtils.d(4294966255L)
        ColorUtils.d(4294964438L)
        ColorUtils.d(4294896046L)
        ColorUtils.d(4294494543L)
        ColorUtils.d(4294890338L)
        ColorUtils.d(4293963310L)
        ColorUtils.d(4286540081L)
        ColorUtils.d(4283252765L)
        ColorUtils.d(4287661567L)
        ColorUtils.d(4294339824L)
        ColorUtils.d(4291922164L)
        ColorUtils.d(4292467161L)
        ColorUtils.d(4293388287L)
        ColorUtils.d(4280163870L)
        ColorUtils.d(4294278464L)
        ColorUtils.d(4294788152L)
        ColorUtils.d(4294788152L)
        ColorUtils.d(4278601810L)
        ColorPalette.x(4279551579L, 4290891865L, 1295793219)
        ColorPalette.v(440846560, 441636984, 4278414265L)
        ColorUtils.d(4278240639L)
        IconKt.b(painter, null, null, tint, composer, 56, 4)
    }, -322988393, false)

    @JvmField
    internal val lambda_2: Function2<Composer, Int, Unit> = oL({ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val sl = composer as Composer
            if (sl.z()) {
                sl.M()
                return@oL
            }
        }
        // The arguments follow the order MessageSectionsFragment uses. isRefreshing and
        // isNotificationEnabled are both false, the section data comes next, and five empty
        // lambdas take the place of section click, notification toggle, initial load, back and
        // refresh.
        MessageSectionsScreen(
            false,
            false,
            DefaultTabState.a,
            {},
            {},
            {},
            {},
            {},
            composer,
            14380086
        )
    }, -1412474028, false)
}
