package unnamed

import android.app.Activity

// store some loading time to the view
data class UpdateViewLoadingTime(
  val key: Activity,
  val loadingTime: Long,
  val loadingType: LoadingType,
  override val eventTime: EventTime = EventTime(),
) : CoroutineScopeFactory()
