/*
 * A parcelable chain of categories. asList walks the parent links, so a category with no parent
 * gives a one-element list.
 */
package kz.zenleria.arbuzkz.product.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The catalog category a product belongs to, linked to its parent category up to the root.
 */
@Parcelize
data class Category(
    val id: String,
    val name: String,
    val parent: Category?,
) : Parcelable {

    /** This category followed by its parents, the root last. */
    fun asList(): List<Category> = generateSequence(this) { it.parent }.toList()

    companion object {
        // A blank id and name with no parent; its asList holds just itself.
        val empty = Category("", "", null)
    }
}
