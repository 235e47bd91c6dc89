/*
 * Implements the Protobuf annotation interface as a plain object that holds a tag and an int
 * encoding. equals, hashCode and toString follow the annotation rules, so an instance can stand in
 * for a real @Protobuf.
 */
package app.core2;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

/**
 * An annotation instance built at runtime. annotationType reports Protobuf, not this
 * class.
 */
public final class ProtobufAnnotation implements Protobuf {

    public final int tag;
    public final IntEncoding intEncoding;

    /**
     * Accepts any Protobuf, not only this class, so it matches another implementation with the
     * same tag and intEncoding; intEncoding must be non-null or this throws NullPointerException.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Protobuf)) {
            return false;
        } else {
            return this.tag == ((Protobuf) other).tag() && this.intEncoding.equals(((Protobuf) other).intEncoding());
        }
    }

    public ProtobufAnnotation(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final IntEncoding intEncoding() {
        return this.intEncoding;
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

    /**
     * Adds one XOR-ed term for tag and one for intEncoding, so two objects that are equal under
     * equals hash the same.
     */
    @Override
    public final int hashCode() {
        return (this.tag ^ 0xde0d66) + (this.intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag="
                + this.tag + ", intEncoding=" + this.intEncoding + ")";
    }
}
