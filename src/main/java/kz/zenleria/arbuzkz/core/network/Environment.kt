/*
 * Describes a backend environment by endpoint, consumer, secret and type. Moshi builds its JSON
 * adapter, and Parcelable is written by hand so it can be passed in a Parcel. Writing and reading
 * follow one fixed field order.
 */
package kz.zenleria.arbuzkz.core.network

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Environment(
    val endpoint: String,
    val consumer: String,
    val secret: String,
    val type: Type,
) : Parcelable {

    enum class Type(val value: String) {
        Production("production"),
        Staging("staging"),
        Local("local"),
        Custom("custom"),
        Beta("beta")
    }

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel field for field. The type is stored by enum name,
     * such as "Staging", not by value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(endpoint)
        dest.writeString(consumer)
        dest.writeString(secret)
        dest.writeString(type.name)
    }

    class Creator : Parcelable.Creator<Environment> {
        /**
         * Each !! throws if a string is null. Type.valueOf throws IllegalArgumentException for a
         * name outside the enum.
         */
        override fun createFromParcel(parcel: Parcel): Environment {
            return Environment(
                endpoint = parcel.readString()!!,
                consumer = parcel.readString()!!,
                secret = parcel.readString()!!,
                type = Type.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Environment?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Environment> = Creator()
    }

}
