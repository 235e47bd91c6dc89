/*
 * Carries one Firebase encoders FieldDescriptor.Builder, set once at construction.
 */
package app.cache;

public final class JsonPayload {

    public final com.google.firebase.encoders.FieldDescriptor.Builder payload;

    public JsonPayload(com.google.firebase.encoders.FieldDescriptor.Builder payload) {
        this.payload = payload;
    }
}
