/*
 * Reads the remote-config string text_translate_languages from the DataReportService that
 * MediatorService returns. Gson parses it into a list of LanguageModel.Language, using the generic
 * type captured by LanguageUtils$languages$supportLangType$1. A null parse result is replaced by
 * an empty list, so the method does not return null.
 */
package app.core2;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.ts.lib.common.mediator.MediatorService;
import com.ts.lib.config.datareport.DataReportService;
import com.ts.lib.widget.language.model.LanguageModel;
import com.ts.lib.widget.language.util.LanguageUtils$languages$supportLangType$1;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

public abstract class SttConfig {
    public static final ArrayList<LanguageModel.Language> getSupportedLanguages(Application application) {
        ArrayList<LanguageModel.Language> arrayList;
        String CT = MediatorService.INSTANCE.getService(DataReportService.class).getStringFromRemoteConfig("text_translate_languages");
        Type type = new LanguageUtils$languages$supportLangType$1().getType();
        // Gson returns null for a null or empty string, which reaches the fallback below;
        // malformed JSON makes Gson throw instead.
        arrayList = (ArrayList<LanguageModel.Language>) new Gson().fromJson(CT, type);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        Intrinsics.checkNotNullExpressionValue(Locale.getDefault().getLanguage(), "getDefault().language");
        return arrayList;
    }
}
