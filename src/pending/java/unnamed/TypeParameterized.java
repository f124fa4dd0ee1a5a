/*
 * Extends the type descriptor with a method that returns its type parameters as a list.
 */
package unnamed;

import java.util.ArrayList;

public interface TypeParameterized extends TypeDescriptor {
    ArrayList getTypeParameters();
}
