/*
 * Gathers extension helpers for fragment-backed pages, reflection types and zip archives. Snackbar
 * and toast helpers resolve text, then delegate to lower-level show functions. Coroutine helpers
 * bind view-model flows or run actions in pageScope or under a lifecycle state. The reflection
 * helpers compare, unwrap and build generic types. readCentralDirectoryEntry and readLocalHeader
 * parse zip headers through the shared readExtraFields, and buildZipTree links the resulting
 * entries into a parent/child tree keyed by path.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.savedstate.SavedStateRegistryOwner
import com.exponea.sdk.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Returns null when the fragment has no view. Otherwise it builds a long Snackbar, hides its
 * built-in text and adds a ComposeView that renders ComposeSnackbar with the string resolved once
 * from the resource.
 */
fun Fragment.showComposeSnackbar(
    message: Int,
    actionCallback: ActionCallback?,
    actionTextRes: Int,
    snackBarType: SnackbarType,
): Snackbar? {
    val view = view ?: return null
    val text = view.context.getString(message)
    val snackbar = Snackbar.make(view, view.resources.getText(message), Snackbar.LENGTH_LONG)
    // The cast throws ClassCastException if the snackbar view is not a SnackbarLayout.
    val layout = snackbar.view as SnackbarLayout
    // The default text stays in the layout but is hidden behind the Compose content
    val textView = layout.findViewById<TextView>(R.id.snackbar_text)
    // INVISIBLE keeps the view's layout space, so the snackbar is still sized for up to five lines
    // of the original text.
    textView.maxLines = 5
    textView.visibility = View.INVISIBLE
    val composeView = ComposeView(view.context)
    composeView.setContent {
        ComposeSnackbar(snackBarType, actionCallback, text)
    }
    // Index 0 puts the Compose view before every existing child of the layout.
    layout.addView(composeView, 0)
    snackbar.show()
    return snackbar
}

/**
 * Evaluates to null without a view. Note that snackBarType and actionTextRes are passed to
 * showTextSnackbar in the opposite order from this signature.
 */
fun Fragment.showSnackbarText(
    text: CharSequence,
    actionCallback: ActionCallback?,
    actionTextRes: Int,
    snackBarType: SnackbarType,
): Unit? = view?.showTextSnackbar(
    text,
    actionCallback,
    snackBarType,
    actionTextRes,
)

/**
 * Resolves the text through the provider and then behaves like showSnackbarText; without a view it
 * does nothing.
 */
fun Fragment.showSnackbarFromKey(
    stringKey: StringKey,
    textProvider: StringProvider,
    actionCallback: ActionCallback?,
    actionTextRes: Int,
    snackBarType: SnackbarType,
) {
    view?.showTextSnackbar(
        textProvider.getString(stringKey),
        actionCallback,
        snackBarType,
        actionTextRes,
    )
}

/**
 * Passes 0 as the action text resource, so callers of this variant cannot choose action text.
 */
fun PageView.showSnackbarWithDefaults(
    f: Fragment,
    key: StringKey,
    stringProvider: StringProvider,
    actionCallback: SnackbarAction? = null,
    snackBarType: SnackbarType = DefaultSnackbarType,
) {
    showSnackbar(
        f,
        key,
        stringProvider,
        actionCallback,
        0,
        snackBarType,
    )
}

fun PageView.showSnackbarWithMessage(
    f: Fragment,
    message: String,
    actionCallback: SnackbarAction? = null,
    actionTextRes: Int = 0,
    snackBarType: SnackbarOptions = DefaultSnackbarType,
) {
    showSnackbar(
        f,
        message,
        actionCallback,
        actionTextRes,
        snackBarType,
    )
}

/**
 * length goes straight to Toast.makeText, so it is expected to be Toast.LENGTH_SHORT or
 * Toast.LENGTH_LONG.
 */
fun PageView.showToast(text: CharSequence, length: Int) {
    val toast = Toast.makeText(contextUnsafe, text, length)
    toast.show()
    toast.show()
}

/**
 * Renders a Material Switch; both track alphas are 1.0, so the track colors are drawn undimmed.
 * The default interaction source is remembered, so it survives recomposition.
 */
@Composable
fun CheckboxRow(
    modifier: Modifier = Modifier,
    status: Boolean,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onCheckedChange: (Boolean) -> Unit,
    colors: SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = Color.White,
        checkedTrackColor = Color(0xFF53C95A),
        checkedTrackAlpha = 1.0f,
        uncheckedThumbColor = Color.White,
        uncheckedTrackColor = colorResource(kz.zenleria.arbuzkz.R.color.just_grey),
        uncheckedTrackAlpha = 1.0f,
    ),
) {
    Switch(
        checked = status,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors,
    )
}

