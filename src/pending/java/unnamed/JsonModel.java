/*
 * Runtime-retained annotation with one required generateAdapter flag, readable through reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonModel {
    boolean generateAdapter();

}
