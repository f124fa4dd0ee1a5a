/*
 * Packs several unrelated helpers into one class. Each constructor picks a kind code and fills two
 * untyped slots, primary and secondary, and sometimes a boolean flag. Each method casts the slots
 * to the types one constructor stored, so it works only on an instance built for that role and
 * otherwise fails with a ClassCastException. The flag is reused per role: signing versus verifying
 * mode, a reentrancy guard, a registration marker and an enable switch. The signature methods need
 * init to run first. The companion holds a lazily created shared instance and routines that drain
 * the table and callback list.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Trace
import com.bumptech.glide.Glide
import java.math.BigInteger
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap
import org.bouncycastle.crypto.DataLengthException

public class ObjectHolder : ScrollConnection, SignerScheme, ReviewAction, RegistrySupplier {
    /**
     * Role code fixed by the constructor; toString gives custom text only for 13 and 14 and falls
     * back to the default for anything else.
     */
    @JvmField
    public val kind: Int
    @JvmField
    public var primary: Any? = null
    @JvmField
    public var secondary: Any? = null
    @JvmField
    public var forSigning: Boolean = false

    /**
     * The only constructor that takes both slots and the flag from its arguments; getCrossedState
     * and areEquivalent read slot types that no other constructor stores.
     */
    public constructor(kind: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.forSigning = flag
        this.primary = primary
        this.secondary = secondary
    }

    // Nyberg-Rueppel signature over the curve of the private key
    override fun generateSignature(bs: ByteArray): Array<BigInteger> {
        // Signing needs init(true, ...) first, which puts the private key in primary and the
        // random source in secondary.
        if (!forSigning) {
            throw IllegalStateException("not initialised for signing")
        }
        val order: BigInteger = getOrder()
        val message = BigInteger(1, bs)
        val key = this.primary as PrivateKeyParams
        // The message is read as an unsigned big-endian integer and must be below the group order;
        // a message equal to the order already fails.
        if (message.compareTo(order) >= 0) {
            throw DataLengthException("input too large for ECNR key")
        }
        var nonce: BigInteger
        var r: BigInteger
        do {
            val params: DomainParams = key.parameters
            val configuredRandom = this.secondary as SecureRandom
            params.order.bitLength()
            val random = RandomSources.orDefault(configuredRandom)
            val n: BigInteger = params.order
            val bitLength = n.bitLength()
            val minWeight = bitLength ushr 2
            // Draws the nonce by rejection: bitLength-bit values are drawn until one lies in [1,
            // n-1] and its Hashes.nafWeight reaches bitLength/4, e.g. at least 64 for a 256-bit
            // order.
            do {
                nonce = BigIntUtil.randomBits(bitLength, random)
            } while (nonce.compareTo(CurveConstants.ONE) < 0 || nonce.compareTo(n) >= 0 || Hashes.nafWeight(nonce) < minWeight)
            // The ephemeral point is nonce times the generator; its affine x coordinate, read
            // after normalization, feeds r.
            val product = PointMultiplier(0).multiply(params.generator, nonce)
            val point = DomainParams.importPoint(params.curve, product)
            if (nonce.compareTo(CurveConstants.ONE) < 0 || nonce.compareTo(n) >= 0) {
                throw IllegalArgumentException("Scalar is not in the interval [1, n - 1]")
            }
            point.assertNormalized()
            // r = (x + message) mod order; a zero r restarts the whole draw with a fresh nonce.
            r = point.affineX.toBigInteger().add(message).mod(order)
        } while (r == CurveConstants.ZERO)

        // s = (nonce - r * secret) mod order, so it lies in [0, order-1]; the pair is returned as
        // r then s.
        return arrayOf(r, nonce.subtract(r.multiply(key.secret)).mod(order))
    }

    /**
     * Linear search for the first pointer change with the given id; returns its pressed state, or
     * false when the list is empty or no id matches.
     */
    public fun isTrackingId(l: Long): Boolean {
        val pointers = (this.secondary as MutablePair).first as ArrayList<*>
        val size = pointers.size
        var index = 0
        var match: Any? = null

        while (true) {
            if (index >= size) {
                match = null
                break
            }

            match = pointers[index]
            if (PointerIds.equal((match as PointerChange).id, l)) {
                break
            }

            ++index
        }

        val change = match as PointerChange?
        return if (change != null) change.pressed else false
    }

    /**
     * Needs init(false, publicKey) first.
     */
    override fun verifySignature(r: BigInteger, s: BigInteger, bs: ByteArray): Boolean {
        if (forSigning) {
            throw IllegalStateException("not initialised for verifying")
        }
        val key = this.primary as PublicKeyParams
        val order: BigInteger = key.parameters.order
        val bitLength = order.bitLength()
        val message = BigInteger(1, bs)
        // Bounds the message by bit length only, so a message with the order's bit length but not
        // below the order passes here and is reduced mod order at the end.
        if (message.bitLength() > bitLength) {
            throw DataLengthException("input too large for ECNR key.")
        }
        val params: DomainParams = key.parameters
        val n: BigInteger = params.order
        var recovered: BigInteger? = null
        // An out-of-range r or s leaves recovered null, and the method returns false without any
        // point arithmetic.
        if (r.compareTo(CurveConstants.ONE) >= 0 && r.compareTo(n) < 0 && s.compareTo(CurveConstants.ZERO) >= 0 && s.compareTo(n) < 0) {
            // Computes s*G + r*Q; for a signature made above this is (k - r*d)G + r*dG = kG, so
            // its x equals the signer's x.
            val point = PointAlgebra.sumOfTwoMultiplies(params.generator, s, key.point, r).normalize()
            if (!point.isInfinity()) {
                point.assertNormalized()
                // r - x then gives back the message modulo n; a point at infinity rejects the
                // signature.
                recovered = r.subtract(point.affineX.toBigInteger()).mod(n)
            }
        }
        return recovered != null && recovered == message.mod(order)
    }

    /**
     * A null request counts as removed. Otherwise both removals always run, because each result is
     * stored before they are combined, so a request held in both sets leaves both; clear is called
     * once if either set held it.
     */
    public fun removeAndClear(nn: TrackedRequest?): Boolean {
        if (nn == null) {
            return true
        } else {
            val tracked: MutableSet<*> = this.primary as MutableSet<*>
            val removedTracked = tracked.remove(nn)
            val pending = this.secondary as HashSet<*>
            val removedPending = pending.remove(nn)
            val removed = removedPending || removedTracked
            if (removed) {
                nn.clear()
            }

            return removed
        }
    }

    /**
     * Uses the flag as a reentrancy guard: a nested call during createRegistry throws instead of
     * recursing.
     */
    override fun get(): Any? {
        if (forSigning) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        } else {
            Trace.beginSection("Glide registry")
            this.forSigning = true

            try {
                return IoUtils.createRegistry(this.primary as Glide, this.secondary as ArrayList<*>)
            } finally {
                this.forSigning = false
                Trace.endSection()
            }
        }
    }

    override fun getOrder(): BigInteger {
        return (primary as KeyParams).parameters.order
    }

    /**
     * Returns 2 when start is before end, 1 when after and 3 when equal, e.g. start 5 and end 3
     * give 1; toString maps these to NOT_CROSSED, CROSSED and COLLAPSED.
     */
    public fun getCrossedState(): Int {
        val info: SelectableInfo = this.secondary as SelectableInfo
        return if (info.startOffset < info.endOffset) 2 else if (info.startOffset > info.endOffset) 1 else 3
    }

    /**
     * Unregisters only while the flag is set and then clears it, so a second call does nothing.
     */
    public fun unregister() {
        if (forSigning) {
            (primary as Context).unregisterReceiver(secondary as ForwardingReceiver)
            forSigning = false
        }
    }

    /**
     * For signing, a RandomizedParams wrapper supplies both the random source and the key, while a
     * bare key gets the default random. Verifying only replaces primary and leaves secondary
     * unchanged.
     */
    override fun init(forSigning: Boolean, g: CryptoParams?) {
        this.forSigning = forSigning
        if (forSigning) {
            if (g is RandomizedParams) {
                this.secondary = g.random
                this.primary = g.params as PrivateKeyParams?
                return
            }

            this.secondary = RandomSources.defaultRandom()
            this.primary = g as PrivateKeyParams?
        } else {
            this.primary = g as PublicKeyParams?
        }
    }

    /**
     * Identical constructors are equivalent at once. Two type parameters are compared by the
     * platform defaults with the flag and a callback over the stored declarations. Any other mix
     * is not equivalent.
     */
    override fun areEquivalent(zs: TypeConstructorRef, zs1: TypeConstructorRef): Boolean {
        val first = this.primary as CallableDecl
        val second = this.secondary as CallableDecl
        return if (zs == zs1) {
            true
        } else {
            val declaration = zs.declaration()
            val declaration1 = zs1.declaration()
            if (declaration is TypeParameterDecl && declaration1 is TypeParameterDecl) {
                val callback = PairedCallback(2, first, second)
                PlatformDefaults.instance.areEquivalentTypeParameters(declaration, declaration1, forSigning, callback)
            } else {
                false
            }
        }
    }

    /**
     * Consumes no velocity after a fling.
     */
    override suspend fun onPostFling_RZ2iAVY(l: Long, l1: Long): Duration {
        return Duration(0L)
    }

    /**
     * Hands the remaining y delta to the handler only when the flag is set, the source matches 1
     * and the delta is positive. The result is packed as y with x 0; otherwise nothing is
     * consumed.
     */
    override fun onPostScroll_DzOQY0M(l: Long, l1: Long, i: Int): Long {
        var consumed: Long = 0L
        if (forSigning && ComposeUtils.isSource(i, 1) && DurationParam.y(l1) > 0.0f) {
            val available: Float = DurationParam.y(l1)
            consumed = AppUtils.packFloatPair(0.0f, ((this.primary as ScrollDeltaHandler).invoke(available) as Number).toFloat())
        }

        return consumed
    }

    /**
     * Unlike the scroll methods, ignores the flag and always passes the y velocity to the fling
     * handler, reporting its result as consumed y.
     */
    override suspend fun onPreFling_QWom1Mo(l: Long): Duration {
        val velocity: Float = Duration.y(l)
        val consumed = (this.secondary as FlingHandler).invoke(velocity)
        return Duration(
            TypeUtils.packVelocity(0.0f, (consumed as Number).toFloat())
        )
    }

    /**
     * Mirrors onPostScroll, but for negative y deltas.
     */
    override fun onPreScroll_OzD1aCk(l: Long, i: Int): Long {
        var consumed: Long = 0L
        if (forSigning && ComposeUtils.isSource(i, 1) && DurationParam.y(l) < 0.0f) {
            val available: Float = DurationParam.y(l)
            consumed = AppUtils.packFloatPair(
                0.0f,
                ((this.primary as ScrollDeltaHandler).invoke(available) as Number).toFloat()
            )
        }

        return consumed
    }

    /**
     * Kind 13 reports the request count and shows the flag as isPaused; kind 14 prints the layout
     * with its crossed state.
     */
    override fun toString(): String {
        return when (this.kind) {
            13 -> {
                val builder: StringBuilder = StringBuilder()
                builder.append(super.toString())
                    .append("{numRequests=")
                    .append((this.primary as Set<*>).size)
                    .append(", isPaused=")
                ComposerUpdate.finishWith("}", builder, this.forSigning)
            }
            14 -> "SingleSelectionLayout(isStartHandle=" +
                    this.forSigning + ", crossed=" +
                    this.getCrossedState().let {
                        when (it) {
                            1 -> return@let "CROSSED"
                            2 -> return@let "NOT_CROSSED"
                            3 -> return@let "COLLAPSED"
                            else -> return@let "null"
                        }
                    } + ", info=\n\t" +
                    (this.secondary as SelectableInfo?) + ')'
            else -> super.toString()
        }
    }

    public constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The pair links the runnable with this holder; the executor comes from the shared defaults.
     */
    public constructor(runnable: Runnable) {
        this.kind = 2
        val executor = ExecutorDefaults.instance.executor
        this.forSigning = false
        val pair = MutablePair()
        pair.second = this
        pair.first = runnable
        this.primary = pair
        this.secondary = executor
    }

    public constructor(tracker: PointerTracker, pointers: MutablePair) {
        this.kind = 10
        this.primary = tracker
        this.secondary = pointers
    }

    /**
     * Kind 13 keeps requests in a weak-keyed set plus a strong HashSet; any other kind sets up the
     * table and the 16-slot callback list used by the companion helpers.
     */
    public constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                this.primary = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
                this.secondary = HashSet<Any?>()
            }
            else -> {
                val emptyGroup = HashGroupDefaults.emptyGroup
                this.primary = ScatterTable()
                this.secondary = GrowableArray(arrayOfNulls<Function0<*>>(16))
            }
        }
    }

    public constructor(context: Context, handler: Handler, listener: BroadcastListener) {
        this.kind = 3
        this.primary = context.applicationContext
        this.secondary = ForwardingReceiver(this, handler, listener, 0)
    }

    public constructor(context: Context, handler: Handler, observer: BroadcastObserver) {
        this.kind = 4
        this.primary = context.applicationContext
        this.secondary = ForwardingReceiver(this, handler, observer, 1)
    }

    public constructor(context: Context) {
        this.kind = 0
        this.secondary = HashSet<Any?>()
        val supplier = ContextSupplier(context, 3)
        val memoized = MemoizedSupplier(supplier)
        val listener = ConnectivityListener(this)
        // API 24 and later get the network-callback monitor and older releases the broadcast
        // monitor; both report to the same listener through the same memoized supplier.
        this.primary = if (Build.VERSION.SDK_INT >= 24) NetworkCallbackMonitor(memoized, listener) else BroadcastConnectivityMonitor(context, memoized, listener)
    }

    public constructor(deltaHandler: ScrollDeltaHandler, flingHandler: FlingHandler, enabled: Boolean) {
        this.kind = 11
        this.primary = deltaHandler
        this.secondary = flingHandler
        this.forSigning = enabled
    }

    public constructor(glide: Glide, modules: ArrayList<*>, annotationModule: AnnotationModule?) {
        this.kind = 12
        this.primary = glide
        this.secondary = modules
    }

    public constructor(delegate: DelegateSource) {
        this.kind = 1
        this.primary = delegate
    }

    companion object {
        @JvmField
        @Volatile
        public var instance: ObjectHolder? = null

        @JvmField
        public val HOLDER_KEY: HolderKey = HolderKey(18)

        /**
         * Double-checked locking on the class object; the volatile field makes the published
         * instance visible to other threads, and only the application context is kept.
         */
        @JvmStatic
        fun getInstance(context: Context): ObjectHolder {
            if (instance == null) {
                synchronized(ObjectHolder::class.java) {
                    if (instance == null) {
                        instance = ObjectHolder(context.applicationContext)
                    }
                }
            }
            return instance!!
        }

        /**
         * Clears the table and flag first, then invokes callbacks in insertion order; if one
         * throws, the list is not cleared.
         */
        @JvmStatic
        fun dispatchCallbacks(q: ObjectHolder) {
            (q.primary as ScatterTable).clear()
            var index = 0
            q.forSigning = false
            val callbacks = q.secondary as GrowableArray
            val size = callbacks.size
            if (size > 0) {
                val content = callbacks.content
                do {
                    (content[index] as Function0<*>).invoke()
                } while (++index < size)
            }
            callbacks.clear()
        }

        @JvmStatic
        fun commitNodes(q: ObjectHolder) {
            val pending = q.primary as ScatterTable
            val keys = pending.keys
            val metadata = pending.metadata
            // A metadata array of one entry or none gives a negative lastIndex and skips the scan.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var index = 0

                while (true) {
                    var slots = metadata[index]
                    // Skips groups in which no slot is occupied
                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                        // Every group yields 8 slots except the one at lastIndex. For index <
                        // lastIndex the difference is negative, its inverse is non-negative and
                        // the shift gives 0, so count is 8; at index == lastIndex the inverse is
                        // -1 and the shift gives 1, so count is 7.
                        val count = 8 - ((index - lastIndex).inv() ushr 31)

                        for (slot in 0 until count) {
                            // A low byte below 128 marks a slot whose key is read as a node;
                            // shifting right by 8 moves on to the next slot's byte.
                            if ((slots and 0xFFL) < 128L) {
                                // Key index is group*8 + slot, e.g. group 2, slot 3 reads key 19.
                                val node = keys[(index shl 3) + slot] as TransactionNode
                                // A node without a snapshot in its scope's pending table fails
                                // through illegalState.
                                val snapshot = (TransactionScopes.scopeOf(node).pending as ScatterTable).get(node) as NodeSnapshot?
                                    ?: ColorResolver.illegalState("committing a node that was not updated in the current transaction")
                                node.committed = snapshot
                            }

                            slots = slots shr 8
                        }

                        // A short group is the last one, so the scan stops.
                        if (count != 8) {
                            break
                        }
                    }

                    if (index == lastIndex) {
                        break
                    }

                    ++index
                }
            }

            // The table, flag and list are cleared only after every node is committed; a failure
            // leaves them intact.
            pending.clear()
            q.forSigning = false
            (q.secondary as GrowableArray).clear()
        }
    }
}
