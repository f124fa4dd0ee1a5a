/*
 * Maps Int keys to nullable values in open-addressing arrays, where each slot has one control byte
 * and the control bytes are packed eight to a Long. A key's mixed hash is split into a start
 * position (upper bits) and a 7-bit tag kept in the control byte. Lookups read an eight-byte
 * window of control bytes, compare all tags at once with bit tricks, and only then compare keys.
 * Inserts go through prepareInsert, which finds the existing key or claims a free slot, and
 * rehashes or grows when growthLeft is used up. keys, values, controlBytes and capacity are
 * replaced together, only by allocate.
 */
package unnamed

/**
 * Multiplying a byte by BITMASK_LSB copies it into all eight bytes; BITMASK_MSB keeps the top bit
 * of every byte, which is where the tag comparisons leave their results.
 */
private const val BITMASK_LSB = 0x0101010101010101L
private const val BITMASK_MSB = -0x7f7f7f7f7f7f7f80L

class FlatHashMap(initialCapacity: Int = 6) {
    @JvmField
    var keys: IntArray = EmptyIntArrays.EMPTY

    @JvmField
    var values: Array<Any?> = BundleBuilder.EMPTY_ARRAY

    /**
     * The code treats control bytes this way: below 128 is a full slot holding its tag, 128 is
     * empty, 254 is a removed entry, and the byte at index capacity is the end marker. The last
     * Long mirrors slots 0 to 6, so windows that start near the end wrap around.
     */
    @JvmField
    var controlBytes: LongArray = HashCapacity.EMPTY_CONTROL

    /**
     * Used as a bit mask to wrap positions, so it covers every slot only when it is one less than
     * a power of two. keys and values hold exactly capacity slots, and index capacity exists only
     * as the end-marker byte, which never matches a tag and never counts as free.
     */
    @JvmField
    var capacity: Int = 0

    @JvmField
    var size: Int = 0

    /**
     * How many more empty (128) slots may be claimed before prepareInsert must rehash; reusing a
     * removed (254) slot does not lower it.
     */
    @JvmField
    var growthLeft: Int = 0

    init {
        require(initialCapacity >= 0) { "Capacity must be a positive value." }
        allocate(HashCapacity.capacityFor(initialCapacity))
    }

    fun containsKey(key: Int): Boolean = findMatch(key) >= 0

    /**
     * A stored null and a missing key both return null; use contains to tell them apart.
     */
    operator fun get(key: Int): Any? {
        val slot = findMatch(key)
        return if (slot < 0) null else values[slot]
    }

    fun put(key: Int, value: Any?) {
        val slot = prepareInsert(key)
        keys[slot] = key
        values[slot] = value
    }

    fun remove(key: Int): Any? {
        val slot = findMatch(key)
        if (slot < 0) return null

        // The slot becomes 254 rather than empty, so probes for other keys keep passing through
        // it. Its key stays in keys but can no longer match, since 254 is never a tag.
        size--
        setControlAndMirror(slot, 254L)
        return values[slot].also { values[slot] = null }
    }

    fun clear() {
        size = 0
        // The shared empty control array of an unallocated map is never written. Allocated arrays
        // are refilled and get their end marker back.
        if (controlBytes !== HashCapacity.EMPTY_CONTROL) {
            ArrayFill.fillEmpty(controlBytes)
            setEndMarker(controlBytes, capacity)
        }
        ArrayFill.fill(values, null, 0, capacity)
        growthLeft = HashCapacity.usableCapacity(capacity) - size
    }

