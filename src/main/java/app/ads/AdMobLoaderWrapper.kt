package app.ads

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.internal.ads.b30
import com.google.android.gms.internal.ads.nm_2
import com.google.android.gms.internal.ads.rw
import j9.b4_2
import j9.j2_2
import j9.k2_2
import j9.t3_2

class AdMobLoaderWrapper(
    private val context: Context,
) : AdLoaderWrapper {
    override fun loadAd(adId: String, adLoadCallback: AdLoadCallback, adsEventListener: com.google.android.gms.ads.AdListener?) {
        // Failures of the remote ad service calls are only reported, not rethrown
        d9.d_2
            .a_2(context, adId)
            .apply {
                try {
                    b.s1(rw(adLoadCallback))
                } catch (e: RemoteException) {
                    b30.g(5)
                }
                try {
                    b.b1(t3_2(adsEventListener))
                } catch (e: RemoteException) {
                    b30.g(5)
                }
                try {
                    b.g3(nm_2(4, false, -1, false, 2, null, false, 0, 0, false))
                } catch (e: RemoteException) {
                    b30.g(5)
                }
            }
            .a()
            .apply {
                // The builder is fully configured with callback, listener and options before a()
                // builds the object that sends this request.
                val request = j2_2()
                    .apply {
                        d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                    }
                    .let(::k2_2)
                try {
                    // Sending failures are only logged, so no callback or listener call comes from
                    // this code.
                    c.J1(b4_2.a(b, request), 2)
                } catch (e: RemoteException) {
                    b30.g(6)
                }
            }
    }
}
