package kz.zenleria.arbuzkz.core.network

import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The promo banners of the home carousel; the user's current promo code, when there is one, is
 * sent so the server can show the banners that go with it.
 */
interface HomeBannersService {

    @GET("v1/app/catalog/promo-banners")
    suspend fun getHomeBanners(@Query("promocode") currentPromocode: String?): PromoBannerResponse
}
