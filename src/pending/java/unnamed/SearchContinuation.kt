/*
 * Awaits a first handle and goes on only if its status is TrainStatus(3) or TrainStatus(4). The
 * first loop refetches until an open, active handle with the same job id moves beyond the
 * threshold within the timeout. If the predicate consumes, that handle is closed, and the second
 * loop closes each further match.
 */
package unnamed

internal suspend fun ScopeValue.search(predicate: HandwritingDecorationNode) {
  val initial = LoadPhase.Initial
  val first = TimeoutUtils.awaitHandle(this, true, initial)
  if (first.status != TrainStatus(3) && first.status != TrainStatus(4)) {
    return
  }
  val position = first.position
  // The size is packed: width in the high 32 bits, height in the low 32 bits
  val width = (viewport.size shr 32).toInt()
  val height = (viewport.size and 0xffffffffL).toInt()
  // The first position counts as inside when both coordinates fall in the viewport, e.g. x 10 with
  // width 1080.
  val hasFocus =
    ElapsedTime.x(position) >= 0.0f && ElapsedTime.x(position) < width &&
      ElapsedTime.y(position) >= 0.0f && ElapsedTime.y(position) < height
  // Focus or an inside position keeps the initial phase; otherwise the loop refetches with Main.
  val phase = if (predicate.isFocused || hasFocus) {
    initial
  } else {
    LoadPhase.Main
  }
  var router = fetch(phase)

  while (true) {
    val handles = router.data as List<SessionHandle>
    val match = handles.firstOrNull {
      !it.isClosed() && HandleId.matches(it.jobId, first.jobId) && it.active
    }

    // No match, or a deadline gap at or over the timeout, ends the search.
    val candidate = if (match != null && (match.deadline - first.deadline) < config().timeout) {
      val distance = ElapsedTime.magnitude(ElapsedTime.minus(match.position, first.position))
      // Still close to the first position: keep waiting for further events
      if (!(distance > config().threshold)) {
        router = fetch(phase)
        continue
      }
      match
    } else {
      null
    }

    if (candidate == null || !predicate.shouldConsume()) {
      return
    }

    candidate.close()
    router = fetch(initial)
    break
  }

  // Closes one match per refetch until none remains.
  while (true) {
    val handles = router.data as List<SessionHandle>
    val candidate = handles.firstOrNull {
      !it.isClosed() && HandleId.matches(it.jobId, first.jobId) && it.active
    } ?: return

    candidate.close()
    router = fetch(initial)
  }
}
