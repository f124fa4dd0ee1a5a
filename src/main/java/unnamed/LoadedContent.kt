package unnamed

/** Same loaded variant as [Content]. */
typealias LoadedContent = TabState.Content
