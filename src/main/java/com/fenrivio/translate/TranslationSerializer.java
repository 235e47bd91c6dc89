package com.fenrivio.translate;

import app.core2.CoroutineLauncher;

import descriptors.TypeDescriptor;

import app.coroutines.util.ClassReflection;

import serialization.ValueSerializer;

import serializers.ClassDescriptor;
import serializers.PluginSerializer;
import serializers.TextSerializer;
import serializers.TypedArraySerializer;

public final class TranslationSerializer implements PluginSerializer {
    public static final TranslationSerializer INSTANCE = new TranslationSerializer();
    public static final ClassDescriptor descriptor;

    static {
        // Element order fixes which child serializer applies to each name.
        ClassDescriptor serialDescriptor = new ClassDescriptor("com.fenrivio.translate.HiTranslator.Translation", INSTANCE, 3);

        serialDescriptor.addElement("text", false);
        serialDescriptor.addElement("texts", false);
        serialDescriptor.addElement("source", false);

        descriptor = serialDescriptor;
    }

    @Override
    public void initializeSerializers() {
    }

    @Override
    public ValueSerializer[] childSerializers() {
        // Order must match addElement: text, texts, source. All three accept null, and texts is a
        // nullable array whose entries may themselves be null.
        return new ValueSerializer[]{
                CoroutineLauncher.nullable(TextSerializer.INSTANCE),
                CoroutineLauncher.nullable(new TypedArraySerializer(ClassReflection.getOrCreateKotlinClass(String.class), CoroutineLauncher.nullable(TextSerializer.INSTANCE))),
                CoroutineLauncher.nullable(TextSerializer.INSTANCE)
        };
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
