package com.qualeren.sdk

import androidx.annotation.Keep

/** Product recommendations, best first. */
@Keep
data class ProductResults(val products: List<Product>)
