package ai

/**
 * Module of the events component (EventsSdkFactory): the switching providers take it and build the
 * events database builder and the tracking API without reading anything from it.
 */
interface EventsModule
