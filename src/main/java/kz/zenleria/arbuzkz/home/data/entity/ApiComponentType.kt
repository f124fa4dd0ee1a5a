/*
 * Values an ApiComponent's type tag can take, including an unknown entry.
 */
package kz.zenleria.arbuzkz.home.data.entity

enum class ApiComponentType {
    bannerButton,
    megabanner,
    fastButtons,
    productShelf,
    storylyStories,
    offers,
    button,
    carousel,
    customBanner,
    friendsBenefits,
    productList,
    unknown
}
