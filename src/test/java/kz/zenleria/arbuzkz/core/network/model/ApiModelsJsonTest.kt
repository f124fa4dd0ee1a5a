/*
 * Fixes the JSON shape of core API models under a Moshi with no added adapters. Each test reads a
 * literal JSON string. Where a model is also written, the output is compared with an exact string,
 * so key names, key order and dropped fields are all pinned. The failure tests expect
 * JsonDataException for keys that are required but missing or null.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kz.zenleria.arbuzkz.core.network.model.request.ApiUserProfileRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiModelsJsonTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun tokenReadsNestedDataSkipsUnknownKeysAndWritesBack() {
        val adapter = moshi.adapter(ApiToken::class.java)
        // Unknown keys appear at the top level and inside data; both are skipped.
        val token = adapter.fromJson("""{"extra":[1,{"a":2}],"data":{"token":"abc","other":true}}""")!!
        assertEquals("abc", token.data.token)
        // Only the model's own fields are written back, so "extra" and "other" are lost.
        assertEquals("""{"data":{"token":"abc"}}""", adapter.toJson(token))
    }

    @Test(expected = JsonDataException::class)
    fun tokenWithoutTokenKeyThrows() {
        // An empty data object has no token key, and the required token field makes reading fail.
        moshi.adapter(ApiToken::class.java).fromJson("""{"data":{}}""")
    }

    @Test(expected = JsonDataException::class)
    fun tokenWithNullDataThrows() {
        // Null data is refused the same way as a missing token.
        moshi.adapter(ApiToken::class.java).fromJson("""{"data":null}""")
    }

    @Test
    fun genericEnvelopeUsesTheRequestedTypeArgument() {
        // newParameterizedType builds ApiListData<ApiToken.Data>, so Moshi picks the element
        // adapter from the type argument; a raw class would carry no element type.
        val type = Types.newParameterizedType(ApiListData::class.java, ApiToken.Data::class.java)
        val adapter = moshi.adapter<ApiListData<ApiToken.Data>>(type)
        val list = adapter.fromJson("""{"data":[{"token":"a"},{"token":"b"}]}""")!!
        assertEquals(listOf("a", "b"), list.data.map { it.token })
        assertEquals("""{"data":[{"token":"a"},{"token":"b"}]}""", adapter.toJson(list))
    }

    @Test
    fun profileRequestFillsDefaultOnlyWhenReferralIdIsAbsent() {
        val adapter = moshi.adapter(ApiUserProfileRequest::class.java)
        // The fragment holds the five required keys and is spliced into two JSON objects below.
        val base = """"name":"n","email":"e","password":"p","birthDate":"b","phone":"7""""
        // With referralId absent, the model's default gives "".
        assertEquals("", adapter.fromJson("{$base}")!!.referralId)
        val withReferral = adapter.fromJson("""{$base,"referralId":"r1"}""")!!
        assertEquals("r1", withReferral.referralId)
        assertEquals("7", withReferral.phone)
        // Written back in declaration order, with referralId after phone.
        assertEquals(
            """{"name":"n","email":"e","password":"p","birthDate":"b","phone":"7","referralId":"r1"}""",
            adapter.toJson(withReferral),
        )
    }

    @Test
    fun cardAuthReadsEnumByWireNameAndLeavesAbsentOptionalsNull() {
        val auth = moshi.adapter(ApiCardAuth::class.java)
            .fromJson("""{"data":{"type":"threeDS","cardHolderMessage":null,"message":"m",
                "threeDSData":{"transactionId":"t","paReq":"p","acsUrl":"u"}}}""")!!
        // The wire value "threeDS" maps to the THREE_DS constant, so the enum's JSON names differ
        // from its constant names.
        assertEquals(CardResponseType.THREE_DS, auth.data.type)
        assertEquals("u", auth.data.threeDSData!!.acsUrl)
        // reasonCode is absent and cardHolderMessage is an explicit null; both end up null.
        assertNull(auth.data.reasonCode)
        assertNull(auth.data.cardHolderMessage)
    }
}

class ApiUpdateCheckJsonTest {
    private val adapter = Moshi.Builder().build().adapter(ApiUpdateCheck::class.java)

    @Test
    fun featureTogglesTravelUnderTheirSnakeCaseName() {
        val json = """{"compatible":true,"update":false,"title":"t","message":"m",""" +
            """"feature_toggles":[{"name":"n","type":"bool","value":"true"}]}"""
        val check = adapter.fromJson(json)!!
        assertEquals(listOf(BackendFeatureToggle("n", "bool", "true")), check.featureToggles)
        // Writing back yields the identical string, so feature_toggles keeps its snake_case name
        // and every key keeps its place.
        assertEquals(json, adapter.toJson(check))
    }

    @Test(expected = JsonDataException::class)
    fun camelCaseKeyIsNotAccepted() {
        // With feature_toggles missing, the camelCase key is skipped as unknown and the required
        // list is absent, so reading fails.
        adapter.fromJson("""{"compatible":true,"update":false,"title":"t","message":"m","featureToggles":[]}""")
    }
}
