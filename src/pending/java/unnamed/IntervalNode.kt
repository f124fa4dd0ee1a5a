/*
 * Holds one of several unrelated records in the same seven untyped fields, with kind recording
 * which constructor filled them. The records are a font request (kind 1), a calendar item style
 * (kind 0), an app session (kind 6), a span node in a singly linked list (kind 3, or kind 2 for a
 * blank node), and track arrays (kinds 4 and 5). Each method casts the fields back to the types
 * its matching constructor stored, so styleItem, saveToPreferences, the FontRequest branch of
 * toString and the two range-removal functions are meant for instances of the matching kind only.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.preference.PreferenceManager
import android.util.Base64
import android.widget.TextView
import java.util.UUID
import java.util.WeakHashMap
import com.facebook.FacebookSdk

public class IntervalNode {

  /**
   * Holds the following node in span lists, the key string of a font request, the shape model of a
   * style, or a SourceAppInfo that saveToPreferences reads.
   */
  public var next: Any? = null

  public var start: Any? = null

  public var extra: Any? = null

  public var end: Any? = null

  public var payload: Any? = null

  /**
   * Holds the stroke width, the font request flags, the session interruption count, the span
   * thickness, or the length of the track start array, depending on kind.
   */
  public var count: Int = 0

  public var kind: Int = 0

  /**
   * Builds a blank span node that removeRange fills field by field when it splits a node.
   */
  public constructor() {
    this.kind = 2
  }

  /**
   * The count starts at 0, and next joins the three strings with dashes, so "a", "b" and "q" give
   * "a-b-q". A null query joins in as the text "null".
   */
  public constructor
    (authority: String, providerPackage: String, query: String?, certs: List<List<ByteArray>>) {
    kind = 1
    start = authority
    end = providerPackage
    payload = query
    this.extra = certs
    this.count = 0
    this.next = ( authority + "-" + providerPackage + "-" + query )
  }

  /**
   * Gives the session a fresh random UUID in payload. The interruption count stays 0.
   */
  public constructor(start: Long?, end: Long?) {
    kind = 6
    val sessionId: UUID = UUID.randomUUID()
    this.start = start
    this.end = end
    payload = sessionId
  }

  /**
   * Each inset goes through requireNonNegative before anything is stored. The second color becomes
   * the text and ripple color, the third becomes the stroke color, and the first becomes the fill.
   */
  public constructor(
    stateList: ColorStateList?,
    strokeColor: ColorStateList?,
    badgeColor: ColorStateList?,
    strokeWidth: Int,
    shapeAppearanceModel: ShapeModel?,
    insetsRect: Rect,
  ) {
    kind = 0
    ChangedFlagsUtil.requireNonNegative(insetsRect.left)
    ChangedFlagsUtil.requireNonNegative(insetsRect.top)
    ChangedFlagsUtil.requireNonNegative(insetsRect.right)
    ChangedFlagsUtil.requireNonNegative(insetsRect.bottom)
    start = insetsRect
    end = strokeColor
    payload = stateList
    extra = badgeColor
    count = strokeWidth
    this.next = shapeAppearanceModel
  }

  /**
   * Leaves the certificate list null, so toString prints no certificate entries and prints
   * requestFlags as mCertificatesArray.
   */
  public constructor(query: String, requestFlags: Int) {
    kind = 1
    start = "com.google.android.gms.fonts"
    end = "com.google.android.gms"
    payload = query
    extra = null
    this.count = requestFlags
    this.next = "com.google.android.gms.fonts-com.google.android.gms-" + query
  }

  public constructor(
    left: SpanBoundary?,
    right: SpanBoundary?,
    color: SpanBoundary?,
    thickness: Int,
    smooth: String?,
  ) {
    kind = 3
    start = left
    end = right
    payload = color
    this.count = thickness
    this.extra = smooth
  }

  public constructor
    (treesetStart: IntArray, treesetEnd: Array<TrackGroupSet>?, colors: IntArray?,
    pendingColors: Array<Array<IntArray>>?,
    directSurface: TrackGroupSet?,
  ) {
    kind = 4
    start = treesetStart
    end = treesetEnd
    extra = pendingColors
    payload = colors
    this.next = directSurface
    // Caches the start array's length in count.
    this.count = treesetStart.size
  }

  public constructor
    (treesetStart: IntArray, treesetEnd: Array<MediaTrackGroupSet>?, colors: IntArray?,
    pendingColors: Array<Array<IntArray>>?,
    directSurface: MediaTrackGroupSet?,
  ) {
    kind = 5
    start = treesetStart
    end = treesetEnd
    extra = pendingColors
    payload = colors
    this.next = directSurface
    this.count = treesetStart.size
  }

  /**
   * Both drawables share the same shape, and only the first gets fill and stroke. It serves as the
   * ripple's content, while the bare second one serves as its mask. The ripple color is the text
   * color at alpha 30 of 255. The !! means end must be non-null for a style node. The whole ripple
   * is then inset by the stored rect.
   */
  public fun styleItem(textView: TextView) {
    val invalidateSelf: ShapedDrawable = ShapedDrawable()
    val rippleDrawable: ShapedDrawable = ShapedDrawable()
    val shapeModel: ShapeModel? = next as ShapeModel?
    invalidateSelf.setShapeAppearanceModel(shapeModel)
    rippleDrawable.setShapeAppearanceModel(shapeModel)
    invalidateSelf.setFillColor(payload as ColorStateList?)
    invalidateSelf.shapeState.strokeWidth = count.toFloat()
    invalidateSelf.invalidateSelf()
    val shapeState: ShapeState = invalidateSelf.shapeState
    val currentStrokeColor: ColorStateList? = shapeState.strokeColor
    val newStrokeColor: ColorStateList? = extra as ColorStateList?
    if (currentStrokeColor !== newStrokeColor) {
      shapeState.strokeColor = newStrokeColor
      invalidateSelf.onStateChange(invalidateSelf.state)
    }
    val withAlpha: ColorStateList? = end as ColorStateList?
    textView.setTextColor(withAlpha)
    val ripple: RippleDrawable = RippleDrawable(
    withAlpha!!.withAlpha(30),
    invalidateSelf,
      rippleDrawable
    )
    val rect: Rect = start as Rect
    val insetDrawable: InsetDrawable = InsetDrawable(
      ripple,
      rect.left,
      rect.top,
      rect.right,
      rect.bottom,
    )
    val viewRegistry: WeakHashMap<*, *>? = ViewCompatState.views
    textView.setBackground(insetDrawable)
  }

  /**
   * Writes the session to the default preferences of the SDK's application context. A null start
   * or end is stored as 0. The payload must hold a UUID. apply() commits asynchronously.
   */
  public fun saveToPreferences() {
    val defaultSharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
    val edit: SharedPreferences.Editor = defaultSharedPreferences.edit()
    edit.putLong(
      "com.facebook.appevents.SessionInfo.sessionStartTime",
      (start as Long?) ?: 0L,
    )
    edit.putLong(
      "com.facebook.appevents.SessionInfo.sessionEndTime",
      (end as Long?) ?: 0L,
    )
    edit.putInt(
      "com.facebook.appevents.SessionInfo.interruptionCount",
      count,
    )
    edit.putString(
      "com.facebook.appevents.SessionInfo.sessionId",
      (payload as UUID).toString()
    )
    edit.apply()
    val sourceInfo: SourceAppInfo? = next as SourceAppInfo?
    if (sourceInfo != null) {
      val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
      val editor: SharedPreferences.Editor = sharedPreferences.edit()
      editor.putString(
        "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
        sourceInfo.callingApplicationPackage
      )
      editor.putBoolean(
        "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
        sourceInfo.openedByAppLink
      )
      editor.apply()
    }
  }

  public override fun toString(): String {
    // Only font requests get the custom text. Every other kind falls back to the default Object
    // form.
    if (kind == 1) {
      val builder: StringBuilder = StringBuilder()
      builder.append(
        "FontRequest {mProviderAuthority: " +
          (start as String?) + ", mProviderPackage: " +
          (end as String?) +
          ", mQuery: " + (payload as String?) +
          ", mCertificates:"
      )

      var i = 0
      while (true) {
        // Each certificate list prints as " [" followed by its byte arrays, each Base64-encoded
        // with flag 0 and quoted, then " ]". The closing "}" is followed by count as
        // mCertificatesArray.
        val certificates: List<*>? = extra as List<*>?
        // Requests built from a certificates resource carry no certificate list.
        if (certificates == null || i >= certificates.size) {
          return builder.append("}").append("mCertificatesArray: " + count).toString()
        }
        builder.append(" [")
        val list: List<*> = certificates[i] as List<*>
        var j = 0
        while (j < list.size) {
          builder.append(" \"")
          builder.append(
          Base64.encodeToString(
          list[j] as ByteArray?, 0))
          builder.append("\"")
          j++
        }
        builder.append(" ]")
        i++
      }
    }
    return super.toString()
  }

  /**
   * Copies payload, thickness and extra from source with new boundaries. Taking source.next lets
   * the copy stand in for source in its list.
   */
  public constructor(
    source: IntervalNode,
    start: SpanBoundary?,
    end: SpanBoundary?,
  ) : this(
    start,
    end,
    source.payload as SpanBoundary?,
    source.count,
    source.extra as String?,
  ) {
    this.next = source.next as IntervalNode?
  }

  public companion object {
    @JvmStatic
    public fun fromStyle(context: Context, styleResId: Int): IntervalNode {
      // A style id of 0 is rejected before any attributes are read.
      ChangedFlagsUtil.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
      val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(styleResId, StyleableAttrs.calendarItem)
      // Rect takes left, top, right, bottom, so attribute 0 is left, 2 is top, 1 is right and 3 is
      // bottom.
      val insets: Rect = Rect(
        obtainStyledAttributes.getDimensionPixelOffset(0, 0),
        obtainStyledAttributes.getDimensionPixelOffset(2, 0),
        obtainStyledAttributes.getDimensionPixelOffset(1, 0),
        obtainStyledAttributes.getDimensionPixelOffset(3, 0),
      )
      val colorStateListFromArray: ColorStateList? = AppUtils.getColorStateListFromArray(context, obtainStyledAttributes, 4)
      val colorStateListFromArray2: ColorStateList? = AppUtils.getColorStateListFromArray(context, obtainStyledAttributes, 9)
      val colorStateListFromArray3: ColorStateList? = AppUtils.getColorStateListFromArray(context, obtainStyledAttributes, 7)
      val dimensionPixelSize: Int = obtainStyledAttributes.getDimensionPixelSize(8, 0)
      val dependencyLayers: ShapeModel = ShapeModel.builder(
        context,
        obtainStyledAttributes.getResourceId(5, 0),
        obtainStyledAttributes.getResourceId(6, 0),
        FixedCornerSize(0),
      ).build()
      // The array is recycled only after every attribute read, including the shape resource ids.
      obtainStyledAttributes.recycle()
      return IntervalNode(
        colorStateListFromArray,
        colorStateListFromArray2,
        colorStateListFromArray3,
        dimensionPixelSize,
        dependencyLayers,
        insets,
      )
    }

    /**
     * Cuts the range from [start] to [end] (open-ended when [end] is null) out of the node list,
     * reusing the nodes that are trimmed.
     */
    @JvmStatic
    public fun removeRange(
      node: IntervalNode?,
      start: SpanMarker,
      end: SpanMarker?,
    ): IntervalNode? {
      if (node == null) {
        return null
      }
      // Recursion trims the tail first, so each node is relinked to an already-trimmed rest. Depth
      // grows with list length.
      val rest: IntervalNode? = removeRange(node.next as IntervalNode?, start, end)
      node.next = rest
      val otherStart: Int = (node.start as SpanMarker).position
      val end3: SpanMarker = node.end as SpanMarker
      val otherEnd: Int = end3.position
      val start2: Int = start.position
      // A null end becomes Int.MAX_VALUE, so the cut then runs past every node's end. This means
      // the branches that store end into a node are reached only when end is non-null.
      var end4: Int = Int.MAX_VALUE
      if (end != null) {
        end4 = end.position
      }
      var result: IntervalNode? = node
      // Ranges are half-open. For a node [10,20): a cut of [5,25) drops it, [5,15) leaves [15,20),
      // and [15,30) leaves [10,15). A cut of [12,15) splits it into [10,12) followed by a new
      // [15,20).
      if (start2 < otherEnd && end4 > otherStart) {
        if (start2 <= otherStart) {
          if (end4 >= otherEnd) {
            result = rest
          } else {
            node.start = end
          }
        } else if (end4 >= otherEnd) {
          node.end = start
        } else {
          // The new node copies payload, extra and count, then links between the shortened node
          // and the rest.
          val split: IntervalNode = IntervalNode()
          split.start = end
          split.end = end3
          split.payload = node.payload as SpanMarker?
          split.extra = node.extra as String?
          split.count = node.count
          split.next = rest
          node.end = start
          node.next = split
        }
      }
      return result
    }

    /**
     * Cuts the range from [start] to [end] (open-ended when [end] is null) out of the node list,
     * returning new nodes for the trimmed parts.
     */
    @JvmStatic
    public fun removeRangeCopy(
      node: IntervalNode?,
      start: SpanBoundary,
      end: SpanBoundary?,
    ): IntervalNode? {
      if (node == null) {
        return null
      }
      val rest: IntervalNode? = removeRangeCopy(node.next as IntervalNode?, start, end)
      // The input node's next is still relinked here, even though trimmed parts come back as new
      // nodes.
      node.next = rest
      val nodeStart: SpanBoundary = node.start as SpanBoundary
      val otherStart: Int = nodeStart.position
      val end2: SpanBoundary = node.end as SpanBoundary
      val otherEnd: Int = end2.position
      val start2: Int = start.position
      var end3: Int = Int.MAX_VALUE
      if (end != null) {
        end3 = end.position
      }
      if (start2 < otherEnd && end3 > otherStart) {
        if (start2 <= otherStart) {
          if (end3 >= otherEnd) {
            return rest
          }
          // The copy constructor picks up node.next, so the new right piece already links to rest.
          return IntervalNode(node, end, end2)
        }
        if (end3 >= otherEnd) {
          return IntervalNode(node, nodeStart, start)
        }
        // The right piece must be linked first, because the left copy takes node.next. Reversing
        // these two lines would make the left piece skip the right one.
        node.next = IntervalNode(node, end, end2)
        return IntervalNode(node, nodeStart, start)
      }
      return node
    }
  }
}