// Maps every path to its entry and adds the missing parent directories, linking each child to its parent.
fun buildZipTree(entryList: ArrayList<ZipArchiveEntry>): LinkedHashMap<FilePath, ZipArchiveEntry> {
    // Seeding "/" gives every upward climb an existing ancestor to stop at.
    val rootPath = PathFactory.toPath("/", false)
    val directories = linkedMapOf(
        rootPath to ZipArchiveEntry(rootPath)
    )
    // Entries are visited in canonical-path order, and the linked map keeps insertion order with
    // the root first.
    for (entry in entryList.sortedWith(compareBy { it.canonicalPath })) {
        // put returns the previous value, so only a path seen for the first time is linked into
        // the tree. A duplicate replaces the map value without adding a second child link.
        if (directories.put(entry.canonicalPath, entry) == null) {
            var root = entry
            while (true) {
                val childPath = root.canonicalPath
                // A path with no parent is the root, so the climb ends there.
                val otherDir = childPath.parent ?: break
                val parent = directories[otherDir]
                if (parent != null) {
                    parent.children += childPath
                    break
                }
                // Missing ancestors are created with only a path. For example, a lone "/a/b/c.txt"
                // creates "/a/b" and "/a", then links "/a" into the root.
                val newEntry = ZipArchiveEntry(otherDir)
                directories.put(otherDir, newEntry)
                newEntry.children += childPath
                root = newEntry
            }
        }
    }
    return directories
}

/**
 * Collects whenever the lifecycle reaches STARTED and cancels below it, so a cold flow restarts
 * from its beginning on every restart.
 */
fun <T> PageView.collectOnStarted(flow: Flow<T>, collector: FlowCollector<T>) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(collector)
    }
}

fun <T> PageView.launchOnStarted(
    flow: Flow<T>,
    action: suspend (T) -> Unit,
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect {
            action(it)
        }
    }
}

/**
 * Finds the Collection supertype of context, resolves its type variables against context and
 * returns its first type argument. A raw collection yields Any. For example, ArrayList<String>
 * resolves to Collection<String> and returns String.
 */
fun getCollectionElementType(context: Type): Type {
    if (!Collection::class.java.isAssignableFrom(Collection::class.java)) {
        throw IllegalArgumentException()
    }

    var collectionType = TypeResolver.getGenericSupertype(context, Collection::class.java, Collection::class.java)
    collectionType = TypeResolver.resolve(context, Collection::class.java, collectionType, LinkedHashSet())

    if (collectionType is WildcardType) {
        collectionType = collectionType.upperBounds[0]
    }

    if (collectionType is ParameterizedType) {
        return collectionType.actualTypeArguments[0]
    }
    return Any::class.java
}

/**
 * Structural equality across different reflective Type implementations. A Class matches a
 * GenericArrayType when their component types match, so String[] equals a generic array of String.
 */
fun typesEqual(a: Type?, b: Type?): Boolean {
    if (a === b) {
        return true
    }
    if (a is Class<*>) {
        if (b is GenericArrayType) {
            return typesEqual(a.componentType, b.genericComponentType)
        }
        return a == b
    }
    if (a is ParameterizedType) {
        if (b !is ParameterizedType) {
            return false
        }
        val aTypeArguments = if (a is ParameterizedTypeImpl) a.typeArguments else a.actualTypeArguments
        val bTypeArguments = if (b is ParameterizedTypeImpl) b.typeArguments else b.actualTypeArguments
        // Owners are compared recursively, so two null owners match through the identity check.
        // Type arguments are compared with Arrays.equals, which relies on each element's own
        // equals rather than on typesEqual.
        return typesEqual(a.ownerType, b.ownerType) &&
            a.rawType == b.rawType &&
            Arrays.equals(aTypeArguments, bTypeArguments)
    }
    if (a is GenericArrayType) {
        if (b is Class<*>) {
            return typesEqual(b.componentType, a.genericComponentType)
        }
        if (b !is GenericArrayType) {
            return false
        }
        return typesEqual(a.genericComponentType, b.genericComponentType)
    }
    if (a is WildcardType) {
        if (b !is WildcardType) {
            return false
        }
        return Arrays.equals(a.upperBounds, b.upperBounds) && Arrays.equals(a.lowerBounds, b.lowerBounds)
    }
    if (a is TypeVariable<*>) {
        if (b !is TypeVariable<*>) {
            return false
        }
        // Type variables match only when they share the same declaring element by identity and
        // have the same name.
        return a.genericDeclaration === b.genericDeclaration && a.name == b.name
    }
    // Any other combination, including a null a with a non-null b, is unequal.
    return false
}

