package app.ads

/** A loaded GIF ad the panel keeps until it closes (then destroys it). */
typealias AdHandle = com.google.android.gms.ads.nativead.NativeCustomFormatAd
