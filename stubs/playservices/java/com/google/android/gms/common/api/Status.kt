package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable

/*
 * Stand-in for Play services' status types (the registry doesn't serve Play services): a Parcelable
 * status code, as the SMS Retriever puts in its broadcast.
 */

object CommonStatusCodes {
    const val SUCCESS = 0
    const val TIMEOUT = 15
}

class Status(val statusCode: Int) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(statusCode)
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(source: Parcel) = Status(source.readInt())
        override fun newArray(size: Int) = arrayOfNulls<Status>(size)
    }
}
