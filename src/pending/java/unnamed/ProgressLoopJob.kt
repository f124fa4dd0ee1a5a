/*
 * Runs one ProgressStep and then repeats steps with no break, so execute ends only when a
 * suspending call throws, cancellation included. Every step is handed the same loopCondition
 * holder. Before each repeat that value is checked, and a value of 0.0 makes the loop first
 * collect a flow built from FlowSource.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class ProgressLoopJob(
    val progressModel: MutableState,
    val repeatCount: ProgressCallback
) {
    suspend fun execute(coroutineScope: CoroutineScope) {
        val loopCondition = FloatHolder()
        // Starting at 1.0 means the first repeat goes straight to the next step without collecting
        // the flow.
        loopCondition.value = 1.0f
        ComposeRuntimeUtils.runStep(
            ProgressStep(
                progressModel,
                repeatCount,
                loopCondition,
                coroutineScope,
                3
            )
        )
        while (true) {
            val predicate = loopCondition.value
            if (predicate == 0.0f) {
                ComposeRuntimeUtils.createFlow(
                    FlowSource(
                        coroutineScope,
                        27
                    )
                ).collect(FlowStep(2, null))
            }
            ComposeRuntimeUtils.runStep(
                ProgressStep(
                    progressModel,
                    repeatCount,
                    loopCondition,
                    coroutineScope,
                    3
                )
            )
        }
    }
}
