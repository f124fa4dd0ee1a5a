package unnamed

import org.json.JSONException
import org.json.JSONObject

/**
 * Error response parsed from JSON.
 */
public class ErrorResponse @Throws(JSONException::class) constructor(response: JSONObject) : ErrorSource {
    /**
     * Value of the `error` field.
     */
    public val error: String = JsonParsing.requireString("error", response)
}
