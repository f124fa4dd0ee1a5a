/*
 * Adapts the view model's getRecommendations method into a flow collector, so each QueryValue a
 * flow emits is passed straight to that method.
 */
package kz.zenleria.arbuzkz.search.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

// Forwards every collected query to getRecommendations; equality follows the wrapped function reference.
internal class SearchViewModelClosure1x1(
    private val model: SearchViewModel
) : FlowCollector<QueryValue>, FunctionAdapter {
    override suspend fun emit(value: QueryValue) = model.getRecommendations(value)
    override fun getFunctionDelegate() = AdaptedFunctionReference(
        2, model, SearchViewModel::class.java,
        "getRecommendations", "getRecommendations(Lkz/zenleria/arbuzkz/search/presentation/QueryValue;)V", 4
    )
    /**
     * Equality requires both interfaces and compares only the function delegates, so two separate
     * instances wrapping the same model instance compare equal.
     */
    override fun equals(other: Any?) = other is FlowCollector<*> && other is FunctionAdapter &&
        this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    /**
     * Hashing the same delegate that equals compares keeps equal instances' hash codes equal.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
