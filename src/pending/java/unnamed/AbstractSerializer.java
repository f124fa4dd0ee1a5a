/*
 * Abstract serializer base that adds no members to BaseSerializer.
 */
package unnamed;

public abstract class AbstractSerializer extends BaseSerializer {

}
