package com.ts.lib.widget.language.util;

import com.google.gson.reflect.TypeToken;
import com.ts.lib.widget.language.model.LanguageModel;

import java.util.List;

/**
 * Gson type token for the list of supported languages.
 */
public final class LanguageUtils$languages$supportLangType$1 extends TypeToken<List<? extends LanguageModel.Language>> {
}
