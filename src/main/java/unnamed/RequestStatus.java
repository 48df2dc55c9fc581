/*
 * Three outcomes, in declaration order OK, NEEDS_LOGIN, ERROR.
 */
package unnamed;

/** A wishlist change: done, the store wants a login, or it failed. */
public enum RequestStatus {
    OK, NEEDS_LOGIN, ERROR
}
