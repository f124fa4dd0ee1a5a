/*
 * Narrows ProductListRepository to its own type without adding members.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.data

import kz.zenleria.arbuzkz.product.repository.ProductListRepository

interface FrequentProductsRepository : ProductListRepository
