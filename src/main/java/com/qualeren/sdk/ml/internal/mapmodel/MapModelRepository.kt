/*
 * Configures a ModelBundle for the map model, fixing the versions file name and passing the
 * caller's name, URL, scheduler and VersionPreferences through unchanged.
 */
package com.qualeren.sdk.ml.internal.mapmodel

import com.qualeren.sdk.ml.internal.framework.ModelBundle
import com.qualeren.sdk.ml.internal.framework.preferences.VersionPreferences
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelDownloadScheduler

class MapModelRepository(
    name: String,
    url: String,
    mapModelFilesLibrary: MapModelDownloadScheduler,
    preferences: VersionPreferences,
) : ModelBundle(
    name = name,
    url = url,
    fileName = "versions-98.txt",
    filesLibrary = mapModelFilesLibrary,
    preferences = preferences,
)
