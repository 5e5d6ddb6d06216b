package com.qualeren.keyboard.inputmethod.latin.makedict;

/**
 * A dictionary word's probability with its history: the time it was last used (-1 when there is no
 * history), its level and its count. CombinedFormatUtils writes it in the combined text format.
 */
public final class ProbabilityInfo {
    public final int probability;
    public final int timestamp;
    public final int level;
    public final int count;

    public ProbabilityInfo(final int probability, final int timestamp, final int level, final int count) {
        this.probability = probability;
        this.timestamp = timestamp;
        this.level = level;
        this.count = count;
    }
}
