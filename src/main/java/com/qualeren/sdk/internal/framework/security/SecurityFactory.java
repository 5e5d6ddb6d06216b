/*
 * Supplies a new RsaMessageSigner on each get call; the single factory instance lives in its
 * holder class.
 */
package com.qualeren.sdk.internal.framework.security;

import dagger.internal.Factory;

public final class SecurityFactory implements Factory<RsaMessageSigner> {
  @Override
  public RsaMessageSigner get() {
    return new RsaMessageSigner();
  }

  public static final class InstanceHolder {
    public static final SecurityFactory INSTANCE = new SecurityFactory();
  }
}
