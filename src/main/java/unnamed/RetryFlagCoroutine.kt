/*
 * retryInvoke wraps ensureSelectedOrder in a PaymentResult and turns any throwable into a
 * FailedResult. retryFlag packs the current order into an OrderRequest. In both, retry true takes
 * the count from the retry counter, and false uses orderApiVersion.
 */
package unnamed

internal suspend fun retryInvoke(source: TaskRepository, orderApiVersion: Int, retry: Boolean): PaymentResult {
    val state = try {
        source.ensureSelectedOrder(retry)
    } catch (exception: Throwable) {
        FailedResult(exception, if (retry) source.retryCounter().retryCount() else orderApiVersion)
    }
    return PaymentResult(state, retry)
}

internal suspend fun retryFlag(source: TaskRepository, orderApiVersion: Int, retry: Boolean): OrderRequest {
    val order = source.orderStore.read { current, _ -> current }
    val count = if (retry) source.retryCounter().retryCount() else orderApiVersion
    // A null order gives hash 0.
    return OrderRequest(order, order?.hashCode() ?: 0, count)
}
