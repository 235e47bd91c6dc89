/*
 * Runs one language identification as a Callable and reports its outcome to the
 * LanguageIdentifierImpl through x. The text is cut to its first 200 characters, and the threshold
 * comes from the identifier's settings. A success is reported with NO_ERROR and a result holding
 * the language tag. A runtime failure is reported with UNKNOWN_ERROR and then rethrown.
 */
package app.util;

import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_language_id_common.zzhu;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

import app.core2.ScoredLabel;
import app.core2.ResultHolder;

import java.util.concurrent.Callable;

public final class LanguageIdTask implements Callable {
    public final LanguageIdentifierImpl languageIdentifier;
    public final LanguageDetector detector;
    public final String text;
    public final boolean notifyListener;

    public LanguageIdTask(LanguageIdentifierImpl languageIdentifier, LanguageDetector detector, String text, boolean notifyListener) {
        this.languageIdentifier = languageIdentifier;
        this.detector = detector;
        this.text = text;
        this.notifyListener = notifyListener;
    }

    @Override
    public final Object call() throws MlKitException {
        LanguageDetector detector = this.detector;
        String text = this.text;
        boolean notifyListener = this.notifyListener;
        LanguageIdentifierImpl languageIdentifier = this.languageIdentifier;
        Float threshold = languageIdentifier.a.a;
        // The start time is taken before identification and passed to x in both the success and
        // the failure report.
        long startTime = SystemClock.elapsedRealtime();

        try {
            // A null threshold falls back to 0.5. Text of 350 characters is cut to its first 200,
            // while shorter text passes through whole.
            String language = detector.identify(text.substring(0, Math.min(text.length(), 200)), threshold != null ? threshold.floatValue() : 0.5f);
            com.transsion.core.pool.a_2 resultBuilder = new com.transsion.core.pool.a_2(10, 0);
            com.transsion.infra.gateway.core.utils.d_2 labelBuilder = new com.transsion.infra.gateway.core.utils.d_2(13, 0);
            labelBuilder.c = language;
            resultBuilder.b = new ScoredLabel(labelBuilder);
            ResultHolder result = new ResultHolder(resultBuilder);
            languageIdentifier.x(startTime, zzhu.NO_ERROR, result, notifyListener);
            return language;
        } catch (RuntimeException e) {
            languageIdentifier.x(startTime, zzhu.UNKNOWN_ERROR, null, notifyListener);
            throw e;
        }
    }
}
