/*
 * Runs `next` over a BuyerToken in one of two modes chosen by `kind`. Kind 0 passes the bound
 * token to `next` and freezes the token that `next` returns by setting its AtomicBoolean. Any
 * other kind copies the token's map into a new unfrozen BuyerToken, runs `next` on that copy and
 * returns the copy. `f` binds the token through `j` into a fresh instance and then runs `m`.
 * `started` records that `next` was already called, so a resumption after suspension goes straight
 * to the result.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class EditBlock(
    val next: SuspendFunction,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambda(2, completion),
    SuspendFunction {

    var started = false
    var target: Any? = null

    /**
     * Makes a new instance for each call, so `started` and `target` are never shared between runs.
     */
    override fun j(continuation: Continuation<*>, value: Any?): Continuation<*> {
        val copy = EditBlock(next, continuation as Continuation<Any?>, kind)

        copy.target = value
        return copy
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? = m(result.getOrThrow())

    override fun f(o: Any?, o1: Any?): Any? {
        val unit = Unit
        return (j(
            o1 as Continuation<Any?>,
            o as BuyerToken
        ) as EditBlock).m(
            unit
        )
    }

    override fun m(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (kind) {
            0.toByte() -> {
                var result = o
                if (this.started) {
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    this.started = true
                    // Passing this instance as the continuation means a suspended `next` resumes
                    // into `m` with `started` already true.
                    result = next.f(target as BuyerToken, this@EditBlock)
                    if (result === suspended) {
                        return suspended
                    }
                }

                // Freezes the token returned by the block.
                val token = result as BuyerToken
                (token.frozen.value as AtomicBoolean).set(true)
                return token
            }

            else -> {
                if (started) {
                    val token = target as BuyerToken
                    CoroutineUtils.throwOnFailure(o)
                    return token
                }

                CoroutineUtils.throwOnFailure(o)
                val self = target as BuyerToken
                val map = self.asMap()

                // The copy keeps the original map's iteration order, and edits made by `next`
                // never reach the original token's map.
                val updated = LinkedHashMap(map)

                val newToken = BuyerToken(updated, false)
                target = newToken
                started = true

                // Whatever `next` returns is dropped; the caller always receives `newToken`,
                // either now or on resumption from `target`.
                return if (next.f(newToken, this@EditBlock) === suspended)
                    suspended
                else newToken
            }
        }

    }


}
