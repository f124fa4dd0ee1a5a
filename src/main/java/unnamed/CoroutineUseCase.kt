package unnamed

/** The base of the review use cases: the same as [BaseUseCase], an app-wide coroutine scope. */
typealias CoroutineUseCase = BaseUseCase
