package unnamed

import android.util.Base64
import java.nio.charset.Charset

/** Decodes a URL-safe Base64 string (a JWT part, without padding) into text in [charset]. */
fun String.decodeBase64(charset: Charset): String =
    String(Base64.decode(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), charset)
