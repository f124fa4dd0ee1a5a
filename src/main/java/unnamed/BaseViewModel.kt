package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.java.KoinJavaComponent

/**
 * Base ViewModel implementation with common functionality
 */
abstract class BaseViewModel : ViewModel(), ViewModelContract {

    // Coroutine exception handling, forwarded to handleCoroutineException
    val coroutineExceptionHandler = CoroutineExceptionHandler { context, throwable ->
        handleCoroutineException(context, throwable)
    }

    // Core scopes from the base viewModel
    val mainUiJob: CompletableJob by lazy { SupervisorJob() }
    /**
     * Both scopes use a SupervisorJob, so one failing child does not cancel its siblings. Uncaught
     * failures go to handleCoroutineException. The UI scope runs on the main thread: its actions
     * drive the router and the screen.
     */
    val mainUiScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main.immediate + coroutineExceptionHandler + mainUiJob) }
    val mainNetworkJob: CompletableJob by lazy { SupervisorJob() }
    val mainNetworkScope: CoroutineScope by lazy { CoroutineScope(coroutineExceptionHandler + mainNetworkJob) }

    override val events: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    override val actions: MutableSharedFlow<ViewModelActions> = MutableSharedFlow()
    override val errors: MutableSharedFlow<Throwable> = MutableSharedFlow()

    // Navigation setup
    open val router: Router by KoinJavaComponent.inject(Router::class.java)

    // Coroutine synchronization for state updates
    internal val mutex: Mutex = Mutex()

    protected val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // Saved state of the screen, read by initializeScreen
    open val stateHandle: SavedStateHandle = SavedStateHandle()

    // Initialization for ViewModel setup
    override fun initialize() {
        // Subscriptions and screen state are set up before actions start being collected, so
        // handleAction sees an initialized model.
        setupSubscriptions()
        stateHandle.initializeScreen()
        actions.onEach(::handleAction).launchIn(mainUiScope)
    }

    open fun setupSubscriptions() {
        // Setup any additional subscriptions here in subclasses
    }

    /**
     * Initialize screen with stored state
     * @receiver SavedStateHandle for state restoration
     */
    open fun SavedStateHandle.initializeScreen() {
        // Initialize screen with stored state
    }

    /**
     * Handle actions emitted to the actions flow
     */
    open fun handleAction(action: ViewModelActions) {
        // Action handling logic to be implemented in subclasses
        // Can dispatch to specific handlers based on action type
    }

    /**
     * Lazy initialization for ViewModel
     * @param block Suspending function to initialize the value
     * @return Lazy wrapper for the initialized value
     */
    fun <T> lazyInit(block: suspend () -> T) = lazy {
        // The async starts only on the first access to the lazy value. Its failure surfaces when
        // it is awaited.
        mainNetworkScope.async { block() }
    }

    /**
     * Launch operation on main thread for UI updates
     * @param launcher Suspending function to execute on main thread
     * @return Job representing the launched coroutine
     */
    fun uiLaunch(launcher: suspend CoroutineScope.() -> Unit): Job = mainUiScope.launch(block = launcher)

    /**
     * Send an event to the UI
     * @param event Event to send
     * @return Job representing the launched coroutine
     */
    open fun pushEvent(event: UiEvent): Job = uiLaunch {
        events.emit(event)
    }

    /**
     * Handle coroutine exceptions with proper error reporting
     * @param context Context of the failed coroutine
     * @param throwable Exception that occurred
     */
    open fun handleCoroutineException(context: CoroutineContext, throwable: Throwable) {
        // Errors are re-emitted on the UI scope rather than on the failing coroutine's context.
        uiLaunch {
            // Emit error to UI
            errors.emit(throwable)
        }
    }

    /**
     * Store state in SavedStateHandle
     * @param key Key to store under
     * @param value Value to store
     */
    fun <T> SavedStateHandle.saveState(key: String, value: T) {
        this[key] = value
    }

    /**
     * Get state from SavedStateHandle with default value
     * @param key Key to retrieve
     * @param default Default value if key not found
     * @return Stored value or default
     */
    fun <T> SavedStateHandle.getOrDefault(key: String, default: T): T {
        // A key stored with a null value also yields the default.
        return get<T>(key) ?: default
    }

    /**
     * Run several operations in parallel on the network scope
     * @param operations Vararg of suspending functions to execute in parallel
     */
    fun launchParallelOperations(vararg operations: suspend CoroutineScope.() -> Unit) {
        // The operations are children of one plain launch job. If one fails, the others are
        // cancelled, and the failure reaches the exception handler.
        mainNetworkScope.launch {
            operations.forEach { operation ->
                launch(block = operation)
            }
        }
    }

    // Reference to the current cancelable job
    private val currentJob: MutableStateFlow<Job?> = MutableStateFlow(null)

    fun cancelCurrentOperation() {
        currentJob.value?.cancel()
        currentJob.value = null
    }

    fun launchCancelableOperation(operation: suspend CoroutineScope.() -> Unit) {
        // Cancel the current job and store a reference to the new one
        currentJob.value?.cancel()
        // Only the most recent operation is tracked, and starting a new one cancels the previous
        // one.
        currentJob.value = mainNetworkScope.launch(block = operation)
    }

    /**
     * Launch coroutine with retry to handle transient failures
     * @param maxRetries Maximum number of retries
     * @param block Suspending function to execute
     */
    fun launchWithRetry(maxRetries: Int, block: suspend CoroutineScope.() -> Unit) {
        mainNetworkScope.launch {
            // The loop runs maxRetries + 1 attempts in total, e.g. maxRetries = 2 gives at most 3
            // attempts. Only the last failure is rethrown.
            for (attempt in 0..maxRetries) {
                try {
                    block()
                    return@launch // Success, exit retry loop
                } catch (e: Throwable) {
                    if (attempt == maxRetries) {
                        // Max retries reached, propagate error
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Launch coroutine with timeout to prevent hanging operations
     * @param timeout Timeout duration
     * @param block Suspending function to execute
     * @return Job representing the launched coroutine
     */
    fun launchWithTimeout(timeout: Duration, block: suspend CoroutineScope.() -> Unit): Job {
        return mainNetworkScope.launch {
            // On timeout the block is cancelled and the job still completes normally, without an
            // error.
            withTimeoutOrNull(timeout) {
                block()
            }
        }
    }

    /**
     * Clean up resources when ViewModel is cleared to avoid memory leaks
     */
    override fun onCleared() {
        super.onCleared()
        // Cancel the view model's own scopes
        mainUiScope.cancel()
        mainNetworkScope.cancel()
    }

    // Runs the launcher while holding the mutex
    fun synchronizedLaunch(launcher: suspend CoroutineScope.() -> Unit): Job = mainNetworkScope.launch {
        // The lock is taken before the try, so a cancelled wait never calls unlock. Once the lock
        // is held, the finally releases it even on failure, so launchers run one at a time.
        mutex.lock()
        try {
            launcher()
        } finally {
            mutex.unlock()
        }
    }
}
