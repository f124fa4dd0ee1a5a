/*
 * Round-trips a DiscountPreferences message through DiscountSerializer's writeTo and readFrom on
 * in-memory streams. It also checks that bytes the serializer cannot parse surface as a DataStore
 * CorruptionException rather than another exception.
 */
package kz.zenleria.arbuzkz.home.data.entity

import androidx.datastore.core.CorruptionException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.DiscountPreferences
import org.junit.Assert.assertEquals
import org.junit.Test

class DiscountSerializerTest {
    @Test
    fun writtenDiscountReadsBack() = runBlocking {
        val saved = (DiscountPreferences.newBuilder()
            .setPromocode("ARBUZ10").setActive(true).setType("order").setDiscountType("percent")
            .setValue(10.0).setMinOrderAmount(5000.0).setSubscriptionPlanId(3) as DiscountPreferences.Builder)
            .build() as DiscountPreferences
        val out = ByteArrayOutputStream()
        DiscountSerializer.writeTo(saved, out)

        val read = DiscountSerializer.readFrom(ByteArrayInputStream(out.toByteArray()))
        // Equality of generated messages compares every field, so this covers all seven values
        // that were set.
        assertEquals(saved, read)
        assertEquals("ARBUZ10", read.promocode)
        assertEquals(5000.0, read.minOrderAmount, 0.0)
    }

    @Test(expected = CorruptionException::class)
    fun malformedBytesAreCorruption(): Unit = runBlocking {
        DiscountSerializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0a, 0x7f, 0x01)))
        // The trailing Unit makes the block's value Unit to match the declared return type;
        // without it the block would yield the message that was read.
        Unit
    }
}
