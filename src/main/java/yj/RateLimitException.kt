package yj

/** Thrown when the assistant's rate limiter refuses a request (the "too many requests" state). */
class RateLimitException(message: String) : Exception(message)
