/*
 * Maps a poll attempt index to the seconds to wait before that poll.
 */
package unnamed

/** The waits of a polling use case, in seconds: the listed ones first, then [interval] before each later poll. */
class PollingDelays(val delays: List<Int>, val interval: Int) {

    /**
     * With delays [1, 3] and interval 10, attempts 0, 1, 2 and 5 wait 1, 3, 10 and 10.
     */
    fun secondsBefore(attempt: Int): Int = delays.getOrElse(attempt) { interval }

    companion object {
        /** The same wait before every poll. */
        fun of(interval: Int): PollingDelays = PollingDelays(emptyList(), interval)
    }
}
