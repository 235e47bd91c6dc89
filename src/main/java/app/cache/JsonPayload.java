package app.cache;

public final class JsonPayload {

    /**
     * Stored by reference exactly as passed to the constructor.
     */
    public final app.proto.FieldDescriptorBuilder payload;

    public JsonPayload(app.proto.FieldDescriptorBuilder payload) {
        this.payload = payload;
    }
}
