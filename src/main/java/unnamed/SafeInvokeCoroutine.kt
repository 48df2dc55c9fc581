/*
 * Works like retryInvoke with retry fixed to true, so failures always carry the retry counter's
 * count.
 */
package unnamed

internal suspend fun safeInvoke(source: TaskRepository): PaymentResult = PaymentResult(
    try {
        source.ensureSelectedOrder(true)
    } catch (exception: Throwable) {
        FailedResult(exception, source.retryCounter().retryCount())
    },
    true,
)
