/*
 * Sends a JSON request whose body and extra headers come from a RequestPayload, and turns the
 * reply into a ParsedResponse. A successful reply becomes a JsonResponse holding the JSONObject
 * parsed from the body, the headers and the status code, paired with cache data from HeaderParser.
 * Parse failures are returned, not thrown: encoding and JSON errors become ParseError, and any
 * other Exception becomes a VolleyError.
 */
package unnamed

import com.android.volley.ParseError
import com.android.volley.VolleyError

import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.nio.charset.Charset

import org.json.JSONException
import org.json.JSONObject

class JsonBodyRequest(
    val requestData: RequestPayload,
    method: Int,
    url: String,
    listener: ResponseListener,
    errorListener: ResponseListener
) : JsonBaseRequest(method, url, null, listener, errorListener) {

    override fun getBody(): ByteArray {
        return requestData.body().toString().toByteArray(RequestCharsets.body)
    }

    override fun getHeaders(): MutableMap<String, String> {
        // Payload headers are put last, so a payload entry with the same key replaces either JSON
        // default.
        return hashMapOf(
            "Content-Type" to "application/json",
            "Accept" to "application/json"
        ).also { it.putAll(requestData.headers()) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseNetworkResponse(response: HttpResponse): ParsedResponse {
        val headers = response.headers as Map<String, String>
        return try {
            // A 304 reply has no new body, so the JSON object is null and only the headers, status
            // and cache data are kept.
            if (response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                ParsedResponse(JsonResponse(null, headers, response.statusCode), HeaderParser.parseCacheHeaders(response))
            } else {
                val response_data = response.data as ByteArray
                val charset = HeaderParser.parseCharset(
                    "utf-8",
                    headers
                )
                ParsedResponse(
                    JsonResponse(
                        JSONObject(
                            String(response_data, Charset.forName(charset))
                        ), headers, response.statusCode
                    ), HeaderParser.parseCacheHeaders(response)
                )
            }
        } catch (e: UnsupportedEncodingException) {
            ParsedResponse(ParseError(e))
        } catch (je: JSONException) {
            ParsedResponse(ParseError(je))
        } catch (e: Exception) {
            ParsedResponse(VolleyError(e))
        }
    }
}
