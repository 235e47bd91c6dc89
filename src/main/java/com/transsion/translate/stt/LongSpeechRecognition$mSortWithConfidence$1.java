package com.transsion.translate.stt;

import com.fenrivio.text2speech.longrecognize.InfoAlternative;

import java.util.Comparator;

public final class LongSpeechRecognition$mSortWithConfidence$1 implements Comparator<InfoAlternative> {
    public LongSpeechRecognition$mSortWithConfidence$1() {
    }

    @Override
    public int compare(InfoAlternative left, InfoAlternative right) {
        if (left == null || right == null) {
            return 0;
        }
        // Confidence is compared with its fraction kept. The order is descending, so the most
        // confident alternative comes first, and null compares equal.
        return Double.compare(right.getConfidence(), left.getConfidence());
    }
}
