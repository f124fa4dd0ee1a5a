/*
 * Navigation contract that opens a collection screen from its fragment arguments.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment

interface CollectionRouter {
    fun goToCollection(launcher: CollectionFragment.Args)
}
