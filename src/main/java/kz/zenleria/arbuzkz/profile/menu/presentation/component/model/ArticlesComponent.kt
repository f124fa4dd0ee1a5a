/*
 * Profile item wrapping a list of articles; equality compares the list contents.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.model

import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article

data class ArticlesComponent(val articles: List<Article>) : ItemComponent()