    /**
     * Summing per-entry terms makes the result independent of slot order, so equal maps with
     * different layouts hash alike.
     */
    override fun hashCode(): Int {
        var result = 0
        forEach { key, value -> result += (value?.hashCode() ?: 0) xor key }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FlatHashMap) return false
        if (other.size != size) return false
        forEach { key, value ->
            when (value) {
                // get also returns null for a missing key, so a null value only matches when other
                // really holds the key.
                null -> if (other[key] != null || !other.contains(key)) return false
                else -> if (value != other[key]) return false
            }
        }
        return true
    }

    override fun toString(): String {
        if (size == 0) return "{}"

        return buildString {
            append('{')
            var first = true
            forEach { key, value ->
                if (!first) append(", ") else first = false
                // A map that contains itself prints as (this) instead of recursing.
                append(key).append('=').append(if (value === this@FlatHashMap) "(this)" else value)
            }
            append('}')
        }
    }

    fun contains(key: Int): Boolean = findMatch(key) >= 0

    private fun findMatch(key: Int): Int {
        val hash = mixHash(key)
        // The low 7 hash bits form the tag, copied into every byte; the upper bits pick the
        // starting slot.
        val control = (hash.toLong() and 0x7fL) * BITMASK_LSB
        var pos = (hash ushr 7) and capacity
        var index = 0

        while (true) {
            val offset = bitOffset(pos)
            // Builds the eight control bytes that start at byte pos from two adjacent Longs. When
            // offset is 0, shl 64 acts as shl 0, so the mask (-offset shr 63) is 0 and drops the
            // second Long. Example: pos 10 gives offset 16, combining bytes 2 to 7 of Long 1 with
            // bytes 0 to 1 of Long 2.
            val value = ((controlBytes[(pos shr 3) + 1] shl (64 - offset)) and (-offset.toLong() shr 63)) or
                (controlBytes[pos shr 3] ushr offset)
            val compared = value xor control
            // Bytes of compared that are zero (equal tags) get their top bit set. Occasional extra
            // hits do no harm, because each candidate's key is compared. Trailing zeros shr 3
            // gives the byte index.
            var matches = compared.inv() and (compared - BITMASK_LSB) and BITMASK_MSB

            while (matches != 0L) {
                val slot = (pos + (matches.countTrailingZeroBits() shr 3)) and capacity
                if (keys[slot] == key) return slot
                matches = matches and (matches - 1L)
            }

            // Stops once the window holds an empty byte. The test keeps bytes that have bit 7 set
            // and bit 1 clear: 128 qualifies, but 254 and 255 do not, so removed slots never end a
            // probe.
            if ((((value.inv() shl 6) and value) and BITMASK_MSB) != 0L) return -1

            // Each round the step grows by one group, giving offsets 8, 24, 48 from the start,
            // wrapped by capacity.
            index += 8
            pos = (pos + index) and capacity
        }
    }

    /**
     * Skips groups whose bytes are all empty or removed and never visits the trailing mirror Long.
     */
    private inline fun forEach(block: (Int, Any?) -> Unit) {
        var pos = 0
        while (pos < controlBytes.size - 1) {
            var value = controlBytes[pos]
            val mask = (value.inv() shl 7) and value and BITMASK_MSB
            if (mask != BITMASK_MSB) {
                // the last group may hold fewer than 8 slots
                val end = 8 - (pos - (controlBytes.size - 2)).inv().ushr(0x1f)
                repeat(end) {
                    if ((value and 0xFFL) < 128L) {
                        val slot = (pos * 8) + it
                        block(keys[slot], values[slot])
                    }
                    value = value shr 8
                }
                if (end != 8) return
            }
            pos++
        }
    }

    /**
     * Returns the key's slot if present; otherwise claims a free slot, writes its tag and counts
     * it in size. The caller must then store the key and value there, as put does.
     */
    fun prepareInsert(key: Int): Int {
        val hash = mixHash(key)
        val h1 = hash ushr 7
        val h2 = hash and 0x7f
        var pos = h1 and capacity
        var index = 0

        while (true) {
            val offset = bitOffset(pos)
            val value = ((controlBytes[(pos shr 3) + 1] shl (64 - offset)) and (-offset.toLong() shr 63)) or
                (controlBytes[pos shr 3] ushr offset)
            var matches = value xor (h2.toLong() * BITMASK_LSB)
            matches = matches.inv() and (matches - BITMASK_LSB) and BITMASK_MSB

            while (matches != 0L) {
                val candidate = (pos + (matches.countTrailingZeroBits() shr 3)) and capacity
                if (keys[candidate] == key) return candidate
                matches = matches and (matches - 1L)
            }

            if ((((value.inv() shl 6) and value) and BITMASK_MSB) != 0L) {
                var insertAt = findEmptySlot(h1)

                // With no growth left, a removed slot can still be reused, but claiming an empty
                // slot first triggers rehashAndGrow and a fresh search in the new layout.
                if (growthLeft == 0 &&
                    ((controlBytes[insertAt shr 3] shr (insertAt and 7 shl 3)) and 0xFFL) != 254L
                ) {
                    rehashAndGrow()
                    insertAt = findEmptySlot(h1)
                }

                size++
                val growing = growthLeft
                val current = controlBytes[insertAt shr 3]
                val startBit = insertAt and 7 shl 3
                // Only a slot that was empty (128) lowers growthLeft.
                growthLeft = growing + (if (((current shr startBit) and 0xFFL) == 128L) -1 else 0)
                setControlAndMirror(insertAt, h2.toLong())
                return insertAt
            }

            index += 8
            pos = (pos + index) and capacity
        }
    }

    /**
     * Returns the first empty or removed slot on hash's probe path. The test keeps bytes with bit
     * 7 set and bit 0 clear, which matches 128 and 254 but not 255. hash is masked here, so
     * callers may pass the unmasked upper bits.
     */
    fun findEmptySlot(hash: Int): Int {
        var pos = hash and capacity
        var index = 0

        while (true) {
            val offset = bitOffset(pos)
            val value = ((controlBytes[(pos shr 3) + 1] shl (64 - offset)) and (-offset.toLong() shr 63)) or
                (controlBytes[pos shr 3] ushr offset)
            val match = value and (value.inv() shl 7) and BITMASK_MSB
            if (match != 0L) return (pos + (match.countTrailingZeroBits() shr 3)) and capacity
            index += 8
            pos = (pos + index) and capacity
        }
    }

    private fun rehashAndGrow() {
        // Grows when capacity is at most 8 or the load exceeds 25/32. Capacity 15 with size 12
        // gives 384 > 375 and grows; capacity 127 with size 50 only rehashes in place to clear
        // removed markers.
        val needsGrow = capacity <= 8 || size.toLong() * 32L > capacity * 25L
        if (!needsGrow) {
            rehashInPlace()
            return
        }

        val oldControl = controlBytes
        val oldKeys = keys
        val oldValues = values
        val oldCapacity = capacity

        // allocate keeps size, so the new growthLeft already accounts for the entries copied
        // below.
        allocate(HashCapacity.nextCapacity(oldCapacity))
        val newControl = controlBytes
        val newKeys = keys
        val newValues = values
        val newCapacity = capacity

        var i = 0
        while (i < oldCapacity) {
            if (((oldControl[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 128L) {
                val key = oldKeys[i]
                val hash = mixHash(key)
                // Old keys are distinct, so each one goes straight into the first free slot with
                // no key comparison.
                val slot = findEmptySlot(hash ushr 7)
                val offset = slot and 7 shl 3
                val mirror = ((slot - 7 and newCapacity) + (newCapacity and 7)) shr 3
                val existing = newControl[slot shr 3]
                val mirrorValue =
                    (existing and (0xFFL shl offset).inv()) or ((hash and 0x7F).toLong() shl offset)
                newControl[slot shr 3] = mirrorValue
                newControl[mirror] = mirrorValue
                newKeys[slot] = key
                newValues[slot] = oldValues[i]
                i++
                continue
            }
            ++i
        }
    }

    private fun rehashInPlace() {
        val control = controlBytes
        val currentCapacity = capacity
        val oldKeys = keys
        val oldValues = values
        // After prepareRehash, the loop treats 254 as an entry still to be placed and 128 as a
        // free slot. deletedSlot remembers a free slot to use as scratch space for swaps.
        HashCapacity.prepareRehash(control, currentCapacity)
        var deletedSlot = -1

        var cursor = 0
        while (cursor != currentCapacity) {
            val group = cursor shr 3
            val offset = (cursor and 7) shl 3
            when ((control[group] shr offset) and 0xFFL) {
                128L -> {
                    deletedSlot = cursor++
                    continue
                }
                254L -> {
                    val key = oldKeys[cursor]
                    val hash = mixHash(key)
                    val h1 = hash ushr 7
                    val slot = findEmptySlot(h1)
                    val probeStart = h1 and currentCapacity
                    val slotGroup = slot shr 3
                    val slotOffset = (slot and 7) shl 3
                    val groupOffsetDifference =
                        ((slot - probeStart) and currentCapacity) / 8 -
                            ((cursor - probeStart) and currentCapacity) / 8
                    // If the free slot lies in the same probe group as the current position, the
                    // entry is already reachable where it is, and only its tag is restored.
                    if (groupOffsetDifference == 0) {
                        control[group] =
                            (control[group] and (0xFFL shl offset).inv()) or
                                ((hash and 0x7F).toLong() shl offset)
                        control[control.size - 1] = (control[0] and 0xffffffffffffffL) or Long.MIN_VALUE
                        ++cursor
                        continue
                    }

                    val slotControl = control[slotGroup]
                    val targetIsEmpty = ((slotControl shr slotOffset) and 0xFFL) == 128L
                    control[slotGroup] =
                        (slotControl and (0xFFL shl slotOffset).inv()) or
                            ((hash and 0x7F).toLong() shl slotOffset)
                    // Moving into an empty slot frees the current one, which becomes the new
                    // scratch slot.
                    if (targetIsEmpty) {
                        control[group] = (control[group] and (0xFFL shl offset).inv()) or
                            (0x80L shl offset)
                        oldKeys[slot] = oldKeys[cursor]
                        oldKeys[cursor] = 0
                        oldValues[slot] = oldValues[cursor]
                        oldValues[cursor] = null
                        deletedSlot = cursor
                    } else {
                        // The target holds another pending entry, so the two are swapped through
                        // the scratch slot. --cursor and the cursor++ below then revisit this
                        // position to place the entry that was swapped in.
                        if (deletedSlot == -1) {
                            deletedSlot = HashCapacity.nextEmptySlot(cursor + 1, currentCapacity, control)
                        }
                        oldKeys[deletedSlot] = oldKeys[slot]
                        oldKeys[slot] = oldKeys[cursor]
                        oldKeys[cursor] = oldKeys[deletedSlot]
                        oldValues[deletedSlot] = oldValues[slot]
                        oldValues[slot] = oldValues[cursor]
                        oldValues[cursor] = oldValues[deletedSlot]
                        --cursor
                    }
                }
                else -> {
                    cursor++
                    continue
                }
            }
            // the trailing group mirrors the first one
            control[control.size - 1] = (control[0] and 0xffffffffffffffL) or Long.MIN_VALUE
            cursor++
        }

        // No removed markers remain, so every unused slot within the usable capacity is available
        // again.
        growthLeft = HashCapacity.usableCapacity(capacity) - size
    }

    fun allocate(requestedCapacity: Int) {
        capacity =
            if (requestedCapacity <= 0) 0
            else maxOf(7, HashCapacity.normalizeCapacity(requestedCapacity))
        // Allows one byte per slot plus the end marker and a mirrored group, rounded to whole
        // Longs: capacity 7 gives 2 Longs, capacity 15 gives 3.
        controlBytes = if (capacity == 0) HashCapacity.EMPTY_CONTROL else LongArray(((capacity + 15) and 7.inv()) shr 3).also(ArrayFill::fillEmpty)
        setEndMarker(controlBytes, capacity)
        growthLeft = HashCapacity.usableCapacity(capacity) - size
        keys = IntArray(capacity)
        values = arrayOfNulls(capacity)
    }

    private fun setControlAndMirror(slot: Int, value: Long) {
        val group = slot shr 3
        val offset = slot and 7 shl 3
        val fillMask = 0xFFL shl offset
        // For slots 0 to 6 this points at the trailing Long; for any other slot it equals group,
        // so both writes land on the same Long. With capacity 15, slot 3 mirrors to Long 2 and
        // slot 10 to Long 1.
        val mirror = ((slot - 7 and capacity) + (capacity and 7)) shr 3
        val mirrored = (controlBytes[group] and fillMask.inv()) or (value shl offset)
        controlBytes[mirror] = mirrored
        controlBytes[group] = mirrored
    }

    private fun mixHash(raw: Int): Int {
        val value = raw * -862048943
        return value xor (value shl 16)
    }

    private fun bitOffset(slot: Int): Int = (slot and 7) shl 3

    private fun setEndMarker(control: LongArray, cap: Int) {
        // Writes 255 into byte cap; for capacity 7 that is the top byte of Long 0.
        control[cap shr 3] =
            (control[cap shr 3] and (0xFFL shl ((cap and 7) shl 3)).inv()) or
                (0xFFL shl ((cap and 7) shl 3))
    }
}
