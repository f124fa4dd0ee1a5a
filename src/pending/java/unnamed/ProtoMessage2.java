/*
 * Declares size, serialization and builder methods for a message type.
 */
package unnamed;

public interface ProtoMessage2 extends ProtoMessageOrBuilder {
	int getSerializedSize();

	ProtoBuilder newBuilderForType();

	ProtoBuilder toBuilder();

	void writeTo(CodedOutput output);
}
