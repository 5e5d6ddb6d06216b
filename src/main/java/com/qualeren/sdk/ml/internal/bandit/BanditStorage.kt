/*
 * Storage keyed by a directory path; MlModule creates separate Viterbi and Default directories.
 */
package com.qualeren.sdk.ml.internal.bandit

class BanditStorage(banditDirectory: String) {}
