/*
 * Checks how Moshi adapters read and write the ApiData and ApiListData envelopes and the ApiError
 * body. Each generic envelope adapter is built for a concrete parameterized type, because the
 * element type must be known at runtime. Unknown keys are dropped on reading, and a missing
 * required key throws JsonDataException instead of producing a null.
 */
package kz.melvono.core.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kz.melvono.core.data.api.ApiData
import kz.melvono.core.data.api.ApiListData
import kz.melvono.core.data.exceptions.ApiError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The shop API's envelopes and error body through their generated Moshi adapters. */
class ApiEnvelopeJsonTest {
    /**
     * Nothing is registered here, so every adapter used below is the one Moshi finds for the class
     * on its own.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun apiDataRoundTripsItsPayloadAndSkipsUnknownKeys() {
        val adapter = moshi.adapter<ApiData<String>>(Types.newParameterizedType(ApiData::class.java, String::class.java))

        val parsed = adapter.fromJson("""{"meta":{"page":1},"data":"ok"}""")!!

        assertEquals(ApiData("ok"), parsed)
        // Writing the parsed value back gives only the data key, since the meta key was discarded
        // on reading.
        assertEquals("""{"data":"ok"}""", adapter.toJson(parsed))
    }

    @Test
    fun apiListDataReadsTheElementType() {
        // Int::class.javaObjectType gives java.lang.Integer, because Moshi rejects a primitive
        // class as a type argument.
        val adapter = moshi.adapter<ApiListData<Int>>(Types.newParameterizedType(ApiListData::class.java, Int::class.javaObjectType))

        assertEquals(listOf(1, 2), adapter.fromJson("""{"data":[1,2]}""")!!.data)
    }

    @Test(expected = JsonDataException::class)
    fun apiDataWithoutDataFails() {
        // The JSON has no data key, so the non-null payload cannot be filled and the adapter
        // throws.
        moshi.adapter<ApiData<String>>(Types.newParameterizedType(ApiData::class.java, String::class.java))
            .fromJson("""{"other":1}""")
    }

    @Test
    fun apiErrorReadsNestedFieldErrorsAndLeavesAbsentCodeNull() {
        val json = """{"message":"Invalid","errors":[{"field":"phone","messages":[{"text":"Wrong number","type":"format"}]}]}"""

        val error = moshi.adapter(ApiError::class.java).fromJson(json)!!

        assertEquals("Invalid", error.message)
        // The code key is absent from the JSON, so it must come back null and not a default
        // number.
        assertNull(error.code)
        assertEquals("phone", error.errors!!.single().field)
        assertEquals("Wrong number", error.errors!!.single().messages.single().text)
    }

    @Test(expected = JsonDataException::class)
    fun apiErrorWithoutMessageFails() {
        // A body with code but no message throws, so message is required while code is optional.
        moshi.adapter(ApiError::class.java).fromJson("""{"code":500}""")
    }
}
