package unnamed

public abstract class CharMatcher : Token2() {

    public abstract fun matchChar(ch: Int, context: StringBuilder): Boolean

    // Consumes exactly one character when it matches, none otherwise.
    public final override fun matchAt(start: Int, input: String, stringBuilder: StringBuilder): Int {
        // start must be below input.length, or indexing throws.
        return if (matchChar(input[start].code, stringBuilder)) 1 else 0
    }
}
