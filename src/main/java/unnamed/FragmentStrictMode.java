package unnamed;

import android.util.Log;

public abstract class FragmentStrictMode {
    public static final ViolationPolicy defaultPolicy = ViolationPolicy.DEFAULT_POLICY;

    /**
     * Walks up from fragment through its parents, calling getParentManager() on each added node
     * with a host, yet always returns defaultPolicy.
     */
    public static ViolationPolicy findNearestPolicy(FragmentNode fragment) {
        for(FragmentNode node = fragment; node != null; node = node.parent) {
            if (node.host != null && node.added) {
                node.getParentManager();
            }
        }

        return defaultPolicy;
    }

    public static void logViolation(StrictModeViolation violation) {
        if (FragmentLogger.isLoggingEnabled(3)) {
            StringBuilder message = new StringBuilder("StrictMode violation in ");
            message.append(violation.fragment.getClass().getName());
            // Passing the violation as the throwable logs its stack trace.
            Log.d("FragmentManager", message.toString(), violation);
        }

    }

    public static final void reportFragmentReuse(FragmentNode fragment, String previousId) {
        // Throws NullPointerException for a null previousId before anything is logged.
        previousId.getClass();
        StrictModeViolation violation = new StrictModeViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId);
        logViolation(violation);
        findNearestPolicy(fragment).getClass();
    }
}
