/*
 * Wraps a Boolean flow so that collectors receive each upstream value negated through
 * InvertedCollector. Nothing is read until collect runs.
 */
package kz.zenleria.arbuzkz.welcome.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnBoardingManagerSpecialInlinedMapClosure7(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            InvertedCollector(collector)
        )
    }
}
