/*
 * Dagger factory whose kind selects between a new monetisation repository, built from an
 * AppModule, and a mutable shared flow, built from an ActivityModule. The cast on the module
 * checks its type first.
 */
package com.qualeren.sdk.internal.di.module;

import activity.ActivityModule;

import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository;

import dagger.internal.Factory;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import modules.AppModule;

public final class MonetisationProvider implements Factory {
    public final int kind;
    public final Object module;

    public MonetisationProvider(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    // Kind 0 provides the monetisation repository, any other kind a shared flow with one extra buffer slot.
    @Override
    public final Object get() {
        int kind = this.kind;
        Object module = this.module;
        switch (kind) {
            case 0:{
                ((AppModule) module).getClass();
                return new MonetisationRepository();
            }
            default:{
                ((ActivityModule) module).getClass();
                // The arguments are replay 0, extra buffer 1 and SUSPEND. New collectors get no
                // past values, and one emission can wait in the buffer for a slow subscriber
                // before emit suspends.
                return SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
            }
        }
    }
}
