package com.qualeren.sdk.ml.internal.tfmodel.framework

import java.io.File

/**
 * Groups the categories, topics and model file that one model needs.
 */
internal data class TensorFlowFiles(
    val categoriesFile: File,
    val topicsFile: File,
    val tensorFlowFile: File
)
