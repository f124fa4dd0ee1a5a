package kz.zenleria.arbuzkz.session.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Session address model composition for metaAddress and express info.
 *
 * @property address meta address.
 * @property express express info.
 */
data class SessionAddress(
    val address: MetaAddress,
    val express: Express,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Both parts are written back to back with no separator. createFromParcel must read address
     * before express, and each nested reader must consume exactly what its writer wrote.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        address.writeToParcel(dest, flags)
        express.writeToParcel(dest, flags)
    }

    companion object {
        /** Custom parcelable */
        @JvmField
        val CREATOR: Parcelable.Creator<SessionAddress> = object : Parcelable.Creator<SessionAddress> {
            override fun createFromParcel(`in`: Parcel) = SessionAddress(
                address = MetaAddress.CREATOR.createFromParcel(`in`),
                express = Express.CREATOR.createFromParcel(`in`),
            )

            override fun newArray(size: Int) = arrayOfNulls<SessionAddress>(size)
        }
    }
}
