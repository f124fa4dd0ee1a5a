/*
 * Single-argument function object that turns any CharSequence into its String form.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object CharSequenceToString : Lambda(1), Function1<CharSequence, String>  {

    override fun invoke(it: CharSequence): String = it.toString()
}
