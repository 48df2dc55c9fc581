package unnamed;

/**
 * Equality, hashing and size cover only the message's unknown fields.
 */
public final class UnknownFieldSetSchema
        implements Schema {
    public final ProtoSchemaHelper messageInfo;
    public final ExtensionRegistryLite extensionRegistry;
    public final MessageLite defaultInstance;

    public UnknownFieldSetSchema(
            ProtoSchemaHelper messageInfo,
            ExtensionRegistryLite extensionRegistry,
            MessageLite defaultInstance) {
        this.messageInfo = messageInfo;
        // getClass() serves as a null check, so a null registry throws NullPointerException here,
        // at construction.
        extensionRegistry.getClass();
        this.extensionRegistry = extensionRegistry;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public boolean unknownFieldsEqual(GeneratedMessage message1, GeneratedMessage message2) {
        messageInfo.getClass();
        if (!message1.unknownFields.equals(message2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashUnknownFields(GeneratedMessage message) {
        messageInfo.getClass();
        return message.unknownFields.hashCode();
    }

    @Override
    public boolean isInitialized(Object message) {
        extensionRegistry.getClass();
        MessageCasts.asExtendable(message);
        throw null;
    }

    @Override
    public GeneratedMessage newInstance() {
        return defaultInstance instanceof GeneratedMessage
                ? ((GeneratedMessage) defaultInstance).newMutableInstance()
                : ((MessageBuilder) ((GeneratedMessage) defaultInstance).invokeMethod(5)).buildPartial();
    }

    @Override
    public void mergeFrom(
            Object targetObj,
            Reader reader,
            ExtensionSource extensionRegistry) {
        messageInfo.getClass();
        ProtoSchemaHelper.checkMutable(targetObj);
        this.extensionRegistry.getClass();
        targetObj.getClass();
        throw new ClassCastException();
    }

    @Override
    public void makeImmutable(Object message) {
        messageInfo.getClass();
        UnknownFieldSet unknownFields = ((GeneratedMessage) message).unknownFields;
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        extensionRegistry.getClass();
        MessageCasts.asExtendable(message);
        throw null;
    }

    @Override
    public void writeTo(Object message, Writer writer) {
        extensionRegistry.getClass();
        MessageCasts.asExtendable(message);
        throw null;
    }

    @Override
    public int getSerializedSize(GeneratedMessage message) {
        messageInfo.getClass();
        UnknownFieldSet unknownFields = message.unknownFields;
        int memoized = unknownFields.memoizedSerializedSize;
        // -1 means not yet computed; after the first call the size is cached on the field set.
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int index = 0; index < unknownFields.count; index++) {
            // The low 3 bits of a tag hold the wire type; shifting them off leaves the field
            // number.
            int fieldNumber = unknownFields.tags[index] >>> 3;
            ByteString value = (ByteString) unknownFields.objects[index];
            // Each entry is sized as a message-set item: start/end tags, type id and payload.
            int groupTags = CodedOutputStream.computeTagSize(1) * 2;
            int typeIdTag = CodedOutputStream.computeTagSize(2);
            int itemSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber) + typeIdTag + groupTags;
            // Example: field number 100 with a 10-byte value gives groupTags 2, typeIdTag 1, 1
            // byte for the field number, and 1 + 1 + 10 for field 3, so 16 bytes.
            size += CodedOutputStream.computeBytesSize(3, value) + itemSize;
        }
        unknownFields.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void mergeFields(Object target, Object source) {
        // Merging is delegated entirely to SchemaUtil with this schema's messageInfo.
        SchemaUtil.merge(messageInfo, target, source);
    }
}
