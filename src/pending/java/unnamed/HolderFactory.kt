/*
 * Zero-argument function that builds a component view in its owner's holder context. Kind 0 gives
 * PrimaryComponentView and kind 1 gives SecondaryComponentView, both built with the owner's
 * config.
 */
package unnamed

import com.fentavio.storyly.config.StorylyConfig

import kotlin.jvm.internal.Lambda

// Creates one of the holder's component views, chosen by kind.
class HolderFactory(
    @JvmField val owner: ComponentHolder,
    @JvmField val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val context = owner.holder.context
                val config: StorylyConfig = owner.config
                return PrimaryComponentView(context, config)
            }
            1 -> {
                val context = owner.holder.context
                val config: StorylyConfig = owner.config
                return SecondaryComponentView(context, config)
            }
            else -> {
                val context = owner.holder.context
                return PlainComponentView(context)
            }
        }
    }
}
