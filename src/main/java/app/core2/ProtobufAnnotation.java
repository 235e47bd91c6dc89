package app.core2;

import com.google.android.gms.internal.mlkit_language_id_common.zzal;

/**
 * An annotation instance built at runtime. annotationType reports ConverseCompanion, not this
 * class.
 */
public final class ProtobufAnnotation implements ConverseCompanion {

    public final int tag;
    public final zzal intEncoding;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConverseCompanion)) {
            return false;
        } else {
            // Two instances are equal only when both tag and intEncoding match.
            return this.tag == ((ProtobufAnnotation) other).tag && this.intEncoding.equals(((ProtobufAnnotation) other).intEncoding);
        }
    }

    public ProtobufAnnotation(int tag, zzal intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final Class annotationType() {
        return ConverseCompanion.class;
    }

    @Override
    public final int hashCode() {
        // Combines tag and the encoding's hash, so instances that are equal under equals hash
        // alike.
        return (this.tag ^ 0xde0d66) + (this.intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag="
                + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
