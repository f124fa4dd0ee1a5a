/*
 * Serves the home screen's data by calling remote services and turning their responses into domain
 * objects. Each method wraps a service call in apiCall or mappedApiCall, which hand back a Kotlin
 * Result, then maps the success value into components, banners, products or counts, leaving
 * failures as they are. Component lists all go through ComponentFactory.mapComponents with the
 * same four mappers, and page info is added only when the response has a page object.
 * getComponentsPagedFlow builds a Paging 3 Pager whose source gets this repository, so paged
 * loading can reach its methods.
 */
package kz.zenleria.arbuzkz.home.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import kz.zenleria.arbuzkz.banner.FullscreenBanner
import kz.zenleria.arbuzkz.core.network.HomeBannersService
import kz.zenleria.arbuzkz.core.network.ShopService
import kz.zenleria.arbuzkz.core.network.StorylyService
import kz.zenleria.arbuzkz.core.network.UserService
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoProductBannerMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiMegaBannerComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiPageInfoMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiProductListComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiStorylyComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiTileComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.FreedomCashbackNotificationMapper
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentFactory
import kz.zenleria.arbuzkz.home.domain.entity.FreedomCashbackNotification
import kz.zenleria.arbuzkz.home.domain.repository.HomeRepository
import kz.zenleria.arbuzkz.home.presentation.model.HomeComponentsPage
import kz.zenleria.arbuzkz.messages.data.service.MessagesService
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductMapper
import unnamed.ContextDelegate

