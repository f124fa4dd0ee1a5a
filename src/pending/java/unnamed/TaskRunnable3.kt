/*
 * Runs one of seventeen numbered jobs or, for any other kind, a layer-framing job, with kind
 * picking the branch. Every branch casts target and argument to its own types, so a pair built for
 * a different kind throws ClassCastException when run. The jobs are a digest-gated tree upload,
 * event processing, passing cancellation or results between futures, several view updates (points
 * view, tap zones, product cart, layer frame) and writing or deleting option and scope cache
 * files. Each branch returns right after its work, so only one job runs per call.
 */
package unnamed

import android.view.View
import com.fentavio.storyly.data.managers.product.STRCartEventResult
import com.yandex.pay.core.ui.views.YandexPlusPointsView
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.cache.CacheUtils
import io.sentry.cache.PersistingOptionsObserver
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.SdkVersion
import java.util.Date
import com.facebook.FacebookSdk

/** Runs one of several small tasks, selected by [kind]. */
public class TaskRunnable3 (
  public val kind: Int,
  public val target: Any?,
  public val argument: Any?
) : Runnable {

  /**
   * Stores the transaction as target and the observer as argument, the reverse of kinds 14 to 16.
   */
  public constructor(observer: PersistingScopeObserver?, transaction: String?) : this(13, transaction, observer)

  public override fun run() {
    // z and list are only read by the else branch. z stays false unless the layer is a holder
    // whose spec says fullScreen.
    var z = false
    val list: List<*>? = null
    when (kind) {
        0 -> {
            val str: String = target as String
            val uploader: TreeUploader = argument as TreeUploader
            // Skipped entirely while the shield is disabled. Any failure is handed to it instead
            // of thrown.
            if (!CrashShield.isDisabled(TreeUploader::class.java)) {
              try {
                // The same string always gives the same MD5 digest, so an unchanged tree repeats
                // the last digest and is not uploaded again.
                val fileName: String? = KoinContextHolder.hash("MD5", str.toByteArray(CharsetConstants.defaultCharset))
                val expirationDate: Date? = AccessTokenInfo.defaultDate
                val tokenInfo: AccessTokenInfo? = ProgressIndicators.currentTokenInfo()
                // Uploads only when the MD5 digest differs from the previous one. A null digest
                // always uploads.
                if (fileName == null || fileName != uploader.previousDigest) {
                  val tag: String? = TreeUploader.TAG
                  uploader.upload(
                    TreeRequestFactory.create(
                      str,
                      tokenInfo,
                      FacebookSdk.getApplicationId()
                    ),
                        fileName
                    )
                }
              } catch(th: Throwable) {
                // Throwable is caught, Errors included, so nothing from the kind 0 work escapes
                // run.
                CrashShield.handleThrowable(TreeUploader::class.java, th)
              }
            }
            return Unit
        }

        1 -> {
            val str2: String = target as String
            val str3: String = argument as String
            val processedViews: HashSet<*>? = SuggestedEventsTracker.processedViews
            // The third argument is always a zero-length FloatArray.
            EventPredictor.processEvent(str2, str3, FloatArray(0))
            return Unit
        }

        2 -> {
            val task: WorkForegroundTask = target as WorkForegroundTask
            val forward: SettableResultFuture = argument as SettableResultFuture
            // Cancelling the source cancels the forward future with interruption. Otherwise
            // forward follows the foreground-info future.
            if (task.future.value is CancelledState) {
                forward.cancel(true)
            } else {
                // setFuture ties forward to the foreground-info future, so forward completes,
                // fails or cancels when that one does.
                forward.setFuture(task.foregroundUpdater.getForegroundInfoAsync())
            }
            return Unit
        }

        3 -> {
            val task2: WorkerTask = target as WorkerTask
            // Unlike kind 2, a task that is not cancelled leaves forward untouched, so forward
            // must be completed elsewhere.
            val forward2: ResultFuture = argument as SettableResultFuture
            // Only cancellation is forwarded.
            if (task2.future.value is CancelledState) {
                forward2.cancel(true)
            }
            return Unit
        }

        4 -> {
            val stateArray: IntArray? = YandexPlusPointsView.l
            (target as YandexPlusPointsView)
              .b((target as YandexPlusPointsView).i, argument as ViewSize)
            return Unit
        }

        5 -> {
            val clickCoordinates: Pair<*, *> = target as Pair<*, *>
            // x is a Float compared against an Int edge. With width 402, a tap at exactly 100.0 is
            // not less than 100 and not above 301, so it toggles the controls.
            val navigator: TapZoneHandler = argument as TapZoneHandler
            // Left quarter, right quarter, middle half. With width 402 the edges are 100 and 301
            // because of integer division. A true reverseCheck swaps which edge goes back.
            if ((clickCoordinates.first as Number).toFloat() < (navigator.viewSize.first as Number).toInt() / 4) {
              // reverseCheck yields a function whose result is cast to Boolean; any other result
              // type throws here.
              if ((navigator.reverseCheck())
                .invoke() as Boolean) {
                (navigator.previousAction())
                  .invoke()
              } else {
                (navigator.nextAction())
                  .invoke(true)
              }
            } else if ((clickCoordinates.first as Number)
              .toFloat() > (navigator.viewSize.first as Number).toInt() * 3 / 4) {
                         if ((navigator.reverseCheck())
                           .invoke() as Boolean) {
                           (navigator.nextAction())
                             .invoke(true)
                         } else {
                           (navigator.previousAction())
                           .invoke()
                         }
                     } else {
                           (navigator.onControlsVisibilityToggle)
                          .invoke()
                     }
                 return Unit
        }

        6 -> {
            val cartView: ProductCartView = target as ProductCartView
            val sTRCartEventResult: STRCartEventResult = argument as STRCartEventResult
            // The add button, status, cart button and message are all updated before the toast
            // check, so they change even when the toast is already showing.
            ProductCartView.getAddButton(cartView)
              .setSelectionState(true)
            ProductCartView.getStatusView(cartView)
              .applyStatus(33)
            ProductCartView.getCartButton(cartView)
              .`setState$storyly_release`(CartButtonState.Default)
            ProductCartView.getMessageView(cartView)
              .setText(sTRCartEventResult.message)
            // 0 is View.VISIBLE, so the toast is shown only when it is not already visible.
            if (
              ProductCartView.getToastView(cartView)
              .visibility != 0
            ) {
              ProductCartView.showToast(
                cartView,
                ProductCartAction(
                  cartView,
                  1
                )
                )
            }
            return Unit
        }

        7 -> {
            val sentryItem: io.sentry.d1? = argument as io.sentry.d1?
            (target as ScopeHandler).handle(sentryItem)
            return Unit
        }

        8 -> {
            val integration: io.sentry.android.core.n = target as io.sentry.android.core.n
            integration.e = integration.d(
            argument as io.sentry.d1?,
            true,
              null
            )
            return Unit
        }

        9 -> {
            val sender: io.sentry.v0 = target as io.sentry.v0
            // A failed send is logged at ERROR through the options' logger and not rethrown.
            try {
                sender.a()
            } catch (th: Throwable) {
                (argument as SentryAndroidOptions).logger.log(SentryLevel.ERROR, "Failed trying to send cached events.", th)
            }
            return Unit
        }

        10 -> {
            val observer: PersistingOptionsObserver = target as PersistingOptionsObserver
            // A null map is passed to store as it is. Unlike kind 11, there is no branch that
            // deletes tags.json.
            val map: Map<*, *>? = argument as Map<*, *>?
            observer.store(
              map,
              "tags.json"
            )
            return Unit
        }

        11 -> {
            val observer2: PersistingOptionsObserver = target as PersistingOptionsObserver
            val sdkVersion: SdkVersion? = argument as SdkVersion?
            if (sdkVersion == null) {
              // A null SDK version removes sdk-version.json from .options-cache instead of writing
              // a null value.
              CacheUtils.delete(
                observer2.options,
                ".options-cache",
                "sdk-version.json"
              )
            } else {
              observer2.store(
              sdkVersion,
                "sdk-version.json"
              )
            }
            return Unit
        }

        12 -> {
            val runnable: Runnable? = argument as Runnable?
            val observer3: PersistingOptionsObserver = target as PersistingOptionsObserver
            try {
              // A null runnable throws inside the try, so it is logged too.
              runnable!!.run()
            } catch (th2: Throwable) {
               // The failure is logged through the options observer's logger, and run returns
               // normally.
               observer3.options.logger.log(SentryLevel.ERROR, "Serialization task failed", th2)
            }
            return Unit
        }

        13 -> {
            // The secondary constructor passes the transaction first, so it sits in target and the
            // observer in argument.
            val scopeObserver: PersistingScopeObserver = argument as PersistingScopeObserver
            val str4: String? = target as String?
            if (str4 == null) {
              CacheUtils.delete(
                scopeObserver.options,
                ".scope-cache",
                "transaction.json"
              )
            } else {
              CacheUtils.store(scopeObserver.options, str4, ".scope-cache", "transaction.json")
            }
            return Unit
        }

        14 -> {
            val scopeObserver2: PersistingScopeObserver = target as PersistingScopeObserver
            val trace: io.sentry.h1? = argument as io.sentry.h1?
            if (trace == null) {
              // A null trace deletes trace.json from .scope-cache, just as a null transaction
              // deletes transaction.json in kind 13.
              CacheUtils.delete(
                scopeObserver2.options,
                ".scope-cache",
                "trace.json"
              )
            } else {
              CacheUtils.store(scopeObserver2.options, trace, ".scope-cache", "trace.json")
            }
            return Unit
        }

        15 -> {
            // No delete branch, so a null value goes straight to store.
            CacheUtils.store(
              (target as PersistingScopeObserver).options,
              argument as io.sentry.l1?,
              ".scope-cache",
              "breadcrumbs.json"
            )
            return Unit
        }

        16 -> {
            val runnable2: Runnable? = argument as Runnable?
            val scopeObserver3: PersistingScopeObserver = target as PersistingScopeObserver
            try {
              // Same pattern as kind 12, except the failure is logged through the scope observer's
              // options.
              runnable2!!.run()
            } catch (th3: Throwable) {
               scopeObserver3.options.logger.log(SentryLevel.ERROR, "Serialization task failed", th3)
            }
            return Unit
        }

        else -> {
            val renderer: LayerRenderer = target as LayerRenderer
            val layerView: LayerView = argument as LayerView
            // The view is added first, but the sizes below are whatever the container's
            // measuredWidth and measuredHeight hold at this moment.
            renderer.container.addView(layerView)
            val viewGroup: View = renderer.container
            // Tall container 1080x2400: the ratio 2.22 is at least 1.78, so the height becomes
            // 1080 × 1.7777778 = 1920 and the width stays 1080. Wide container 1080x1500: the
            // ratio 1.39 is below, so the width becomes 1500 / 1.7777778 = 843.75 and the height
            // stays 1500.
            var f2: Float = viewGroup.measuredWidth.toFloat()
            var f3: Float = viewGroup.measuredHeight.toFloat()
            // Fit a 16:9 portrait frame inside the container.
            if (viewGroup.measuredHeight.toFloat() / viewGroup.measuredWidth >= 1.7777778f) {
              f3 = viewGroup.measuredWidth * 1.7777778f
            } else {
              f2 = viewGroup.measuredHeight / 1.7777778f
            }
            // Only a LayerHolderView exposes a layer spec, so any other view always keeps the 16:9
            // frame.
            val holder: LayerHolderView? = if (layerView is LayerHolderView) layerView else null
            if (holder != null) {
              val layerSpec: LayerSpec? = holder.`getStorylyLayer$storyly_release`()
              if (layerSpec != null) {
                z = layerSpec.fullScreen
              }
            }
            // Full-screen layers use the whole container instead of the 16:9 frame.
            if (z) {
              f2 = viewGroup.measuredWidth.toFloat()
              f3 = viewGroup.measuredHeight.toFloat()
            }
            val framedView: LayerView? = if (layerView is LayerView) layerView else null
            if (framedView != null) {
              // The safe frame gets the computed width and height as its first pair and (0, 0) as
              // its second.
              framedView.`setSafeFrame$storyly_release`(SafeFrame(Pair(f2, f3), Pair(0.0f, 0.0f)))
            }
            val animationSpec: LayerAnimationSpec? = layerView.`getStorylyLayerItem$storyly_release`().animationSpec
            // list is always null, so a missing spec also triggers the 400 ms fade-in from alpha
            // 0.
            if ((if (animationSpec != null) animationSpec.animations else list) == null) {
              // Alpha is set to 0 before animating, so the fade starts from invisible. Without it
              // the view would already be opaque and the animation would show no change.
              layerView.alpha = 0.0f
              layerView.animate().alpha(1.0f).setDuration(400L)
            }
            return Unit
        }
    }
  }
}
