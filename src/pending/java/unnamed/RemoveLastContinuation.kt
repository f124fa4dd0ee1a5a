/*
 * Scrolls the pager back one page unless it is already on the first page.
 */
package unnamed

class RemoveLastContinuation(
    val list: PagingController
) {
    suspend fun run() {
        val fraction = PagerConstants.defaultFraction
        if (list.currentIndex() - 1 >= 0) {
            list.scrollToPage(list.currentIndex() - 1)
        }
    }
}
