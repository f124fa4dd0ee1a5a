/*
 * Converts the API component list into domain components by dispatching each entry on its runtime
 * type to the matching mapper passed in, or to the entry's own map(). Results are concatenated in
 * input order, so one API entry may contribute several components, exactly one, or none when its
 * type is unhandled or its mega banner payload is null.
 */
package kz.zenleria.arbuzkz.home.domain.component

import kz.zenleria.arbuzkz.home.data.entity.ApiBannerButtonComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiMegaBannerComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiNewTileComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiOffersComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiProductListComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiStoryLyStoriesComponent
import kz.zenleria.arbuzkz.home.data.mappers.ApiMegaBannerComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiProductListComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiStorylyComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiTileComponentMapper

object ComponentFactory {
    suspend fun mapComponents(
        response: List<ApiComponent>,
        apiProductComponentMapper: ApiProductListComponentMapper,
        megaCarouselComponentMapper: ApiMegaBannerComponentMapper,
        apiTileComponentMapper: ApiTileComponentMapper,
        apiStorylyComponentMapper: ApiStorylyComponentMapper
    ): List<Component> {
        val mappedComponent = mutableListOf<Component>()
        response.forEach { component ->
            val result = when(component) {
                is ApiProductListComponent -> {
                    // The product-list and Storyly mappers already return lists, so their output
                    // is used as is; the other branches wrap their single result so every branch
                    // can go to addAll.
                    apiProductComponentMapper.mapToComponents(component)
                }
                is ApiNewTileComponent -> {
                    listOf(apiTileComponentMapper.toTileComponent(component))
                }
                is ApiStoryLyStoriesComponent -> {
                    apiStorylyComponentMapper.map(component)
                }
                is ApiOffersComponent -> {
                    listOf(component.map())
                }
                is ApiBannerButtonComponent -> {
                    listOf(component.map())
                }
                is ApiMegaBannerComponent -> {
                    // A null inner component drops the entry instead of failing.
                    component.component?.let { listOf(megaCarouselComponentMapper.toNewMegaBanner(it)) } ?: emptyList()
                }
                else -> emptyList()
            }
            // For example, a product list mapping to two components, then an unknown type, then
            // offers, gives three components in that order.
            mappedComponent.addAll(result)
        }
        return mappedComponent
    }
}
