/*
 * Turns optional pharmacy data from the API into the PharmProperties entity used on products.
 */
package kz.zenleria.arbuzkz.product.mappers

import kz.zenleria.arbuzkz.product.data.ApiPharmProperties
import kz.zenleria.arbuzkz.product.entity.PharmProperties
import unnamed.Mapper
import unnamed.orFalse

class PharmPropertyMapper : Mapper<ApiPharmProperties?, PharmProperties?> {
    override fun map(source: ApiPharmProperties?) =
        source?.let {
            PharmProperties(
                isPrescriptionNeeded = source.isPrescriptionNeeded.orFalse(),
                disclaimerText = source.disclaimer,
            )
        }
}
