/*
 * Greedy longest-match replacer. The constructor copies the pairs into a map, where later
 * duplicate keys overwrite earlier ones, and records each key's first character and the shortest
 * and longest key lengths. replaceAt appends the first replacement found and returns how many
 * input characters it consumed, or 0 when nothing matches. An empty map leaves firstChars empty,
 * so every call returns 0.
 */
package unnamed

class LookupReplacer(
    lookupMap: List<Pair<String, String>>,
) : AbstractReplacer() {
    val replacements = LinkedHashMap<String, String>()
    val firstChars = LinkedHashSet<ShortKey>()
    val minLength: Int
    val maxLength: Int

    init {
        var min = Int.MAX_VALUE
        var max = 0
        lookupMap.forEach { (key, value) ->
            replacements[key] = value
            firstChars.add(ShortKey(key[0].code.toShort()))
            val keyLength = key.length
            if (keyLength < min) min = keyLength
            if (keyLength > max) max = keyLength
        }
        minLength = min
        maxLength = max
    }

    override fun replaceAt(i: Int, input: String, stringBuilder: StringBuilder): Int {
        if (firstChars.contains(ShortKey(input[i].code.toShort()))) {
            var length = maxLength

            // Clamps the window to the end of the input. Example: with input length 10, i 8 and
            // maxLength 5, length becomes 2; if that is below minLength, the loop is skipped and 0
            // is returned.
            if (i + length > input.length) {
                length = input.length - i
            }
            // Try the longest candidate first, down to the shortest key length
            while (length >= minLength) {
                val charSequence: CharSequence = input.subSequence(i, i + length)
                val replacement = replacements.get(charSequence.toString())
                if (replacement != null) {
                    stringBuilder.append(replacement)
                    return charSequence.length
                }
                length--
            }
        }
        return 0
    }
}
