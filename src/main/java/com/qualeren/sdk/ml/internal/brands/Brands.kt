/*
 * Brands component that exposes the database as a property and takes both the hilo and higo map
 * models.
 */
package com.qualeren.sdk.ml.internal.brands

import com.qualeren.sdk.ml.MlSdkDatabase
import com.qualeren.sdk.ml.internal.mapmodel.MapModelRepository

class Brands(
    val database: MlSdkDatabase,
    hiLoMapModel: MapModelRepository,
    hiGoMapModel: MapModelRepository
) {


}
