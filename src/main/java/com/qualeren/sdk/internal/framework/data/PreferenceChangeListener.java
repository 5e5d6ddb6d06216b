/*
 * Forwards SharedPreferences change callbacks to every listener in the given SdkPreferences'
 * listeners collection, passing only the changed key; a callback with a null key reaches no
 * listener.
 */
package com.qualeren.sdk.internal.framework.data;

import android.content.SharedPreferences;

import java.util.Iterator;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	public final SdkPreferences store;

	public PreferenceChangeListener(SdkPreferences store){
		this.store = store;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key){
		SdkPreferences sdkPreferences = store;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sdkPreferences, "this$0");
		if(key != null){
			Iterator iterator = sdkPreferences.listeners.iterator();
			while(iterator.hasNext()){
				((SdkPreferences.Listener)iterator.next()).onChanged(key);
			}
		}
	}
}
