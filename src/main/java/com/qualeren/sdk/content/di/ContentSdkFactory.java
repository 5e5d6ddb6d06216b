/*
 * Wraps the given StateHolder in an InstanceFactory, passes it to an SdkProviderFactory, and
 * caches the result with DoubleCheck, so contentSdk always yields one shared content SDK instance.
 */
package com.qualeren.sdk.content.di;

import com.qualeren.sdk.content.MochaContentSdk;
import com.qualeren.sdk.internal.framework.data.StateHolder;

import app.ads.SdkProviderFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

public final class ContentSdkFactory implements ContentComponent {

  public Provider<MochaContentSdk> contentSdk;


  public ContentSdkFactory(StateHolder stateHolderValue) {

    InstanceFactory stateHolder = (InstanceFactory) InstanceFactory.create(stateHolderValue);
    contentSdk = DoubleCheck.provider(new SdkProviderFactory(stateHolder, 1));

  }
}
