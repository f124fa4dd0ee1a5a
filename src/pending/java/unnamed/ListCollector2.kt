package unnamed

import androidx.compose.runtime.MutableState

/**
 * Collects the wrapped flow, gathering its values into a new list for [target].
 */
public class ListCollector2(
    public val stream: EventStream,
    public val target: MutableState,
) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        // A fresh list on every invocation, so separate runs never share gathered values.
        val arr = ArrayList<Any?>()
        val flow = (stream as FlowWrapper).source
        flow.collect(ListCollector(arr, target, 2))
    }
}
