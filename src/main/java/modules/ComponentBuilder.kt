package modules

import ai.EventsModule

/**
 * The module instance MochaSdk.start hands to the SDK's components.
 */
class ComponentBuilder : EventsModule, SdkModule, activity.ActivityModule
