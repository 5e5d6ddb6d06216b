// Stand-in for Firebase Crashlytics internals (firebase-crashlytics), which the registry here does not serve. Sends nothing.
package com.google.firebase.crashlytics.internal.settings;

/** The on-demand upload settings: reports per minute, backoff base, and backoff step in seconds. */
public class Settings {
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public Settings(double onDemandUploadRatePerMinute, double onDemandBackoffBase,
            int onDemandBackoffStepDurationSeconds) {
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
