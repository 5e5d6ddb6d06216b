/*
 * Click stream processor built from brand inference and brands; MlModule passes the same Brands
 * instance to both.
 */
package com.qualeren.sdk.ml.internal.bandit.streams

import com.qualeren.sdk.ml.internal.brands.BrandInference
import com.qualeren.sdk.ml.internal.brands.Brands

class ClickStreamProcessor(brandInference: BrandInference, brands: Brands) {}
