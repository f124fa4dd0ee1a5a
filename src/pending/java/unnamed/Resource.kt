/*
 * A value holder for an HTTP resource, made of method, status code, URL and optional provider.
 * equals, hashCode and toString all use these four fields.
 */
package unnamed

class Resource(
    val method: HttpMethod,
    val statusCode: Long,
    val url: String,
    val provider: ResourceProvider?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource) return false

        if (this.method != other.method) return false
        if (this.statusCode != other.statusCode) return false
        if (this.url != other.url) return false
        if (this.provider != other.provider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.method.hashCode()
        // Long.hashCode folds the high and low 32 bits together, so a status of 200 contributes
        // 200.
        result = result * 31 + this.statusCode.hashCode()
        result = result * 31 + this.url.hashCode()
        // A null provider contributes 0.
        result = result * 31 + (this.provider?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "Resource(method=${this.method}, statusCode=${this.statusCode}, url=${this.url}, provider=${this.provider})"
    }
}
