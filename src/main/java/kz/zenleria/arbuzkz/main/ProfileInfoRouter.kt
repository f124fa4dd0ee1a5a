/*
 * Opens profile info, with the caller supplying the authorization state and the source.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.analytics.Source

interface ProfileInfoRouter {

    fun openProfileInfo(isAuthorized: Boolean, source: Source?)
}