class HomeAPIRepository(
    private val userService: UserService,
    private val shopService: ShopService,
    private val messagesService: MessagesService,
    internal val storylyService: StorylyService,
    private val homeBannersService: HomeBannersService,
    private val apiMegaBannerComponentMapper: ApiMegaBannerComponentMapper,
    private val apiProductComponentMapper: ApiProductListComponentMapper,
    private val apiShelfProductMapper: ShelfProductMapper,
    private val apiPageInfoMapper: ApiPageInfoMapper,
    private val productMapper: ProductMapper,
    private val apiTileComponentMapper: ApiTileComponentMapper,
    private val apiStorylyComponentMapper: ApiStorylyComponentMapper
) : HomeRepository, ContextDelegate {

    /**
     * Total component count for paged data; it starts as null and is not assigned anywhere in this
     * class, so readers must handle null.
     */
    override var pagedDataTotalComponents: Int? = null

    /**
     * Member extension, callable only where this repository is in scope; a duplicate segment
     * leaves the set unchanged.
     */
    internal fun MutableSet<String>.addSegment(segment: String) {
        add(segment)
    }

    /**
     * Fetches the whole layout in one call. Exceptions thrown inside Result.map are rethrown, not
     * captured, unlike mapCatching below.
     */
    override suspend fun getComponents(): Result<HomeComponentsPage> =
        apiCall { shopService.getComponentShop().layout.body }.map { body ->
            val info = body.page?.let { apiPageInfoMapper.toPageInfo(it) }
            val components = ComponentFactory.mapComponents(
                response = body.components,
                apiProductComponentMapper = apiProductComponentMapper,
                megaCarouselComponentMapper = apiMegaBannerComponentMapper,
                apiTileComponentMapper = apiTileComponentMapper,
                apiStorylyComponentMapper = apiStorylyComponentMapper,
            )
            HomeComponentsPage(components = components, pageInfo = info)
        }

    /**
     * Same mapping as getComponents but for one numbered page; a null page object gives pageInfo =
     * null.
     */
    override suspend fun getComponentsPage(page: Int): Result<HomeComponentsPage> {
        return apiCall { shopService.getComponentShopNew(page) }.map { response ->
            val info = response.page?.let { apiPageInfoMapper.toPageInfo(it) }
            val components = ComponentFactory.mapComponents(
                response = response.components,
                apiProductComponentMapper = apiProductComponentMapper,
                megaCarouselComponentMapper = apiMegaBannerComponentMapper,
                apiTileComponentMapper = apiTileComponentMapper,
                apiStorylyComponentMapper = apiStorylyComponentMapper
            )
            HomeComponentsPage(components = components, pageInfo = info)
        }
    }

    /**
     * The first load asks for 12 items (three pages of 4), and the next load starts when the user
     * is within 6 items of the end. Pager calls the factory for each new generation, so every
     * invalidation gets a new source bound to this repository.
     */
    override fun getComponentsPagedFlow() = Pager(
        config = PagingConfig(
            pageSize = 4,
            prefetchDistance = 6,
            initialLoadSize = 12
        ),
        pagingSourceFactory = { HomeComponentsPagingSource(this@HomeAPIRepository) },
    ).flow

    /**
     * Calls getComponentShopNew with no page, relying on the service's default argument.
     */
    override suspend fun getComponentsWithoutProducts(): Result<HomeComponentsPage> =
        apiCall { shopService.getComponentShopNew() }.map { response ->
            val components = ComponentFactory.mapComponents(
                response = response.components,
                apiProductComponentMapper = apiProductComponentMapper,
                megaCarouselComponentMapper = apiMegaBannerComponentMapper,
                apiTileComponentMapper = apiTileComponentMapper,
                apiStorylyComponentMapper = apiStorylyComponentMapper
            )
            val info = response.page?.let { apiPageInfoMapper.toPageInfo(it) }
            HomeComponentsPage(components = components, pageInfo = info)
        }

    /**
     * Recommendations come as a bare list, so no page info is built.
     */
    override suspend fun getRecommendationComponents(): Result<List<Component>> =
        apiCall { shopService.getRecommendations().data }.map { response ->
            ComponentFactory.mapComponents(
                response = response,
                apiProductComponentMapper = apiProductComponentMapper,
                megaCarouselComponentMapper = apiMegaBannerComponentMapper,
                apiTileComponentMapper = apiTileComponentMapper,
                apiStorylyComponentMapper = apiStorylyComponentMapper
            )
        }

    /**
     * The Result is discarded, so a failed call is invisible to the caller.
     */
    override suspend fun markAsViewedStartupBanner(id: String) {
        apiCall { shopService.markAsViewedStartupBanner(id) }
    }

    /**
     * mapCatching turns the thrown exception into a failed Result, so both null data and a null
     * mapped banner reach the caller as failure rather than a crash.
     */
    override suspend fun getStartupBanner(): Result<FullscreenBanner> =
        apiCall { shopService.getStartupBanner() }.mapCatching { response ->
            val banner = response.data?.map()
            banner ?: throw Exception("Banner not found")
        }

    override suspend fun getFreedomCashbackNotification(): Result<FreedomCashbackNotification> =
        mappedApiCall(mapper = FreedomCashbackNotificationMapper) { userService.getFreedomCashbackNotification().data }

    /**
     * with() brings toMessageFastButton into scope, and the conversion runs inside the apiCall
     * block rather than in a later map.
     */
    override suspend fun getUnreadMessagesCount() = apiCall {
        with(apiTileComponentMapper) {
            messagesService.getUnreadMessagesCount().toMessageFastButton()
        }
    }

    /**
     * Each product is mapped inside the apiCall block, unlike the shelf variant, which maps after
     * the call.
     */
    override suspend fun getPublicationProducts(publicationId: String) = apiCall {
        shopService.getPublicationProducts(publicationId).data.map(productMapper::toProduct)
    }

    /**
     * A null items list becomes an empty list, so success never carries null.
     */
    override suspend fun getPublicationShelfProducts(publicationId: String) =
        apiCall { shopService.getPublicationShelfProducts(publicationId) }.map { response ->
            response.items
                ?.map { it.item.let(apiShelfProductMapper::toShelfProduct) } ?: emptyList()
        }

    override suspend fun isStorylyContentEmpty(
        story: Component.StoryLyStoriesComponent,
        locale: String,
    ): Result<Boolean> {
        // Passes a closure object holding the story, this repository and the locale to apiCall in
        // place of a lambda.
        return apiCall(HomeAPIRepositoryIsStorylyContentEmptyClosure2(story, this, locale))
    }

    /**
     * currentPromocode is forwarded unchanged, null included.
     */
    override suspend fun getHomePromoBanners(currentPromocode: String?): Result<List<PromoBannerContent>> =
        mappedApiCall(mapper = PromoProductBannerMapper) { homeBannersService.getHomeBanners(currentPromocode) }
}
