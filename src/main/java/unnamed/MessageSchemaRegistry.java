package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one schema per message class, built on first request and shared by every later caller.
 */
public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry DEFAULT_INSTANCE = new MessageSchemaRegistry();
    public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();
    public final ChildCounter schemaFactory = new ChildCounter((byte) 2);

    public final ProtoSchema getSchema(Class messageType) {
        ByteUtils.checkNotNull(messageType, "messageType");
        ConcurrentHashMap concurrentHashMap = this.messageInfoCache;
        ProtoSchema schema = (ProtoSchema) concurrentHashMap.get(messageType);
        // The schema is built outside any lock, so two threads may each build one for the same
        // class. putIfAbsent keeps the first one stored and both callers return it.
        if (schema == null) {
            Class generatedClass = SchemaSupport.generatedMessageClass;
            boolean isLite = LiteMessageBase.class.isAssignableFrom(messageType);
            ExtensionHandler extensionHandler = null;
            // Non-lite classes must extend the generated message class. When generatedMessageClass
            // is null, this check is skipped.
            if (!isLite) {
                Class cls = SchemaSupport.generatedMessageClass;
                if (cls != null) {
                    if (!cls.isAssignableFrom(messageType)) {
                        SwitchDispatcher.throwIllegalArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                        return null;
                    }
                }
            }
            MessageLayout layout = ((MessageLayoutFactory) this.schemaFactory.delegate).layoutFor(messageType);
            // When flag bit 2 is set in the layout, a MessageSetHandler is built instead of a
            // field-table schema.
            if ((layout.flags & 2) == 2) {
                if (LiteMessageBase.class.isAssignableFrom(messageType)) {
                    schema = new MessageSetHandler(SchemaSupport.liteUnknownFields, ExtensionHandlers.lite, layout.defaultInstance);
                } else {
                    ProtoSchemaHelper protoSchemaHelper = SchemaSupport.fullUnknownFields;
                    ExtensionHandler fullExtensionHandler = ExtensionHandlers.full;
                    if (fullExtensionHandler != null) {
                        schema = new MessageSetHandler(protoSchemaHelper, fullExtensionHandler, layout.defaultInstance);
                    } else {
                        SwitchDispatcher.throwIllegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                }
            } else if (LiteMessageBase.class.isAssignableFrom(messageType)) {
                SyntaxKind syntax = layout.syntax();
                ListSchema listSchema = ListSchemaHolder.lite;
                InstanceSchema instanceSchema = InstanceSchemaHolder.lite;
                ProtoSchemaHelper liteHelper = SchemaSupport.liteUnknownFields;
                // A syntax at index 1 gets no extension handler; every other syntax gets the lite
                // one.
                if (SyntaxKind.indexOf(syntax) != 1) {
                    extensionHandler = ExtensionHandlers.lite;
                }
                schema = FieldTableSchema.create(layout, instanceSchema, listSchema, liteHelper, extensionHandler, MapSchemaHolder.lite);
            } else {
                SyntaxKind fullSyntax = layout.syntax();
                ListSchema fullListSchema = ListSchemaHolder.full;
                InstanceSchema fullInstanceSchema = InstanceSchemaHolder.full;
                ProtoSchemaHelper fullHelper = SchemaSupport.fullUnknownFields;
                if (SyntaxKind.indexOf(fullSyntax) != 1) {
                    extensionHandler = ExtensionHandlers.full;
                    // The full runtime needs ExtensionHandlers.full here, and its absence ends in
                    // IllegalStateException.
                    if (extensionHandler == null) {
                        SwitchDispatcher.throwIllegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                }
                schema = FieldTableSchema.create(layout, fullInstanceSchema, fullListSchema, fullHelper, extensionHandler, MapSchemaHolder.full);
            }
            ProtoSchema existing = (ProtoSchema) concurrentHashMap.putIfAbsent(messageType, schema);
            return existing != null ? existing : schema;
        }
        return schema;
    }
}
