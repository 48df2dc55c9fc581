/*
 * A holder for the dialog, filled after the dialog is built so the submit listener can close it.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

/** The forgotten-password dialog, closed once the e-mail has been sent. */
public final class AccountService {
    public AlertDialog dialog;
}
