package com.qualeren.sdk.wallet.di

/**
 * Type of the wallet SDK's (WalletComponentImpl) component as di.modules.AppComponents holds it; users cast it to the component.
 */
interface WalletComponent
