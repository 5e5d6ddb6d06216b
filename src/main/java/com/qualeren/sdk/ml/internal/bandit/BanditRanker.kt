/*
 * Defines the ranker type, built from the brands component, both stream processors, a context
 * update cache and a bandit storage. MlModule supplies each of these from its shared lazy
 * instances.
 */
package com.qualeren.sdk.ml.internal.bandit

import com.qualeren.sdk.ml.internal.bandit.streams.ClickStreamProcessor
import com.qualeren.sdk.ml.internal.bandit.streams.KeyboardStreamProcessor
import com.qualeren.sdk.ml.internal.brands.Brands

class BanditRanker(
    brands: Brands,
    keyboardStreamProcessor: KeyboardStreamProcessor,
    clickStreamProcessor: ClickStreamProcessor,
    contextUpdateCache: ContextUpdateCache,
    contextBandit: BanditStorage
) {}
