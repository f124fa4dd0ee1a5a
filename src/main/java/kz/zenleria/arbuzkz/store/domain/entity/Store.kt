/*
 * Models a store as a Parcelable data class with nested Currency and Delivery types, and converts
 * all three into protobuf form. Store.toProto builds a StoreProto from each nested toProto, and
 * the city goes through AddressProtoMapper. Delivery also renders localized delivery labels in
 * Compose by comparing the day numbers of today and of the delivery date. The secondary
 * constructor and the companion empty values fill fields with blank strings, zeroes, false and a
 * 0.0, 0.0 location. isSelected is the only mutable property.
 */
package kz.zenleria.arbuzkz.store.domain.entity

import android.os.Parcelable
import androidx.compose.runtime.Composable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.CurrencyProto
import kz.zenleria.arbuzkz.DeliveryProto
import kz.zenleria.arbuzkz.StoreProto
import kz.zenleria.arbuzkz.address.data.mapper.AddressProtoMapper
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import unnamed.DateFormatStyle
import unnamed.RateTextKeys
import unnamed.getString
import unnamed.stringResource

@Parcelize
data class Store(
    val id: String,
    val name: String,
    val city: City,
    var isSelected: Boolean,
    val currency: Currency,
    val nearestDelivery: Delivery? = null,
    val friendsDelivery: Delivery? = null
) : Parcelable {

    /**
     * Builds a store from an id alone: the other fields are blank, zero or false, the city sits at
     * 0.0, 0.0, and both deliveries are null, friendsDelivery through its default.
     */
    constructor(id: String): this(
        id,
        "",
        City(
            "",
            "",
            GeoLocation.create(
                listOf(0.0, 0.0)
            )
        ),
        false,
        currency = Currency("", "", false, 0),
        nearestDelivery = null
    )

    companion object {
        // Shared placeholder with the same field values the id-only constructor gives for an empty
        // id.
        val empty = Store(
            id = "",
            name = "",
            city = City("", "", GeoLocation.create(listOf(0.0, 0.0))),
            isSelected = false,
            currency = Currency(sign = "", name = "", prefix = false, decimals = 0),
            nearestDelivery = null
        )
    }

    /**
     * Recomputed from id on every read through StoreType.create, so it always follows the current
     * id and has no backing field to parcel.
     */
    val type get() = StoreType.create(id)

    /**
     * Any store whose type is not ZenleriaKZ counts as new.
     */
    val isNew: Boolean get() = type != StoreType.ZenleriaKZ

    @Parcelize
    data class Currency(
        val sign: String,
        val name: String,
        val prefix: Boolean,
        val decimals: Int
    ) : Parcelable {

        fun toProto(): CurrencyProto {
            return CurrencyProto
                .newBuilder()
                .setSign(sign)
                .setName(name)
                .setPrefix(prefix)
                .setDecimals(decimals)
                .build()
        }
    }

    @Parcelize
    data class Delivery(
        val date: Date,
        val time: String,
        val name: String
    ) : Parcelable {

        @Composable
        fun getDeliveryDateText(): String {
            // Both dates are formatted with the DAY style and parsed as integers, so a non-numeric
            // result makes toInt throw NumberFormatException.
            val todayDate =
                getString(date = Date(), DateFormatStyle.DAY).toInt()
            val deliveryDate =
                getString(date = date, DateFormatStyle.DAY).toInt()
            // Example: today formats to 14 and the delivery date to 15, so diff is 1 and the
            // tomorrow text is used. A diff of 0 gives the today text, and any other value,
            // negative included, gives the other-day text.
            val diff = deliveryDate - todayDate
            return when {
                diff == 0 -> {
                    stringResource(RateTextKeys.StoreDeliveryTodayFormat, name)
                }

                diff == 1 -> {
                    stringResource(RateTextKeys.StoreDeliveryTomorrowFormat, name)
                }

                else -> {
                    // The other-day format gets one argument: the DAY_MONTH date and the name
                    // joined by a space.
                    stringResource(
                        RateTextKeys.StoreDeliveryOtherFormat,
                        """${getString(
                            date = date,
                            DateFormatStyle.DAY_MONTH
                        )} $name"""
                    )
                }
            }
        }

        @Composable
        fun getNearestDeliveryDateText(): String {
            // Uses the same day-difference logic as getDeliveryDateText, but today and tomorrow
            // use the nearest-delivery keys, while other days share StoreDeliveryOtherFormat.
            val todayDate =
                getString(date = Date(), DateFormatStyle.DAY).toInt()
            val deliveryDate =
                getString(date = date, DateFormatStyle.DAY).toInt()
            val diff = deliveryDate - todayDate
            return when {
                diff == 0 -> {
                    stringResource(RateTextKeys.StoreNearestDeliveryTodayFormat, name)
                }

                diff == 1 -> {
                    stringResource(RateTextKeys.StoreNearestDeliveryTomorrowFormat, name)
                }

                else -> {
                    stringResource(
                        RateTextKeys.StoreDeliveryOtherFormat,
                        """${getString(
                            date = date,
                            DateFormatStyle.DAY_MONTH
                        )} $name"""
                    )
                }
            }
        }

        // Returns the unbuilt builder; the caller sets it on the parent proto.
        fun toProto(): DeliveryProto.Builder {
            return DeliveryProto
                .newBuilder()
                .setDate(date.time)
                .setName(name)
                .setTime(time)
        }

        companion object {
            /**
             * Its date is taken once, when the companion initializes, and is not refreshed later;
             * Store.toProto falls back to this value for missing deliveries.
             */
            val empty = Delivery(
                date = Date(),
                time = "",
                name = ""
            )
        }
    }

    /**
     * Because null deliveries are replaced with Delivery.empty, both delivery fields are always
     * set on the built proto. Each Delivery.toProto builder is passed straight to its setter.
     */
    fun toProto(): StoreProto {
        return StoreProto
            .newBuilder()
            .setId(id)
            .setName(name)
            .setCity(with(AddressProtoMapper) { city.toProto() })
            .setIsSelected(isSelected)
            .setCurrency(currency.toProto())
            .setNearestDelivery((nearestDelivery ?: Delivery.empty).toProto())
            .setFriendsDelivery((friendsDelivery ?: Delivery.empty).toProto())
            .build()
    }
}
