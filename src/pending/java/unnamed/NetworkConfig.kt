package unnamed

/**
 * equals compares only the two properties, consistent with hashCode below. The fixed fields appear
 * only in toString.
 */
data class NetworkConfig(
    @JvmField val sslContextCreator: AlignmentCompanion,
    @JvmField val interceptors: List<*>
) {
    // Логирование в консоль всегда выключено, stethoProxy и dns всегда null.
    override fun hashCode(): Int = (sslContextCreator.hashCode() * 31 + interceptors.hashCode()) * 961

    override fun toString(): String =
        "NetworkConfig(isConsoleLoggingEnabled=false, sslContextCreator=$sslContextCreator, " +
            "interceptors=$interceptors, stethoProxy=null, dns=null)"
}
