/*
 * Contract to start the auth flow, with a flag for opening the friends plan.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source

interface AuthRouter {
    fun goToAuthFlow(source: Source?, openFriendsPlan: Boolean)
}
