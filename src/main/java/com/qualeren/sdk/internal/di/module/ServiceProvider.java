/*
 * Dagger factory with three bindings chosen by the kind. Kind 0 and any kind other than 1 expect
 * an AppModule and build an adverts repository or sync flags. Kind 1 expects an MlModule and
 * returns its brands suggester model, so a module that does not match the kind fails at the cast.
 */
package com.qualeren.sdk.internal.di.module;

import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository;
import com.qualeren.sdk.ml.internal.di.module.MlModule;
import com.qualeren.sdk.ml.internal.tfmodel.TensorFlowModel;
import com.qualeren.sdk.sync.SyncFlags;

import dagger.internal.Factory;

import modules.AppModule;

import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory {
    public final int kind;
    public final Object module;

    public ServiceProvider(Object module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    // The kind picks the binding: 0 adverts repository, 1 the model module's model, otherwise sync flags.
    @Override
    public final Object get() {
        int kind = this.kind;
        Object module = this.module;
        switch (kind) {
            case 0:{
                ((AppModule) module).getClass();
                return new AdvertsRepository();
            }
            case 1:{
                TensorFlowModel value = (TensorFlowModel) ((MlModule) module).brandsSuggesterModel.getValue();
                // Throws NullPointerException if the model value is null, rather than returning
                // it.
                Preconditions.checkNotNull(value);
                return value;
            }
            default:{
                ((AppModule) module).getClass();
                return new SyncFlags();
            }
        }
    }
}
