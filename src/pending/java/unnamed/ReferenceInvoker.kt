/*
 * Acts as a bound, zero-argument function reference whose invoke runs one of many unrelated
 * actions chosen by kind. Each branch casts the stored receiver to the type it needs, so a
 * receiver of the wrong type fails with ClassCastException. Several branches hide a dialog, call
 * methods on a StoryGroupHolder or pause and resume an overlay layer. Others construct fragments
 * or screens, start a checkout request, or spawn a confetti particle. Side-effect branches return
 * Unit, factory branches return the new object, and the rest return whatever the called method
 * returns.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.animation.ScaleAnimation
import kotlin.math.cos
import kotlin.math.sin

class ReferenceInvoker(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : ReceiverReference(
    arity,
    flags,
    ownerClass,
    receiver,
    name,
    signature
), Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {
            // Kinds 0 and 1 do the same thing: both set the dialog host's shown state to false.
            0 -> {
                val action = receiver as DialogHost
                action.shown.setValue(false)
                Unit
            }
            1 -> {
                val action = receiver as DialogHost
                action.shown.setValue(false)
                Unit
            }
            // Returns the registered instance, or throws IllegalStateException with this message
            // when none is set.
            2 -> {
                PaySdkRegistry.instance
                    ?: error("You need to initialize Y.Pay SDK. Call YandexPayLib.initialize() before using our SDK")
            }
            // Logs a checkout event first, then sends a request only if a selected card can be
            // found; the page value is forced non-null, so a null value throws
            // NullPointerException.
            3 -> {
                val action = receiver as DisclosureViewModel
                action.eventLogger.log(PaymentEvent.CHECKOUT)
                val state = (action.uiState().page as StateHolder).value!! as ResultPage
                val cards = state.items
                // The card is null when the page has no item list or itemAt returns null for the
                // selected index, and then nothing happens after the log.
                val card = if (cards != null) Lists.itemAt(state.selectedIndex, cards) as PaymentCard? else null

                if (card != null) {
                    val store = action.store
                    val checkoutState = store.currentState()

                    val paymentSheet = CheckoutSheet(
                        checkoutState.merchant,
                        checkoutState.currencyCode,
                        checkoutState.order,
                        checkoutState.paymentMethods
                    )

                    val cardId = card.id
                    val data = HorizontalAlignment2(11)

                    val api = AppViewModel.instance().checkoutApi()
                    val gateway = store.dispatcher

                    val dispatch = Dispatcher(gateway, 1)
                    val onError = ConsumerCallback(
                        1,
                        action,
                        DisclosureViewModel::class.java,
                        "processErrorResponse",
                        "processErrorResponse(Ljava/lang/Throwable;)V",
                        0,
                        21
                    )

                    // One CancelHandler holds both the dispatcher and the view model's
                    // processErrorResponse reference, and both result handlers share it.
                    val completion = CancelHandler(
                        17,
                        dispatch,
                        onError
                    )

                    val sheetDetails = paymentSheet.details()
                    val merchantDetails = api.merchant as MerchantDetails
                    val request = CheckoutRequest(cardId, merchantDetails, sheetDetails)

                    val client = api.client as ApiClient

                    val trace = CheckoutTracer.startTrace("pay_checkout")
                    val call = (client.service as CheckoutService).checkout(request)
                        .then(ApiRequestInvoker(client, 0))

                    trace.attach(call)
                    // Success and error both go through CheckoutResultHandler with the same
                    // completion and differ only by mode 0 or 1.
                    call
                        .onSuccess(CheckoutResultHandler(api, completion, 0))
                        .onError(CheckoutResultHandler(api, completion, 1))

                    // Dispatched once the handlers are registered, outside them, so it does not
                    // depend on whether the request later succeeds or fails.
                    gateway.dispatch(DataUpdateAction(data))
                }
                Unit
            }
            // Kinds 4 to 6 are factories: each call returns a new fragment or screen, and the
            // details fragment gets an empty argument bundle.
            4 -> PaySheetFragment()
            5 -> {
                val fragment = DetailsFragment()
                fragment.setArguments(Bundle())
                fragment
            }
            6 -> {
                ResultScreen()
            }
            // Kind 7 pauses the overlay's layer and reports it hidden; kind 8 signals that the
            // user touch ended, then resumes the layer and reports it visible.
            7 -> {
                val action = receiver as OverlayTouchListener
                action.layer.onPause.invoke()
                action.layer.onOverlayVisibilityChange.invoke(false)
                Unit
            }
            8 -> {
                val action = receiver as OverlayTouchListener
                action.layer.onUserTouchEnded.invoke()
                val layer = action.layer
                layer.onResume.invoke()
                layer.onOverlayVisibilityChange.invoke(true)
                Unit
            }
            // Kinds 9 and 11 to 21 forward to the StoryGroupHolder; kinds 11 and 13 make the same
            // call, and so do kinds 12, 14 and 18.
            9 -> {
                (receiver as StoryGroupHolder).showPrevious()
            }
            10 -> {
                // Adds one particle at the emitter's position with a randomly chosen size, shape
                // and colour, and a velocity built from a random speed and angle.
                val action = receiver as ConfettiEmitter
                val list = action.particles

                val position = action.position
                val location = Vec2(position.x, position.y)

                val random = action.random

                val sizes = action.sizes
                val size = sizes[random.nextInt(sizes.size)]

                val shapes = action.shapes
                val shape = shapes[random.nextInt(shapes.size)]

                val colors = action.colors
                val color = colors[random.nextInt(colors.size)]

                val config = action.config
                val lifetime = config.lifetime
                val fadeOut = config.fadeOut

                val velocity = action.velocity
                val maxSpeed = velocity.maxSpeed

                val velocityRandom = velocity.random

                // Speed is minSpeed alone when there is no maxSpeed; otherwise it is interpolated
                // by a random float, so minSpeed 2, maxSpeed 6 and a draw of 0.5 give 4.
                val speed = if (maxSpeed == null) velocity.minSpeed else velocity.minSpeed + maxSpeed.minus(velocity.minSpeed) * velocityRandom.nextFloat()

                val maxAngle = velocity.maxAngle
                // The angle is drawn the same way and read as radians by cos and sin, so an angle
                // of 0 with speed 4 gives a direction of (4, 0).
                val angle = if (maxAngle == null) velocity.minAngle else velocity.minAngle + maxAngle.minus(velocity.minAngle) * velocityRandom.nextDouble()

                val direction = Vec2(speed * cos(angle).toFloat(), speed * sin(angle).toFloat())

                val rotate = config.rotate
                val accelerate = config.accelerate

                list.add(
                    Particle(
                        location,
                        color,
                        size,
                        shape,
                        lifetime,
                        fadeOut,
                        Vec2(0.0f, 0.0f),
                        direction,
                        rotate,
                        accelerate
                    )
                )
                Unit
            }
            11 -> {
                (receiver as StoryGroupHolder).pause()
            }
            12 -> {
                (receiver as StoryGroupHolder).resume()
            }
            13 -> {
                (receiver as StoryGroupHolder).pause()
            }
            14 -> {
                (receiver as StoryGroupHolder).resume()
            }
            15 -> {
                (receiver as StoryGroupHolder).showNext()
            }
            16 -> {
                (receiver as StoryGroupHolder).dismiss()
            }
            // Pauses only when the holder's state equals 4; any other state leaves the holder as
            // it is, and the branch returns Unit.
            17 -> {
                val action = receiver as StoryGroupHolder
                if (action.state == 4) {
                    action.pause()
                }
            }
            18 -> {
                (receiver as StoryGroupHolder).resume()
            }
            19 -> {
                ViewSnapshot.from(receiver as View)
            }
            20 -> {
                val action = receiver as StoryGroupHolder
                action.complete()
            }
            21 -> {
                (receiver as StoryGroupHolder).restart()
            }
            22 -> {
                val action = receiver as StoryGroupHolder
                // The callback gets true before the 200 ms shrink starts, and the listener is set
                // before startAnimation so it also sees the start event.
                action.onPullDown.invoke(true)

                // Pivot types 0 are absolute: shrink towards the bottom centre.
                val scaleAnim = ScaleAnimation(
                    1.0f, 0.0f, 1.0f, 0.0f, 0,
                    (action.width / 2).toFloat(), 0,
                    action.height.toFloat()
                ).apply {
                    setAnimationListener(PullDownAnimationListener(action))
                    duration = 200
                }

                action.startAnimation(scaleAnim)
            }
            else -> {
                // Any other kind slides the holder back to translationY 0 and runs
                // StoryViewRunnable in mode 1 when that ends; ViewPropertyAnimator starts the
                // animation by itself.
                val action = receiver as StoryGroupHolder
                action.animate()
                    .translationY(0.0f)
                    .withEndAction(
                        StoryViewRunnable(action, 1)
                    )
                Unit
            }
        }
}
