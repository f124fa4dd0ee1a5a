/*
 * Holds the optional analytics source attached to login analytics events.
 */
package kz.zenleria.arbuzkz.auth.phone

import kz.zenleria.arbuzkz.analytics.Source

data class AuthLogsParams(
    val source: Source?,
)
