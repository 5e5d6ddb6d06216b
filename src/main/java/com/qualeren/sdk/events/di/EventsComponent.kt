package com.qualeren.sdk.events.di

/**
 * Type of the events SDK's (EventsSdkFactory) component as di.modules.AppComponents holds it; users cast it to the component.
 */
interface EventsComponent
