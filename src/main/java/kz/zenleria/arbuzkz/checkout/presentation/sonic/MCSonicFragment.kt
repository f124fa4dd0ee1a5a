package kz.zenleria.arbuzkz.checkout.presentation.sonic

import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseMviFragment
import unnamed.ScreenArgs
import unnamed.ViewModelContract

/**
 * The Mastercard Sonic confirmation after a Mastercard payment: the brand mark on a black screen
 * and the Sonic sound; when the sound has played (or could not be loaded) the order success
 * screen opens. The Mastercard Sonic SDK (its view and its animation driver) is not served by the
 * registry, so this screen plays the sound itself and shows the mark instead of the SDK animation.
 */
class MCSonicFragment : BaseMviFragment(0) {

    override val viewmodel: ViewModelContract? = null

    override val args: Args by lazy {
        val bundle = requireArguments()
        val key = javaClass.name
        val parcelable: Parcelable? = if (android.os.Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
        parcelable as? Args ?: throw IllegalStateException("$this has null arguments")
    }

    private val viewModel: MCSonicViewModel by viewModel { parametersOf(args.orderInfo) }

    private var soundPool: SoundPool? = null
    private var soundId: Int = 0
    private var finished = false
    private val handler = Handler(Looper.getMainLooper())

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
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .testTag("screen_mc_sonic"),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.icons_banks_master_card),
                contentDescription = null,
                modifier = Modifier.size(96.dp),
            )
        }
    }

    /** Plays the sound once and completes after it (the Sonic clip lasts about a second). */
    private fun playSonic() {
        if (finished) return
        finished = true
        soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
        handler.postDelayed({ onComplete(SONIC_COMPLETED) }, SONIC_DURATION_MS)
    }

    /**
     * The status code is ignored: every outcome navigates to the success screen. repeatOnLifecycle
     * holds the navigation until the view is resumed, so it is not lost while backgrounded.
     */
    fun onComplete(@Suppress("UNUSED_PARAMETER") statusCode: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.dispatch(MCSonicAction.NavigateToOrderOperationSuccess)
            }
        }
    }

    fun onPrepared(@Suppress("UNUSED_PARAMETER") statusCode: Int) {
        playSonic()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val attr = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()
        val pool = SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attr).build()
        soundPool = pool
        // Whether the sound loads or not, the screen goes on: a failed load completes at once.
        pool.setOnLoadCompleteListener { _, _, status ->
            if (status == 0) {
                onPrepared(SONIC_PREPARED)
            } else if (!finished) {
                finished = true
                onComplete(SONIC_SOUND_FAILED)
            }
        }
        try {
            soundId = pool.load(requireContext(), R.raw.mastercard_sonic, 1)
        } catch (e: Exception) {
            Log.e("SonicSoundController", "Error from sound controller : " + e.message)
            finished = true
            onComplete(SONIC_SOUND_FAILED)
        }
        // A sound that never reports loaded (no audio output) does not hold the screen.
        handler.postDelayed({ if (!finished) playSonic() }, SONIC_LOAD_TIMEOUT_MS)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        finished = false
        soundPool?.release()
        soundPool = null
        super.onDestroyView()
    }

    private companion object {
        const val SONIC_PREPARED = 800
        const val SONIC_COMPLETED = 904
        const val SONIC_SOUND_FAILED = 908
        const val SONIC_DURATION_MS = 1200L
        const val SONIC_LOAD_TIMEOUT_MS = 2000L
    }
}
