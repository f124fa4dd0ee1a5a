/*
 * Describes a serializable type: its name, nullability and inline status, plus field names,
 * indices, annotations, optionality and nested descriptors looked up by field index.
 */
package unnamed;

import java.util.List;

public interface SchemaDescriptor {
    String getTypeName();

    LazyDelegate getDefinition();

    boolean isNullable();

    int indexOfField(String fieldName);

    int getFieldCount();

    String getFieldName(int fieldIdx);

    List getAnnotations();

    List getFieldAnnotations(int fieldIdx);

    SchemaDescriptor getFieldDescriptor(int fieldIdx);

    boolean isInline();

    boolean isFieldOptional(int fieldIdx);
}
