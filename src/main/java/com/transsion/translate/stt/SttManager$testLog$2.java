/*
 * Orders strings by their first two characters only. An empty or null string compares as 0 against
 * anything, and later characters are ignored, so "zh-CN" and "zh-TW" tie.
 */
package com.transsion.translate.stt;

import android.text.TextUtils;

import java.util.Comparator;

public final class SttManager$testLog$2 implements Comparator<String> {
    public SttManager$testLog$2() {
    }

    @Override
    public int compare(String left, String right) {
        if (!TextUtils.isEmpty(left) && !TextUtils.isEmpty(right)) {
            char left0 = left.charAt(0);
            char right0 = right.charAt(0);
            if (left0 != right0) {
                return left0 - right0;
            } else {
                //下一位
                char left1 = left.length() >= 2 ? left.charAt(1) : '0';
                // A one-character string uses '0' as its second character, and '0' sorts before
                // letters: "e" against "en" gives 48 - 110 = -62.
                char right1 = right.length() >= 2 ? right.charAt(1) : '0';
                return left1 - right1;
            }
        } else {
            return 0;
        }
    }
}
