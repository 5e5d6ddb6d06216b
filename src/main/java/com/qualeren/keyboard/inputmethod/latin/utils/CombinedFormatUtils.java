package com.qualeren.keyboard.inputmethod.latin.utils;

import com.qualeren.keyboard.inputmethod.latin.makedict.ProbabilityInfo;

import java.util.HashMap;

/**
 * Utils collecting the functions that relate to the combined format.
 */
public class CombinedFormatUtils {
    /**
     * Formats the header attributes as one line, the dictionary attribute first.
     *
     * @param pairs The header attributes.
     * @return The attribute line.
     */
    public static String toDictionaryString(final HashMap<String, String> pairs) {
        // The output always starts with "dictionary=", even when that key is absent. For example,
        // {dictionary=main, locale=en} gives "dictionary=main,locale=en\n". The other keys follow
        // in HashMap order, which is unspecified.
        final StringBuilder sb = new StringBuilder();
        sb.append("dictionary=");
        if (pairs.containsKey("dictionary")) {
            sb.append(pairs.get("dictionary"));
        }
        for (final String key : pairs.keySet()) {
            if (key.equals("dictionary")) {
                continue;
            }
            sb.append("," + key + "=" + pairs.get(key));
        }
        sb.append("\n");
        return sb.toString();
    }

    public static String probabilityInfoToString(ProbabilityInfo probabilityInfo) {
        final StringBuilder sb = new StringBuilder();
        // Example: probability 120, timestamp 5, level 1, count 2 gives
        // "f=120,historicalInfo=5:1:2". With timestamp -1 it gives just "f=120".
        sb.append("f=" + probabilityInfo.probability);
        // -1 means there is no historical info
        if (probabilityInfo.timestamp != -1) {
            sb.append(",historicalInfo=");
            sb.append(probabilityInfo.timestamp);
            sb.append(":");
            sb.append(probabilityInfo.level);
            sb.append(":");
            sb.append(probabilityInfo.count);
        }
        return sb.toString();
    }
}
