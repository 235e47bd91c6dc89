package com.transsion.translate.stt;

import android.text.TextUtils;

import java.util.Comparator;

public final class SttManager$testLog$2 implements Comparator<String> {
    public SttManager$testLog$2() {
    }

    @Override
    public int compare(String origin, String object) {
        // Compares only the first two characters, and a one-character string uses '0' as its
        // second. For example, "a" vs "a1" gives '0' - '1' = -1. Null or empty compares equal to
        // anything.
        if (!TextUtils.isEmpty(origin) && !TextUtils.isEmpty(object)) {
            char left0 = origin.charAt(0);
            char right0 = object.charAt(0);
            if (left0 != right0) {
                return left0 - right0;
            } else {
                //下一位
                char left1 = origin.length() >= 2 ? origin.charAt(1) : '0';
                char right1 = object.length() >= 2 ? object.charAt(1) : '0';
                return left1 - right1;
            }
        } else {
            return 0;
        }
    }
}
