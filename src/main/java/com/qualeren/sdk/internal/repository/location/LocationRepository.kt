/*
 * Feeds device locations into the shared trigger ConditionEvaluator. Once coarse or fine location
 * permission is granted, fused location updates are requested at balanced power accuracy, and each
 * accepted fix becomes lastLocation and fires onUpdate. Setup happens inside runAsync, which also
 * assigns context and triggerConditionsState, so the other methods rely on it having run first.
 * onLocationPermissionChanged starts or stops the same callback as permission is granted or
 * revoked.
 */
package com.qualeren.sdk.internal.repository.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.qualeren.sdk.internal.framework.di.SdkComponentImpl
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator
import com.qualeren.sdk.internal.runAsync
import di.modules.AppComponents
import logging.AppLogger

internal class LocationRepository {

    lateinit var context: Context
    lateinit var triggerConditionsState: ConditionEvaluator

    var locationClient: FusedLocationProviderClient? = null

    /**
     * Only the last location in each result is considered; callbacks arrive on the main looper, as
     * passed to requestLocationUpdates.
     */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.locations.lastOrNull()
            // locations stamped more than five minutes in the future are ignored
            if (location != null && (location.time <= (System.currentTimeMillis() + 5 * 60 * 1000))) {
                AppLogger.d("Got a valid location: $location")
                triggerConditionsState.lastLocation = location
                triggerConditionsState.onUpdate?.invoke()
            }
        }
    }

    init {
        runAsync {
            val component = AppComponents.framework as SdkComponentImpl
            context = component.context()
            triggerConditionsState = component.triggersProvider.get()

            if (hasLocationPermission()) {
                locationClient = LocationServices.getFusedLocationProviderClient(context)
                AppLogger.d("startLocationUpdates")
                val request = LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    // 30 * 60 * 1000 = 1,800,000 ms, so an update is requested every thirty
                    // minutes.
                    interval = (30 * 60 * 1000).toLong()
                }
                if (hasLocationPermission()) {
                    locationClient?.requestLocationUpdates(
                        request,
                        locationCallback,
                        Looper.getMainLooper()
                    )
                }
            }

            AppLogger.tag("Trace")
            AppLogger.d("onLocationPermissionChanged")
        }
    }

    /**
     * The app reports a change of location permission: with permission, location updates are
     * requested as at start; without it, they are stopped.
     */
    fun onLocationPermissionChanged() {
        runAsync {
            if (hasLocationPermission()) {
                // Reuses the client from an earlier grant, otherwise creates one, so granting
                // again still works after a revoke has cleared it.
                val client = locationClient ?: LocationServices.getFusedLocationProviderClient(context)
                locationClient = client
                val request = LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                    interval = (30 * 60 * 1000).toLong()
                }
                client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
            } else {
                // Stops delivery to the callback and drops the client; lastLocation keeps whatever
                // value it last received.
                locationClient?.removeLocationUpdates(locationCallback)
                locationClient = null
            }
            AppLogger.tag("Trace")
            AppLogger.d("onLocationPermissionChanged")
        }
    }

    /**
     * Either coarse or fine permission is enough; this reads context, so it throws if called
     * before the async init has assigned it.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

}
