/*
 * Implements an observable property whose reaction to a change depends on the integer `kind` fixed
 * when it is constructed, with `target` as the object that reaction works on. `beforeChange` can
 * veto only one kind. `afterChange` runs once the new value is stored, casts `target` and both
 * values to the types that kind expects, and updates that target: it diffs lists into adapters,
 * rebinds story headers and layers, rebuilds touch handlers, reconciles like, view and badge
 * counts, queues media prefetching or starts layer animations. `kind`, the runtime type of
 * `target` and the value type must agree, or the casts throw ClassCastException. Kinds with no
 * branch fall back to the base class.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fentavio.storyly.ShareType
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.StoryType
import com.fentavio.storyly.StorylyInit
import java.util.concurrent.TimeUnit
import kz.zenleria.arbuzkz.R
import kotlin.reflect.KProperty

// Observable property whose change handling is selected by [kind]; [target] is the object the handler works on.
class ChangeObserver3 : BaseChangeObserver {

    /**
     * Selects the branch taken in `beforeChange` and `afterChange`. It is never reassigned, so an
     * instance keeps one behaviour for its whole life.
     */
    val kind: Int
    /**
     * Holder, view or options object that the selected branch casts and mutates. It is never
     * reassigned after construction.
     */
    val target: Any?

    constructor(target: Any?, kind: Int) : super(null) {
        // The starting value is null. Branches that cast `newValue` or `oldValue` to a non-null
        // type, such as 15, 16 and 21, need a non-null initial value from another constructor.
        this.kind = kind
        this.target = target
    }

    /**
     * Only `initialValue`, `target` and `kind` affect behaviour. The caller must pick a `kind`
     * that matches the type of `target`.
     */
    constructor(owner: Any?, initialValue: Any?, target: Any?, kind: Int) : super(initialValue) {
        this.kind = kind
        this.target = target
    }

    /**
     * A quantity starts at 1 and uses branch 16, so the first change already has an Int old value
     * to cast.
     */
    constructor(view: QuantityView) : super(1) {
        this.kind = 16
        this.target = view
    }

    /**
     * Starts at LoadState.Default and uses branch 20, so `applyState` receives load states for
     * these metrics.
     */
    constructor(metrics: ScreenMetrics) : super(LoadState.Default) {
        this.kind = 20
        this.target = metrics
    }

    /**
     * Kind 0 is the only kind checked in `beforeChange`. It makes every assignment depend on the
     * options' readonly flag.
     */
    constructor(initialValue: Any?, options: DescriptorOptions) : super(initialValue) {
        this.kind = 0
        this.target = options
    }

    /**
     * Returning true lets the new value be stored and then triggers `afterChange`. Kind 0 throws
     * instead of returning false, so assigning to a readonly options object fails loudly rather
     * than being silently ignored.
     */
    override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        return when (kind) {
            0 -> {
                val readonly = target
                if ((readonly as DescriptorOptions).readonly) {
                    throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
                }
                true
            }
            else -> super.beforeChange(property, oldValue, newValue)
        }
    }

    /**
     * Called after the new value is stored. Several branches read state back from `target` or its
     * delegates rather than from `newValue`.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (kind) {

            // The count label always shows the value. The action button is enabled and fully
            // opaque only for positive values. For example, 0 gives a disabled button at alpha
            // 0.3, and 3 gives an enabled button at alpha 1.
            16 -> {
                val it = newValue as Int; val it2 = oldValue as Int
                val quantityView = target as QuantityView
                QuantityView.countText(quantityView).text = it.toString()
                QuantityView.actionButton(quantityView).isEnabled = it > 0
                QuantityView.actionButton(quantityView).alpha = if (it > 0) 1.0f else 0.3f
            }

            // Loads the icon of the current story group into the icon view. With no current group,
            // the request is made with a null URL.
            2 -> {
                val it = newValue as String?; val it2 = oldValue as String?
                val stor = target as BaseStoryViewHolder
                val reqManager = com.bumptech.glide.a.d(
                    (stor.bindingHolder.value as StoryBinding).root.context.applicationContext
                )
                val storyLayer = stor.groupSource.current()
                var url: String?
                if (storyLayer == null) {
                    url = null
                } else {
                    val prefix = storyLayer.mediaHost
                    val iconUrl = storyLayer.iconImageUrl
                    val joinedUrl = prefix + iconUrl
                    url = if (iconUrl.startsWith("http", false)) iconUrl else joinedUrl
                    // A themed icon replaces the default only when the priority value is non-null
                    // and the map has an entry for it. The themed path is always prefixed with the
                    // media host, even when it is already absolute.
                    val thematicIcons = storyLayer.thematicIcons
                    if (thematicIcons != null) {
                        val prop = BaseStoryViewHolder.delegatedProperties[0]
                        if (stor.priorityProvider.getValue(stor, prop) as String? != null &&
                            thematicIcons[stor.priorityProvider.getValue(stor, BaseStoryViewHolder.delegatedProperties[0]) as String?] != null) {
                            url = prefix + thematicIcons[stor.priorityProvider.getValue(stor, BaseStoryViewHolder.delegatedProperties[0]) as String?]
                        }
                    }
                }
                val requestBuilder = reqManager.load(url)
                val cacheStrategy = CacheStrategy.DEFAULT
                (requestBuilder.transform(ImageTransformation()) as BaseImageRequest).into(stor.iconView.value as ImageView)
            }

            // Copies the current story into the delegate at index 1 of `delegatedProperties`. The
            // share icon is then VISIBLE (0) only when the story has a share type other than
            // Disabled; a null story or null share type makes it GONE (8).
            3 -> {
                val it = newValue as StoryItem?; val it2 = oldValue as StoryItem?
                val header = target as StoryGroupViewHolder2
                header.storyItemDelegate.setValue(header, BaseStoryViewHolder.delegatedProperties[1], header.currentStory())
                val sGrp = header.headerViews.shareView as ImageView
                sGrp.visibility = if (header.currentStory()?.shareType != ShareType.Disabled &&
                                      header.currentStory()?.shareType != null) 0 else 8
            }

            // Any change, whatever its value, only triggers a refresh. A null initial value would
            // fail the Int casts on the first change.
            21 -> {
                val it = newValue as Int; val it2 = oldValue as Int
                (target as RefreshableView).refresh()
            }

            // The container is hidden (8) first and is never made visible again in this branch.
            // When the new story is null, its old children are kept.
            4 -> {
                val it = newValue as StoryItem?; val it2 = oldValue as StoryItem?
                val sm = target as StoryLayerHolder
                sm.container.visibility = 8
                if (it != null) {
                    val sly2 = sm.container
                    sly2.removeAllViews()
                    val prop = StoryLayerHolder.delegatedProperties[0]
                    // The type is checked on the story held by `storyDelegate`, not on `newValue`.
                    // For any type other than LongVideo, the container is left empty and
                    // `centerView` keeps its previous value.
                    val it3 = sm.storyDelegate.getValue(sm, prop) as StoryItem?
                    val stGesture = if (it3?.type == StoryType.LongVideo) {
                        val context = sly2.context
                        val view = LayoutInflater.from(sly2.context)
                            .inflate(R.layout.st_long_video_center_view, null, false)
                        // Each seek label must exist in the inflated layout. A missing one throws
                        // NullPointerException naming the resource, so a layout edit that drops
                        // one of these ids fails here.
                        val backwardText = ViewBindingUtils.findChildViewById(view, R.id.st_seek_backward_text) as TextView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.st_seek_backward_text)
                            )
                        val forwardText = ViewBindingUtils.findChildViewById(view, R.id.st_seek_forward_text) as TextView?
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(R.id.st_seek_forward_text)
                            )
                        LongChangeObserver(sm, context, LayoutBinding(view as RelativeLayout, backwardText, forwardText, 29))
                    } else null
                    if (stGesture != null) {
                        sm.centerView = stGesture
                        sly2.addView(stGesture.rootView as ViewGroup)
                    }
                }
            }

            // Same handling as kind 3, for a different holder type: the current story is copied
            // into the delegate, and the share icon is VISIBLE only for a non-null share type
            // other than Disabled.
            1 -> {
                val it = newValue as StoryItem?; val it2 = oldValue as StoryItem?
                val s4h = target as StoryHeaderHolder
                s4h.storyItemDelegate.setValue(s4h, BaseStoryViewHolder.delegatedProperties[1], s4h.currentStory())
                val sGrp = s4h.headerViews.shareView as ImageView
                sGrp.visibility = if (s4h.currentStory()?.shareType != ShareType.Disabled &&
                                      s4h.currentStory()?.shareType != null) 0 else 8
            }

            // A null story leaves the previous action handler and touch handler in place.
            6 -> {
                val str = newValue as StoryItem?; val it2 = oldValue as StoryItem?
                if (str != null) {
                    val st = target as StoryActionHolder
                    val sState = when (str.type) {
                        StoryType.LongVideo -> LongVideoActionHandler(st)
                        else -> ShortVideoActionHandler(st)
                    }
                    st.actionHandler = sState
                    val touchHandler = LogRecordBuilder(4)
                    // Bound references capture the handler instance that is current at this point.
                    // If `actionHandler` is replaced later, these listeners still call this
                    // handler until this branch runs again.
                    touchHandler.clickListener = st.actionHandler::onClick
                    touchHandler.doubleClickListener = st.actionHandler::onDoubleClick
                    touchHandler.swipeListener = st.actionHandler::onSwipe
                    touchHandler.longPressListener = st.actionHandler::onLongPress
                    touchHandler.touchUpListener = st.actionHandler::onTouchUp
                    st.touchHandler = touchHandler
                }
            }

            // Rebuilds the media URL map from `groups()` on the target rather than from
            // `newValue`. An empty group list leaves the map, the active flag and the queue
            // untouched.
            12 -> {
                val it = newValue as List<Any?>?; val it2 = oldValue as List<Any?>?
                val h = target as GroupCollector
                if (!h.groups().isEmpty()) {
                    // Media URLs of every story's layers, keyed by group id and then by story id
                    h.mediaUrls = h.groups().associate { group ->
                        group.groupId to group.stories.associate { story ->
                            story.storyId to story.layerData.layers?.map { layer ->
                                val content = layer?.content
                                // Image layers use the direct URL for source ordinal 2 and host
                                // plus path for ordinal 3; other ordinals give null. Video layers
                                // prefer the URL and fall back to host plus path. Null entries are
                                // then dropped, and a story whose layer list is null maps to null.
                                // With duplicate ids, the last group or story wins.
                                val host = group.mediaHost
                                when (content) {
                                    is ImageLayerItem -> when (content.sourceType.ordinal) {
                                        2 -> content.url
                                        3 -> host + content.path
                                        else -> null
                                    }
                                    is VideoLayerItem -> content.url ?: content.path?.let { path -> host + path }
                                    else -> null
                                }
                            }?.filterNotNull()
                        }
                    }
                    // Only the leading group is prefetched. A leading group with no stories is
                    // skipped.
                    val firstGroups = h.groups().take(1)
                    // The collector is marked active before URLs are queued, so `processQueue`
                    // runs in the active state.
                    h.setActive(true)
                    if (!h.groups().isEmpty()) {
                        // Queue the URLs of the first story of the leading group
                        val urls = ArrayList<String>()
                        for (group in firstGroups) {
                            // A group missing from the map, a group without stories, or a story
                            // whose URL list is null contributes nothing.
                            val storyUrls = (h.mediaUrls as Map<*, *>)[group.groupId] as Map<*, *>? ?: continue
                            val firstStoryId = group.stories.firstOrNull()?.storyId ?: continue
                            val layerUrls = storyUrls[firstStoryId] as List<String>? ?: continue
                            urls.addAll(layerUrls)
                        }
                        // New URLs are appended to whatever is already pending, and only then is
                        // the queue processed.
                        h.pendingUrls.addAll(urls)
                        h.processQueue()
                    }
                }
            }

            // Populates the view from the binder's own `storylyGroupItem`, converted to a story
            // group, not from `newValue`. Nothing happens while `storyGroupView` is null.
            19 -> {
                val it = newValue as StoryGroupItem?; val it2 = oldValue as StoryGroupItem?
                val binder = target as StoryGroupViewBinder
                binder.storyGroupView?.populateView(binder.storylyGroupItem?.toStoryGroup())
            }

            // Reconciles the stored like count with `likeStatus` and then lays out the like views.
            // Every run of this branch can change `likeCount`.
            9 -> {
                val animatedDrawable = newValue as MomentsStats?; val it = oldValue as MomentsStats?
                val likeS = target as LikeButtonHolder
                // While liked, a likes list whose size differs from the count adds 1. While not
                // liked, a size equal to a positive count subtracts 1; for example, count 4 with 4
                // likes and no like gives 3. A null likes list never equals the count, so a liked
                // state then adds 1.
                val when2Drawable = likeS.likeStats?.likeCount?.let { likeCount ->
                    if (likeS.likeStatus && likeS.likeStats?.likes?.size != likeCount) {
                        likeS.likeStats?.likeCount = likeS.likeStats?.likeCount?.plus(1)
                    } else if (!likeS.likeStatus && likeS.likeStats?.likes?.size == likeCount && likeCount > 0) {
                        likeS.likeStats?.likeCount = likeS.likeStats?.likeCount?.minus(1)
                    }
                    if ((likeS.likeStats?.likeCount ?: 0) > 0) {
                        // -2 is WRAP_CONTENT for both dimensions. The 5 dp end margin separates
                        // the icon from the visible count, and it drops to 0 when the count is
                        // hidden.
                        LikeButtonHolder.likeView(likeS).layoutParams = LinearLayout.LayoutParams(-2, -2).also {
                            it.marginEnd = DisplayUtils.dpToPx(5)
                        }
                        LikeButtonHolder.likeCountView(likeS).visibility = 0
                        LikeButtonHolder.likeCountView(likeS).text = (likeS.likeStats?.likeCount).toString()
                        LikeButtonHolder.refreshLikeCount(likeS)
                    } else {
                        LikeButtonHolder.likeView(likeS).layoutParams = LinearLayout.LayoutParams(-2, -2).also {
                            it.marginEnd = 0
                        }
                        LikeButtonHolder.likeCountView(likeS).visibility = 8
                    }
                    Unit
                }
                // With no stats or no stored count, the display relies on `likeStatus` alone: "1"
                // when liked, otherwise the count is hidden.
                if (when2Drawable == null) {
                    if (likeS.likeStatus) {
                        LikeButtonHolder.likeView(likeS).layoutParams = LinearLayout.LayoutParams(-2, -2).also {
                            it.marginEnd = DisplayUtils.dpToPx(5)
                        }
                        LikeButtonHolder.likeCountView(likeS).visibility = 0
                        LikeButtonHolder.likeCountView(likeS).text = "1"
                    } else {
                        LikeButtonHolder.likeView(likeS).layoutParams = LinearLayout.LayoutParams(-2, -2).also {
                            it.marginEnd = 0
                        }
                        LikeButtonHolder.likeCountView(likeS).visibility = 8
                    }
                }
            }

            // Diffs the previous list against the new one and dispatches only the resulting
            // updates to the pager list. The old list is passed first.
            10 -> {
                val it = newValue as List<Any?>?; val it2 = oldValue as List<Any?>?
                val pList = target as PagerList
                val diffResult = FlowCollectors.calculateDiff(DiffCallback(it2, it, pList, 5), true)
                diffResult.dispatchUpdatesTo(pList)
            }

            // The label shows `viewStats` plus one. The new property value itself is not used.
            11 -> {
                val customView = newValue as Int?; val it = oldValue as Int?
                val viewS = target as ViewCountHolder
                ViewCountHolder.countView(viewS).text = (viewS.viewStats?.plus(1)).toString()
            }

            // Same diff-and-dispatch step as kind 10, for the group collector adapter, with 0 as
            // the last DiffCallback argument.
            17 -> {
                val it = newValue as List<Any?>?; val it2 = oldValue as List<Any?>?
                val s7 = target as GroupCollectorAdapter
                val diffResult = FlowCollectors.calculateDiff(DiffCallback(it2, it, s7, 0), true)
                diffResult.dispatchUpdatesTo(s7)
            }

            // Rebinds the current story and writes a relative age into the date view.
            5 -> {
                val it = newValue as StoryItem?; val it2 = oldValue as StoryItem?
                val s13 = target as StorylyItemViewHolder
                s13.storyItemDelegate.setValue(s13, BaseStoryViewHolder.delegatedProperties[1], s13.currentStory())
                val sly2 = s13.headerViews
                (sly2.dateView as TextView).text = null
                val createTimeStr = s13.currentStory()?.createDate
                if (createTimeStr != null) {
                    // The creation date must be a string of epoch milliseconds. A non-numeric
                    // value makes toLong throw NumberFormatException.
                    val createTime = createTimeStr.toLong()
                    val tvTime = sly2.dateView as TextView
                    val minus = System.currentTimeMillis() - createTime
                    val days = TimeUnit.MILLISECONDS.toDays(minus)
                    val weeks = days / 7
                    val hours = TimeUnit.MILLISECONDS.toHours(minus)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(minus)
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(minus)
                    val resources = (s13.bindingHolder.value as StoryBinding).root.context.resources
                    // The largest non-zero unit wins. For example, an age of 2 days 3 hours gives
                    // weeks 0 and days 2, so the day string is used with 2.
                    val updateDate = if (weeks > 0L) {
                        resources.getString(R.string.stm_header_week, weeks)
                    } else if (days > 0L) {
                        resources.getString(R.string.stm_header_day, days)
                    } else if (hours > 0L) {
                        resources.getString(R.string.stm_header_hour, hours)
                    } else if (minutes > 0L) {
                        resources.getString(R.string.stm_header_minute, minutes)
                    } else {
                        resources.getString(R.string.stm_header_second, seconds)
                    }
                    tvTime.text = updateDate
                }
            }

            // Same diff-and-dispatch step as kind 10, for the items adapter, with 1 as the last
            // DiffCallback argument.
            7 -> {
                val it = newValue as List<Any?>?; val it2 = oldValue as List<Any?>?
                val f10 = target as ItemsAdapter
                val diffResult = FlowCollectors.calculateDiff(DiffCallback(it2, it, f10, 1), true)
                diffResult.dispatchUpdatesTo(f10)
            }

            // Views are always reset first. They are made VISIBLE and updated only for a non-null
            // story with `showControls` set, so any other story leaves them in their reset state.
            14 -> {
                val it = newValue as StoryItem?; val it2 = oldValue as StoryItem?
                val sm = target as StoryProgressHolder
                sm.resetViews()
                if (it != null && it.showControls) {
                    sm.mainView.visibility = 0
                    sm.contentView().visibility = 0
                    (sm.controlsLayout.value as LinearLayout).visibility = 0
                    sm.updateViews()
                }
            }

            // The badge container is VISIBLE only for a positive count, with null counted as 0.
            8 -> {
                val s13 = newValue as Int?; val it = oldValue as Int?
                val widgetsV = target as CountBadge
                (widgetsV.badgeContainer.value as FrameLayout).visibility = if ((s13 ?: 0) > 0) 0 else 8
                // Equal values skip the text update entirely. The count is animated only when both
                // the old and the new value are non-null; otherwise both text views are set
                // directly to the new value.
                if (s13 != it) {
                    if (it != null && s13 != null) {
                        CountBadge.animateCount(widgetsV, it, s13)
                    } else {
                        widgetsV.countText().text = s13.toString()
                        widgetsV.nextCountText().text = s13.toString()
                    }
                }
            }

            // Runs for any new init value, including null. The groups and shown ids are cleared
            // and the pending request is dropped before `reload`, so the reload starts from empty
            // state.
            18 -> {
                val dec = newValue as StorylyInit?; val it = oldValue as StorylyInit?
                val callback = target as StorylyConfigHolder
                val extDecorations = callback.dataManager()
                extDecorations.groups = Annotations.EMPTY
                extDecorations.shownIds = LinkedHashSet<Any?>()
                callback.pendingRequest = null
                callback.reload()
            }

            // Passes the new state, which may be null, to `applyState` for the metrics object.
            20 -> {
                val it = newValue as LoadState?; val it2 = oldValue as LoadState?
                val scroll = target as ScreenMetrics
                ScreenMetrics.applyState(scroll, it)
            }

            // Both lists are cast as non-null, so this kind needs a non-null initial value. The ad
            // index is adjusted before the adapter is diffed.
            15 -> {
                val it = newValue as List<Any?>; val it2 = oldValue as List<Any?>
                val groupsView = target as StoryGroupRecyclerView
                val adList = ArrayList<Any?>()
                it2.forEachIndexed { index, indexedItem ->
                    val group = indexedItem as StoryGroupItem
                    if (index < groupsView.adListIndex && group.type == StoryGroupType.Ad) adList.add(indexedItem)
                }
                // Number of ad groups in the old list that sit before the current ad index.
                val listSizeOld = adList.size
                val oldGroupIds = it2.map { it3 -> (it3 as StoryGroupItem).groupId }
                val newGroups = it.filter { item -> !oldGroupIds.contains((item as StoryGroupItem).groupId) }
                // Groups added before the ad position push the ad index forward
                for (item in newGroups) {
                    val index = it.indexOfFirst { it3 -> (it3 as StoryGroupItem).groupId == (item as StoryGroupItem).groupId }
                    val adIndex = groupsView.adListIndex
                    // `adListIndex` is re-read on each pass, so the threshold rises with each
                    // increment. For example, ad index 5 with one ad before it gives threshold 4:
                    // a new group at position 2 moves the index to 6, while one at position 7
                    // leaves it unchanged.
                    if (index <= adIndex - listSizeOld) {
                        groupsView.adListIndex = adIndex + 1
                    }
                }
                // The recycler view must already have an adapter, or this throws
                // NullPointerException.
                val adapter = groupsView.adapter
                    ?: throw NullPointerException("null cannot be cast to non-null type com.fentavio.storyly.storylypresenter.StorylyGroupRecyclerView.StorylyGroupAdapter")
                val groupAdapter = adapter as StoryGroupAdapter
                val diffResult = FlowCollectors.calculateDiff(DiffCallback(it2, it, groupAdapter, 6), true)
                diffResult.dispatchUpdatesTo(groupAdapter)
            }

            // Empties the container, then adds `momentsView` read from the container rather than
            // `newValue`. A null view leaves it empty.
            13 -> {
                val custom = newValue as View?; val okv = oldValue as View?
                val mc = target as MomentsContainer
                mc.removeAllViews()
                val mv = mc.momentsView
                if (mv != null) {
                    (mv.parent as? ViewGroup)?.removeView(mv)
                    mc.addView(mv)
                }
            }

            22 -> {
                // The layout is applied before any animator is built, so the current alpha,
                // translation and rotation read below reflect the new placement and serve as
                // animation end values.
                val it = newValue as LayerPlacement?; val it2 = oldValue as LayerPlacement?
                val layerView = target as AnimatedLayerView
                layerView.applyLayout(it)
                val animation = layerView.storylyLayerItem.animation
                if (animation != null) {
                    val set = AnimatorSet()
                    val cubicBezier = animation.cubicBezier
                    // A bezier curve with at least four points uses its first four as control
                    // points, and any further points are ignored. Otherwise the fixed default
                    // curve is used.
                    val interpolator = if (cubicBezier != null && cubicBezier.size >= 4) {
                        InterpolatorFactory.create(
                            cubicBezier[0].toFloat(), cubicBezier[1].toFloat(),
                            cubicBezier[2].toFloat(), cubicBezier[3].toFloat()
                        )
                    } else {
                        InterpolatorFactory.create(0.5f, -0.1f, 0.5f, 1.1f)
                    }
                    // Each keyframe animates from its offsets back to the view's current state
                    val animators = animation.keyframes?.map { frame ->
                        val duration = animation.duration ?: 600L
                        val frameAnimators = ArrayList<ObjectAnimator>()
                        val alpha = frame.alpha
                        if (alpha != null) {
                            frameAnimators.add(layerView.createAnimator("alpha",
                                listOf(alpha.toFloat(), layerView.alpha), duration, interpolator))
                        }
                        val offsetX = frame.offsetX
                        if (offsetX != null) {
                            val value = offsetX.toFloat()
                            val x = layerView.translationX
                            // Offsets are percentages of the screen size. Example: offsetX 10 on a
                            // 1080 px wide screen starts 108 px beyond the current translation.
                            frameAnimators.add(layerView.createAnimator("translationX",
                                listOf(DisplayUtils.screenBounds().width() * value / 100 + x, layerView.translationX),
                                duration, interpolator))
                        }
                        val offsetY = frame.offsetY
                        if (offsetY != null) {
                            val value = offsetY.toFloat()
                            val y = layerView.translationY
                            frameAnimators.add(layerView.createAnimator("translationY",
                                listOf(DisplayUtils.screenBounds().height() * value / 100 + y, layerView.translationY),
                                duration, interpolator))
                        }
                        // Both axes scale from the frame's scale value back to 1, not to the
                        // view's current scale.
                        val scale = frame.scale
                        if (scale != null) {
                            val value = scale.toFloat()
                            frameAnimators.addAll(listOf(
                                layerView.createAnimator("scaleX", listOf(value, 1.0f), duration, interpolator),
                                layerView.createAnimator("scaleY", listOf(value, 1.0f), duration, interpolator)
                            ))
                        }
                        // Rotation starts at the current rotation plus the frame value and ends at
                        // the current rotation.
                        val rotation = frame.rotation
                        if (rotation != null) {
                            val value = rotation.toFloat()
                            frameAnimators.add(layerView.createAnimator("rotation",
                                listOf(layerView.rotation + value, layerView.rotation), duration, interpolator))
                        }
                        frameAnimators
                    }?.flatten()
                    // Animators from all keyframes start at the same time rather than one after
                    // another.
                    set.playTogether(animators)
                    set.start()
                }
            }

            else -> super.afterChange(property, oldValue, newValue)
        }
    }
}
