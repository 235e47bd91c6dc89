package com.transsion.translate.stt;

import com.fenrivio.text2speech.longrecognize.InfoAlternative;

import java.util.Comparator;

public final class LongSpeechRecognition$mSortWithConfidence$1 implements Comparator<InfoAlternative> {
    public LongSpeechRecognition$mSortWithConfidence$1() {
    }

    @Override
    public int compare(InfoAlternative origin, InfoAlternative object) {
        if (origin == null || object == null) {
            return 0;
        }
        // Confidence is cut to int before subtracting, so values differing only in the fraction
        // compare equal. The order is ascending, and null compares equal.
        return (int) origin.getConfidence() - (int) object.getConfidence();
    }
}
