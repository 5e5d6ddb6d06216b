package chat

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/** An ad shown among the GIF results: the native custom-format ad the Tenor ad loader loads. */
typealias ChatItem = NativeCustomFormatAd
