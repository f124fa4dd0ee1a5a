package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The app's string-key lookup (not androidx `stringResource(@StringRes Int)`); same as [localizedString]. */
@Composable
fun stringResource(id: StringKey, vararg formatArgs: Any?): String = localizedString(id, *formatArgs)

/** Compiled-form call `stringResource(key, args, composer)` from hand-written lambdas. */
fun stringResource(id: StringKey, formatArgs: Array<out Any?>, composer: Composer): String =
    StringKey.stringResource(id, formatArgs, composer)
