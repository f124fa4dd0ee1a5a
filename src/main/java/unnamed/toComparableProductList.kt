package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kz.zenleria.arbuzkz.product.entity.Product

/** The products as an immutable (stable, equality-compared) list for Compose. */
fun List<Product>.toComparableProductList(): ImmutableList<Product> = toImmutableList()
