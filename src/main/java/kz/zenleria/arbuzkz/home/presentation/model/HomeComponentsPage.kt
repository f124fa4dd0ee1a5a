/*
 * Holds one page of home components with its optional paging info; page is just another name for
 * pageInfo.
 */
package kz.zenleria.arbuzkz.home.presentation.model

import kz.zenleria.arbuzkz.home.domain.component.Component

/**
 * One loaded page of the home feed: its components in display order and, when the server sent
 * them, the paging facts.
 */
data class HomeComponentsPage(
    val components: List<Component>,
    val pageInfo: HomePageInfo?,
) {
    val page: HomePageInfo?
        get() = pageInfo
}
