package com.transsion.translate.stt;

import com.fenrivio.text2speech.longrecognize.InfoResult;

import java.util.Comparator;

public final class LongSpeechRecognition$mSortWithStability$1 implements Comparator<InfoResult> {
    public LongSpeechRecognition$mSortWithStability$1() {
    }

    @Override
    public int compare(InfoResult left, InfoResult right) {
        if (left == null || right == null) {
            return 0;
        }

        // A null stability counts as 0. Values are compared as doubles, so fractions keep their
        // order. The order is descending, so the most stable result comes first.
        double leftStability = 0;
        double rightStability = 0;
        Number leftValue = left.getStability();
        if (leftValue != null) {
            leftStability = leftValue.doubleValue();
        }

        Number rightValue = right.getStability();
        if (rightValue != null) {
            rightStability = rightValue.doubleValue();
        }
        return Double.compare(rightStability, leftStability);
    }
}
