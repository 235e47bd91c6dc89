/*
 * kotlinx.serialization serializer for HiTranslator.TranslateResult, built around a static
 * descriptor whose element indices 0, 1 and 2 map to code, message and result. serialize writes
 * the elements in that order through a CompositeEncoder. deserialize accepts them in whatever
 * order the decoder reports and fills a default object field by field. The nested result element
 * is delegated to TranslationSerializer.INSTANCE, wrapped as nullable.
 */
package com.fenrivio.translate;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class TranslateResultSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        TranslateResultSerializer serializer = new TranslateResultSerializer();
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fenrivio.translate.HiTranslator.TranslateResult", serializer, 3);

        serialDescriptor.addElement("code", false);
        serialDescriptor.addElement("message", false);
        // Only result is marked optional, so a format may omit it; code and message are declared
        // required.
        serialDescriptor.addElement("result", true);

        descriptor = serialDescriptor;
    }

    public void initializeSerializers() {
    }

    @Override
    public KSerializer[] childSerializers() {
        // The array order must match the descriptor's element indices. A new array is built on
        // every call.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(TranslationSerializer.INSTANCE)};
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
        HiTranslator.TranslateResult result = (HiTranslator.TranslateResult) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, result.getCode$translateapp());
        output.encodeStringElement(descriptor, 1, result.getMessage());
        // The optional result is written when present or when the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 2) || result.getResult() != null) {
            output.encodeNullableSerializableElement(descriptor, 2, childSerializers()[2], result.getResult());
        }
        output.endStructure(descriptor);
    }

    @Override
    public HiTranslator.TranslateResult deserialize(Decoder decoder) {
        // Starts from code 0, an empty message and a null result, so any element absent from the
        // input keeps these values.
        HiTranslator.TranslateResult result = new HiTranslator.TranslateResult(0, "", null);
        CompositeDecoder input = decoder.beginStructure(descriptor);
        for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            // Any index other than 0 or 1 falls to the last branch and is read as the result, with
            // null passed as the previous value.
            if (index == 0) {
                result.setCode$translateapp(input.decodeIntElement(descriptor, 0));
            } else if (index == 1) {
                result.setMessage(input.decodeStringElement(descriptor, 1));
            } else {
                result.setResult((HiTranslator.Translation) input.decodeNullableSerializableElement(descriptor, 2, childSerializers()[2], null));
            }
        }
        // endStructure must follow the loop so the decoder can finish the enclosing structure.
        input.endStructure(descriptor);
        return result;
    }
}
