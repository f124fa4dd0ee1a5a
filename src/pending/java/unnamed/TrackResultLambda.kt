/*
 * Reports the outcome of a tracked operation as a logged event named builder.first plus a _success
 * or _failure suffix, chosen by kind. When builder has an eventus id, the event carries
 * builder.second, that id and the provider's params; otherwise only the bare event name is
 * reported.
 */
package unnamed

import com.yandex.xplat.common.YSError

class TrackResultLambda(
    private val builder: DelegatingHandler,
    private val paramsProvider: ParamsProvider,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(taskOrError: Any?) {
        // 0 — успешный результат, иначе — ошибка
        when (kind) {
            0 -> {
                val params = paramsProvider.invoke()

                val eventName = builder.first + "_success"
                (builder.getEventusId()?.let { originId ->
                    LoggerDispatcher.eventWith(
                        eventName,
                        EventParams(builder.second).apply {
                            putLong(originId, "origin_eventus_id") // origin для result
                        }.merge(params)
                    )
                } ?: LoggerDispatcher.event(eventName)).reportEvent()
            }

            else -> {
                // Any kind other than 0 needs a YSError argument; any other value fails this cast
                // with ClassCastException.
                val error = taskOrError as YSError;
                val errorDescription = error.message

                val params = paramsProvider.invoke()

                val eventName = builder.first + "_failure"
                (builder.getEventusId()?.let { originId ->
                    LoggerDispatcher.eventWith(
                        eventName,
                        EventParams(builder.second).apply {
                            putLong(originId, "origin_eventus_id") // origin для result
                            // Failure events also carry error=true, plus reason when the error has
                            // a message.
                            MapUtils.put(map, "error", BooleanItem(true))
                            if (errorDescription != null) putString(
                                "reason",
                                errorDescription
                            )
                        }.merge(params)
                    )
                } ?: LoggerDispatcher.event(eventName)).reportEvent()
            }
        }
    }
}
