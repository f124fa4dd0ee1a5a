/*
 * Fetches the home promo banners by first reading the current promocode through
 * GetDiscountUseCase, then passing it to the repository and returning the repository's Result
 * unchanged.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.home.domain.repository.HomeRepository

class GetHomeBannersUseCase(
    private val homeRepository: HomeRepository,
    private val getDiscountUseCase: GetDiscountUseCase
) {
    suspend operator fun invoke(): Result<List<PromoBannerContent>> {
        val promocode = getDiscountUseCase().promocode
        return homeRepository.getHomePromoBanners(promocode)
    }
}
