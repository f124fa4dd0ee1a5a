@file:JvmName("LazyVerticalGridExtensionsKt")

package kz.zenleria.arbuzkz.common.presentation.paging

import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.ComposableFunction3
import unnamed.ComposableLambda
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.ContentLambda4
import unnamed.GridItemSpan
import unnamed.ItemScope
import unnamed.LazyGridItemScope
import unnamed.LazyGridSpanScope
import unnamed.LazyGridSpanScopeImpl
import unnamed.LazyPagingItems
import unnamed.ListUtils
import unnamed.SpanPacker

fun LazyGridItemScope.itemsWithMaxLineSpan(
    lazyPagingItems: LazyPagingItems<Product>, itemContent: ContentLambda4<ItemScope, Product?, Composer, Int, Unit>, header: ContentLambda4<ItemScope, Product?, Composer, Int, Unit>, maxLineSpanIndex: Int? = null, maxLineSpanContent: ComposableFunction3<ItemScope, Composer, Int, Unit> = ComposableSingletons.LazyVerticalGridExtensionsKt.lambda_1, isAllCategorySelected: () -> Boolean
) {
    // Catalog names that already have a header; a null catalogName is stored as "" once its header
    // is added.
    val hashSet: LinkedHashSet<String> = LinkedHashSet()
    // Iterates a snapshot, so headers and items reflect only the pages loaded at this call.
    val iterator =
        lazyPagingItems.snapshot().iterator()
    var i = 0
    while (iterator.hasNext()) {
        val next =
            iterator.next()
        val value = next as Product?
        // A full-line header goes before the first item of each catalog
        if (!ListUtils.contains(hashSet, if (value != null) value.catalogName else null) && isAllCategorySelected()) {
            item(
                span = object: Function1<LazyGridSpanScope, GridItemSpan> {
                    override fun invoke(interceptedParameter: LazyGridSpanScope): GridItemSpan {
                        return createFullLineSpanBody(interceptedParameter)
                    }
                }, content = ComposableLambda(object : ComposableFunction3<ItemScope, Composer, Int, kotlin.Unit> {
                    override fun invoke(p1: ItemScope, p2: Composer, p3: Int) {
                                    // Adds the "changed" bits for the item scope unless the caller already set them
                                    var i22 = p3
                                    // Bits 14 hold the scope's changed state; 4 means changed, 2
                                    // means unchanged, 0 means not yet known.
                                    if (p3 and 14 == 0) {
                                        i22 = p3 or if ((p2 as ComposerImpl).changed(p1)) 4 else 2
                                    }
                                    // Skipping is possible only when the masked flags equal 18,
                                    // meaning nothing relevant changed.
                                    if ((i22 and 91 != 18 || !(p2 as ComposerImpl).skipping)) {
                                        // The value captured in this loop pass is passed, not a
                                        // fresh lookup, so the header matches the product that
                                        // started the group.
                                        header.invoke(p1, value, p2, i22 and 14 or 64)
                                        return
                                    }
                                    (p2 as ComposerImpl).skipToGroupEnd()
                    }
                }, 244781117, true))
            // Added after the header item, so later products of the same catalog do not repeat it.
            hashSet.add(
                (if (value != null) value.catalogName else null) ?: ""
            )
        }
        // At maxLineSpanIndex a full-line slot is placed before the product; the product itself is
        // still emitted, so no index is lost.
        if (maxLineSpanIndex == null || i != maxLineSpanIndex) {
            // Copies i so each lambda keeps its own position instead of the final loop value.
            val index = i
            item(content = ComposableLambda(object : ComposableFunction3<ItemScope, Composer, Int, Unit> {
                override fun invoke(p1: ItemScope, p2: Composer, p3: Int) {
                    var i2 = p3
                    if (p3 and 14 == 0) {
                        i2 = p3 or if ((p2 as ComposerImpl).changed(p1)) 4 else 2
                    }
                    if ((i2 and 91 != 18 || !(p2 as ComposerImpl).skipping)) {
                        // Reads lazyPagingItems by index at draw time, which can trigger loading
                        // of further pages.
                        itemContent.invoke(p1, lazyPagingItems.get(index), p2, i2 and 14 or 64)
                        return
                    }
                    (p2 as ComposerImpl).skipToGroupEnd()
                }
            }, 165778365, true))
        } else {
            item(span = object: Function1<LazyGridSpanScope, GridItemSpan> {
                override fun invoke(interceptedParameter: LazyGridSpanScope): GridItemSpan {
                    return createFullLineSpanAltBody(interceptedParameter)
                }
            }, content = ComposableLambda(object : ComposableFunction3<ItemScope, Composer, Int, Unit> {
                override fun invoke(p1: ItemScope, p2: Composer, p3: Int) {
                    var i2 = p3
                    if (p3 and 14 == 0) {
                        i2 = p3 or if ((p2 as ComposerImpl).changed(p1)) 4 else 2
                    }
                    if ((i2 and 91 != 18 || !(p2 as ComposerImpl).skipping)) {
                        // The slot content gets only the scope bits, without the extra 64 flag
                        // passed to item content.
                        maxLineSpanContent.invoke(p1, p2, i2 and 14)
                        return
                    }
                    (p2 as ComposerImpl).skipToGroupEnd()
                }
            }, -2061331340, true))
            val index = i
            item(content = ComposableLambda(object : ComposableFunction3<ItemScope, Composer, Int, Unit> {
                override fun invoke(p1: ItemScope, p2: Composer, p3: Int) {
                    var i2 = p3
                    if (p3 and 14 == 0) {
                        i2 = p3 or if ((p2 as ComposerImpl).changed(p1)) 4 else 2
                    }
                    if ((i2 and 91 != 18 || !(p2 as ComposerImpl).skipping)) {
                        itemContent.invoke(
                            p1,
                            lazyPagingItems.get(index),
                            p2,
                            i2 and 14 or 64
                        )
                        return
                    }
                    (p2 as ComposerImpl).skipToGroupEnd()
                }
            }, -1396901653, true))
        }
        i++
    }
}

private fun createFullLineSpanBody(scope: LazyGridSpanScope): GridItemSpan {
    // Both span helpers pack FULL_LINE so the item takes the whole row of the grid.
    return GridItemSpan(SpanPacker.pack((scope as LazyGridSpanScopeImpl).FULL_LINE))
}

private fun createFullLineSpanAltBody(scope: LazyGridSpanScope): GridItemSpan {
    return GridItemSpan(SpanPacker.pack(LazyGridSpanScopeImpl.FULL_LINE))
}
