/*
 * Serves as one Function2 for many Koin definitions, with selector picking which branch runs.
 * Every branch except 10 casts p1 to Scope and p2 to ParametersHolder and returns the result of
 * one provider function. Selector 10 instead acts as a save function for a RichTextState. It turns
 * the paragraphs into an HTML string and returns a list of three strings: the HTML and the
 * selection start and end.
 */
package unnamed

import kz.zenleria.arbuzkz.di.provideAddToSearchHistoryUseCase
import kz.zenleria.arbuzkz.di.provideCanRateProductsUseCase
import kz.zenleria.arbuzkz.di.provideCloseMultiReviewUseCase
import kz.zenleria.arbuzkz.di.provideDeleteSavedCardUseCase
import kz.zenleria.arbuzkz.di.provideGetProductRatingUseCase
import kz.zenleria.arbuzkz.di.provideGetProductReviewsPagedUseCase
import kz.zenleria.arbuzkz.di.provideGetProductsForMultiReviewUseCase
import kz.zenleria.arbuzkz.di.provideGetSavedCardsPaymentMethodsUseCase
import kz.zenleria.arbuzkz.di.provideGetSavedCardsUseCase
import kz.zenleria.arbuzkz.di.provideGetSearchCheckFilterUseCase
import kz.zenleria.arbuzkz.di.provideGetSearchFilterDataUseCase
import kz.zenleria.arbuzkz.di.provideGetSearchFiltersUseCase
import kz.zenleria.arbuzkz.di.provideGetSearchProductsFlowUseCase
import kz.zenleria.arbuzkz.di.provideGetUserReviewForProductUseCase
import kz.zenleria.arbuzkz.di.provideInvalidateSearchFilterUseCase
import kz.zenleria.arbuzkz.di.provideRemoveFromSearchHistoryUseCase
import kz.zenleria.arbuzkz.di.provideReviewsRepository
import kz.zenleria.arbuzkz.di.provideReviewsViewModel
import kz.zenleria.arbuzkz.di.provideSavedCardsRepository
import kz.zenleria.arbuzkz.di.provideSavedCardsViewModel
import kz.zenleria.arbuzkz.di.provideSearchHistoryStorage
import kz.zenleria.arbuzkz.di.provideSearchRecommendationsUseCase
import kz.zenleria.arbuzkz.di.provideSearchRepository
import kz.zenleria.arbuzkz.di.provideSearchViewModel
import kz.zenleria.arbuzkz.di.provideSelectSearchSortTypeUseCase
import kz.zenleria.arbuzkz.di.provideSetSearchParamsUseCase
import kz.zenleria.arbuzkz.di.provideStoreRepository
import kz.zenleria.arbuzkz.di.provideUpdateProductReviewUseCase
import kz.zenleria.arbuzkz.di.provideWriteReviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * selector is fixed at construction, and because p1 and p2 are untyped, a selector paired with the
 * wrong arguments fails with ClassCastException at the casts.
 */
