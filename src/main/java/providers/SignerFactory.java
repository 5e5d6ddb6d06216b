package providers;

import com.qualeren.sdk.internal.framework.security.MessageSigner;
import com.qualeren.sdk.internal.framework.security.SignerHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps the signer from the given provider in a new SignerHolder on each get() (SdkComponent's
 * keyStoreProvider, id 2).
 */
public final class SignerFactory implements Factory {
    public final Provider signerProvider;
    public final int id;

    public SignerFactory(Provider signerProvider, int id) {
        this.signerProvider = signerProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        return new SignerHolder((MessageSigner) signerProvider.get());
    }
}
