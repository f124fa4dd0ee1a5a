/*
 * One callback whose behaviour is chosen by arity. Arities 0 to 5 cast the argument to a
 * PlacementScope and place every list element at offset (0, 0), using place, placeRelative or
 * placeRelativeWithLayer depending on the arity. Any other arity casts the argument to a
 * JsonArrayBuilder and appends the encoded elements.
 */
package unnamed

import com.fentavio.storyly.StoryGroupType

class LayoutCallback(
    val arity: Int,
    val btnPosListener: ArrayList<*>
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // For arities 0 to 5 every list element must be a Placeable, or the cast throws
        // ClassCastException.
        when(arity) {
            0-> {
                p1 as PlacementScope
                for(i in btnPosListener.indices) {
                    PlacementScope.placeRelative(p1, btnPosListener[i] as Placeable, 0, 0)
                }
            }
            1 -> {
                p1 as PlacementScope
                val btnPosListener = btnPosListener
                for(i in 0..btnPosListener.lastIndex) {
                    PlacementScope.placeRelative(p1, btnPosListener[i] as Placeable, 0, 0)
                }
            }
            2 -> {
                p1 as PlacementScope
                for(i in btnPosListener.indices) {
                    PlacementScope.place(p1, btnPosListener[i] as Placeable, 0, 0)
                }
            }
            3 -> {
                p1 as PlacementScope
                for(i in btnPosListener.indices) {
                    PlacementScope.placeRelative(p1, btnPosListener[i] as Placeable, 0, 0)
                }
            }
            4 -> {
                p1 as PlacementScope
                for(i in btnPosListener.indices) {
                    PlacementScope.placeRelativeWithLayer(p1, btnPosListener[i] as Placeable, 0, 0)
                }
            }
            5 -> {
                p1 as PlacementScope
                for(i in btnPosListener.indices) {
                    PlacementScope.place(p1, btnPosListener[i] as Placeable, 0, 0)
                }
            }
            else -> {
                p1 as JsonArrayBuilder
                // Only the first component of the encoder's result is added, in iteration order.
                for(elem in StoryGroupEncoder.encode(StoryGroupType.Default, btnPosListener).first) {
                    p1.add(elem)
                }
            }
        }
    }

}
