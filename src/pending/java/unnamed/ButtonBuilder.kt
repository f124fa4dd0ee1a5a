/*
 * Maps a pair of button variant and theme to a ButtonColors set of background, content and
 * optional border states for use from Compose. buildColors branches first on the variant, then on
 * the theme, and fills each three-slot ButtonState from fixed palette indexes, app color resources
 * or alpha-scaled palette entries. paletteColor is a lookup into a table rebuilt on each call, so
 * calls share no state and their order does not matter. Any variant or theme outside the listed
 * cases throws NoWhenBranchMatchedException.
 */
package unnamed

import androidx.compose.runtime.Composable
import kz.zenleria.arbuzkz.R

/**
 * As a data class, two builders with the same style and theme are equal, hash alike and produce
 * the same colors from buildColors.
 */
data class ButtonBuilder(
    val style: ButtonVariant,
    val theme: ButtonTheme,
) {

    /**
     * Being Composable, this can only be invoked from a composable context; its result depends
     * only on style and theme. For example, Filled with Vivid fills the first two background slots
     * from the secondary color resource, the third from palette entry 22, and uses dark content
     * with entry 23 in the third content slot.
     */
    @Composable
    fun buildColors(): ButtonColors = when (style) {
        // Filled never sets a border: every theme in this branch passes null as the third
        // ButtonColors argument.
        FilledVariant.Filled -> when (theme) {
            ButtonThemes.Dark -> {
                val background = ButtonState(paletteColor(16), paletteColor(16), paletteColor(3))
                val light = ColorTokens.LightContent
                val content = ButtonState(light, light, paletteColor(5))
                ButtonColors(background, content, null)
            }

            // For Filled, Default produces exactly the same background and content as Dark.
            ButtonThemes.Default -> {
                val background = ButtonState(paletteColor(16), paletteColor(16), paletteColor(3))
                val light = ColorTokens.LightContent
                val content = ButtonState(light, light, paletteColor(5))
                ButtonColors(background, content, null)
            }

            ButtonThemes.Vivid -> {
                val background = ButtonState(
                    resourceColor(R.color.secondary),
                    resourceColor(R.color.secondary),
                    paletteColor(22),
                )
                val dark = ColorTokens.DarkContent
                val content = ButtonState(dark, dark, paletteColor(23))
                ButtonColors(background, content, null)
            }

            // Tonal uses palette entry 2 in all three background slots, and its colors are
            // identical across Filled, Muted and Outlined, none of which gives it a border.
            ButtonThemes.Tonal -> {
                val background = ButtonState(paletteColor(2), paletteColor(2), paletteColor(2))
                val content = ButtonState(paletteColor(7), paletteColor(7), paletteColor(5))
                ButtonColors(background, content, null)
            }

            // Matches the Dark branch except that the first two background slots come from palette
            // entry 15 instead of 16.
            LightButtonThemes.Light -> {
                val background = ButtonState(paletteColor(15), paletteColor(15), paletteColor(3))
                val light = ColorTokens.LightContent
                val content = ButtonState(light, light, paletteColor(5))
                ButtonColors(background, content, null)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Muted sets no border for any theme; for Dark, every background slot is entry 8 and every
        // content slot is the light token.
        FilledVariant.Muted -> when (theme) {
            ButtonThemes.Dark -> {
                val background = ButtonState(paletteColor(8), paletteColor(8), paletteColor(8))
                val light = ColorTokens.LightContent
                val content = ButtonState(light, light, light)
                ButtonColors(background, content, null)
            }

            ButtonThemes.Default -> {
                val background = ButtonState(paletteColor(13), paletteColor(12), paletteColor(11))
                val content = ButtonState(paletteColor(16), paletteColor(16), paletteColor(14))
                ButtonColors(background, content, null)
            }

            ButtonThemes.Vivid -> {
                val background = ButtonState(
                    paletteColor(22),
                    resourceColor(R.color.secondary_20),
                    resourceColor(R.color.secondary_10),
                )
                val content = ButtonState(paletteColor(26), paletteColor(26), paletteColor(23))
                ButtonColors(background, content, null)
            }

            ButtonThemes.Tonal -> {
                val background = ButtonState(paletteColor(2), paletteColor(2), paletteColor(2))
                val content = ButtonState(paletteColor(7), paletteColor(7), paletteColor(5))
                ButtonColors(background, content, null)
            }

            // Every background slot is palette entry 15 passed through withAlpha with 0.3, 0.2 and
            // 0.1 in slot order, while content keeps entry 15 unchanged except the third slot,
            // which uses 0.4.
            LightButtonThemes.Light -> {
                val background = ButtonState(
                    ColorTokens.withAlpha(0.3F, paletteColor(15)),
                    ColorTokens.withAlpha(0.2F, paletteColor(15)),
                    ColorTokens.withAlpha(0.1F, paletteColor(15)),
                )
                val content = ButtonState(
                    paletteColor(15),
                    paletteColor(15),
                    ColorTokens.withAlpha(0.4F, paletteColor(15)),
                )
                ButtonColors(background, content, null)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Outlined reuses the Muted background and content for every theme; Dark and Tonal still
        // pass a null border, while Default, Vivid and Light add a border ButtonState.
        OutlinedVariant.Outlined -> when (theme) {
            ButtonThemes.Dark -> {
                val background = ButtonState(paletteColor(8), paletteColor(8), paletteColor(8))
                val light = ColorTokens.LightContent
                val content = ButtonState(light, light, light)
                ButtonColors(background, content, null)
            }

            ButtonThemes.Default -> {
                val background = ButtonState(paletteColor(13), paletteColor(12), paletteColor(11))
                val content = ButtonState(paletteColor(16), paletteColor(16), paletteColor(14))
                // Border slots step through palette entries 16, 14 and 13, sharing entry 16 with
                // the first two content slots.
                val border = ButtonState(paletteColor(16), paletteColor(14), paletteColor(13))
                ButtonColors(background, content, border)
            }

            ButtonThemes.Vivid -> {
                val background = ButtonState(
                    paletteColor(22),
                    resourceColor(R.color.secondary_20),
                    resourceColor(R.color.secondary_10),
                )
                val content = ButtonState(paletteColor(26), paletteColor(26), paletteColor(23))
                // The first border slot comes from the secondary color resource, the same source
                // the Filled Vivid background uses, while the other two slots reuse palette
                // entries 23 and 22 from the content and background.
                val border = ButtonState(
                    resourceColor(R.color.secondary),
                    paletteColor(23),
                    paletteColor(22),
                )
                ButtonColors(background, content, border)
            }

            ButtonThemes.Tonal -> {
                val background = ButtonState(paletteColor(2), paletteColor(2), paletteColor(2))
                val content = ButtonState(paletteColor(7), paletteColor(7), paletteColor(5))
                ButtonColors(background, content, null)
            }

            LightButtonThemes.Light -> {
                val background = ButtonState(
                    ColorTokens.withAlpha(0.3F, paletteColor(15)),
                    ColorTokens.withAlpha(0.2F, paletteColor(15)),
                    ColorTokens.withAlpha(0.1F, paletteColor(15)),
                )
                val content = ButtonState(
                    paletteColor(15),
                    paletteColor(15),
                    ColorTokens.withAlpha(0.4F, paletteColor(15)),
                )
                // The first border slot is entry 15 unchanged; the other two use withAlpha with
                // 0.4 and 0.3, so the third content slot and the second border slot get the same
                // 0.4 value.
                val border = ButtonState(
                    paletteColor(15),
                    ColorTokens.withAlpha(0.4F, paletteColor(15)),
                    ColorTokens.withAlpha(0.3F, paletteColor(15)),
                )
                ButtonColors(background, content, border)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        else -> throw NoWhenBranchMatchedException()
    }

    // Builds the whole color palette, every entry in order, and returns the entry at [index].
    private fun paletteColor(index: Int): Long {
        // A new array is allocated on every call. It holds 39 entries, indexes 0 to 38;
        // buildColors only asks for indexes between 2 and 26, and any index outside 0 to 38 throws
        // ArrayIndexOutOfBoundsException.
        val palette = longArrayOf(
            argb(4294967295L),
            argb(4294769916L),
            argb(4294309365L),
            argb(4293322470L),
            argb(4290624957L),
            argb(4286743170L),
            argb(4287731353L),
            argb(4283387727L),
            argb(4281545523L),
            argb(4294967295L),
            argb(4278190080L),
            argb(4294376695L),
            argb(4293851887L),
            argb(4292145878L),
            argb(4289324204L),
            argb(4285058158L),
            argb(4283681114L),
            argb(4282292035L),
            argb(4280902957L),
            argb(4279843867L),
            argb(4294966255L),
            argb(4294966255L),
            argb(4294964438L),
            argb(4294896046L),
            argb(4294494543L),
            argb(4294890338L),
            argb(4293963310L),
            argb(4286540081L),
            argb(4283252765L),
            argb(4287661567L),
            argb(4294339824L),
            argb(4291922164L),
            argb(4292467161L),
            argb(4293388287L),
            argb(4280163870L),
            argb(4294278464L),
            argb(4294788152L),
            argb(4294788152L),
            argb(4278601810L),
        )
        argbGroup(4279551579L, 4290891865L, 1295793219)
        argbGroupMixed(440846560, 441636984, 4278414265L)
        argb(4278240639L)
        return palette[index]
    }
}
