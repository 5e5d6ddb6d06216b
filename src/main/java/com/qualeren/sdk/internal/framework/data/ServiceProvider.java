/*
 * Dagger factory whose get() builds a new object on each call, chosen by kind: 0 gives a
 * LocaleDetector from a Context and SdkPreferences, and anything else gives a ProductClickHandler
 * from Navigation and Analytics. The two providers must supply the types that match kind, or the
 * casts fail with ClassCastException.
 */
package com.qualeren.sdk.internal.framework.data;

import android.content.Context;

import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.ProductClickHandler;

public final class ServiceProvider implements dagger.internal.Factory {
	public ServiceProvider(javax.inject.Provider provider, javax.inject.Provider provider2, int kind){
		this.kind = kind;
		this.firstProvider = provider;
		this.secondProvider = provider2;
	}

	@Override
	public final Object get() {
		// kind selects which of the two objects this factory builds
		switch(kind){
			case 0:
				return new LocaleDetector((Context)firstProvider.get(), (SdkPreferences)secondProvider.get());
			// Every kind other than 0, negatives included, lands here, so firstProvider must yield
			// Navigation and secondProvider Analytics.
			default:
				return new ProductClickHandler((Navigation)firstProvider.get(), (Analytics)secondProvider.get());
		}
	}
	
	public final javax.inject.Provider firstProvider;
	public final javax.inject.Provider secondProvider;
	public final int kind;
}
