/*
 * A suspend function object that forwards its scope argument to owner.runIn.
 */
package unnamed

class ResumeCollector(val owner: FlowCollector3) :
    suspend (CoroutineScope2) -> Unit {
    override suspend operator fun invoke(data: CoroutineScope2) {
        owner.runIn(data)
    }
}
