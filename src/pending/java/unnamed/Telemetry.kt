/*
 * Immutable holder for a telemetry configuration, with data-class equality and copying.
 */
package unnamed

data class Telemetry(val configuration: TelemetryConfiguration)
