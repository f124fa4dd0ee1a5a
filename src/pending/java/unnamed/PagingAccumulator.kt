/*
 * Folds a stream of paging events into one current snapshot of pages, placeholder counts and load
 * states, and can turn that snapshot back into events. applyEvent must be called once per event in
 * arrival order; each call changes the shared deque, counters and state fields in place.
 * buildUiEvents then reads that same state. It yields one refresh insert holding every page, or a
 * bare load-state event when no pages are held. Before the first event it yields nothing.
 */
package unnamed

class PagingAccumulator {

    @JvmField
    val pages = PageDeque<Any?>()

    @JvmField
    val stateTracker = LoadStateTracker(6)

    @JvmField
    var placeholdersBefore = 0

    @JvmField
    var placeholdersAfter = 0

    @JvmField
    var loadStates: LoadStatesSnapshot? = null

    @JvmField
    var initialized = false

    fun applyEvent(event: PagingEvent) {
        // Set for every event kind, so a state-only event is enough to make buildUiEvents produce
        // output.
        initialized = true
        when (event) {
            is PagingInsertEvent -> {
                stateTracker.setAll(event.sourceStates)
                loadStates = event.mediatorStates
                // Load type ordinals: 0 replaces all pages, 1 prepends, 2 appends
                when (event.loadType.ordinal) {
                    0 -> {
                        pages.clear()
                        // A refresh overwrites both placeholder counts; a prepend touches only the
                        // count before, and an append only the count after.
                        placeholdersAfter = event.placeholdersAfter
                        placeholdersBefore = event.placeholdersBefore
                        pages.addAll(event.pages)
                    }

                    1 -> {
                        placeholdersBefore = event.placeholdersBefore
                        // Walking the new pages backwards while adding each to the front keeps
                        // their order: prepending [A, B] to [C] gives A, B, C.
                        event.pages.lastIndex.downTo(0).forEach { index ->
                            pages.addFirst(event.pages[index])
                        }
                    }

                    2 -> {
                        placeholdersAfter = event.placeholdersAfter
                        pages.addAll(event.pages)
                    }
                }
            }

            is PagingDropEvent -> {
                // The dropped direction's source state becomes incomplete, so that side reports it
                // can load again.
                stateTracker.set(event.loadType, IdleLoadState.INCOMPLETE)
                // Only prepend (1) and append (2) may drop; a refresh drop (ordinal 0) throws.
                when (event.loadType.ordinal) {
                    2 -> {
                        placeholdersAfter = event.placeholdersRemaining
                        repeat(event.pageCount()) { pages.removeLast() }
                    }

                    1 -> {
                        placeholdersBefore = event.placeholdersRemaining
                        repeat(event.pageCount()) { pages.removeFirst() }
                    }

                    else -> throw IllegalArgumentException("Page drop type must be prepend or append")
                }
            }

            is PagingLoadStateEvent -> {
                stateTracker.setAll(event.sourceStates)
                loadStates = event.mediatorStates
            }

            is PagingStaticListEvent -> {
                pages.clear()
                placeholdersAfter = 0
                placeholdersBefore = 0
                // A static list becomes a single page with index 0 and no placeholders; load
                // states are left as they were.
                pages.addLast(IndexedPage(0, event.data))
            }
        }
    }

    fun buildUiEvents(): List<PagingEvent> {
        if (!initialized) return emptyList()

        val uiEvents = mutableListOf<PagingEvent>()
        // The states are read once before branching, so either output event carries the same
        // snapshot.
        val currentStates = stateTracker.snapshot()

        if (pages.isNotEmpty()) {
            val fragments = pages.toList()
            uiEvents.add(
                InsertEvents.refresh(
                    fragments,
                    placeholdersBefore,
                    placeholdersAfter,
                    currentStates,
                    loadStates
                )
            )
        } else {
            // With no pages held, only the source and mediator states are reported.
            uiEvents.add(PagingLoadStateEvent(currentStates, loadStates))
        }
        return uiEvents
    }
}
