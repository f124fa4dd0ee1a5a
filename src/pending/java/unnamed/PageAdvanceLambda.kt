package unnamed

class PageAdvanceLambda(private val owner: PagingController) {

    suspend fun advance() {
        val defaultValue = PagingDefaults.value
        // Check if there is a next page
        if (owner.currentPage() + 1 < owner.pageCount()) {
            // Go to the next page
            owner.goToPage(owner.currentPage() + 1)
        }
    }
}
