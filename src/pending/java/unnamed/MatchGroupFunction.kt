/*
 * Exposes MatcherGroups as an (Int) -> MatchGroup? function that forwards each index to get.
 */
package unnamed

internal class MatchGroupFunction(
    val owner: MatcherGroups
) : (Int) -> MatchGroup? {
    override operator fun invoke(index: Int): MatchGroup? {
        return owner.get(index)
    }
}
