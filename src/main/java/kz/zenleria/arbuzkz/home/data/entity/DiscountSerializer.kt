/*
 * Tells DataStore how to store DiscountPreferences protobuf messages as bytes and read them back.
 * A stream that cannot be parsed is rethrown as DataStore's CorruptionException instead of a
 * protobuf parse error.
 */
package kz.zenleria.arbuzkz.home.data.entity

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import kz.zenleria.arbuzkz.DiscountPreferences

internal object DiscountSerializer : Serializer<DiscountPreferences> {
    /**
     * DataStore returns this empty message when nothing has been stored yet.
     */
    override val defaultValue: DiscountPreferences = DiscountPreferences.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): DiscountPreferences =
        try {
            DiscountPreferences.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(
        t: DiscountPreferences,
        output: OutputStream
    ) = t.writeTo(output)
}
