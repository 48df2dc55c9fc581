/*
 * Validates the typed email when its view is clicked. If the text matches an address pattern, it
 * starts a background EmailSubmitTask tied to the owning activity's lifecycle. An invalid address
 * only shows an error on the input layout and starts nothing.
 */
package unnamed;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import cl.renmezo.app.AccountActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EmailSubmitListener implements View.OnClickListener {
   public final TextInputEditText emailInput;
   public final TextInputLayout emailLayout;
   public final AccountActivity owner;
   public final AccountService request;

   public EmailSubmitListener(TextInputEditText emailInput, TextInputLayout emailLayout, AccountActivity owner, AccountService request) {
      this.emailInput = emailInput;
      this.emailLayout = emailLayout;
      this.owner = owner;
      this.request = request;
   }

   @Override
   public final void onClick(View view) {
      int unset = AccountActivity.unsetValue;
      Editable text = this.emailInput.getText();
      String trimmed = null;
      if (text != null) {
         String raw = text.toString();
         if (raw != null) {
            trimmed = StringUtils.trim(raw).toString();
         }
      }

      // A null text or string falls back to an empty value, which the email pattern does not
      // match, so empty input shows the error.
      String email = trimmed == null ? "" : trimmed;
      boolean valid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
      TextInputLayout layout = this.emailLayout;
      if (!valid) {
         layout.setError(this.owner.getString(2131886479));
      } else {
         layout.setError(null);
         // The clicked view is disabled before launching, so further taps do nothing until
         // something re-enables it; the task receives the view.
         view.setEnabled(false);
         CoroutineUtils.launch(LifecycleScope.from(this.owner), null, new EmailSubmitTask(view, this.request, this.owner, email, layout, null), 3);
      }
   }
}
