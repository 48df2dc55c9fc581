/*
 * Drives the account screen: a login form for signed-out users, and a menu of account actions plus
 * a settings switch for signed-in users. onCreate binds the views and wires the listeners.
 * onResume calls loadAccount, which shows the progress bar and launches AccountStateCoroutine in
 * the activity's lifecycle scope. showAccount takes an Account, or null, and toggles between the
 * login and account panels. attemptLogin checks the form locally and then launches
 * ActivityUiCoroutine with the email and password, while showLoginError puts a message on screen.
 * The view fields are null until onCreate has assigned them, so every method here must run after
 * onCreate.
 */
package cl.renmezo.app;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import java.util.WeakHashMap;

import unnamed.AccountMenuAction;
import unnamed.AccountStateCoroutine;
import unnamed.AccountSwitchListener;
import unnamed.AccountViewClickListener;
import unnamed.Account;
import unnamed.ActivityUiCoroutine;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeInstaller;
import unnamed.InsetsSupport;
import unnamed.LazyValue;
import unnamed.LifecycleScope;
import unnamed.MenuItemClickListener;
import unnamed.PaddingInsetsListener;
import unnamed.ProfileItemListener;
import unnamed.SearchEditorListener;
import unnamed.StringUtils;
import unnamed.SwitchHolder;
import unnamed.ValueProvider;
import unnamed.ViewSupport;

/**
 * Each use of a view field is guarded by a null check that ends in a throw, so code past the check
 * only runs once onCreate has assigned that field.
 */
public final class AccountActivity extends BaseActivity {
   public static final int STABLE;
   public ProgressBar progress;
   public View loginView;
   public View accountView;
   public View statusView;
   public TextInputEditText emailInput;
   public TextInputEditText passwordInput;
   public TextView loginError;
   public MaterialButton loginButton;
   /**
    * Read through get() and cast to SharedPreferences in onCreate, where it supplies the stored
    * "account_email" value.
    */
   public final LazyValue prefs = new LazyValue(new AccountMenuAction(this, (byte)0));

