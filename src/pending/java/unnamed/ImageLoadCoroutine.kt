/*
 * Builds an image request from a notification config and context, then runs it with the loader
 * held in the given reference. It sends exactly one ImageLoadState into the producer's channel. A
 * success carries the drawable and the source it came from. An error carries a bitmap of the error
 * drawable, when there is one, together with the throwable.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

suspend fun ImageLoadCoroutine(producerScope: ProducerHandle, builder: NotificationConfig, context: Context, data: ValueRef) {
        val requestBuilder = RequestBuilder(builder, context)
        requestBuilder.callback = TaggedWrapper(producerScope, 9)
        requestBuilder.applyChanges()
        val request = requestBuilder.build()
        // The reference must hold an ImageLoaderImpl, or this cast throws ClassCastException.
        val loader = data.value as ImageLoaderImpl
        val dataSource: ImageResult = CoroutineScopeFactory.runInScope(
            LaunchJob(request, loader, null))
        val result: ImageLoadState = when (dataSource) {
            is SuccessResult -> {
                ImageLoadSuccess(
                    dataSource.drawable,
                    when (dataSource.dataSource.ordinal) {
                        // Ordinals 0 and 1 both map to MEMORY, and any ordinal above 3 throws.
                        0, 1 -> ImageSource.MEMORY

                        2 -> ImageSource.DISK

                        3 -> ImageSource.NETWORK

                        else -> throw NoWhenBranchMatchedException()
                    },
                )
            }
            is ErrorResult -> {
                val drawable: Drawable? = dataSource.drawable
                val bitmap: Bitmap? = if (drawable != null) DrawableUtils.toBitmap(drawable, 0, 0, 7) else null
                ImageLoadFailure(
                    if (bitmap != null) BitmapImage(bitmap) else null,
                    dataSource.throwable,
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        (producerScope as ChannelCoroutine).channel.sendSuspend(result)
    }