/**
 * Walks from this view up through parents that are Views and returns the first owner stored under
 * the tag that setViewTreeSavedStateOwner writes.
 */
fun View.findViewTreeSavedStateOwner(): SavedStateRegistryOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(kz.zenleria.arbuzkz.R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
        .firstOrNull()

/**
 * Throws ClassCastException if the page is not a Fragment, and IllegalStateException from
 * requireContext when the fragment is not attached.
 */
fun PageView.requireContextOf(): Context = (this as Fragment).requireContext()

/**
 * Lowercase, without padding or two's complement: 0x02014b50 becomes "0x2014b50" and -1 becomes
 * "0x-1".
 */
fun Int.toHexLiteral(): String = "0x" + this.toString(16)

/**
 * Examples: List<String> gives List, a generic array of String gives the String[] class, T gives
 * Any, and "? extends Number" gives Number.
 */
fun Type?.getRawType2(): Class<*> {
    if (this is Class<*>) {
        return this
    }
    if (this is ParameterizedType) {
        return this.rawType as Class<*>
    }
    if (this is GenericArrayType) {
        // 赋予一个 Int 长度为 0 的数组实例，然后获取该数组的对象类型，即可拿到它对应的原始类型 Class
        return java.lang.reflect.Array.newInstance(this.genericComponentType.getRawType2(), 0).javaClass
    }
    if (this is TypeVariable<*>) {
        return Any::class.java
    }
    // A null receiver reaches this point and is reported with the type name "null".
    if (this !is WildcardType) {
        throw IllegalArgumentException("Expected a Class, ParameterizedType, or " + "GenericArrayType, but <$this> is of type ${this?.javaClass?.name ?: "null"}")
    }
    return (this@getRawType2 as WildcardType).upperBounds[0].getRawType2()
}

/**
 * If reading viewmodel throws, the exception is swallowed and no observer is wired. Otherwise
 * state, events and errors are observed in that order.
 */
fun PageView.observeViewModel() {
    runCatching {
        viewmodel
    }.onSuccess {
        observeState()
        observeEvents()
        observeErrors()
    }
}

fun launchWithAction(scope: CoroutineScope, action: suspend CoroutineScope.() -> Unit): Job =
    scope.launch { action() }

/**
 * printStackTrace also writes causes and suppressed exceptions, so the string includes them.
 */
fun Throwable.stackTraceToString(): String {
    val stringWriter = StringWriter()
    printStackTrace(PrintWriter(stringWriter))
    return stringWriter.toString()
}

/**
 * The owner type is always null, so typesEqual compares these owners by identity.
 */
fun newParameterizedType(rawType: Class<*>, vararg typeArguments: Type): ParameterizedTypeImpl {
    require(typeArguments.isNotEmpty()) { "Missing type arguments for $rawType" }
    return ParameterizedTypeImpl(null, rawType, *typeArguments)
}

/**
 * Collection lives as long as pageScope and is not paused by lifecycle state, unlike
 * collectOnStarted; cancel the returned Job to stop it.
 */
fun PageView.bindErrors(): Job =
    viewmodel.errors.onEach(this::handleErrors).launchIn(pageScope)

fun PageView.bindEvents(): Job =
    viewmodel.events.onEach(this::handleEvents).launchIn(pageScope)

fun PageView.bindLoading(): Job =
    viewmodel.isLoading.onEach(this::handleLoading)
        .launchIn(pageScope)

/**
 * Reads one central directory file header, including its name, extra fields and comment, leaving
 * the source just past that header.
 */
@Throws(IOException::class)
fun ZipSource.readCentralDirectoryEntry(): ZipArchiveEntry {
    val signature = readIntLe()
    // Any other value means the source is not positioned at a central directory header.
    if (signature != 0x02014b50) {
        throw IOException("bad zip: expected ${0x02014b50.toHexLiteral()} but was ${signature.toHexLiteral()}")
    }

    skip(4L) // version made by/needed
    val flags = readShortLe().toInt() and 0xffff
    // Bit 0 of the general purpose flags marks an encrypted entry, and this reader rejects it.
    if ((flags and 1) != 0) {
        throw IOException("unsupported zip: general purpose bit flag=${flags.toHexLiteral()}")
    }
    val compressionMethod = readShortLe().toInt() and 0xffff
    val time = readShortLe().toInt() and 0xffff
    val date = readShortLe().toInt() and 0xffff
    val dostime = if (time == -1) {
        null
    } else {
        // Assemble the MS-DOS date/time into a long of java time.
        val calendar = GregorianCalendar()
        calendar[Calendar.MILLISECOND] = 0
        // MS-DOS packing: the date holds years since 1980 in bits 9-15, the month in bits 5-8 and
        // the day in bits 0-4. The time holds the hour in bits 11-15, minutes in bits 5-10 and
        // seconds/2 in bits 0-4. For example, time 28074 gives 13:45:20. The month is reduced by
        // one for Calendar, and the default time zone applies.
        calendar[(date shr 9 and 0x7f) + 1980, (date shr 5 and 0xf) - 1, (date) and 0x1f, (time shr 11) and 0x1f, (time shr 5) and 0x3f] =
            (time and 0x1f) shl 1
        calendar.time.time
    }
    val crc32 = readIntLe()
    // Masking with 0xffffffffL reads the fields as unsigned 32-bit values.
    var compressedSize = readIntLe().toLong() and 0xffffffffL
    var size = readIntLe().toLong() and 0xffffffffL
    val nameLen = readShortLe().toInt() and 0xffff
    val extraLen = readShortLe().toInt() and 0xffff
    val commentLen = readShortLe().toInt() and 0xffff
    skip(8L) // diskStart/internalAttr/externalAttr
    var localHeaderOffset = readIntLe().toLong() and 0xffffffffL

    val nameString = readUtf8(nameLen)
    if ('\u0000' in nameString) throw IOException("bad zip: filename contains 0x00")

    // Each field stored as 0xffffffff needs 8 bytes in the zip64 extra field.
    var zip64Size = if (size == 0xffffffffL) 8L else 0L
    if (compressedSize == 0xffffffffL) {
        zip64Size += 8L
    }
    // When all three fields are saturated, 24 bytes are required; when only size and offset are,
    // 16.
    val requiredZip64ExtraSize = if (localHeaderOffset == 0xffffffffL) zip64Size + 8L else zip64Size

    var hasZip64Extra = false
    // Only the zip64 record (0x0001) is read, and readExtraFields skips all others. Values appear
    // in the order size, compressed size, offset, and each is present only if its header field is
    // saturated.
    readExtraFields(extraLen) { headerId, dataSize ->
        when (headerId) {
            0x0001 -> {
                if (hasZip64Extra) {
                    throw IOException("bad zip: zip64 extra repeated")
                }
                hasZip64Extra = true
                if (dataSize < requiredZip64ExtraSize) {
                    throw IOException("bad zip: zip64 extra too short")
                }
                size = if (size == 0xffffffffL) readLongLe() else size
                compressedSize = if (compressedSize == 0xffffffffL) readLongLe() else compressedSize
                localHeaderOffset = if (localHeaderOffset == 0xffffffffL) readLongLe() else localHeaderOffset
            }
        }
    }

    if (requiredZip64ExtraSize > 0L && !hasZip64Extra) {
        throw IOException("bad zip: zip64 extra required but absent")
    }

    val commentString = readUtf8(commentLen)
    // Resolving against "/" gives an absolute canonical path; a trailing "/" in the raw name marks
    // a directory.
    val canonicalName = PathFactory.toPath("/", false).resolve(nameString)
    val isDirectory = nameString.endsWith("/")

    return ZipArchiveEntry(
        canonicalName,
        isDirectory,
        commentString,
        compressedSize,
        size,
        compressionMethod,
        dostime,
        localHeaderOffset,
    )
}

// Hands each extra field record to [action]; data that the action leaves unread is skipped.
@Throws(IOException::class)
fun ZipSource.readExtraFields(extraLen: Int, action: (headerId: Int, dataSize: Long) -> Unit) {
    var pos = 0L
    val len = extraLen.toLong()
    // The loop ends only when pos lands exactly on extraLen; an extraLen of 0 reads nothing.
    while (pos != len) {
        if (len - pos < 4L) {
            throw IOException("bad zip: truncated header in extra field")
        }
        val headerId = readShortLe().toInt() and 0xffff
        val dataSize = (readShortLe().toLong() and 0xffffL)
        pos += 4L
        if (len - pos < dataSize) throw IOException("bad zip: truncated value in extra field")
        // Loads the whole record into the buffer so the action can read it. Comparing buffer sizes
        // before and after shows how much it consumed.
        require(dataSize)
        val recordPos = buffer.size
        action(headerId, dataSize)
        // diff equals dataSize minus the bytes consumed. For example, if dataSize is 28 and the
        // action reads 16, then 12 bytes are skipped.
        val diff = buffer.size + dataSize - recordPos
        if (diff < 0L) {
            throw IOException("unsupported zip: too many bytes processed for $headerId")
        } else if (diff > 0L) {
            buffer.skip(diff)
        }
        pos += dataSize
    }
}

/**
 * Returns null after skipping the extras when there is no basic metadata. Otherwise the extended
 * timestamp record may override the last-modified time and add access and creation times.
 */
fun ZipSource.readLocalHeader(basicMetadata: EntryMetadata?): EntryMetadata? {
    var lastModifiedAtMillis = basicMetadata?.lastModifiedAtMillis
    var lastAccessedAtMillis: Long? = null
    var createdAtMillis: Long? = null

    val signature = readIntLe()
    if (signature != 0x04034b50) {
        throw IOException("bad zip: expected ${0x04034b50.toHexLiteral()} but was ${signature.toHexLiteral()}")
    }
    skip(2L) // version needed to extract
    val flags = readShortLe().toInt() and 0xffff
    if ((flags and 1) != 0) {
        throw IOException("unsupported zip: general purpose bit flag=${flags.toHexLiteral()}")
    }
    // These 18 bytes are method 2, time 2, date 2, crc 4, compressed size 4 and size 4; the
    // central directory already supplied them.
    skip(18L) // compressionMethod/lastModifiedAt/crc32/compressedSize/size
    val nameLen = readShortLe().toLong() and 0xffffL
    val extraLen = readShortLe().toInt() and 0xffff

    skip(nameLen)
    if (basicMetadata == null) {
        skip(extraLen.toLong())
        return null
    }

    readExtraFields(extraLen) { headerId, dataSize ->
        when (headerId) {
            0x5455 -> {
                if (dataSize < 1L) {
                    throw IOException("bad zip: extended timestamp extra too short")
                }
                val timestampFlags = readByte().toInt() and 0xff
                val hasLastModified = (timestampFlags and 0x1) == 0x1
                val hasLastAccessed = (timestampFlags and 0x2) == 0x2
                val hasCreated = (timestampFlags and 0x4) == 0x4
                // Flags 0x3, for example, need 1 + 4 + 4 = 9 bytes.
                var requiredSize = 1L
                if (hasLastModified) requiredSize += 4L
                if (hasLastAccessed) requiredSize += 4L
                if (hasCreated) requiredSize += 4L
                if (dataSize < requiredSize) {
                    throw IOException("bad zip: extended timestamp extra too short")
                }
                // Seconds are read as signed Ints and multiplied by a Long, so the milliseconds
                // cannot overflow.
                if (hasLastModified) lastModifiedAtMillis = readIntLe() * 1000L
                if (hasLastAccessed) lastAccessedAtMillis = readIntLe() * 1000L
                if (hasCreated) createdAtMillis = readIntLe() * 1000L
            }
        }
    }

    return EntryMetadata(
        basicMetadata.isRegularFile,
        basicMetadata.isDirectory,
        null,
        basicMetadata.size,
        createdAtMillis,
        lastModifiedAtMillis,
        lastAccessedAtMillis,
    )
}

/**
 * Throws ClassCastException for a non-Fragment page, and the viewLifecycleOwner getter throws
 * IllegalStateException when the fragment has no view. The action restarts each time the view
 * lifecycle reaches state.
 */
fun PageView.observeStateWithLifecycle(
    state: Lifecycle.State,
    action: suspend CoroutineScope.() -> Unit,
) {
    pageScope.launch {
        (this@observeStateWithLifecycle as Fragment).viewLifecycleOwner.repeatOnLifecycle(state, action)
    }
}

fun PageView.launchAction(action: OrderSuccessScope): Job {
    return pageScope.launch {
        action()
    }
}

fun PageView.launchActionWithViewModel(
    viewModel: ViewModelContract,
    action: OrderSuccessScope,
) {
    pageScope.launch {
        action()
        // clearAction runs only when the action returns normally; a throw or cancellation skips
        // it.
        viewModel.clearAction()
    }
}

fun PageView.launchActionIfPresent(action: OrderSuccessScope) {
    if (action != null) {
        pageScope.launch { action() }
    }
}

/**
 * Actions run one after another in a single coroutine, and a throw stops the remaining ones.
 */
fun PageView.launchActions(vararg actions: OrderSuccessScope): Job =
    pageScope.launch {
        actions.forEach {
            it()
        }
    }

/**
 * Passing null removes the owner, so findViewTreeSavedStateOwner continues searching the parents.
 */
fun View.setViewTreeSavedStateOwner(owner: SavedStateRegistryOwner?) =
    setTag(kz.zenleria.arbuzkz.R.id.view_tree_saved_state_registry_owner, owner)
