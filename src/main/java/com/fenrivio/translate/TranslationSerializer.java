/*
 * kotlinx.serialization serializer for HiTranslator.Translation with three nullable elements:
 * text, texts (an array of nullable strings) and source. serialize always writes all three in
 * index order, nulls included. deserialize collects whatever elements the decoder reports into a
 * three-slot array by index, then calls the Translation constructor once.
 */
package com.fenrivio.translate;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;

public final class TranslationSerializer implements GeneratedSerializer {
    /**
     * Must be declared before the static block, because the descriptor is built with this instance
     * and static initializers run in textual order. TranslateResultSerializer also reaches this
     * serializer through this field.
     */
    public static final TranslationSerializer INSTANCE = new TranslationSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenrivio.translate.HiTranslator.Translation", INSTANCE, 3);

        serialDescriptor.addElement("text", false);
        serialDescriptor.addElement("texts", false);
        // All three elements are marked required, yet each value's serializer accepts null.
        serialDescriptor.addElement("source", false);

        descriptor = serialDescriptor;
    }

    public void initializeSerializers() {
    }

    @Override
    public KSerializer[] childSerializers() {
        // Array position fixes each element's serializer by descriptor index. texts uses a
        // reference-array serializer over String with nullable items.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE))),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
        };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        HiTranslator.Translation translation = (HiTranslator.Translation) value;
        // Fetched once, because childSerializers allocates a new array and new serializers on
        // every call.
        KSerializer[] children = childSerializers();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeNullableSerializableElement(descriptor, 0, children[0], translation.getText());
        output.encodeNullableSerializableElement(descriptor, 1, children[1], translation.getTexts());
        output.encodeNullableSerializableElement(descriptor, 2, children[2], translation.getSource());
        output.endStructure(descriptor);
    }

    @Override
    public HiTranslator.Translation deserialize(Decoder decoder) {
        KSerializer[] children = childSerializers();
        // Slots start as null, so an element missing from the input becomes a null constructor
        // argument.
        Object[] values = new Object[3];
        CompositeDecoder input = decoder.beginStructure(descriptor);
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            values[index] = input.decodeNullableSerializableElement(descriptor, index, children[index], null);
        }
        input.endStructure(descriptor);
        return new HiTranslator.Translation((String) values[0], (String[]) values[1], (String) values[2]);
    }
}
