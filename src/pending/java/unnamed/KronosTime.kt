package unnamed

/**
 * The current time paired with the time elapsed since the last NTP sync.
 *
 * @property posixTimeMs The current time since Unix epoch, in milliseconds.
 * @property timeSinceLastNtpSyncMs The time since last NTP sync, if known.
 */
data class KronosTime(
  val posixTimeMs: Long,
  val timeSinceLastNtpSyncMs: Long?,
)
