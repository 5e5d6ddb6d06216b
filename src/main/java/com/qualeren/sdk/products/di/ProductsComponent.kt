package com.qualeren.sdk.products.di

/**
 * Type of the products SDK's (ProductsModule) component as di.modules.AppComponents holds it; users cast it to the component.
 */
interface ProductsComponent