   static {
      STABLE = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Runs before super.onCreate and setContentView, so it comes before any view exists.
      EdgeToEdgeInstaller.install(this);
      super.onCreate(savedInstanceState);
      this.setContentView(2131492892);
      View view = this.findViewById(2131296757);
      ((ProgressBar)view).getClass();
      this.progress = (ProgressBar)view;
      view = this.findViewById(2131296592);
      ((View)view).getClass();
      this.loginView = (View)view;
      view = this.findViewById(2131296304);
      ((View)view).getClass();
      this.accountView = (View)view;
      view = this.findViewById(2131296847);
      ((View)view).getClass();
      this.statusView = (View)view;
      view = this.findViewById(2131296484);
      ((TextInputEditText)view).getClass();
      this.emailInput = (TextInputEditText)view;
      view = this.findViewById(2131296720);
      ((TextInputEditText)view).getClass();
      this.passwordInput = (TextInputEditText)view;
      view = this.findViewById(2131296591);
      ((TextView)view).getClass();
      this.loginError = (TextView)view;
      view = this.findViewById(2131296590);
      ((MaterialButton)view).getClass();
      this.loginButton = (MaterialButton)view;
      View content = this.findViewById(2131296782);
      Window window = this.getWindow();
      // Picks a window controller by SDK level: 35 and up, then 30 and up, then the fallback for
      // older levels. With any of the three, the status bar icons are set for a light background.
      int sdk = Build.VERSION.SDK_INT;
      (sdk >= 35 ? new Api35WindowController(window) : (sdk >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window))).setLightStatusBars(true);
      PaddingInsetsListener insetsListener = new PaddingInsetsListener((byte)0);
      WeakHashMap viewMap = ViewSupport.viewMap;
      // The padding listener is attached to the content root, so system bar insets reach that
      // view's padding.
      InsetsSupport.setInsetsListener(content, insetsListener);
      ((MaterialToolbar)this.findViewById(2131296905)).setNavigationOnClickListener(new AccountViewClickListener(this, (byte)0));
      TextInputEditText emailField = this.emailInput;
      if (emailField == null) {
         CoroutineUtils.throwUninitialized("emailInput");
         throw null;
      } else {
         // Prefills the email field from preferences under "account_email", or with an empty
         // string when nothing is stored, so a returning user need not retype it.
         emailField.setText(((SharedPreferences)this.prefs.get()).getString("account_email", ""));
         MaterialButton button = this.loginButton;
         if (button == null) {
            CoroutineUtils.throwUninitialized("loginButton");
            throw null;
         } else {
            // The byte passed to each AccountViewClickListener selects which action that listener
            // runs: 0 for toolbar navigation, 1 for the login button, and 2 through 7 for the
            // other clickable views.
            button.setOnClickListener(new AccountViewClickListener(this, (byte)1));
            TextInputEditText passwordField = this.passwordInput;
            if (passwordField == null) {
               CoroutineUtils.throwUninitialized("passwordInput");
               throw null;
            } else {
               // Lets the keyboard's editor action in the password field trigger a response
               // without tapping the button.
               passwordField.setOnEditorActionListener(new SearchEditorListener(this, (byte)0));
               this.findViewById(2131296517).setOnClickListener(new AccountViewClickListener(this, (byte)2));
               this.findViewById(2131296770).setOnClickListener(new AccountViewClickListener(this, (byte)3));
               this.findViewById(2131296539).setOnClickListener(new AccountViewClickListener(this, (byte)4));
               this.findViewById(2131296537).setOnClickListener(new AccountViewClickListener(this, (byte)5));
               this.findViewById(2131296593).setOnClickListener(new AccountViewClickListener(this, (byte)6));
               this.findViewById(2131296776).setOnClickListener(new AccountViewClickListener(this, (byte)7));
            }
         }
      }
   }

   /**
    * The account state is reloaded on every resume, not only on the first create, so returning
    * from another screen refreshes the panel.
    */
   @Override
   public final void onResume() {
      super.onResume();
      this.loadAccount();
   }

   /**
    * Inflates one menu row into layout without attaching it, so layout params come from layout,
    * then sets its label to textRes at 16sp. The row is added at the end, so rows appear in call
    * order. A click on the row is forwarded to action through MenuItemClickListener.
    */
   public final void addMenuItem(LinearLayout layout, int textRes, ValueProvider action) {
      View item = this.getLayoutInflater().inflate(2131492931, layout, false);
      TextView label = (TextView)item.findViewById(2131296385);
      label.setText(textRes);
      label.setTextSize(16.0F);
      item.setOnClickListener(new MenuItemClickListener(action, (byte)0));
      layout.addView(item);
   }

   /**
    * Validates the form before any request starts, and on success locks the form while the login
    * coroutine runs.
    */
   public final void attemptLogin() {
      TextInputEditText input = this.emailInput;
      if (input == null) {
         CoroutineUtils.throwUninitialized("emailInput");
         throw null;
      } else {
         Editable text = input.getText();
         String value;
         if (text != null) {
            value = text.toString();
            if (value != null) {
               value = StringUtils.trim(value).toString();
            } else {
               value = null;
            }
         } else {
            value = null;
         }

         String email = value;
         if (value == null) {
            email = "";
         }

         // The password is not trimmed, so leading and trailing spaces stay part of the value
         // sent.
         input = this.passwordInput;
         if (input == null) {
            CoroutineUtils.throwUninitialized("passwordInput");
            throw null;
         } else {
            text = input.getText();
            String password = null;
            if (text != null) {
               password = text.toString();
            }

            if (password == null) {
               password = "";
            }

            // Both checks must pass: the email must match the platform's EMAIL_ADDRESS pattern and
            // the password must be non-empty. An empty email fails the pattern, so it goes to the
            // error branch.
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches() && password.length() != 0) {
               // Hides the keyboard through the password field's window token. If the service is
               // unavailable, the step is skipped and the rest of the login still runs.
               InputMethodManager imm = (InputMethodManager)this.getSystemService(InputMethodManager.class);
               if (imm != null) {
                  View passwordField = this.passwordInput;
                  if (passwordField == null) {
                     CoroutineUtils.throwUninitialized("passwordInput");
                     throw null;
                  }

                  imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
               }

               View errorView = this.loginError;
               if (errorView == null) {
                  CoroutineUtils.throwUninitialized("loginError");
                  throw null;
               } else {
                  // Visibility 8 is View.GONE, so any earlier error message is removed before the
                  // new attempt.
                  errorView.setVisibility(8);
                  MaterialButton button = this.loginButton;
                  if (button == null) {
                     CoroutineUtils.throwUninitialized("loginButton");
                     throw null;
                  } else {
                     // Disabling the button keeps a second tap from starting a parallel login
                     // while this one is pending.
                     button.setEnabled(false);
                     View progressView = this.progress;
                     if (progressView == null) {
                        CoroutineUtils.throwUninitialized("progress");
                        throw null;
                     } else {
                        progressView.setVisibility(0);
                        // The coroutine is bound to this activity's lifecycle scope and receives
                        // the trimmed email and the raw password.
                        CoroutineUtils.launch(
                           LifecycleScope.of(this), null, new ActivityUiCoroutine(this, email, password, null), 3
                        );
                     }
                  }
               }
            } else {
               // On a failed check no request starts. The error comes from a string resource and
               // is shown through showLoginError, and the button and progress bar are left
               // untouched.
               String message = this.getString(2131886115);
               message.getClass();
               this.showLoginError(message);
            }
         }
      }
   }

   /**
    * Hides the status view and shows the progress bar, then launches AccountStateCoroutine in the
    * lifecycle scope. onResume calls this.
    */
   public final void loadAccount() {
      View view = this.statusView;
      if (view == null) {
         CoroutineUtils.throwUninitialized("statusView");
         throw null;
      } else {
         view.setVisibility(8);
         view = this.progress;
         if (view == null) {
            CoroutineUtils.throwUninitialized("progress");
            throw null;
         } else {
            view.setVisibility(0);
            CoroutineUtils.launch(
               LifecycleScope.of(this), null, new AccountStateCoroutine(this, null, (byte)1), 3
            );
         }
      }
   }

   /**
    * A null account shows the login panel and hides the account panel, and stops there. A non-null
    * account does the reverse, then fills the greeting, details, badge, menu and switch.
    */
   public final void showAccount(Account account) {
      View view = this.loginView;
      if (view == null) {
         CoroutineUtils.throwUninitialized("loginView");
         throw null;
      } else {
         int visibility;
         // Visibility 0 is View.VISIBLE and 8 is View.GONE; the two panels always get opposite
         // values.
         if (account == null) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         view.setVisibility(visibility);
         view = this.accountView;
         if (view == null) {
            CoroutineUtils.throwUninitialized("accountView");
            throw null;
         } else {
            if (account != null) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            view.setVisibility(visibility);
            if (account == null) {
               return;
            } else {
               // The greeting is a formatted string resource with account.name as its argument.
               String greeting = this.getString(2131886111, account.name);
               ((TextView)this.findViewById(2131296532)).setText(greeting);
               ((TextView)this.findViewById(2131296437)).setText(account.details);
               visibility = 0;
               View badge = this.findViewById(2131296341);
               ((View)badge).getClass();
               // The badge is visible only when account.badgeVisible is true.
               if (!account.badgeVisible) {
                  visibility = 8;
               }

               badge.setVisibility(visibility);
               LinearLayout menu = (LinearLayout)this.findViewById(2131296620);
               // Clearing the menu first means repeated calls, such as one per resume, rebuild the
               // rows instead of appending duplicates.
               menu.removeAllViews();
               // Rows are added in a fixed order. Each AccountMenuAction byte, from 1 to 9,
               // selects that row's action, and the profile row gets the account itself.
               this.addMenuItem(menu, 2131886124, new AccountMenuAction(this, (byte)1));
               this.addMenuItem(menu, 2131886555, new ProfileItemListener(this, account));
               this.addMenuItem(menu, 2131886109, new AccountMenuAction(this, (byte)2));
               this.addMenuItem(menu, 2131886107, new AccountMenuAction(this, (byte)3));
               this.addMenuItem(menu, 2131886125, new AccountMenuAction(this, (byte)4));
               this.addMenuItem(menu, 2131886129, new AccountMenuAction(this, (byte)5));
               this.addMenuItem(menu, 2131886128, new AccountMenuAction(this, (byte)6));
               // This row is added only when account.extraItemVisible is true. When it is false,
               // the rows after it move up by one.
               if (account.extraItemVisible) {
                  this.addMenuItem(menu, 2131886184, new AccountMenuAction(this, (byte)7));
               }

               this.addMenuItem(menu, 2131886108, new AccountMenuAction(this, (byte)8));
               this.addMenuItem(menu, 2131886330, new AccountMenuAction(this, (byte)9));
               // Converts 16dp to pixels; for example, at density 2.0 this gives 32px horizontal
               // padding and 16px top and bottom padding.
               int padding = (int)(this.getResources().getDisplayMetrics().density * 16.0F);
               MaterialSwitch settingSwitch = new MaterialSwitch(this);
               settingSwitch.setText(2131886120);
               settingSwitch.setTextSize(16.0F);
               settingSwitch.setTextColor(this.getColor(2131034904));
               settingSwitch.setPadding(padding, padding / 2, padding, padding / 2);
               // The initial checked state comes from account.settingEnabled. It is set before the
               // listener is attached, so this call does not reach AccountSwitchListener.
               settingSwitch.setChecked(account.settingEnabled);
               SwitchHolder holder = new SwitchHolder();
               settingSwitch.setOnCheckedChangeListener(new AccountSwitchListener(holder, settingSwitch, this, account));
               menu.addView(settingSwitch);
            }
         }
      }
   }

   /**
    * Sets the message on loginError and makes it visible. The message stays until the next
    * attemptLogin hides it.
    */
   public final void showLoginError(String message) {
      TextView errorView = this.loginError;
      if (errorView == null) {
         CoroutineUtils.throwUninitialized("loginError");
         throw null;
      } else {
         errorView.setText(message);
         errorView = this.loginError;
         if (errorView == null) {
            CoroutineUtils.throwUninitialized("loginError");
            throw null;
         } else {
            errorView.setVisibility(0);
         }
      }
   }
}
