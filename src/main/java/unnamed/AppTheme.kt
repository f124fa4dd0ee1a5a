/*
 * Provides the app's colours, typography and string provider through composition locals, and wraps
 * content in the Material 3 theme. The composable and the object of the same name let code either
 * call the theme or read its values. The object always returns the companion sets, never what a
 * caller passed to the composable.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

/** The typography set provided by [AppTheme]. */
val LocalAppTypography = staticCompositionLocalOf<AppTypography> { AppTypography }

/** The colour palette provided by [AppTheme]. */
val LocalAppColors = staticCompositionLocalOf<AppColors> { AppColors }

/**
 * The app theme: material theme, the app's typography and colours, and the string provider
 * that the string-key lookups read.
 */
@Composable
fun AppTheme(
    colors: AppColors? = null,
    typography: AppTypography? = null,
    content: @Composable () -> Unit,
) {
    // Null arguments fall back to the companion sets, which are also the locals' defaults outside
    // any theme.
    CompositionLocalProvider(
        LocalAppColors provides (colors ?: AppColors),
        LocalAppTypography provides (typography ?: AppTypography),
        LocalStringProvider provides StringProviderImpl(LocalContext.current),
    ) {
        // MaterialTheme is given no colour scheme or typography, so Material components use its
        // defaults rather than the app palette.
        MaterialTheme(content = content)
    }
}

/** The theme's values, for code outside the composable call. */
object AppTheme {
    val typography: AppTypography get() = AppTypography
    val textStyles: AppTypography get() = typography
    val styles: AppTypography get() = typography
    val colors: AppColors get() = AppColors
    val color: AppColors get() = colors
    /**
     * Returns the object itself, so `AppTheme.theme` names both this object and its theme() call.
     */
    val theme: AppTheme get() = this

    /** Compiled-form call of [AppTheme] (`AppTheme.theme(colors, typography, content, composer, changed)`). */
    fun theme(
        colors: AppColors?,
        typography: AppTypography?,
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        // The cast to a plain five-argument function hands the given composer and changed value
        // straight to the composable stored below.
        @Suppress("UNCHECKED_CAST")
        (appThemeCall as Function5<AppColors?, AppTypography?, Function2<Composer, Int, Unit>, Composer, Int, Unit>)
            .invoke(colors, typography, content, composer, changed)
    }
}

/** [AppTheme] as a value, so compiled-form code can call it with an explicit composer. */
private val appThemeCall: @Composable (AppColors?, AppTypography?, @Composable () -> Unit) -> Unit =
    { colors, typography, content -> AppTheme(colors, typography, content) }
