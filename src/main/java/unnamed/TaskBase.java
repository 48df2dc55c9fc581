/*
 * Adds nothing to AppUtils; subclasses inherit its members unchanged.
 */
package unnamed;

public abstract class TaskBase extends AppUtils {}
