/*
 * Bundles many unrelated zero-argument actions into one Function0: invoke switches on caseId and
 * casts target to the type that branch expects, so a caseId paired with a target of another type
 * fails with ClassCastException. Branches range from layout bookkeeping on UI nodes and recomposer
 * frame resumption to moving files between directories, grouping keyed entries and building
 * classpath filesystem roots, the last by reading zip central directories. Each branch returns
 * Unit, a computed value or a status Boolean, and any id outside 0 to 28 falls to the final
 * branch, which builds a fragment.
 */
package unnamed

import android.view.inputmethod.BaseInputConnection

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/** Shared zero-argument lambda; [caseId] selects the action run against [target]. */
class LambdaTask(@JvmField val target: Any?, @JvmField val caseId: Int) : Lambda(0), Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseId) {
            // Returns the target itself, only checking its type.
            0 -> target as CapturedState
            // Flags layout as pending on the measure delegate and, when the node has one, on the
            // lookahead delegate too.
            1 -> {
                val layoutState = (target as UiNode).layoutState
                layoutState.measureDelegate.layoutPending = true
                val lookaheadDelegate = layoutState.lookaheadDelegate
                if (lookaheadDelegate != null) {
                    lookaheadDelegate.layoutPending = true
                }
                Unit
            }
            2 -> {
                val measureDelegate = target as MeasureDelegate
                val layoutState = measureDelegate.layoutState
                // The child place-order counter starts from zero before placeChildren runs below.
                layoutState.nextChildPlaceOrder = 0
                val children = layoutState.node.children()
                val childCount = children.size
                for (i in 0 until childCount) {
                    val child = (children.content[i] as UiNode).layoutState.measureDelegate
                    // Each child's old order is saved and Int.MAX_VALUE is set as a marker, so any
                    // child still holding that value after placement was not placed in this pass.
                    child.previousPlaceOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    child.isPlacedInPass = false
                    if (child.usage == 2) {
                        child.usage = 3
                    }
                }
                val ownerState = measureDelegate.layoutState
                val ownerChildren = ownerState.node.children()
                val ownerChildCount = ownerChildren.size
                // usedByParent is cleared on every child's alignment lines before placement; the
                // last loop copies whatever placement set into previouslyUsedByParent.
                for (i in 0 until ownerChildCount) {
                    (ownerChildren.content[i] as UiNode).layoutState.measureDelegate.alignmentLines.usedByParent = false
                }
                // Placement must run after the resets above and before the comparisons below,
                // which read the orders it assigns.
                measureDelegate.innerCoordinator().measureResult().placeChildren()
                val node = ownerState.node
                val placedChildren = node.children()
                val placedCount = placedChildren.size
                for (i in 0 until placedCount) {
                    val child = placedChildren.content[i] as UiNode
                    // A child whose order changed invalidates the parent's z-order and layer; for
                    // example a previous order of 1 and a new order of 0 triggers both calls, and
                    // the check repeats for each changed child.
                    if (child.layoutState.measureDelegate.previousPlaceOrder != child.placeOrder) {
                        node.invalidateZOrder()
                        node.invalidateLayer()
                        // A child that was not placed in this pass is marked as such
                        if (child.placeOrder == Int.MAX_VALUE) {
                            child.layoutState.measureDelegate.markNotPlaced()
                        }
                    }
                }
                val finalChildren = node.children()
                val finalCount = finalChildren.size
                for (i in 0 until finalCount) {
                    val alignmentLines = (finalChildren.content[i] as UiNode).layoutState.measureDelegate.alignmentLines
                    alignmentLines.previouslyUsedByParent = alignmentLines.usedByParent
                }
                Unit
            }
            3 -> {
                // Remeasures the outer coordinator with the last constraints stored in the layout
                // state.
                val layoutState = target as UiNodeLayoutState
                layoutState.outerCoordinator().measure(layoutState.lastConstraints)
                Unit
            }
            4 -> {
                val job = (target as androidx.compose.foundation.lazy.layout.a).j
                if (job != null) {
                    CommonUtils.cancel(job)
                }
                Unit
            }
            5 -> {
                // Each call creates a fresh empty map for the new snapshot.
                val map = MapFactory.newEmptyMap()
                ScopeSnapshot(target as ScopeSource, map)
            }
            6 -> BaseInputConnection((target as InputViewHolder).view, false)
            7 -> DensityScope((target as DensityHolder).density)
            8 -> {
                val tracker = target as LocalUpdateTracker
                // The scheduled flag is reset at the start of the flush, before any list is read.
                tracker.invalidateScheduled = false
                // Consumers are gathered in a set, so one reached from several removed or inserted
                // entries is notified once, judged by its equals and hashCode.
                val consumers = HashSet<LocalConsumerNode>()
                val removedNodes = tracker.removedNodes
                val removedCount = removedNodes.size
                val removedKeys = tracker.removedKeys
                // removedNodes and removedKeys are parallel lists read at the same index, so
                // removedKeys must hold at least as many items as removedNodes; for a removed node
                // the search starts at the head of its modifier chain, and detached heads are
                // skipped.
                for (i in 0 until removedCount) {
                    val node = removedNodes.content[i] as UiNode
                    val key = removedKeys.content[i] as LocalKey
                    val head = node.nodeChain.head as ModifierNodeBase
                    if (head.isAttached) {
                        LocalUpdateTracker.collectConsumers(head, key, consumers)
                    }
                }
                // Both lists are cleared before any consumer is notified, so each entry is handled
                // once per flush.
                removedNodes.clear()
                removedKeys.clear()
                val insertedNodes = tracker.insertedNodes
                val insertedCount = insertedNodes.size
                val insertedKeys = tracker.insertedKeys
                // Inserted entries are consumer nodes themselves, so the search starts from the
                // node rather than a chain head; detached ones are skipped.
                for (i in 0 until insertedCount) {
                    val node: ModifierNodeBase = insertedNodes.content[i] as LocalConsumerNode
                    val key = insertedKeys.content[i] as LocalKey
                    if (node.isAttached) {
                        LocalUpdateTracker.collectConsumers(node, key, consumers)
                    }
                }
                insertedNodes.clear()
                insertedKeys.clear()
                // Notification runs only after both pairs of lists are drained.
                for (consumer in consumers) {
                    consumer.onLocalsUpdated()
                }
                Unit
            }
            9 -> {
                val operation = target as MoveFilesOperation
                val fileMover = operation.fileMover
                val sourceDir = operation.sourceDir
                val targetDir = operation.targetDir
                val logger = fileMover.internalLogger as FileMover
                // A missing source directory counts as success with nothing moved and only logs at
                // info level; every other failure below returns false.
                if (!FileUtils.existsSafe(sourceDir)) {
                    FileMover.logInfo(
                        logger,
                        String.format(Locale.US, "Unable to move files; source directory does not exist: %s", sourceDir.path)
                    )
                    return true
                }
                if (!(FileUtils.safeCall(sourceDir, false, FileCalls.IS_DIRECTORY) as Boolean)) {
                    LogUtils.logError(
                        logger,
                        String.format(Locale.US, "Unable to move files; file is not a directory: %s", sourceDir.path),
                        null,
                        6
                    )
                    return false
                }
                if (!FileUtils.existsSafe(targetDir)) {
                    if (!FileUtils.mkdirsSafe(targetDir)) {
                        LogUtils.logError(
                            logger,
                            String.format(Locale.US, "Unable to move files; could not create directory: %s", targetDir.path),
                            null,
                            6
                        )
                        return false
                    }
                } else if (!(FileUtils.safeCall(targetDir, false, FileCalls.IS_DIRECTORY) as Boolean)) {
                    LogUtils.logError(
                        logger,
                        String.format(Locale.US, "Unable to move files; file is not a directory: %s", targetDir.path),
                        null,
                        6
                    )
                    return false
                }
                // A listing that yields null is treated as an empty directory, so the result is
                // true.
                val files = FileUtils.safeCall(sourceDir, null, FileCalls.LIST_FILES) as Array<File>? ?: arrayOf()
                // Files move one by one into targetDir under the same name; the first failed move
                // returns false, leaving files already moved in the target.
                for (file in files) {
                    val destination = File(targetDir, file.name)
                    if (!(FileUtils.safeCall(file, false, FileArgLambda(destination, 23)) as Boolean)) {
                        return false
                    }
                }
                true
            }
            10 -> {
                // Returns the last event of the current snapshot only when it is a LoadStateEvent
                // for REFRESH; an empty list or any other last event gives null.
                val lastEvent = CollectionUtils.lastOrNull(
                    (((target as PagingController).eventHolder.eventState as StateContainer).value as EventList).snapshot()
                ) as PageEvent?
                if (lastEvent is LoadStateEvent && lastEvent.loadType == PageLoadType.REFRESH) lastEvent else null
            }
            11 -> (target as ValueBox).value
            12 -> (target as ValueSource).currentValue()
            13 -> {
                // Only the wrapping coordinator's layer is invalidated; nothing happens when there
                // is none.
                val wrapper = (target as LayoutCoordinator).wrappedBy
                if (wrapper != null) {
                    wrapper.invalidateLayer()
                }
                Unit
            }
            14 -> {
                // The target block fills the shared scope first, and the outline is recomputed
                // afterwards from the shape, size, layout direction and density the block left in
                // it.
                val scope = LayoutCoordinator.sharedLayerScope
                (target as Function1<LayerScope, Unit>).invoke(scope)
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                Unit
            }
            15 -> {
                val kind = ObjectStructureKind.INSTANCE
                val typeParameters = arrayOf<SerialTypeDescriptor>()
                val serializer = target as ObjectTypeSerializer
                // Builds a descriptor named kotlin.Unit of the object kind with no type
                // parameters, passing a builder lambda bound to the serializer.
                DescriptorBuilders.buildDescriptor("kotlin.Unit", kind, typeParameters, DescriptorBuilderLambda(serializer, 12))
            }
            16 -> {
                val signals = (target as SignalOwner).signals
                signals.emit(Unit)
                Unit
            }
            17 -> {
                val viewModelStore = (target as OwnerHolder).owner.viewModelStore
                viewModelStore
            }
            18 -> {
                val stateHolder = (target as ToggleController).stateHolder
                stateHolder.sink.send(ToggleState(false))
                Unit
            }
            19 -> {
                val group = target as EntryGroup
                // The map is presized to the entry count; entries with a non-null objectKey are
                // keyed by the pair of key and objectKey, others by key alone.
                val map = OpenHashMap(group.entries.size)
                val entries = group.entries
                val count = entries.size
                for (i in 0 until count) {
                    val entry = entries[i] as KeyedEntry
                    var value: Any = entry
                    val key: Any = if (entry.objectKey != null) CompoundKey(entry.key, entry.objectKey) else entry.key
                    // A negative index means the key is absent and its bitwise inverse is the free
                    // slot; for example an index of -4 means slot 3.
                    val index = map.findInsertIndex(key)
                    val isNew = index < 0
                    val existing = if (isNew) null else map.values[index]
                    // Entries sharing a key are collected into one mutable list
                    if (existing != null) {
                        // A single entry is stored as itself, a second under the same key turns it
                        // into a two-item list and later ones are appended; for entries a, b, c
                        // with keys 1, 1, 2 the map ends with 1 mapped to [a, b] and 2 to c.
                        value = if (existing is MutableList<*>) {
                            val list = existing as MutableList<Any?>
                            list.add(value)
                            list
                        } else {
                            ListUtils.mutableListOf(existing, value)
                        }
                    }
                    if (isNew) {
                        val slot = index.inv()
                        map.keys[slot] = key
                        map.values[slot] = value
                    } else {
                        map.values[index] = value
                    }
                }
                OpenHashMapView(map)
            }
            20 -> {
                // Wraps an open polymorphic descriptor named kotlinx.serialization.Polymorphic in
                // a contextual descriptor tied to the serializer's base class.
                val kind = OpenPolymorphicKind.INSTANCE
                val typeParameters = arrayOf<SerialTypeDescriptor>()
                val serializer = target as PolymorphicTypeSerializer
                val descriptor = DescriptorBuilders.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    kind,
                    typeParameters,
                    DescriptorBuilderLambda(serializer, 16)
                )
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
            21 -> {
                val popup = target as PopupLayoutView
                // True only when the parent coordinates exist and are attached and the popup's
                // content size is already known; otherwise false.
                val coordinates = PopupLayoutView.parentCoordinatesOf(popup)
                (if (coordinates != null && coordinates.isAttached) coordinates else null) != null && popup.popupContentSize != null
            }
            22 -> {
                // The target is called to supply the file; an extension other than preferences_pb
                // throws IllegalStateException, and a valid file becomes a path built from its
                // absolute form.
                val file = (target as Function0<*>).invoke() as File
                if (FilePathUtils.extensionOf(file) != "preferences_pb") {
                    val message = ("File extension for file: " + file
                            + " does not match required extension for Preferences file: preferences_pb")
                        .toString()
                    throw IllegalStateException(message)
                }
                val absoluteFile = file.absoluteFile
                PathFactory.fromFile(absoluteFile)
            }
            23 -> {
                val recomposer = target as RecomposerCore
                // The awaiter is taken and the phase checked under stateLock; a phase at or below
                // ShuttingDown throws CancellationException carrying closeCause as its cause.
                val continuation = synchronized(recomposer.stateLock) {
                    val awaiter = recomposer.takeFrameAwaiter()
                    if ((recomposer.phase.value as RecomposerPhase) <= RecomposerPhase.ShuttingDown) {
                        val cause = recomposer.closeCause
                        val exception = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        exception.initCause(cause)
                        throw exception
                    }
                    awaiter
                }
                // The continuation resumes outside the synchronized block, so code it runs does
                // not hold stateLock.
                if (continuation != null) {
                    continuation.resumeWith(Result.success(Unit))
                }
                Unit
            }
            24 -> ContentSourceAdapter(target as ContentSource)
            25 -> {
                val resourceFileSystem = target as ClasspathFileSystem
                val classLoader = resourceFileSystem.classLoader
                // Classpath resources for the empty name that use the file protocol become roots
                // on the system file system; other protocols are dropped.
                val roots = Collections.list(classLoader.getResources(""))
                val directoryRoots = ArrayList<Pair<Any, FsPath>>()
                val systemFileSystem = resourceFileSystem.systemFileSystem
                for (url in roots) {
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair<Any, FsPath>(systemFileSystem, PathFactory.fromFile(File(url.toURI())))
                    }
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }
                // Each manifest reached through a jar:file URL yields one root: the archive is
                // opened as a zip file system and paired with ROOT.
                val manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<Any, FsPath>>()
                for (url in manifests) {
                    val urlString = url.toString()
                    var root: Pair<Any, FsPath>? = null
                    if (TextMatch.startsWith(urlString, "jar:file:", false)) {
                        val bangIndex = TextSearch.findIndex(urlString, 0, 6, "!")
                        if (bangIndex != -1) {
                            // The archive URI is the text between the jar: prefix and the first !,
                            // so jar:file:/app/lib.jar!/META-INF/MANIFEST.MF gives
                            // file:/app/lib.jar.
                            val zipPath = PathFactory.fromFile(File(URI.create(urlString.substring(4, bangIndex))))
                            val predicate = ZipEntryFilter.DEFAULT
                            val zipFileSystem = systemFileSystem.openReadOnly(zipPath).use { fileHandle ->
                                // Scan backwards for the end of central directory record
                                var scanOffset = fileHandle.size() - 22
                                // A file shorter than 22 bytes cannot hold the record, so it is
                                // rejected before scanning.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The scan moves back one byte at a time from size minus 22, at
                                // most 65536 bytes below that start and never below offset 0; a
                                // 100-byte file starts at 78 and may go down to 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var commentByteCount = 0
                                lateinit var record: EocdRecord
                                while (true) {
                                    val source = SourceUtils.buffer(fileHandle.source(scanOffset))
                                    try {
                                        // Each step opens a fresh buffered source at the offset
                                        // and compares its first little-endian int with a fixed
                                        // marker; the source is closed in finally whether or not
                                        // it matched.
                                        if (source.readIntLe() == 101010256) {
                                            // Shorts are masked with 0xffff to read them as
                                            // unsigned, so a raw -1 becomes 65535.
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val centralDirectoryDisk = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            // Both disk numbers must be 0 and the two entry counts
                                            // must agree, otherwise the archive is rejected as
                                            // spanned.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            source.skip(4L)
                                            // Four bytes are skipped unread, and the offset is
                                            // masked to an unsigned 32-bit value.
                                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                            commentByteCount = source.readShortLe().toInt() and 0xffff
                                            record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                            // The comment is read only to consume it; its length
                                            // is kept and reused if a zip64 record replaces this
                                            // one.
                                            source.readString(commentByteCount.toLong())
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    scanOffset--
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                // A zip64 locator, if present, sits just before the end of central directory record
                                val zip64LocatorOffset = scanOffset - 20
                                // Only strictly positive offsets are checked; without a matching
                                // marker there, the record from the scan stands.
                                if (zip64LocatorOffset > 0L) {
                                    SourceUtils.buffer(fileHandle.source(zip64LocatorOffset)).use { locatorSource ->
                                        if (locatorSource.readIntLe() == 117853008) {
                                            val centralDirectoryDisk = locatorSource.readIntLe()
                                            val zip64RecordOffset = locatorSource.readLongLe()
                                            // The last int read must be 1 and the disk field 0,
                                            // otherwise the archive is rejected as spanned.
                                            if (locatorSource.readIntLe() != 1 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            SourceUtils.buffer(fileHandle.source(zip64RecordOffset)).use { recordSource ->
                                                val signature = recordSource.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipHelpers.toHex(101075792)
                                                                + " but was " + ZipHelpers.toHex(signature)
                                                    )
                                                }
                                                recordSource.skip(12L)
                                                val diskNumber = recordSource.readIntLe()
                                                val centralDirectoryDiskStart = recordSource.readIntLe()
                                                val entryCount = recordSource.readLongLe()
                                                if (entryCount != recordSource.readLongLe() || diskNumber != 0 || centralDirectoryDiskStart != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                recordSource.skip(8L)
                                                val centralDirectoryOffset = recordSource.readLongLe()
                                                // Replaces the record with the 64-bit count and
                                                // offset, keeping the comment length from the scan.
                                                record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                            }
                                        }
                                    }
                                }
                                val centralDirectoryOffset = record.centralDirectoryOffset
                                val entries = ArrayList<ZipEntryInfo>()
                                SourceUtils.buffer(fileHandle.source(centralDirectoryOffset)).use { source ->
                                    val entryCount = record.entryCount
                                    var index = 0L
                                    while (index < entryCount) {
                                        val entry = ZipHelpers.readCentralEntry(source)
                                        // An entry whose local header offset is not below the
                                        // central directory offset makes the whole archive
                                        // invalid.
                                        if (entry.offset >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Only entries accepted by the DEFAULT filter go into the
                                        // index.
                                        if (predicate.invoke(entry) as Boolean) {
                                            entries.add(entry)
                                        }
                                        index++
                                    }
                                }
                                ZipArchiveFileSystem(zipPath, systemFileSystem, ZipHelpers.buildIndex(entries))
                            }
                            root = Pair<Any, FsPath>(zipFileSystem, ClasspathFileSystem.ROOT)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Jar roots come before directory roots in the returned list.
                CollectionUtils.plus(jarRoots, directoryRoots)
            }
            26 -> {
                val entry = target as PendingEntry
                val handler = entry.handler
                // A null value throws IllegalArgumentException with the message shown, before the
                // handler runs.
                val value = requireNotNull(entry.value) { "Value should be initialized" }
                handler.create(entry, value)
            }
            27 -> StoreOwnerUtils.createFor(target as StoreOwner)
            28 -> "| >> parameters " + (target as ParameterSet) + " "
            else -> {
                // Every caseId not matched above lands here; the start options are put in the
                // fragment's argument bundle under start_options.
                val startOptions = (target as StartRequest).options as StartOptions
                val fragment: androidx.fragment.app.o = StartOptionsFragment()
                fragment.setArguments(CommonUtils.bundleOf(Pair("start_options", startOptions)))
                fragment
            }
        }
    }
}
