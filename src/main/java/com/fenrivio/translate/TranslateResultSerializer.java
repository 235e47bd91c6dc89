package com.fenrivio.translate;

import app.core2.CoroutineLauncher;

import descriptors.TypeDescriptor;

import serialization.ValueSerializer;

import serializers.ClassDescriptor;
import serializers.IntegerSerializer;
import serializers.PluginSerializer;
import serializers.TextSerializer;

/**
 * Serializer for HiTranslator.TranslateResult with three elements in a fixed order.
 */
public final class TranslateResultSerializer implements PluginSerializer {
    public static final ClassDescriptor descriptor;

    static {
        TranslateResultSerializer serializer = new TranslateResultSerializer();
        ClassDescriptor serialDescriptor = new ClassDescriptor("com.fenrivio.translate.HiTranslator.TranslateResult", serializer, 3);

        serialDescriptor.addElement("code", false);
        serialDescriptor.addElement("message", false);
        // Only "result" passes true; its child serializer also accepts null.
        serialDescriptor.addElement("result", true);

        descriptor = serialDescriptor;
    }

    @Override
    public void initializeSerializers() {
    }

    @Override
    public ValueSerializer[] childSerializers() {
        // Order must match the addElement order above: code, message, result.
        return new ValueSerializer[]{IntegerSerializer.INSTANCE, TextSerializer.INSTANCE, CoroutineLauncher.nullable(TranslationSerializer.INSTANCE)};
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
