package com.telrerio.passenger.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母 (城市列表搜索用)。
 * GB2312 一级汉字按拼音排列，所以由编码落在哪个区间就能得到首字母。
 */
public class PinyinUtils {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * GB2312 code where each initial's run of level-1 characters starts; the last value ends the
     * level-1 block. I, U and V start no syllable.
     */
    private static final int[] BOUNDS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * There are 23 initials and one more entry in BOUNDS, so BOUNDS[k + 1] stays in range.
     */
    private static final char[] INITIALS = "abcdefghjklmnopqrstwxyz".toCharArray();
    /**
     * Level-2 characters (ordered by radical, not by sound) that occur in city names, each
     * followed by its initial.
     */
    private static final String LEVEL2_CITY_CHARS = "亳b儋d圳z暨j泸l溧l漯l濮p莞g衢q邳p";

    /**
     * Each Chinese character becomes its lower-case pinyin initial ("北京" → "bj"); other
     * characters, and Chinese ones outside GB2312 level 1 and the list above, are kept.
     */
    public static String converterToFirstSpell(String chinese) {
        // An empty string gives an empty result.
        StringBuilder sb = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            sb.append(firstLetter(c));
        }
        return sb.toString();
    }

    private static char firstLetter(char c) {
        int i = LEVEL2_CITY_CHARS.indexOf(c);
        // Only even indexes hold Chinese characters. A Latin letter such as 'b' matches at an odd
        // index, so it is kept as is.
        if (i >= 0 && i % 2 == 0) {
            return LEVEL2_CITY_CHARS.charAt(i + 1);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // One byte means ASCII or a character GB2312 cannot encode. Both are returned unchanged.
        if (bytes.length != 2) {
            return c;
        }
        // The code is built from the two bytes read as unsigned. A code outside every interval is
        // kept.
        int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
        for (int k = 0; k < INITIALS.length; k++) {
            if (code >= BOUNDS[k] && code < BOUNDS[k + 1]) {
                return INITIALS[k];
            }
        }
        return c;
    }
}
