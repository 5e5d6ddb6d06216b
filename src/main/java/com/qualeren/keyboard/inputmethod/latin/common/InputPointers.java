/*
 * Stores touch points in four parallel arrays that share one logical size, growing them together
 * so index i in each array describes the same point.
 */
package com.qualeren.keyboard.inputmethod.latin.common;

import java.util.Arrays;

/** The touch points of a word: x, y, pointer id and time of each point. */
public final class InputPointers {
    private int[] mXCoordinates = new int[0];
    private int[] mYCoordinates = new int[0];
    private int[] mPointerIds = new int[0];
    private int[] mTimes = new int[0];
    private int mSize;

    public void addPointer(final int x, final int y, final int pointerId, final int time) {
        if (mSize == mXCoordinates.length) {
            // Capacity starts at 8 and doubles when full (8, 16, 32); all four arrays are copied
            // so they stay the same length.
            final int capacity = Math.max(8, mSize * 2);
            mXCoordinates = Arrays.copyOf(mXCoordinates, capacity);
            mYCoordinates = Arrays.copyOf(mYCoordinates, capacity);
            mPointerIds = Arrays.copyOf(mPointerIds, capacity);
            mTimes = Arrays.copyOf(mTimes, capacity);
        }
        mXCoordinates[mSize] = x;
        mYCoordinates[mSize] = y;
        mPointerIds[mSize] = pointerId;
        mTimes[mSize] = time;
        mSize++;
    }

    public void copy(final InputPointers other) {
        // Clones the arrays, so later additions to either object leave the other unchanged.
        mXCoordinates = other.mXCoordinates.clone();
        mYCoordinates = other.mYCoordinates.clone();
        mPointerIds = other.mPointerIds.clone();
        mTimes = other.mTimes.clone();
        mSize = other.mSize;
    }

    public void reset() {
        // Keeps the arrays and their capacity; old values stay until addPointer overwrites them.
        mSize = 0;
    }

    public int getPointerSize() {
        return mSize;
    }
}
