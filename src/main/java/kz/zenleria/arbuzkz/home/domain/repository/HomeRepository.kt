/*
 * Declares the home screen's data source. Suspend calls return Result, so failures reach callers
 * as values, while getComponentsPagedFlow streams components through Paging. Components can be
 * loaded whole, without products, or by page number. Promo banners, unread messages, cashback
 * notices and publication products are fetched alongside them.
 */
package kz.zenleria.arbuzkz.home.domain.repository

import androidx.paging.PagingData
import kz.zenleria.arbuzkz.banner.FullscreenBanner
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.entity.FreedomCashbackNotification
import kz.zenleria.arbuzkz.home.domain.entity.MessageFastButton
import kz.zenleria.arbuzkz.home.presentation.model.HomeComponentsPage
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    suspend fun getStartupBanner(): Result<FullscreenBanner>
    /**
     * Success may still carry null rather than a list.
     */
    suspend fun getRecommendationComponents(): Result<List<Component>?>

    suspend fun getComponents(): Result<HomeComponentsPage>
    suspend fun getComponentsWithoutProducts(): Result<HomeComponentsPage>
    suspend fun getComponentsPage(page: Int): Result<HomeComponentsPage>
    fun getComponentsPagedFlow(): Flow<PagingData<Component>>

    suspend fun getHomePromoBanners(currentPromocode: String?): Result<List<PromoBannerContent>>
    suspend fun getUnreadMessagesCount(): Result<MessageFastButton?>
    suspend fun getFreedomCashbackNotification(): Result<FreedomCashbackNotification>

    suspend fun getPublicationProducts(publicationId: String): Result<List<Product>>
    suspend fun getPublicationShelfProducts(publicationId: String): Result<List<ShelfProductInfo>>

    /**
     * Answers in a Result whether the given Storyly component has no content for the locale.
     */
    suspend fun isStorylyContentEmpty(component: Component.StoryLyStoriesComponent, locale: String): Result<Boolean>

    suspend fun markAsViewedStartupBanner(id: String)

    /**
     * Nullable and writable, so callers can both read and set a component total.
     */
    var pagedDataTotalComponents: Int?
}
