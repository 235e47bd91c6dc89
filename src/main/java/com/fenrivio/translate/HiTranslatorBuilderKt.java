/*
 * Static entry points that each build a fresh HiTranslator, call its translate() and hand back
 * that result, so any IOException it raises reaches the caller. The credentials and context come
 * either from an initialized HaveFun or from explicit arguments. The explicit overload therefore
 * needs no prior HaveFun.initialization.
 */
package com.fenrivio.translate;

import android.content.Context;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import com.fenrivio.core.HaveFun;

import java.io.IOException;

public final class HiTranslatorBuilderKt {
    @Keep
    public static final HiTranslator.TranslateResult translate(HaveFun haveFun, String sourceLanguage, String targetLanguage, String text) throws IOException {
        Intrinsics.checkNotNullParameter(haveFun, "<this>");
        Intrinsics.checkNotNullParameter(targetLanguage, "targetLanguage");
        Intrinsics.checkNotNullParameter(text, "text");
        // The single text is wrapped in a one-element array and the fifth argument is false.
        // sourceLanguage is never null-checked and is passed on as given.
        return new HiTranslator(haveFun.getApplicationContext(), sourceLanguage, targetLanguage, new String[]{text}, false, haveFun.getKey(), haveFun.getSecret(), false).translate();
    }

    @Keep
    public static final HiTranslator.TranslateResult translate(String appKey, String secret, Context applicationContext, String sourceLanguage, String targetLanguage, String text) throws IOException {
        Intrinsics.checkNotNullParameter(appKey, "appKey");
        Intrinsics.checkNotNullParameter(secret, "secret");
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(targetLanguage, "targetLanguage");
        Intrinsics.checkNotNullParameter(text, "text");
        return new HiTranslator(applicationContext, sourceLanguage, targetLanguage, new String[]{text}, false, appKey, secret, false).translate();
    }

    @Keep
    public static final HiTranslator.TranslateResult multiTranslate(HaveFun haveFun, String sourceLanguage, String targetLanguage, String[] texts) throws IOException {
        Intrinsics.checkNotNullParameter(haveFun, "<this>");
        Intrinsics.checkNotNullParameter(targetLanguage, "targetLanguage");
        Intrinsics.checkNotNullParameter(texts, "texts");
        // Unlike translate, the caller's texts array is handed over as it is, and the fifth
        // argument is true.
        return new HiTranslator(haveFun.getApplicationContext(), sourceLanguage, targetLanguage, texts, true, haveFun.getKey(), haveFun.getSecret(), false).translate();
    }
}
