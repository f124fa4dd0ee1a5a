package kz.zenleria.arbuzkz.core.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

/**
 * Nested scroll connection that passes a Compose child's scroll on to the enclosing View-based
 * scroll host (a bottom sheet), library `rememberNestedScrollInteropConnection`.
 */
@Composable
fun rememberViewInteropNestedScrollConnection(): NestedScrollConnection =
    rememberNestedScrollInteropConnection()
