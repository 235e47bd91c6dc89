/*
 * Orders language beans by the first two characters of their codes in char order. A null bean
 * compares as 0 against anything, and characters past the second are ignored.
 */
package com.transsion.translate.stt;

import com.fenrivio.translate.HiLanguage.HiLanguageBean;

import java.util.Comparator;

public final class SttManagerKt$saveSpeechLanguage$sortList$1 implements Comparator<HiLanguageBean> {
    public SttManagerKt$saveSpeechLanguage$sortList$1() {
    }

    @Override
    public int compare(HiLanguageBean left, HiLanguageBean right) {
        if (left != null && right != null) {
            String leftCode = left.getCode();
            String rightCode = right.getCode();
            // Each code must be non-null and non-empty here, or this call throws.
            char left0 = leftCode.charAt(0);
            char right0 = rightCode.charAt(0);
            if (left0 != right0) {
                return left0 - right0;
            } else {
                //下一位
                char left1 = leftCode.length() >= 2 ? leftCode.charAt(1) : '0';
                // '0' fills in a missing second character. "en" against "es" gives 'n' - 's' = -5,
                // so "en" comes first.
                char right1 = rightCode.length() >= 2 ? rightCode.charAt(1) : '0';
                return left1 - right1;
            }
        } else {
            return 0;
        }
    }
}
