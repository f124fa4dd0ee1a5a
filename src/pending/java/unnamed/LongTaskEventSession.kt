/*
 * Immutable value holding a session's id, type and optional replay flag.
 */
package unnamed

internal data class LongTaskEventSession(val id: String, val type: SessionType, val hasReplay: Boolean?)
