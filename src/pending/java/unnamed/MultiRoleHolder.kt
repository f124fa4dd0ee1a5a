/*
 * Plays several unrelated roles, with the constructor choosing one: App Set ID requester,
 * analytics plugin pipeline, closed-caption track creator and parser, word iterator, window-insets
 * padding applier and view binding root. The fields primary and secondary hold the objects for
 * that role, and each method casts them to its own expected types. A method called on an instance
 * built for another role therefore fails with a cast error.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.pay.core.ui.views.HeaderView
import java.text.BreakIterator

class MultiRoleHolder : AppSetIdSource, InsetsListener, WordIterator, RootBinding {

    @JvmField
    val primary: Any

    /**
     * Left null by the integer constructor's plugin branch.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Throws while secondary is null, so addPlugin needs an AnalyticsClient stored in secondary
     * first.
     */
    val amplitude: AnalyticsClient
        get() {
            return secondary as AnalyticsClient? ?: throw UninitializedPropertyAccessException("amplitude")
        }

    /**
     * Needs the instance built with 5, where primary is the lock and secondary the listener list.
     */
    override fun requestAppSetId(context: Context, callback: AppSetIdCallback) {
        val client: AppSetIdClient = AppSet.getClient(context)
        val task: Task<AppSetIdInfo> = client.appSetIdInfo
        val listener = TaskListener(23, this, callback, false)
        // The listener is recorded before it is attached, so it is already in the list when the
        // task completes.
        synchronized(primary) {
            (secondary as ArrayList<Any?>).add(listener)
        }
        task.addOnCompleteListener(listener)
    }

    /**
     * Gives one null sink slot per format; createCaptionTracks fills them index by index.
     */
    constructor(tracks: List<StreamFormat>) {
        primary = tracks
        secondary = arrayOfNulls<TrackSink>(tracks.size)
    }

    constructor(root: LinearLayout, view: RecyclerView, header: HeaderView) {
        primary = root
        secondary = header
    }

    constructor(primary: Any, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * 5 builds a lock object and an empty listener list; any other value builds the plugin map and
     * leaves secondary null.
     */
    constructor(i: Int) {
        when (i) {
            5 -> {
                primary = Any()
                secondary = ArrayList<Any?>()
            }
            else -> {
                val journey = MapFactory.create(
                    Pair(PluginType.Before, PluginGroup(ArrayList())),
                    Pair(PluginType.Enrichment, PluginGroup(ArrayList())),
                    Pair(PluginType.Destination, PluginGroup(ArrayList())),
                    Pair(PluginType.Utility, PluginGroup(ArrayList()))
                )
                primary = journey
            }
        }
    }

    /**
     * Sets the plugin up before registering it, and silently drops a type with no group in the
     * map. Adding under the list's lock keeps the list from changing while dispatch iterates.
     */
    fun addPlugin(plugin: EventPlugin) {
        plugin.setup(amplitude)
        val type = plugin.type
        val group = (primary as Map<*, *>)[type] as PluginGroup?
        if (group != null) {
            val plugins = group.plugins
            synchronized(plugins) {
                group.plugins.add(plugin)
            }
        }
    }

    /**
     * Creates one output track per stored format and stores it at the same index. A mime type
     * other than the two CEA caption types fails checkArgument, and formats before it keep their
     * tracks.
     */
    fun createCaptionTracks(extractorOutput: ExtractorSink, idAllocator: TrackIdAllocator) {
        var i = 0
        while (i < (this.secondary as Array<TrackSink?>).size) {
            idAllocator.generateNewId()
            idAllocator.ensureInitialized()
            val trackOutput = extractorOutput.createTrackOutput(idAllocator.trackId, 3)
            val format: StreamFormat = (this.primary as List<StreamFormat>)[i]
            val str: String? = format.mimeType
            val isCaption = "application/cea-608" == str || "application/cea-708" == str
            Checks.checkArgument("Invalid closed caption mime type provided: " + str, isCaption)
            val builder = StreamFormatBuilder()
            idAllocator.ensureInitialized()
            builder.id = idAllocator.formatId
            builder.mimeType = str
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            trackOutput.setFormat(StreamFormat(builder))
            (this.secondary as Array<TrackSink?>)[i] = trackOutput
            i += 1
        }
    }

    /**
     * Steps forward over boundaries that sit on whitespace. For "ab cd" from 0, following gives 2
     * (a space), then 3; 'c' makes 3 the result.
     */
    override fun nextWordStart(offset: Int): Int {
        var offset = offset
        while (true) {
            val segmenter = secondary as WordSegmenter
            segmenter.checkOffset(offset)
            val breakIterator = segmenter.iterator as BreakIterator
            offset = breakIterator.following(offset)
            if (offset == -1) {
                return -1
            }
            val charSequence = primary as CharSequence
            // A boundary at the text's end has no word after it, so the result is -1.
            if (offset == charSequence.length) {
                break
            }
            if (!Character.isWhitespace(charSequence[offset])) {
                return offset
            }
        }
        return -1
    }

    /**
     * A boundary is a word end when the character before it is not whitespace, and 0 has none
     * before it. For "ab cd" from 5, preceding gives 3, then 2, returned because 'b' precedes it.
     */
    override fun previousWordEnd(offset: Int): Int {
        var offset = offset
        while (true) {
            val segmenter = secondary as WordSegmenter
            segmenter.checkOffset(offset)
            val breakIterator = segmenter.iterator as BreakIterator
            offset = breakIterator.preceding(offset)
            if (offset == -1 || offset == 0) {
                return -1
            }
            val charSequence = primary as CharSequence
            val previous = offset - 1
            if (!Character.isWhitespace(charSequence[previous])) {
                return offset
            }
        }
    }

    /**
     * Returns the first earlier boundary whose own character is not whitespace; for "ab cd" from 5
     * that is 3.
     */
    override fun previousWordStart(offset: Int): Int {
        var offset = offset
        while (true) {
            val segmenter = secondary as WordSegmenter
            segmenter.checkOffset(offset)
            val breakIterator = segmenter.iterator as BreakIterator
            offset = breakIterator.preceding(offset)
            if (offset == -1) {
                return -1
            }
            val charSequence = primary as CharSequence
            if (!Character.isWhitespace(charSequence[offset])) {
                return offset
            }
        }
    }

    /**
     * Mirrors previousWordEnd going forward: for "ab cd" from 0, following gives 2, returned
     * because 'b' precedes it. A boundary at the text length is fine, since only offset - 1 is
     * read.
     */
    override fun nextWordEnd(offset: Int): Int {
        var offset = offset
        while (true) {
            val segmenter = secondary as WordSegmenter
            segmenter.checkOffset(offset)
            val breakIterator = segmenter.iterator as BreakIterator
            offset = breakIterator.following(offset)
            if (offset == -1) {
                return -1
            }
            val charSequence = primary as CharSequence
            val previous = offset - 1
            if (!Character.isWhitespace(charSequence[previous])) {
                return offset
            }
        }
    }

    /**
     * Runs Before, Enrichment, then Destination. A null from any stage is passed on, so the later
     * stages do nothing, and Utility plugins are not run here.
     */
    fun process(incomingEvent: AnalyticsEvent) {
        val left = dispatch(PluginType.Before, incomingEvent)
        val right = dispatch(PluginType.Enrichment, left)
        dispatch(PluginType.Destination, right)
    }

    fun parseTrackData(timestamp: Long, cursor: ByteReader) {
        // Nine bytes cover the two ints and the type byte; shorter input is left unread, while
        // longer input is consumed even if it does not match.
        if (cursor.bytesLeft() < 9) return
        val startCode = cursor.readInt()
        val identifier = cursor.readInt()
        val typeCode = cursor.readUnsignedByte()
        // user data start code, "GA94" identifier and closed caption type code
        if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
            CaptionDataUtil.consumeCaptionData(timestamp, cursor, secondary as Array<TrackSink?>)
        }
    }

    /**
     * Returns null for a null input or a type with no group. Otherwise the group's plugins run in
     * order, each non-destination plugin replacing the event with its execute result, and once the
     * result is null the rest are skipped.
     */
    fun dispatch(eventType: PluginType, event: AnalyticsEvent?): AnalyticsEvent? {
        var result = event
        val plugins = (primary as Map<*, *>)[eventType] as PluginGroup?
        if (result != null) {
            if (plugins == null) {
                result = null
            } else {
                val pl = plugins.plugins
                synchronized(pl) {
                    val tmpPlugins = plugins.plugins as ArrayList<EventPlugin>
                    for (plugin in tmpPlugins) {
                        val current = result
                        if (current != null) {
                            if (plugin is EventDestination) {
                                // Destinations get the event without changing it. Their exceptions
                                // are printed and swallowed, so later plugins still run.
                                try {
                                    plugin.deliver(current)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (plugin is EventDestination) {
                                result = null
                            } else {
                                result = plugin.execute(current)
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    override fun onApplyWindowInsets(view: View, windowInsets: InsetsCompat): InsetsCompat {
        // secondary holds the view's initial padding and primary the inset state carrying the
        // sheet behavior.
        val r = this.secondary as InitialPadding
        val start = r.start
        val state = this.primary as InsetsState
        val impl = windowInsets.impl
        // 7: system bars, 32: mandatory system gestures
        val mask = impl.getInsets(7)
        val gestureInsets = impl.getInsets(32)
        val behavior = state.behavior as BottomSheetBehavior<*>
        behavior.w = mask.top
        val ldir: Boolean = ViewLayout.isLayoutRtl(view)
        var paddingBottom: Int = view.paddingBottom
        var paddingLeft: Int = view.paddingLeft
        var paddingRight: Int = view.paddingRight
        val paddingBottomInsets = behavior.o
        if (paddingBottomInsets) {
            behavior.v = windowInsets.getSystemWindowInsetBottom()
            paddingBottom = behavior.v + r.bottom
        }
        if (behavior.p) {
            // Uses the initial end padding in RTL or the start padding otherwise, plus the left
            // inset. Start 16 with an inset of 24 in LTR gives 40.
            paddingLeft = (if (ldir) r.end else start) + mask.left
        }
        if (behavior.q) {
            paddingRight = (if (!ldir) r.end else start) + mask.right
        }
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        // layoutParams is reassigned only when a margin changed, since setting it requests a new
        // layout.
        var markiLayoutParams = false
        if (behavior.s && lp.leftMargin != mask.left) {
            lp.leftMargin = mask.left
            markiLayoutParams = true
        }
        if (behavior.t && lp.rightMargin != mask.right) {
            lp.rightMargin = mask.right
            markiLayoutParams = true
        }
        if (behavior.u && lp.topMargin != mask.top) {
            lp.topMargin = mask.top
            markiLayoutParams = true
        }
        if (markiLayoutParams) {
            view.layoutParams = lp
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val handleGestures = state.handleGestureInsets
        if (handleGestures) {
            behavior.m = gestureInsets.bottom
        }
        // behavior.R() runs only when behavior.v or behavior.m was just updated.
        if (paddingBottomInsets || handleGestures) {
            behavior.R()
        }
        return windowInsets
    }

    /**
     * Valid only on an instance built with the LinearLayout constructor.
     */
    override fun getRoot(): View {
        return primary as LinearLayout
    }
}
