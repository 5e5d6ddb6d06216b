package time

/** The clock the chat session reads (the system clock). */
open class TimeProvider {
    open fun now(): Timestamp = Timestamp(System.currentTimeMillis())
}
