package unnamed

/** A successful store result, under the name the form loaders use. */
typealias Success = CheckoutSuccess<*>

/** A failed store result, under the name the form loaders use. */
typealias Failure = ErrorResult
