/*
 * Layout result that also reports its width and height.
 */
package unnamed;

public interface LayoutResult extends zx2 {
   int getWidth();

   int getHeight();
}
