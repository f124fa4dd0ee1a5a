/*
 * Puts many unrelated single-method callbacks into one class. The integer mode fixed at
 * construction picks the branch taken in apply, transform and fromBundle; the other methods ignore
 * it. fromBundle rebuilds score, period, window and schedule-table objects from Bundles whose keys
 * are field indexes written in base 36, so index 10 is read under "a". resolve moves one end of a
 * text selection and recomputes whether it is crossed. The companion keeps shared instances for
 * modes 14 to 18.
 */
package unnamed

import android.os.Bundle

import com.android.volley.VolleyError
import com.google.firebase.datatransport.TransportRegistrar
import com.yandex.authsdk.internal.WebViewLoginActivity

import io.sentry.android.core.SentryAndroidOptions

import kz.zenleria.arbuzkz.core.android.initializer.SentryInitializer

import java.util.UUID

class SentryOptionsHolder(@JvmField val mode: Int) :
    SelectionAdjustment,
    io.sentry.y0,
    BundleCreator,
    FailureListener,
    ComponentCreator,
    MappingFunction,
    TextTransformation,
    ActionMiddleware,
    KeyboardOptionsHolder,
    ValueMapper,
    IdGenerator,
    ResponseCallback,
    ErrorResponseCallback
{

    // Only mode 12 treats the value as a GroupEntry and returns its group. Every other mode,
    // including all the companion instances, passes it to mapInternal.
    override fun apply(value: Any?): Any? =
        if (mode == 12) (value as GroupEntry).group else mapInternal(value)

    // Passes every action through unchanged and never reads the store.
    override fun passAction(store: ViewModelFlows, action: StoreAction): StoreAction = action

    // Volley errors and the generic failures below are both dropped with no effect.
    override fun onErrorResponse(error: VolleyError) {}

    override fun onFailure(exception: Exception) {}

    // The options must really be SentryAndroidOptions, or the cast throws ClassCastException
    // before configuration starts.
    override fun a(options: io.sentry.a1) {
        SentryInitializer.configureOptions(options as SentryAndroidOptions)
    }

    companion object {
        @JvmField val sentryConfigurer: SentryOptionsHolder = SentryOptionsHolder(14)
        @JvmField val listMapper: SentryOptionsHolder = SentryOptionsHolder(15)
        @JvmField val bundleDecoder: SentryOptionsHolder = SentryOptionsHolder(16)
        @JvmField val errorIgnorer: SentryOptionsHolder = SentryOptionsHolder(17)
        @JvmField val exceptionIgnorer: SentryOptionsHolder = SentryOptionsHolder(18)
    }

    // A null input gives null, and an empty list gives a new empty ArrayList.
    private fun mapInternal(advertisingId: Any?): Any? {
        val primaryId = advertisingId as List<*>?
        if (primaryId == null) {
            return null
        }
        val mappedIds = ArrayList<Any>(CollectionSizes.sizeOrDefault(primaryId, 10))
        val iterator = primaryId.iterator()
        // Any entry makes this mapping fail.
        if (iterator.hasNext()) {
            (iterator.next() as ListEntry).javaClass
            throw NullPointerException()
        }
        return mappedIds
    }

    private fun acceptInternal(value: Any?) {
        val text = value as String?
    }

    override fun consume(item: Any?) = acceptInternal(item)

    // Gives a new random UUID string on each call, so two calls never share a result.
    override fun generate(): String {
        val unusedValue = WebViewLoginActivity.c
        return UUID.randomUUID().toString()
    }

    // Mode 20 goes to c and mode 21 to b. Any other mode, for example 14 from the companion, falls
    // through to a.
    override fun transform(map: BatchWriter): Any? {
        when (mode) {
            20 -> return TransportRegistrar.c(map)
            21 -> return TransportRegistrar.b(map)
            else -> return TransportRegistrar.a(map)
        }
    }

    // Leaves the text as it is, paired with OffsetMappings.IDENTITY.
    override fun filter(input: AnnotatedText): TransformedContent = TransformedContent(input, OffsetMappings.IDENTITY)

    override fun resolve(input: ObjectHolder): SelectionRange {
        // A missing current selection builds an empty one with the default horizontal alignment
        // instead of adjusting anything.
        val currentInput = input.primary as SelectionRange?
        return if (currentInput == null) {
            SelectionHelpers.createEmptyInput(input, HorizontalAlignment2.DEFAULT)
        } else {
            val mockedInput = input.secondary as BoundaryFinder?
            val isReversed = input.forSigning
            var sourceEnd = currentInput.end
            var sourceStart = currentInput.start
            val adjustedAnchor: SelectionAnchor
            val effectiveEnd: SelectionAnchor
            // Start moves: the original start is kept in sourceEnd so the check below compares the
            // new anchor with the end that was adjusted, and the original end stays as the
            // effective end.
            if (isReversed) {
                adjustedAnchor = SelectionHelpers.adjustAnchor(input, mockedInput, sourceStart)
                effectiveEnd = sourceEnd
                sourceEnd = sourceStart
                sourceStart = adjustedAnchor
            } else {
                // End moves: the adjusted anchor becomes the effective end and sourceStart stays
                // as it was.
                adjustedAnchor = SelectionHelpers.adjustAnchor(input, mockedInput, sourceEnd)
                effectiveEnd = adjustedAnchor
            }
            // If the adjusted end matches the original, the same selection object is returned and
            // no new range is built.
            if (adjustedAnchor != sourceEnd) {
                // Crossed when state is 1, or when state is 3 and the start lies past the end. For
                // example, with state 3, start offset 8 and end offset 5, it is crossed; with
                // start 2 it is not.
                val newCrossedState = input.getCrossedState() == 1 ||
                    (input.getCrossedState() == 3 && sourceStart.offset > effectiveEnd.offset)
                SelectionHelpers.finalizeSelection(SelectionRange(sourceStart, effectiveEnd, newCrossedState), input)
            } else {
                currentInput
            }
        }
    }

    override fun fromBundle(bundle: Bundle): BundleStorable = when (mode) {
        // Key "0" must hold 2; it reads -1 when missing, so a bundle without it fails the check.
        2 -> {
            val rating3 = bundle.getInt(Integer.toString(0, 36), -1)
            Checks.checkArgument(rating3 == 2)
            val maxStars3 = bundle.getInt(Integer.toString(1, 36), 5)
            val rating3_ = bundle.getFloat(Integer.toString(2, 36), -1.0f)
            // A rating of -1, which is also the value when key "2" is missing, builds an unrated
            // score with only the star count.
            if (rating3_ == -1.0f) {
                StarScore(maxStars3)
            } else {
                StarScore(maxStars3, rating3_)
            }
        }
        // Key "0" must hold 3. Key "1" says whether a value was stored, and only then is key "2"
        // read.
        7 -> {
            val rating2 = bundle.getInt(Integer.toString(0, 36), -1)
            Checks.checkArgument(rating2 == 3)
            if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                val starCount2 = bundle.getBoolean(Integer.toString(2, 36), false)
                ThumbScore(starCount2)
            } else {
                ThumbScore()
            }
        }
        // Reads keys "0" to "4". The nested bundle under "4" is decoded through
        // AdPlaybackInfo.CREATOR, and AdPlaybackInfo.NONE is used when it is absent.
        8 -> {
            val type1 = bundle.getInt(Integer.toString(0, 36), 0)
            val ratingStyle1 = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L)
            val position1 = bundle.getLong(Integer.toString(2, 36), 0L)
            // This is the only read here with no explicit default, so a missing key gives false.
            val filePath1 = bundle.getBoolean(Integer.toString(3, 36))
            val bundleKey1 = bundle.getBundle(Integer.toString(4, 36))
            val logType1 = if (bundleKey1 != null) AdPlaybackInfo.CREATOR.fromBundle(bundleKey1) as AdPlaybackInfo else AdPlaybackInfo.NONE
            val builder1 = PeriodInfo()
            builder1.set(null, null, type1, ratingStyle1, position1, logType1, filePath1)
            builder1
        }
        // Field keys start at "1"; key "0" is never read in this branch.
        9 -> {
            val bundle1 = bundle.getBundle(Integer.toString(1, 36))
            val argument1 = if (bundle1 != null) MediaEntry.CREATOR.fromBundle(bundle1) as MediaEntry else null
            val position1 = bundle.getLong(Integer.toString(2, 36), -9223372036854775807L)
            val duration1 = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L)
            val startPosition1 = bundle.getLong(Integer.toString(4, 36), -9223372036854775807L)
            val loop1 = bundle.getBoolean(Integer.toString(5, 36), false)
            val default1 = bundle.getBoolean(Integer.toString(6, 36), false)
            // The nested bundle under "7" has its own keys "0" to "4". Missing long fields fall
            // back to -9223372036854775807 and missing floats to -3.4028235E38; without that
            // bundle the live settings are null.
            val floatRatio1 = bundle.getBundle(Integer.toString(7, 36))
            val default2 = if (floatRatio1 != null) {
                val minDuration1 = floatRatio1.getLong(Integer.toString(0, 36), -9223372036854775807L)
                val maxDuration1 = floatRatio1.getLong(Integer.toString(1, 36), -9223372036854775807L)
                val preferredMinBufferDurationMs1 = floatRatio1.getLong(Integer.toString(2, 36), -9223372036854775807L)
                val minPlaybackStartBufferDurationMs1 = floatRatio1.getFloat(Integer.toString(3, 36), -3.4028235E38f)
                val targetBufferDurationMs1 = floatRatio1.getFloat(Integer.toString(4, 36), -3.4028235E38f)
                LiveSettings(minDuration1, maxDuration1, preferredMinBufferDurationMs1, minPlaybackStartBufferDurationMs1, targetBufferDurationMs1)
            } else {
                null
            }
            // Read here but applied only after set, as the placeholder flag.
            val positionMs1 = bundle.getBoolean(Integer.toString(8, 36), false)
            // Indexes 9 to 13 become keys "9", "a", "b", "c" and "d".
            val loadBufferDurationMs1 = bundle.getLong(Integer.toString(9, 36), 0L)
            val defaultAudioOffloadPreferences1 = bundle.getLong(Integer.toString(10, 36), -9223372036854775807L)
            val mediaItemIndex1 = bundle.getInt(Integer.toString(11, 36), 0)
            val defaultPositionMs1 = bundle.getInt(Integer.toString(12, 36), 0)
            val streamVolume1 = bundle.getLong(Integer.toString(13, 36), 0L)
            val builder2 = WindowInfo()
            builder2.set(WindowInfo.SINGLE_WINDOW_UID, argument1, null, position1, duration1, startPosition1, loop1, default1, default2, loadBufferDurationMs1, defaultAudioOffloadPreferences1, mediaItemIndex1, defaultPositionMs1, streamVolume1)
            builder2.isPlaceholder = positionMs1
            builder2
        }
        // Key "0" holds a list of bundles, each decoded with FlagsSource.CREATOR; if the list is
        // missing, RegularItemList.EMPTY is used.
        10 -> {
            val logFiles1 = bundle.getParcelableArrayList<Bundle>(
                Integer.toString(0, 36)
            )
            val defaultList1 = if (logFiles1 == null) {
                val emptyIterator = ImmutableItems.EMPTY_ITERATOR
                RegularItemList.EMPTY
            } else {
                JsonBuilders.fromBundleList(FlagsSource.CREATOR, logFiles1)
            }
            // A missing tag becomes an empty string.
            val logTag1 = bundle.getString(Integer.toString(1, 36), "")
            ScheduleTable(logTag1, defaultList1.toTypedArray())
        }
        11 -> {
            val logFiles2 = bundle.getParcelableArrayList<Bundle>(
                Integer.toString(0, 36)
            )
            // A missing list gives a ScheduleTableList built with no arguments; otherwise each
            // bundle is decoded through ScheduleTable.CREATOR.
            if (logFiles2 == null) {
                ScheduleTableList()
            } else {
                ScheduleTableList(JsonBuilders.fromBundleList(ScheduleTable.CREATOR, logFiles2).toTypedArray())
            }
        }
        else -> {
            // Every other mode expects the table nested under key "0" and decodes it the same way
            // as mode 10.
            val bundle2: Bundle? = bundle.getBundle(Integer.toString(0, 36))
            // A missing nested bundle stops decoding here with a NullPointerException.
            bundle2!!.javaClass
            val logFiles3 = bundle2.getParcelableArrayList<Bundle>(
                Integer.toString(0, 36)
            )
            val defaultList2 = if (logFiles3 == null) {
                val emptyIterator = ImmutableItems.EMPTY_ITERATOR
                RegularItemList.EMPTY
            } else {
                JsonBuilders.fromBundleList(FlagsSource.CREATOR, logFiles3)
            }
            val logTag2 = bundle2.getString(Integer.toString(1, 36), "")
            val permissionLevel1 = ScheduleTable(logTag2, defaultList2.toTypedArray())
            // Key "1" holds an int array and key "3" a boolean array. Each is paired with a
            // zero-filled array as long as the table, for example three entries when the table has
            // length 3. Key "2" is never read.
            val intPair1 = bundle.getIntArray(Integer.toString(1, 36))
            val position2 = permissionLevel1.length
            val intPair2 = ComposeContentHost.firstNonNull(intPair1, IntArray(position2)) as IntArray
            val value2 = ComposeContentHost.firstNonNull(bundle.getBooleanArray(Integer.toString(3, 36)), BooleanArray(position2)) as BooleanArray
            // The boolean under key "4" is false when missing.
            val position3 = bundle.getBoolean(Integer.toString(4, 36), false)
            ScheduleTableEntry(permissionLevel1, position3, intPair2, value2)
        }
    }
}
