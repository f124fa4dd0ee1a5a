/*
 * A StatusResponse that also carries an optional detail string.
 */
package unnamed

public open class DiehardResponse(
   status: String,
   description: String?,
   errorCode: String?,
   public val detail: String?,
) : StatusResponse(status, description, errorCode)
