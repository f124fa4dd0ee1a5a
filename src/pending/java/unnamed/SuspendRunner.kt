/*
 * Binds a data source to one request, so invoking it suspends while that request loads.
 */
package unnamed

class SuspendRunner(val source: DataSource, val request: Request) {

    suspend operator fun invoke() {
        source.load(request)
    }
}
