/*
 * Turns a PromoBannerResponse into a list of PromoBannerContent items, one per banner and in the
 * same order. Each banner's type string picks one of three item kinds. Nullable text fields fall
 * back to empty strings. BannerMediaMapper handles the media part for all three kinds.
 */
package kz.zenleria.arbuzkz.home.data.entity.new_

import unnamed.Mapper

object PromoProductBannerMapper : Mapper<PromoBannerResponse, List<PromoBannerContent>> {

    /**
     * uuid is the banner's position in the list, so it is unique only within one response and
     * changes if the banners come back in another order.
     */
    override fun map(source: PromoBannerResponse): List<PromoBannerContent> {
        // A missing type or theme is passed to getType or getTheme as an empty string, so those
        // functions decide which kind or theme it becomes.
        return source.banners.mapIndexed { index, banner ->
            when (PromoBannerContent.Type.getType(banner.type ?: "")) {
                // Banner and Product items copy banner.url into both url and bannerUrl.
                PromoBannerContent.Type.Banner -> {
                    PromoBannerContent.BannerItem(
                        id = banner.id ?: "",
                        name = banner.name ?: "",
                        uuid = index,
                        media = BannerMediaMapper.map(banner.media),
                        url = banner.url ?: "",
                        description = banner.description ?: "",
                        theme = PromoBannerContent.HomeCarrouselTheme.getTheme(banner.theme ?: ""),
                        title = banner.title ?: "",
                        type = banner.type ?: "",
                        bannerUrl = banner.url ?: "",
                    )
                }
                // A missing product is replaced by Product() built from its declared defaults
                // before mapping, so BannerProductMapper always receives a value.
                PromoBannerContent.Type.Product -> {
                    PromoBannerContent.ProductBannerItem(
                        id = banner.id ?: "",
                        name = banner.name ?: "",
                        uuid = index,
                        media = BannerMediaMapper.map(banner.media),
                        url = banner.url ?: "",
                        description = banner.description ?: "",
                        theme = PromoBannerContent.HomeCarrouselTheme.getTheme(banner.theme ?: ""),
                        product = BannerProductMapper.map(banner.product ?: PromoBannerResponse.Banner.Product()),
                        title = banner.title ?: "",
                        type = banner.type ?: "",
                        bannerUrl = banner.url ?: "",
                    )
                }
                // Promo items carry no url fields; instead they carry the promo, event and
                // promoType strings.
                PromoBannerContent.Type.Promo -> {
                    PromoBannerContent.PromoBannerItem(
                        id = banner.id ?: "",
                        name = banner.name ?: "",
                        uuid = index,
                        media = BannerMediaMapper.map(banner.media),
                        description = banner.description ?: "",
                        promo = banner.promo ?: "",
                        theme = PromoBannerContent.HomeCarrouselTheme.getTheme(banner.theme ?: ""),
                        title = banner.title ?: "",
                        type = banner.type ?: "",
                        event = banner.event ?: "",
                        promoType = banner.promoType ?:"",
                    )
                }
            }
        }
    }


    /**
     * Maps the media fields one to one; an absent image or video becomes an empty string.
     */
    object BannerMediaMapper : Mapper<PromoBannerResponse.Banner.Media, PromoBannerContent.Media> {
        override fun map(source: PromoBannerResponse.Banner.Media): PromoBannerContent.Media = PromoBannerContent.Media(
            image = source.image ?: "",
            video = source.video ?: ""
        )
    }

}
