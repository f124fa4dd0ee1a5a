/*
 * Configures an ImageDecoder once the image header is known. It deletes any temporary file held in
 * tempFileRef and sets a target size when the requested size is a PixelSize. It then chooses the
 * allocator, memory policy and premultiplication from the decode options. sampledRef is written
 * here and records, for whoever holds the ref, whether the image was scaled below its source size.
 */
package unnamed

import android.graphics.ImageDecoder
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

@RequiresApi(Build.VERSION_CODES.P)
class ImageDecodeHeaderListener(
    val tempFileRef: Ref.ObjectRef<File?>,
    val sizeResolver: ImageSize,
    val options: DecodeOptions,
    val sampledRef: Ref.BooleanRef
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        tempFileRef.element?.delete()

        if (this.sizeResolver is PixelSize) {
            val imageSize = info.size
            val w = imageSize.width
            val h = imageSize.height
            val size = this.sizeResolver
            val scale = DecodeUtils.computeSizeMultiplier(w, h, size.width, size.height, this.options.scale)

            this.sampledRef.element = scale < 1
            // A target size is set when downscaling, or whenever inexact sizes are not allowed;
            // e.g. 4000x3000 with scale 0.25 gives 1000x750.
            if (this.sampledRef.element || !this.options.allowInexactSize) {
                decoder.setTargetSize(w.times(scale).roundToInt(), scale.times(h).roundToInt())
            }
        }

        decoder.setAllocator(if (options.config.isHardware()) ImageDecoder.ALLOCATOR_HARDWARE else ImageDecoder.ALLOCATOR_SOFTWARE)
        decoder.setMemorySizePolicy(if (options.allowRgb565) ImageDecoder.MEMORY_POLICY_LOW_RAM else ImageDecoder.MEMORY_POLICY_DEFAULT)
        decoder.isUnpremultipliedRequired = !options.premultipliedAlpha
        options.parameters.value("freeze.coil#animated_transformation")
        applyPostProcessor(decoder)
    }
}
