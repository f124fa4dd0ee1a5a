/*
 * Maps a numeric type to a group: 2 gives Alcohol, while 1, null or any other value gives Product.
 */
package kz.zenleria.arbuzkz.product.entity

enum class ProductGroup {
    Product, Alcohol;

    companion object {
        fun create(type: Int?) =
            when (type) {
                1 -> Product
                2 -> Alcohol
                else -> Product
            }
    }
}
