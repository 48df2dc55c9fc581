/*
 * A single mutable flag, false from construction until something sets it.
 */
package unnamed

/** Set once a store's initialization is complete; updates through the initializer are refused after it. */
class InitFlag {
    var initialized = false
}
