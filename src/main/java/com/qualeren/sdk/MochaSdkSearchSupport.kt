package com.qualeren.sdk

import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.internal.framework.di.SdkComponent
import fragments.FragmentTransactions
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

// The names MochaSdkSearch reaches the framework's parts under.

/** The flow of text submitted with the keyboard's submit key (the framework's query flow). */
internal val SdkComponent.onSubmitPressedEmitter: Provider<MutableSharedFlow<String>> get() = queryFlowProvider

/** The tracker searches are reported to: the SDK's events SDK. */
internal fun FragmentTransactions.getFrameworkTracker(): MochaEventsSdk = support.mochaEventsSdk()
