package kz.zenleria.arbuzkz.checkout.presentation.sonic

import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.io.IOException
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseMviFragment
import unnamed.ComposeScreen
import kotlin.jvm.internal.Ref.IntRef as MutableIntHolder
import unnamed.ScreenArgs
import unnamed.SessionCallbacks
import unnamed.SessionInit
import unnamed.SessionReady
import unnamed.SessionTask
import unnamed.SonicController
import unnamed.SonicListener
import unnamed.SonicSession
import unnamed.SonicStep
import unnamed.SonicTask
import unnamed.SonicView
import unnamed.SoundCallbacks
import unnamed.SoundController
import unnamed.SoundLoadListener
import unnamed.getFragmentArgs

class MCSonicFragment : BaseMviFragment<Void>(0), ComposeScreen,
    SonicListener {

    override lateinit var viewmodel: Void

    /**
     * States start at 3, the same values onViewCreated resets to before loading.
     */
    private val sonicController = SonicController().also {
        it.targetState = 3
        it.currentState = 3
    }

    override val args by getFragmentArgs<Args>()
    /**
     * Lazy so the view is built only once a context is attached; the Compose factory reuses this
     * same instance.
     */
    private val sonicView by lazy { SonicView(requireContext()) }

    private val viewModel: MCSonicViewModel by viewModel { parametersOf(args.orderInfo) }

    @Parcelize
    data class Args(
        val orderInfo: OrderInfo,
    ) : ScreenArgs()


    @Composable
    override fun ComposeScreenContent() {
        MCSonicContent()
    }

    @Composable
    private fun MCSonicContent() {
        AndroidView(
            // view factory lambda will be called once
            factory = { context ->
                sonicView.apply {
                    setKeepBackground(true)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }

    private fun playSonic() {
        // The finished flag makes playback run at most once per controller, even if onPrepared
        // fires again.
        if (!sonicController.finished) {
            val view = sonicView
            if (sonicController.finished) {
                onComplete(904)
            } else {
                // State 5 is treated the same as 4, so either value still leads to playback.
                if (sonicController.currentState == 5) {
                    sonicController.currentState = 4
                }
                if (sonicController.targetState == 5) {
                    sonicController.targetState = 4
                }
                // Unless one of the two states is 4, playback is skipped and completion is
                // reported at once with status 908.
                if (sonicController.targetState != 4 && sonicController.currentState != 4) {
                    onComplete(908)
                } else {
                    // Set before the asynchronous work starts, so a second call returns early.
                    sonicController.finished = true
                    if (sonicController.currentState == 4) {
                        if (view == null) {
                            sonicController.currentState = 2
                            sonicController.restart(this)
                        } else {
                            val driver = SonicStep(sonicController, this, 0)
                            val session = sonicController.session
                            // Without a session the step runs directly with state 2 instead of
                            // waiting on the main handler.
                            if (session == null) {
                                sonicController.currentState = 2
                                driver.invoke()
                            } else {
                                val onReady =
                                    SessionReady(sonicController, driver, 0)
                                val onFailed =
                                    SessionReady(sonicController, driver, 1)
                                val mainHandler = Handler()
                                val oldWidth = MutableIntHolder(0)
                                oldWidth.value = 0
                                mainHandler.post(
                                    SessionTask(
                                        session,
                                        view,
                                        oldWidth,
                                        mainHandler,
                                        onReady,
                                        onFailed
                                    )
                                )
                            }
                        }
                    }
                    // Completion runs 330 ms after start, independent of the session callbacks
                    // above.
                    if (sonicController.targetState == 4) {
                        val complete = SonicStep(sonicController, this, 1)
                        Handler().postDelayed(SonicTask(27, sonicController, complete), 330)
                    }
                }
            }
        }
    }

    /**
     * The status code is ignored: every outcome navigates to the success screen. repeatOnLifecycle
     * holds the navigation until the view is resumed, so it is not lost while backgrounded.
     */
    override fun onComplete(statusCode: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.dispatch(MCSonicAction.NavigateToOrderOperationSuccess)
            }
        }
    }

    override fun onPrepared(statusCode: Int) {
        playSonic()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        with(sonicController) {
            // If the controller is already loaded, playback starts immediately with status 800 and
            // nothing is reloaded.
            if (isReady()) {
                onPrepared(800)
            } else {
                // States are reset to 3 before loading so that playSonic only proceeds once the
                // callbacks have moved them.
                currentState = 3
                targetState = 3
                val doNext = SonicStep(this, this@MCSonicFragment, 2)
                val sonicSession = SonicSession(0)
                sonicSession.context = context
                sonicSession.entries = SparseArray<ByteArray>()
                val onReady = SessionCallbacks(this, doNext, 0)
                val onFailed = SessionCallbacks(this, doNext, 1)
                val mainHandler = Handler(Looper.getMainLooper())
                val oldWidth = SessionInit(
                    sonicSession,
                    mainHandler, onReady, onFailed, 5
                )
                val mExecutorService =
                    Executors.newSingleThreadExecutor()
                // Session setup runs on a background thread; its callbacks are delivered through
                // the main-looper handler.
                mExecutorService.execute(SonicTask(26, sonicSession, oldWidth))
                this.session = sonicSession

                val doNext2 = SonicStep(this, this@MCSonicFragment, 3)
                val sc = SoundController(context)
                val onReady2 = SoundCallbacks(
                    this,
                    doNext2, 0
                )
                val onFailed2 = SoundCallbacks(this, doNext2, 1)
                val attr = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
                // One stream is enough because only the single sonic sound is ever loaded.
                sc.soundPool = SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attr).build()
                sc.soundPool.setOnLoadCompleteListener(
                    SoundLoadListener(
                        sc,
                        onReady2,
                        onFailed2
                    )
                )
                // If loading throws IOException, the failure callback runs so the flow still
                // completes instead of waiting forever.
                try {
                    sc.soundId = sc.soundPool.load(context, R.raw.mastercard_sonic, 1)
                } catch (e: IOException) {
                    Log.e(
                        "SonicSoundController",
                        "Error from sound controller : " + e.message
                    )
                    onFailed2.invoke()
                }
                this.soundController = sc
            }
        }
    }
}
