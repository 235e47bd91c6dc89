package com.transsion.translate.stt;

import com.fenrivio.text2speech.longrecognize.InfoResult;

import java.util.Comparator;

public final class LongSpeechRecognition$mSortWithStability$1 implements Comparator<InfoResult> {
    public LongSpeechRecognition$mSortWithStability$1() {
    }

    @Override
    public int compare(InfoResult origin, InfoResult object) {
        if (origin == null || object == null) {
            return 0;
        }

        // A null stability counts as 0. Values are compared as doubles, so fractions keep their
        // order. The order is descending, so the most stable result comes first.
        double originStability = 0;
        double objectStability = 0;
        Number originValue = origin.getStability();
        if (originValue != null) {
            originStability = originValue.doubleValue();
        }

        Number objectValue = object.getStability();
        if (objectValue != null) {
            objectStability = objectValue.doubleValue();
        }
        return Double.compare(objectStability, originStability);
    }
}
