/*
 * Copies next, totalPages and totalComponents from an API page info into a HomePageInfo, unchanged
 * and with no defaults applied.
 */
package kz.zenleria.arbuzkz.home.data.mappers

import kz.zenleria.arbuzkz.home.data.entity.ApiLayout
import kz.zenleria.arbuzkz.home.presentation.model.HomePageInfo

class ApiPageInfoMapper {
    fun toPageInfo(apiPageInfo: ApiLayout.ApiPageInfo) = HomePageInfo(
        next = apiPageInfo.next,
        totalPages = apiPageInfo.totalPages,
        totalComponents = apiPageInfo.totalComponents
    )
}
