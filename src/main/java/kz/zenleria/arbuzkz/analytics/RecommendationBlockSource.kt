/*
 * Lists recommendation block placements as singleton objects, and each one reports a string built
 * from its own class name.
 */
package kz.zenleria.arbuzkz.analytics

import unnamed.normalize

sealed class RecommendationBlockSource {
    /**
     * Built from the runtime subclass's simple name, so renaming one of the objects changes the
     * string it reports.
     */
    val value: String = this.javaClass.simpleName.normalize().lowercase()

    //Главный экран
    object MainPage : RecommendationBlockSource()
    object HomeNew : RecommendationBlockSource()
    object HomeHits : RecommendationBlockSource()

    //Карточка товара
    object ProductCard : RecommendationBlockSource()

    //Корзина
    object Cart : RecommendationBlockSource()
    object RecommendationAfterCart : RecommendationBlockSource()
}
