/*
 * Normalises an API range value so that from, to, min and max are consistent before they reach the
 * domain.
 */
package kz.zenleria.arbuzkz.catalog.data

import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import unnamed.Mapper2

object FilterRangeValueMapper : Mapper2<ApiProductsData.ApiRangeFilter.ApiRangeValue, Filter.RangeFilter.Value> {

    override fun map(source: ApiProductsData.ApiRangeFilter.ApiRangeValue): Filter.RangeFilter.Value = with(source) {
        // Any one of these three violations is enough to produce the zero range.
        if (min > max || from < min || to > max) {
            // Inconsistent bounds: return all zeros.
            Filter.RangeFilter.Value(
                from = 0,
                to = 0,
                min = 0,
                max = 0
            )
        } else {
            // Negative bounds are clamped to 0. For example, min -5 and max 10 give correctMin 0
            // and correctMax 10.
            val correctMin = if (min < 0) 0 else min
            val correctMax = if (max >= 0) max else 0
            var correctFrom = this.from
            // Together with the check below, this swaps a reversed pair: from 8 and to 3 become
            // from 3 and to 8.
            if (correctFrom > to) {
                correctFrom = to
            }

            var correctTo = to
            if (correctTo < from) {
                correctTo = from
            }

            // from and to are clamped into the corrected bounds. For example, min -5 with from -3
            // yields from 0.
            Filter.RangeFilter.Value(
                from = if (correctMin <= correctMax) correctFrom.coerceIn(correctMin, correctMax) else correctFrom,
                to = if (correctMin <= correctMax) correctTo.coerceIn(correctMin, correctMax) else correctTo,
                min = correctMin,
                max = correctMax,
            )
        }
    }

}
