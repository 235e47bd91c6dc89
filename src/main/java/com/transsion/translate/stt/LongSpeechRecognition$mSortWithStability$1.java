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

        // A null stability counts as 0. Values are cut to int, so 0.9 and 0.2 both become 0 and
        // compare equal. The order is ascending.
        int originStability = 0;
        int objectStability = 0;
        Number originValue = origin.getStability();
        if (originValue != null) {
            originStability = originValue.intValue();
        }

        Number objectValue = object.getStability();
        if (objectValue != null) {
            objectStability = objectValue.intValue();
        }
        return originStability - objectStability;
    }
}
