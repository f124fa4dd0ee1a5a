/*
 * Holds singleton loggers. internalLogger combines a default handler with one over the shared
 * logWriter.
 */
package unnamed

internal object InternalLoggers {
    val logWriter = Logger()

    val internalLogger = InternalLogger(CompositeLogHandler(DefaultLogHandler(), LogWriterHandler(logWriter)))

    val datadogLogger = InternalLogger(DelegatingLogHandler(LogcatReporter("Datadog", false)))
}
