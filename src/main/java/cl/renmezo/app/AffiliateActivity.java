/*
 * Builds an affiliate form screen. onCreate inflates text fields into four containers (company,
 * bank, PayPal and cheque keys) and registers each under a string key in fieldLayouts. It then
 * wires the toolbar, the payment radio group and the save button, shows the progress bar and
 * launches a load coroutine on the activity's lifecycle scope. The radio group selects one of
 * three payment methods, and updatePaymentSections shows only the container for that method.
 * getFieldText reads values by key, while showErrors maps a key-to-message map back onto the
 * matching fields or the shared errorText.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.Account;
import unnamed.ActivityLoadCoroutine;
import unnamed.AffiliateClickListener;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.CollectionUtils;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeInstaller;
import unnamed.GroupCheckListener;
import unnamed.LifecycleScope;
import unnamed.PaddingInsetsListener;
import unnamed.StringUtils;
import unnamed.ViewStateRegistry;
import unnamed.WindowInsetsSupport;

public final class AffiliateActivity extends BaseActivity {
   /**
    * Maps each key given to addField to its inflated layout, and insertion order is kept for
    * iteration. A repeated key would replace the earlier entry in the map, though the earlier view
    * would stay in its container.
    */
   public final LinkedHashMap<String, TextInputLayout> fieldLayouts = new LinkedHashMap<>();
   public ProgressBar progressBar;
   public View formContainer;
   public MaterialButton saveButton;
   public TextView errorText;
   public TextView titleText;
   public RadioGroup paymentGroup;
   public CheckBox checkBox;
   public Account session;

   @Override
   public final void onCreate(Bundle bundle) {
      EdgeToEdgeInstaller.install(this);
      super.onCreate(bundle);
      this.setContentView(2131492895);
      // Views are looked up right after setContentView. Later uses null-check each field, so a
      // view missing from the layout is reported by field name where it is first used.
      this.progressBar = (ProgressBar) this.findViewById(2131296757);
      this.formContainer = this.findViewById(2131296518);
      this.saveButton = (MaterialButton) this.findViewById(2131296785);
      this.errorText = (TextView) this.findViewById(2131296493);
      this.titleText = (TextView) this.findViewById(2131296846);
      this.paymentGroup = (RadioGroup) this.findViewById(2131296730);
      this.checkBox = (CheckBox) this.findViewById(2131296342);
      View insetsTarget = this.findViewById(2131296782);
      Window window = this.getWindow();
      int sdkInt = Build.VERSION.SDK_INT;
      (sdkInt >= 35 ? new Api35WindowController(window)
            : sdkInt >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window)).setLightStatusBars(true);
      PaddingInsetsListener insetsListener = new PaddingInsetsListener((byte)3);
      // Ensures the view registry is initialised before the listener is set.
      WeakHashMap viewMap = ViewStateRegistry.viewMap;
      WindowInsetsSupport.setInsetsListener(insetsTarget, insetsListener);
      ((MaterialToolbar)this.findViewById(2131296905)).setNavigationOnClickListener(new AffiliateClickListener(this, (byte)0));
      LinearLayout companySection = (LinearLayout)this.findViewById(2131296525);
      // Fields are added in display order. The last argument is an InputType flag set that
      // addField ORs with TYPE_CLASS_TEXT: 8192 capitalises words, 16 is a URI, 32 an email
      // address and 0 plain text.
      this.addField(companySection, "company", 2131886161, 8192);
      this.addField(companySection, "website", 2131886186, 16);
      this.addField(companySection, "tax", 2131886182, 0);
      LinearLayout bankSection = (LinearLayout)this.findViewById(2131296365);
      this.addField(bankSection, "bank_name", 2131886157, 8192);
      this.addField(bankSection, "bank_branch_number", 2131886156, 0);
      this.addField(bankSection, "bank_swift_code", 2131886158, 0);
      this.addField(bankSection, "bank_account_name", 2131886154, 8192);
      this.addField(bankSection, "bank_account_number", 2131886155, 0);
      // findViewById returns a View, so the PayPal and cheque containers are cast to LinearLayout
      // for addField; each holds a single field.
      View section = this.findViewById(2131296732);
      this.addField((LinearLayout)section, "paypal", 2131886177, 32);
      section = this.findViewById(2131296396);
      this.addField((LinearLayout)section, "cheque", 2131886159, 8192);
      RadioGroup group = this.paymentGroup;
      // Writing throw null after throwUninitialized ends this branch even if that call returned,
      // because throwing null raises a NullPointerException.
      if (group == null) {
         CoroutineUtils.throwUninitialized("paymentGroup");
         throw null;
      } else {
         group.setOnCheckedChangeListener(new GroupCheckListener(this, (byte)0));
         // Runs once after the listener is attached, so section visibility matches the group's
         // initial selection before any user input.
         this.updatePaymentSections();
         MaterialButton button = this.saveButton;
         if (button == null) {
            CoroutineUtils.throwUninitialized("saveButton");
            throw null;
         } else {
            button.setOnClickListener(new AffiliateClickListener(this, (byte)1));
            ProgressBar progress = this.progressBar;
            if (progress == null) {
               CoroutineUtils.throwUninitialized("progress");
               throw null;
            } else {
               // 0 is View.VISIBLE; the bar is shown before the load coroutine is launched on the
               // lifecycle scope.
               progress.setVisibility(0);
               CoroutineUtils.launch(LifecycleScope.scopeOf(this), null, new ActivityLoadCoroutine(this, null, (byte)1), 3);
            }
         }
      }
   }

   /**
    * Inflates one TextInputLayout, sets the hint string resource and input type, adds it to the
    * container and records it under key. ORing with 1 (TYPE_CLASS_TEXT) gives even inputType 0 the
    * text class. If the layout has no EditText, the type is skipped but the field is still added
    * and registered.
    */
   public final void addField(LinearLayout container, String key, int hintRes, int inputType) {
      LayoutInflater inflater = this.getLayoutInflater();
      // Android XML inflation: inflate method returns View
      View inflated = inflater.inflate(2131492934, (ViewGroup)container, false);
      TextInputLayout field = (TextInputLayout) inflated;
      field.setHint(hintRes);
      TextView editText = (TextView) field.getEditText();
      if (editText != null) {
         editText.setInputType(inputType | 1);
      }
      container.addView((View)field);
      this.fieldLayouts.put(key, field);
   }

   /**
    * Maps the checked button ID to a method key: two specific IDs give paypal and cheque. Every
    * other value falls back to bank, including -1 when nothing is checked.
    */
   public final String getPaymentMethod() {
      RadioGroup group = this.paymentGroup;
      if (group == null) {
         CoroutineUtils.throwUninitialized("paymentGroup");
         throw null;
      } else {
         int checkedId = group.getCheckedRadioButtonId();
         String method;
         if (checkedId == 2131296729) {
            method = "paypal";
         } else if (checkedId == 2131296727) {
            method = "cheque";
         } else {
            method = "bank";
         }

         return method;
      }
   }

   /**
    * Sets the text first, then makes errorText VISIBLE (0); the message replaces any earlier one.
    */
   public final void showError(String message) {
      TextView view = this.errorText;
      if (view == null) {
         CoroutineUtils.throwUninitialized("errorText");
         throw null;
      } else {
         view.setText((CharSequence)message);
         view = this.errorText;
         if (view == null) {
            CoroutineUtils.throwUninitialized("errorText");
            throw null;
         } else {
            view.setVisibility(0);
         }
      }
   }

   /**
    * Applies errors in three passes. It sets the error on each field whose key is in fieldLayouts,
    * focuses the first such field in the map's iteration order, and shows through showError the
    * first message whose key has no field. Example: {"email": "a", "company": "b"} sets "b" on the
    * company field, focuses it and shows "a" in errorText. When every key has a field, errorText
    * is not touched.
    */
   public final void showErrors(Map<String, String> errors) {
      Iterator entries = errors.entrySet().iterator();

      while (entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         String key = (String)entry.getKey();
         String message = (String)entry.getValue();
         TextInputLayout layout = (TextInputLayout)this.fieldLayouts.get(key);
         if (layout != null) {
            layout.setError((CharSequence)message);
         }
      }

      Iterator keys = errors.keySet().iterator();
      TextInputLayout firstLayout;
      // Walks the keys until one maps to a layout; if none does, firstLayout ends as null and no
      // focus is requested.
      do {
         if (!keys.hasNext()) {
            firstLayout = null;
            break;
         }

         firstLayout = (TextInputLayout)this.fieldLayouts.get((String)keys.next());
      } while (firstLayout == null);

      if (firstLayout != null) {
         EditText editText = firstLayout.getEditText();
         if (editText != null) {
            editText.requestFocus();
         }
      }

      // Keys without a field would otherwise be dropped, so they are collected in order, and only
      // the first is shown because errorText holds one message.
      LinkedHashMap otherErrors = new LinkedHashMap();

      for (Map.Entry entry : errors.entrySet()) {
         if (!this.fieldLayouts.containsKey(entry.getKey())) {
            otherErrors.put(entry.getKey(), entry.getValue());
         }
      }

      String firstOther = (String)CollectionUtils.firstOrNull(otherErrors.values());
      if (firstOther != null) {
         this.showError(firstOther);
      }
   }

   /**
    * Sets the same three containers that addField filled: the one matching getPaymentMethod
    * becomes VISIBLE (0) and the other two GONE (8). Each check calls getPaymentMethod again,
    * reading the group's current selection.
    */
   public final void updatePaymentSections() {
      View section = this.findViewById(2131296365);
      byte visibility;
      if (this.getPaymentMethod().equals("bank")) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      section.setVisibility(visibility);
      section = this.findViewById(2131296732);
      if (this.getPaymentMethod().equals("paypal")) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      section.setVisibility(visibility);
      section = this.findViewById(2131296396);
      if (this.getPaymentMethod().equals("cheque")) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      section.setVisibility(visibility);
   }

   /**
    * Returns the field's text after StringUtils.trim. It returns an empty string when the key is
    * unknown, the layout has no EditText or the text is null, so the result is never null.
    */
   public final String getFieldText(String key) {
      String result;
      label17: {
         TextInputLayout layout = (TextInputLayout)this.fieldLayouts.get(key);
         if (layout != null) {
            EditText editText = layout.getEditText();
            if (editText != null) {
               Editable text = editText.getText();
               if (text != null) {
                  String raw = text.toString();
                  if (raw != null) {
                     result = StringUtils.trim(raw).toString();
                     break label17;
                  }
               }
            }
         }

         result = null;
      }

      if (result == null) {
         result = "";
      }

      return result;
   }
}
