/*
 * Bundles thirty one-argument functions picked by kind and shares them as the companion instances
 * transform0 to transform29. Each call casts its argument to the type its kind expects, so a wrong
 * argument fails with a ClassCastException. The functions handle a settings DataStore corruption,
 * small numeric and Resources checks, a blinking keyframe spec, text-offset deltas, restoring an
 * AxisConfig and copying a status response. Card parsing is chained: kind 28 parses with
 * transform27, which builds a PaymentCard and maps its auth methods through transform26. Several
 * kinds only cast their argument and return Unit.
 */
package unnamed

import android.app.Application
import android.content.res.Resources
import android.os.Build
import android.os.Process
import android.util.Log

import androidx.datastore.core.CorruptionException

import com.google.android.gms.common.util.ProcessUtils
import com.yandex.xplat.common.JSONParsingError

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * The kind is fixed at construction and selects the branch on every call, and no other state is
 * kept, so one instance per kind can be shared.
 */
class TransformLambda(arity: Int, val kind: Int) : Lambda(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val e = p1 as CorruptionException
                // The warning names the current process and ends with a period; if no name is
                // found, the period follows the prefix directly.
                val builder = StringBuilder("CorruptionException in settings DataStore in ")
                // Process name APIs differ by level: myProcessName from 33,
                // Application.getProcessName from 28, a library helper below that.
                val str = if (Build.VERSION.SDK_INT >= 33) {
                    Process.myProcessName()
                } else if (Build.VERSION.SDK_INT < 28) {
                    ProcessUtils.getMyProcessName() ?: ""
                } else {
                    Application.getProcessName() ?: ProcessUtils.getMyProcessName() ?: ""
                }
                Log.w("SessionsSettings", builder.append(str).append('.').toString(), e)
                // The result with true is returned in place of the corrupt settings.
                SettingsCorruptionResult(true)
            }
            // Kinds 1, 2, 3, 5 and 18 to 24 only check the argument's type and return Unit.
            1 -> {
                val b = p1 as SettingsStore
                Unit
            }
            2 -> {
                val b = p1 as SettingsStore
                Unit
            }
            3 -> {
                val ez = p1 as MeasureScope
                Unit
            }
            4 -> {
                val a = p1 as ProductCardScope
                // Sets the flag key to true on the given scope; the property read on the next line
                // is not used.
                val key = PropertyKeys.flagKey
                val property = ScreenProperties.properties[5]
                key.set(a, true)
                Unit
            }
            5 -> {
                val uc = p1 as SectionState
                Unit
            }
            6 -> {
                (p1 as Number).toFloat() * 0.7f
            }
            7 -> {
                val resources = p1 as Resources
                (resources.configuration.uiMode and 48) == 32
            }
            8 -> {
                p1 as Resources
                false
            }
            9 -> {
                (p1 as Number).toFloat()
                Unit
            }
            10 -> {
                val s = p1 as KeyframeBuilder
                // A one-second cycle holding 1 for the first half and 0 for the second, so the
                // value blinks.
                s.durationMillis = 1000
                s.addKeyframe(0, 1.0f)
                // Pairing 499 with 500 limits the drop from 1 to 0 to one millisecond, so the
                // value switches instead of fading; 999 holds 0 until the cycle ends.
                s.addKeyframe(499, 1.0f)
                s.addKeyframe(500, 0.0f)
                s.addKeyframe(999, 0.0f)
                Unit
            }
            11 -> {
                val lk = p1 as SelectionState
                // For example, position 10 and a found index of 4 give IntPair(6, 0).
                val packed = lk.packed
                val packedLong = SourceRange.defaultValue
                // The low 32 bits of packed hold the position; the result is the distance back to
                // the match found by lastIndexOf.
                IntPair((packed and 0xffffffffL).toInt() - SizeFactory.lastIndexOf((packed and 0xffffffffL).toInt(), lk.content.text), 0)
            }
            12 -> {
                val lk = p1 as SelectionState
                val text = lk.content.text
                val packed = lk.packed
                val packedLong = SourceRange.defaultValue
                // For example, position 3 and a found index of 8 give IntPair(0, 5).
                val indexOf = SizeFactory.indexOf((packed and 0xffffffffL).toInt(), text)
                // No later match means null rather than a pair.
                if (indexOf == -1) null else IntPair(0, indexOf - (lk.packed and 0xffffffffL).toInt())
            }
            // Kinds 13 to 16 share one pattern: a bound before the position gives (position minus
            // bound, 0), a bound after it gives (0, bound minus position), and a null bound gives
            // null.
            13 -> {
                val lk = p1 as SelectionState
                val aStartIndex = lk.startIndex()
                // A null start index means there is nothing to extend to, so null is returned.
                if (aStartIndex == null) null else IntPair((lk.packed and 0xffffffffL).toInt() - aStartIndex.toInt(), 0)
            }
            14 -> {
                val lk = p1 as SelectionState
                val anEndIndex = lk.endIndex()
                if (anEndIndex == null) null else IntPair(0, anEndIndex.toInt() - (lk.packed and 0xffffffffL).toInt())
            }
            15 -> {
                val lk = p1 as SelectionState
                val lowerBound = lk.lowerBound()
                if (lowerBound == null) null else IntPair((lk.packed and 0xffffffffL).toInt() - lowerBound.toInt(), 0)
            }
            16 -> {
                val lk = p1 as SelectionState
                val upperBound = lk.upperBound()
                if (upperBound == null) null else IntPair(0, upperBound.toInt() - (lk.packed and 0xffffffffL).toInt())
            }
            17 -> {
                val list = p1 as List<*>
                val saver = AxisConfig.saver
                // The saved list holds the size as element 0 and a vertical flag as element 1; the
                // order must match whatever saves it.
                AxisConfig(if (list[1] as Boolean) Axis.Vertical else Axis.Horizontal, (list[0] as Float).toFloat())
            }
            18 -> {
                val hk = p1 as EditorState
                Unit
            }
            19 -> {
                val list = p1 as List<*>
                Unit
            }
            20 -> {
                val a = (p1 as IndexHolder).index
                Unit
            }
            21 -> {
                val list = p1 as List<*>
                Unit
            }
            22 -> {
                val a = (p1 as IndexHolder).index
                Unit
            }
            23 -> {
                val il = p1 as TextLayoutState
                Unit
            }
            24 -> {
                val il = p1 as TextLayoutState
                Unit
            }
            25 -> {
                (p1 as Function0<*>).invoke()
                Unit
            }
            26 -> {
                val dl = p1 as JsonSource
                val fd = if (dl.type == JsonType.STRING) dl as JsonString else null
                // A non-string value fails here with a null pointer exception.
                val value = fd!!.value
                val locale: Locale = Locale.getDefault()
                // Matching is case-insensitive; unknown names map to null and are dropped by the
                // caller.
                when (value.uppercase(locale)) {
                    "PAN_ONLY" -> TokenType.PAN_ONLY
                    "CLOUD_TOKEN" -> TokenType.CLOUD_TOKEN
                    else -> null
                }
            }
            27 -> {
                val dl = p1 as JsonSource
                val json = dl.asMap()
                val id = json.requireString("id")
                val uid = json.requireInt("uid")
                val last4 = json.requireString("last4")
                // A network name the registry cannot parse fails the whole card.
                val cardNetwork = JsonHelper.parseProviderRegistry(json.requireString("card_network"))!!
                // card_art is read as a map whether or not it holds pictures, so it must be
                // present as an object.
                val cardArt = json.getItem("card_art").asMap()
                val picturesItem = cardArt.entries["pictures"] as JsonSource?
                val picturesJson = if (picturesItem != null) picturesItem.asMap() else null
                val picturesMap = if (picturesJson != null) {
                    // LinkedHashMap keeps the pictures in the order the JSON entries are visited.
                    val map = LinkedHashMap<String, Any?>()
                    val collector = PictureEntryCollector(map, 0)
                    MapIteration.forEachEntry(picturesJson.entries, collector)
                    ProviderRegistry(map)
                } else {
                    null
                }
                // Missing pictures yield an empty registry rather than null.
                val pictures = picturesMap ?: ProviderRegistry(LinkedHashMap<String, Any?>())
                val issuerBank = json.requireString("issuer_bank")
                val authMethodsItem = json.getItem("allowed_auth_methods")
                val arrayType = JsonType.ARRAY
                val authMethods = if (authMethodsItem.type == arrayType) authMethodsItem as JsonArray else null
                val errorCode = JSONParsingError.b
                // the error is built before the type is checked
                val error = JsonErrors.typeMismatch(authMethodsItem, arrayType)
                // allowed_auth_methods must be an array, otherwise parsing fails with the
                // type-mismatch error.
                if (authMethods == null) {
                    throw error
                }
                // transform26 turns each auth method into a TokenType or null, and the surviving
                // types keep the array order.
                val transform = transform26
                val items = authMethods.items
                val tokenTypes = ArrayList<Any>()
                // Unknown auth methods are skipped, so the list may be empty.
                for (item in items) {
                    val mapped = transform.invoke(item)
                    if (mapped != null) {
                        tokenTypes.add(mapped)
                    }
                }
                val bin = json.requireString("bin")
                PaymentCard(id, tokenTypes, issuerBank, uid, cardNetwork, last4, pictures, bin)
            }
            28 -> {
                val dl = p1 as JsonSource
                // Every parse error is turned into null, so callers cannot tell an error from a
                // missing card.
                val result = ParsingKt.parse(dl, transform27)
                (if (!result.isError()) result.getValue() else null) as PaymentCard?
            }
            else -> {
                // Kind 29 and any other unlisted kind land here and copy the status and code into
                // a new StatusResponse.
                val qq = p1 as BaseResponse
                StatusResponse(qq.status, qq.code)
            }
        }
    }

    /**
     * Each instance is built once when the companion is first used, and callers pick the one whose
     * number matches the kind they need.
     */
    companion object {
        val transform0 = TransformLambda(1, 0)
        val transform1 = TransformLambda(1, 1)
        val transform2 = TransformLambda(1, 2)
        val transform3 = TransformLambda(1, 3)
        val transform4 = TransformLambda(1, 4)
        val transform5 = TransformLambda(1, 5)
        val transform6 = TransformLambda(1, 6)
        val transform7 = TransformLambda(1, 7)
        val transform8 = TransformLambda(1, 8)
        val transform9 = TransformLambda(1, 9)
        val transform10 = TransformLambda(1, 10)
        val transform11 = TransformLambda(1, 11)
        val transform12 = TransformLambda(1, 12)
        val transform13 = TransformLambda(1, 13)
        val transform14 = TransformLambda(1, 14)
        val transform15 = TransformLambda(1, 15)
        val transform16 = TransformLambda(1, 16)
        val transform17 = TransformLambda(1, 17)
        val transform18 = TransformLambda(1, 18)
        val transform19 = TransformLambda(1, 19)
        val transform20 = TransformLambda(1, 20)
        val transform21 = TransformLambda(1, 21)
        val transform22 = TransformLambda(1, 22)
        val transform23 = TransformLambda(1, 23)
        val transform24 = TransformLambda(1, 24)
        val transform25 = TransformLambda(1, 25)
        val transform26 = TransformLambda(1, 26)
        val transform27 = TransformLambda(1, 27)
        val transform28 = TransformLambda(1, 28)
        val transform29 = TransformLambda(1, 29)
    }
}
