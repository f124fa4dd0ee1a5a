/*
 * Copies an API page record into a Page field by field, with limit becoming batchSize.
 */
@file:JvmName("PagedDataKt")

package kz.zenleria.arbuzkz.common.presentation.paging

import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData

fun ApiProductsData.ApiPage.toPagedData(): Page {
    return Page(
        current = current,
        last = last,
        batchSize = limit,
        count = count,
        next = next
    )
}
