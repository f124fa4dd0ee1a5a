/*
 * Offsets the input by a sample, pauses on that sum, then returns input plus the pause and
 * combined results.
 */
package unnamed

internal suspend fun ScrollController.delayedSum(initial: PackedValue): PackedValue {
  val time = initial
  val sampled = sampler.sample(time)
  val t1 = time + sampled
  val paused = pause(t1)
  val combined = sampler.combine(t1 + paused, paused)
  return time + (paused + combined)
}
