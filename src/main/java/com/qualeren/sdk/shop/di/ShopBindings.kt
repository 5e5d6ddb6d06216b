package com.qualeren.sdk.shop.di

/** Type of the shop SDK's component (ShopComponent) as di.modules.AppComponents holds it; users cast it to the component. */
interface ShopBindings
