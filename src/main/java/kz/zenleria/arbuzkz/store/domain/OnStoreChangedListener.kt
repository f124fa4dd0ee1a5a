/*
 * Single-method callback interface; implementers receive calls through onStoreChanged.
 */
package kz.zenleria.arbuzkz.store.domain

interface OnStoreChangedListener {
    fun onStoreChanged()
}
