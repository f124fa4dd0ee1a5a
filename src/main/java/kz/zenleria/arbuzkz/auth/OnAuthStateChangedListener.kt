/*
 * Receives login and logout events; both callbacks default to doing nothing.
 */
package kz.zenleria.arbuzkz.auth

interface OnAuthStateChangedListener {
    fun onLogin(openFriendsPlan: Boolean) {}
    fun onLogout() {}
}
