/*
 * Answers every size query for a node by handing it to the parent wrapper's strategy, together
 * with this node and the measure scope of the parent's wrapped child. The four intrinsic queries
 * and the full measure in setDuration all take that same path. setDuration first updates
 * constraints from the duration, then stores the strategy's measure result on this node and
 * returns the node itself. cacheResult computes a value for a key through MeasureKeyHelper and
 * records it in resultCache.
 */
package unnamed

class MeasureWrapperNode(
    @JvmField val parent: MeasureWrapper
) : MeasureScope2(parent) {

    override fun measureMin(widthHeight: Int): Int {
        val strategy = parent.strategy
        // Both parent.wrapped and its measure scope must be non-null here, or the !! throws
        // NullPointerException. The same holds in every method that reads them.
        val scopeNext = parent.wrapped!!.measureScope()!!
        return strategy.measureMin(this, scopeNext, widthHeight)
    }

    override fun measureMax(widthHeight: Int): Int {
        val strategy = parent.strategy
        val scopeNext = parent.wrapped!!.measureScope()!!
        return strategy.measureMax(this, scopeNext, widthHeight)
    }

    /**
     * Writes the result into resultCache, replacing any value already stored under an equal key.
     */
    override fun cacheResult(key: MeasureKey): Int {
        var cacheResult = MeasureKeyHelper.calculate(this, key)
        var cachedResults = resultCache
        cachedResults[key] = cacheResult
        return cacheResult
    }

    override fun measureIndex(widthHeight: Int): Int {
        val strategy = parent.strategy
        val scopeNext = parent.wrapped!!.measureScope()!!
        return strategy.measureIndex(this, scopeNext, widthHeight)
    }

    override fun measureAdvance(widthHeight: Int): Int {
        val strategy = parent.strategy
        val scopeNext = parent.wrapped!!.measureScope()!!
        return strategy.measureAdvance(this, scopeNext, widthHeight)
    }

    override fun setDuration(duration: Long): MeasuredNode {
        updateConstraints(duration)
        var measureResult = duration
        var timeValue = TimeValue(duration)
        val strategy = parent.strategy
        val scopeNext = parent.wrapped!!.measureScope()!!
        // Measure through the parent's strategy and store the result on this node.
        MeasureScope2.setMeasureResult(this, strategy.measure(this, scopeNext, measureResult))
        return this
    }
}
