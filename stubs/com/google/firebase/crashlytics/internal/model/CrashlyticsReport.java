// Stand-in for Firebase Crashlytics internals (firebase-crashlytics), which the registry here does not serve. Sends nothing.
package com.google.firebase.crashlytics.internal.model;

/** A crash report as handed to the transport; this stand-in carries no report fields. */
public abstract class CrashlyticsReport {
}