class ModuleFunctionDispatcher(
    val selector: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            // Selectors 0 to 9, 11 to 15 and 16 to 28 each forward both arguments unchanged to a
            // single provider function.
            0 -> provideReviewsRepository(p1 as Scope, p2 as ParametersHolder)
            1 -> provideUpdateProductReviewUseCase(p1 as Scope, p2 as ParametersHolder)
            2 -> provideGetProductReviewsPagedUseCase(p1 as Scope, p2 as ParametersHolder)
            3 -> provideGetUserReviewForProductUseCase(p1 as Scope, p2 as ParametersHolder)
            4 -> provideGetProductRatingUseCase(p1 as Scope, p2 as ParametersHolder)
            5 -> provideGetProductsForMultiReviewUseCase(p1 as Scope, p2 as ParametersHolder)
            6 -> provideCanRateProductsUseCase(p1 as Scope, p2 as ParametersHolder)
            7 -> provideCloseMultiReviewUseCase(p1 as Scope, p2 as ParametersHolder)
            8 -> provideReviewsViewModel(p1 as Scope, p2 as ParametersHolder)
            9 -> provideWriteReviewViewModel(p1 as Scope, p2 as ParametersHolder)
            10 -> {
                // Saves the rich text state as its HTML and the selection bounds
                p1 as SaverScope
                // p1 is only checked to be a SaverScope and is never used; all output comes from
                // the state in p2.
                val richTextState = p2 as RichTextState
                val builder = StringBuilder()
                val paragraphs = richTextState.paragraphs
                // Holds the group tag ("ul", "ol" or "p") of the paragraph just before, whether
                // it was written as an element or as a line break.
                var lastParagraphGroupTagName: String? = null
                var isLastParagraphEmpty = false
                // Paragraphs are written in order; a bulleted "a", a bulleted "b" and then a plain
                // "c" give <ul><li>a</li><li>b</li></ul><p>c</p>, with the list opened at the
                // first item and closed when the plain paragraph arrives.
                for (index in 0 until paragraphs.size) {
                    val paragraph = paragraphs[index]
                    val isParagraphEmpty = paragraph.isEmpty()
                    // Ordered and unordered list paragraphs form groups; every other paragraph
                    // type is a standalone p.
                    val paragraphGroupTagName = when (paragraph.type) {
                        is UnorderedList -> "ul"
                        is OrderedList -> "ol"
                        else -> "p"
                    }
                    // The tag stays p unless the paragraph is written as part of a list, where it
                    // becomes li.
                    var paragraphTagName = "p"
                    // Close the previous list once the paragraph group changes
                    if ((lastParagraphGroupTagName == "ol" || lastParagraphGroupTagName == "ul") &&
                        lastParagraphGroupTagName != paragraphGroupTagName
                    ) {
                        // The closing tag uses the previous group's name, so a run of ul items is
                        // closed with </ul> even when an ol starts next.
                        builder.append("</$lastParagraphGroupTagName>")
                    }
                    val isListGroup = paragraphGroupTagName == "ol" || paragraphGroupTagName == "ul"
                    // A list is opened only at the first paragraph of a run of the same list type;
                    // an ordered paragraph right after an unordered one closes the ul and opens an
                    // ol.
                    val opensGroup = isListGroup && lastParagraphGroupTagName != paragraphGroupTagName
                    if (opensGroup) {
                        builder.append("<$paragraphGroupTagName>")
                    }
                    // The first paragraph of a list is always written as an li, even when empty;
                    // later empty paragraphs, inside or outside lists, become <br> instead of an
                    // element.
                    if (!opensGroup && isParagraphEmpty) {
                        // An empty paragraph becomes a line break, except a trailing one after another empty paragraph
                        if (!isLastParagraphEmpty || !paragraph.isEmpty() || index != paragraphs.lastIndex) {
                            builder.append("<br>")
                        }
                    } else {
                        if (isListGroup) {
                            paragraphTagName = "li"
                        }
                        val paragraphStyle = paragraph.paragraphStyle
                        // A LinkedHashMap keeps the CSS properties in insertion order (text-align,
                        // direction, line-height, text-indent), and each is added only when it has
                        // a value.
                        val cssMap = LinkedHashMap<String, String>()
                        val textAlign = paragraphStyle.textAlign
                        val textDirection = paragraphStyle.textDirection
                        val textAlignCss = when (textAlign) {
                            TextAlign.Left -> "left"
                            TextAlign.Center -> "center"
                            TextAlign.Right -> "right"
                            TextAlign.Justify -> "justify"
                            // Start and End resolve against the paragraph direction: under Rtl,
                            // Start is right and End is left, and the reverse holds otherwise; any
                            // other alignment adds no text-align.
                            TextAlign.Start -> if (textDirection == TextDirection.Rtl) "right" else "left"
                            TextAlign.End -> if (textDirection == TextDirection.Rtl) "left" else "right"
                            else -> null
                        }
                        if (textAlignCss != null) {
                            cssMap["text-align"] = textAlignCss
                        }
                        val directionCss = when (textDirection) {
                            TextDirection.Ltr -> "ltr"
                            TextDirection.Rtl -> "rtl"
                            else -> null
                        }
                        if (directionCss != null) {
                            cssMap["direction"] = directionCss
                        }
                        // Line height and first-line indent go through convertTextUnitToCss, and a
                        // null result leaves the property out.
                        val lineHeightCss = convertTextUnitToCss(paragraphStyle.lineHeight)
                        if (lineHeightCss != null) {
                            cssMap["line-height"] = lineHeightCss
                        }
                        val textIndentCss = convertTextUnitToCss(paragraphStyle.textIndent?.firstLine)
                        if (textIndentCss != null) {
                            cssMap["text-indent"] = textIndentCss
                        }
                        val style = buildCssStyle(cssMap)
                        builder.append("<$paragraphTagName")
                        // The style attribute is written only when the built CSS is not blank, so
                        // an unstyled paragraph is a bare <p> or <li>.
                        if (!style.isBlank()) {
                            builder.append(" style=\"$style\"")
                        }
                        builder.append(">")
                        val spans = paragraph.children
                        for (spanIndex in 0 until spans.size) {
                            // Every child is cast to RichSpan and encoded with EmptyFormatting; a
                            // child of another type throws ClassCastException.
                            builder.append(encodeRichSpanToHtml(spans[spanIndex] as RichSpan, EmptyFormatting))
                        }
                        builder.append("</$paragraphTagName>")
                    }
                    // Closes the list after its last item when the document ends inside a
                    // list, whether that item was written or became a line break. No later
                    // paragraph will come along to close it.
                    if (isListGroup && index == paragraphs.lastIndex) {
                        builder.append("</$paragraphGroupTagName>")
                    }
                    // Updated for every paragraph, written or skipped, so a list closed before a
                    // line break is not closed again and the trailing line-break check only looks
                    // at the paragraph just before.
                    lastParagraphGroupTagName = paragraphGroupTagName
                    isLastParagraphEmpty = isParagraphEmpty
                }
                // start and end are saved as they are, so a reversed selection keeps start greater
                // than end.
                listOf(
                    builder.toString(),
                    richTextState.textFieldValue.selection.start.toString(),
                    richTextState.textFieldValue.selection.end.toString()
                )
            }
            11 -> provideSavedCardsRepository(p1 as Scope, p2 as ParametersHolder)
            12 -> provideGetSavedCardsUseCase(p1 as Scope, p2 as ParametersHolder)
            13 -> provideDeleteSavedCardUseCase(p1 as Scope, p2 as ParametersHolder)
            14 -> provideGetSavedCardsPaymentMethodsUseCase(p1 as Scope, p2 as ParametersHolder)
            15 -> provideSavedCardsViewModel(p1 as Scope, p2 as ParametersHolder)
            16 -> provideGetSearchFilterDataUseCase(p1 as Scope, p2 as ParametersHolder)
            17 -> provideSearchRecommendationsUseCase(p1 as Scope, p2 as ParametersHolder)
            18 -> provideAddToSearchHistoryUseCase(p1 as Scope, p2 as ParametersHolder)
            19 -> provideRemoveFromSearchHistoryUseCase(p1 as Scope, p2 as ParametersHolder)
            20 -> provideSearchRepository(p1 as Scope, p2 as ParametersHolder)
            21 -> provideSelectSearchSortTypeUseCase(p1 as Scope, p2 as ParametersHolder)
            22 -> provideInvalidateSearchFilterUseCase(p1 as Scope, p2 as ParametersHolder)
            23 -> provideSearchViewModel(p1 as Scope, p2 as ParametersHolder)
            24 -> provideSearchHistoryStorage(p1 as Scope, p2 as ParametersHolder)
            25 -> provideGetSearchProductsFlowUseCase(p1 as Scope, p2 as ParametersHolder)
            26 -> provideSetSearchParamsUseCase(p1 as Scope, p2 as ParametersHolder)
            27 -> provideGetSearchFiltersUseCase(p1 as Scope, p2 as ParametersHolder)
            28 -> provideGetSearchCheckFilterUseCase(p1 as Scope, p2 as ParametersHolder)
            else -> provideStoreRepository(p1 as Scope, p2 as ParametersHolder)
        }
    }
}
