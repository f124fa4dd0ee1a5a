/*
 * Holds the JSON shape of a store, decoded by Moshi's generated adapters, and turns it into the
 * domain Store. The map method reduces each optional delivery to its date plus its first period,
 * and builds the currency. City conversion is handed to the wrapper's data object.
 */
package kz.zenleria.arbuzkz.store.data.entity

import kz.zenleria.arbuzkz.common.data.ApiCityWrapper
import kz.zenleria.arbuzkz.store.domain.entity.Store

import unnamed.DateFormatStyle
import unnamed.DateUtils
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiStore(
    val id: String,
    val name: String,
    val cityId: String,
    val city: ApiCityWrapper,
    val isActive: Boolean,
    val nearbyDelivery: ApiDelivery?,
    val friendsDelivery: ApiDelivery?,
    val currency: ApiCurrency
) {

    fun map(): Store {
        // A delivery becomes null when it is absent or its periods list is empty, because first()
        // would throw NoSuchElementException on an empty list. The active flags are not read, so a
        // single period with time "10:00" yields time "10:00" either way.
        val nearestDelivery = nearbyDelivery?.takeIf { it.periods.isNotEmpty() }?.let {
            Store.Delivery(
                date = DateUtils.parseDate(
                    it.date,
                    DateFormatStyle.YEAR_MONTH_DAY
                ),
                time = it.periods.first().time,
                name = it.periods.first().name,
            )
        }
        // The this qualifier reaches the property, because the local val of the same name shadows
        // it.
        val friendsDelivery = this.friendsDelivery?.takeIf { it.periods.isNotEmpty() }?.let {
            Store.Delivery(
                date = DateUtils.parseDate(
                    it.date,
                    DateFormatStyle.YEAR_MONTH_DAY
                ),
                time = it.periods.first().time,
                name = it.periods.first().name,
            )
        }
        // The JSON isActive flag becomes the domain isSelected flag.
        return Store(
            id = id,
            name = name,
            city = city.data.map(),
            isSelected = isActive,
            currency = currency.map(),
            nearestDelivery = nearestDelivery,
            friendsDelivery = friendsDelivery
        )
    }

    data class ApiCurrency(
        val id: String,
        val sign: String,
        val decimals: Int,
        val prefix: Boolean
    ) {
        /**
         * The JSON id is used as the domain currency name.
         */
        fun map() = Store.Currency(
            name = id,
            sign = sign,
            decimals = decimals,
            prefix = prefix
        )
    }

    @JsonClass(generateAdapter = true)
    data class ApiDelivery(
        val date: String,
        val active: Boolean,
        val periods: List<ApiPeriods>
    ) {
        /**
         * One delivery time slot. Only the first entry's name and time reach the domain Store.
         */
        @JsonClass(generateAdapter = true)
        data class ApiPeriods(
            val id: String,
            val name: String,
            val time: String,
            val active: Boolean
        )
    }
}
