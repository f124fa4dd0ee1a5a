/*
 * Holds a tracing metadata record with fixed fields plus an open map of extra properties; keys
 * lists the fixed fields' serialized names, where dd appears as _dd.
 */
package unnamed

public data class Meta(
    public val version: String,
    public val dd: Dd,
    public val span: VerticalAlignment2,
    public val tracer: TracerVersion,
    public val usr: Usr,
    public val network: Network,
    /**
     * Additional Properties
     */
    public val additionalProperties: Map<String, Any?>,
) {
    public companion object {
        @JvmField
        public val keys: Array<String> = arrayOf("version", "_dd", "span", "tracer", "usr", "network")
    }
}
