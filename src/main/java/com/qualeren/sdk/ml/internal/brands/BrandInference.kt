/*
 * Brand inference that exposes the database as a public property and also takes brands and the
 * hilo map model.
 */
package com.qualeren.sdk.ml.internal.brands

import com.qualeren.sdk.ml.MlSdkDatabase
import com.qualeren.sdk.ml.internal.mapmodel.MapModelRepository

class BrandInference(
    val database: MlSdkDatabase,
    brands: Brands,
    hiLoMapModel: MapModelRepository
) {}
