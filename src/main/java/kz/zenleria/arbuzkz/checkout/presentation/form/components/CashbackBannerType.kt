/*
 * Lists the three screens whose cashback banner is styled and handled differently.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

enum class CashbackBannerType {
    CheckoutBanner,
    OrderBanner,
    ProfileBanner
}
