/*
 * Converts the API checkout cashback data into the domain CheckoutFreedom, turning each null text
 * into an empty string so the domain object holds no nulls.
 */
package kz.zenleria.arbuzkz.checkout.data.mapper

import kz.zenleria.arbuzkz.checkout.data.entity.ApiCheckoutFreedom
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutFreedom
import unnamed.Mapper

object CheckoutFreedomMapper : Mapper<ApiCheckoutFreedom, CheckoutFreedom> {
	override fun map(source: ApiCheckoutFreedom): CheckoutFreedom {
		return CheckoutFreedom(
			cashbackBanner = source.cashbackBanner.orEmpty(),
			cashbackTermsHeader = source.cashbackTermsHeader.orEmpty(),
			cashbackTermsDescription = source.cashbackTermsDescription.orEmpty()
		)
	}
}
