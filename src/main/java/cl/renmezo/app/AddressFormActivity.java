/*
 * Drives the form for creating or editing an address. It binds text fields, country and zone
 * dropdowns and a default switch, then starts ActivityLoadCoroutine to load data. Intent extras
 * control the form: "values" prefills the fields and the selected ids, "first_one" forces the
 * default switch on, and the addressId value picks the toolbar title. The selected countryId and
 * zoneId live in fields that the dropdown listeners and save share. save starts
 * ActivityStateCoroutine with the chosen country, and showFieldErrors and showError report
 * failures back onto the fields or a shared error text.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.Account;
import unnamed.ActivityLoadCoroutine;
import unnamed.ActivityStateCoroutine;
import unnamed.AddressFormClickListener;
import unnamed.AddressFormSupplier;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.CollectionUtils;
import unnamed.CoroutineUtils;
import unnamed.DropdownItemListener;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeInstaller;
import unnamed.EmptyItems;
import unnamed.FormField;
import unnamed.InsetsSupport;
import unnamed.LazyValue;
import unnamed.LifecycleScope;
import unnamed.NumberParser;
import unnamed.PaddingInsetsListener;
import unnamed.StringUtils;
import android.widget.CompoundButton;
import unnamed.ViewSupport;

/**
 * Every view field is null until onCreate assigns it, so the methods below assume onCreate has
 * already run.
 */
public final class AddressFormActivity extends BaseActivity {
   public static final int STABLE;
   public ProgressBar progress;
   public MaterialButton saveButton;
   public TextView errorText;
   public AutoCompleteTextView countryView;
   public AutoCompleteTextView zoneView;
   public MaterialSwitch defaultSwitch;
   public List<FormField> countries;
   public List<FormField> zones;
   /**
    * Zero means no selection: save refuses to start a request while countryId is 0. Both ids start
    * at 0 and are set from the "values" extra or by the dropdown listeners.
    */
   public int countryId;
   public int zoneId;
   public Account address;
   public boolean hasAddress;
   public final LazyValue addressId;
   public final LazyValue isFirst;
   public final LazyValue fieldLayouts;

   static {
      STABLE = 0;
   }

   /**
    * countries and zones both start as the same EmptyItems.EMPTY instance. The three LazyValue
    * fields each wrap an AddressFormSupplier, told apart by the byte 0, 1 or 2.
    */
   public AddressFormActivity() {
      this.countries = EmptyItems.EMPTY;
      this.zones = this.countries;
      this.addressId = new LazyValue(new AddressFormSupplier(this, (byte)0));
      this.isFirst = new LazyValue(new AddressFormSupplier(this, (byte)1));
      this.fieldLayouts = new LazyValue(new AddressFormSupplier(this, (byte)2));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Installed before super.onCreate, ahead of any view creation.
      EdgeToEdgeInstaller.install(this);
      super.onCreate(savedInstanceState);
      this.setContentView(2131492893);
      View view = this.findViewById(2131296757);
      ((ProgressBar)view).getClass();
      this.progress = (ProgressBar)view;
      view = this.findViewById(2131296785);
      ((MaterialButton)view).getClass();
      this.saveButton = (MaterialButton)view;
      view = this.findViewById(2131296493);
      ((TextView)view).getClass();
      this.errorText = (TextView)view;
      view = this.findViewById(2131296424);
      ((AutoCompleteTextView)view).getClass();
      this.countryView = (AutoCompleteTextView)view;
      view = this.findViewById(2131296948);
      ((AutoCompleteTextView)view).getClass();
      this.zoneView = (AutoCompleteTextView)view;
      view = this.findViewById(2131296448);
      ((MaterialSwitch)view).getClass();
      this.defaultSwitch = (MaterialSwitch)view;
      View content = this.findViewById(2131296782);
      Window window = this.getWindow();
      int sdk = Build.VERSION.SDK_INT;
      (sdk >= 35 ? new Api35WindowController(window) : (sdk >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window))).setLightStatusBars(true);
      PaddingInsetsListener insetsListener = new PaddingInsetsListener((byte)1);
      WeakHashMap viewMap = ViewSupport.viewMap;
      InsetsSupport.setInsetsListener(content, insetsListener);
      MaterialToolbar toolbar = (MaterialToolbar)this.findViewById(2131296905);
      int title;
      // A null addressId selects the first title resource and any other value selects the second,
      // so editing and creating show different titles.
      if (((Integer)this.addressId.get()) == null) {
         title = 2131886130;
      } else {
         title = 2131886138;
      }

      toolbar.setTitle(title);
      toolbar.setNavigationOnClickListener(new AddressFormClickListener(this, (byte)0));
      boolean firstOne = this.getIntent().getBooleanExtra("first_one", false);
      CompoundButton switchControl = this.defaultSwitch;
      if (switchControl == null) {
         CoroutineUtils.throwUninitialized("defaultSwitch");
         throw null;
      } else {
         // The switch is checked when either the "first_one" extra or isFirst is true. In that
         // case it is also disabled, so the user cannot clear it. For example, first_one false and
         // isFirst true gives a checked, disabled switch.
         switchControl.setChecked(firstOne || (Boolean)this.isFirst.get());
         View switchView = (View)this.defaultSwitch;
         if (switchView == null) {
            CoroutineUtils.throwUninitialized("defaultSwitch");
            throw null;
         } else {
            boolean enabled;
            if (!firstOne && !(Boolean)this.isFirst.get()) {
               enabled = true;
            } else {
               enabled = false;
            }

            switchView.setEnabled(enabled);
            AutoCompleteTextView dropdown = this.countryView;
            if (dropdown == null) {
               CoroutineUtils.throwUninitialized("countryView");
               throw null;
            } else {
               // Byte 0 sets up the country dropdown's listener and byte 1 the zone dropdown's, so
               // a selection reaches this activity.
               dropdown.setOnItemClickListener(new DropdownItemListener(this, (byte)0));
               dropdown = this.zoneView;
               if (dropdown == null) {
                  CoroutineUtils.throwUninitialized("zoneView");
                  throw null;
               } else {
                  dropdown.setOnItemClickListener(new DropdownItemListener(this, (byte)1));
                  MaterialButton button = this.saveButton;
                  if (button == null) {
                     CoroutineUtils.throwUninitialized("saveButton");
                     throw null;
                  } else {
                     button.setOnClickListener(new AddressFormClickListener(this, (byte)1));
                     // When present, the array must have at least eight entries. Indices 0 to 5
                     // fill the text fields in order, and indices 6 and 7 hold the country and
                     // zone ids.
                     String[] values = this.getIntent().getStringArrayExtra("values");
                     if (values != null) {
                        ((TextInputEditText)this.findViewById(2131296506)).setText(values[0]);
                        ((TextInputEditText)this.findViewById(2131296573)).setText(values[1]);
                        ((TextInputEditText)this.findViewById(2131296334)).setText(values[2]);
                        ((TextInputEditText)this.findViewById(2131296336)).setText(values[3]);
                        ((TextInputEditText)this.findViewById(2131296401)).setText(values[4]);
                        ((TextInputEditText)this.findViewById(2131296745)).setText(values[5]);
                        // A missing or non-numeric id parses to null and is stored as 0; for
                        // example, "12" gives 12 and "x" gives 0.
                        Integer parsed = NumberParser.toIntOrNull(values[6]);
                        this.countryId = parsed != null ? parsed.intValue() : 0;
                        parsed = NumberParser.toIntOrNull(values[7]);
                        this.zoneId = parsed != null ? parsed.intValue() : 0;
                     }

                     View progressView = this.progress;
                     if (progressView == null) {
                        CoroutineUtils.throwUninitialized("progress");
                        throw null;
                     } else {
                        // The progress bar is shown before ActivityLoadCoroutine starts in the
                        // lifecycle scope. The load runs on every create, with or without
                        // prefilled values.
                        progressView.setVisibility(0);
                        CoroutineUtils.launch(
                           LifecycleScope.of(this), null, new ActivityLoadCoroutine(this, null, (byte)0), 3
                        );
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Maps field keys to their TextInputLayout. It is used to place field errors and to tell
    * whether an error key belongs to a field.
    */
   public final Map getFieldLayouts() {
      return (Map)this.fieldLayouts.get();
   }

   /**
    * Clears the zone list and disables the save button before anything else. With countryId 0 the
    * method returns there, no progress bar appears and no request starts.
    */
   public final void save() {
      this.zones = EmptyItems.EMPTY;
      MaterialButton button = this.saveButton;
      if (button == null) {
         CoroutineUtils.throwUninitialized("saveButton");
         throw null;
      } else {
         button.setEnabled(false);
         if (this.countryId == 0) {
            return;
         } else {
            View progressView = this.progress;
            if (progressView == null) {
               CoroutineUtils.throwUninitialized("progress");
               throw null;
            } else {
               progressView.setVisibility(0);
               int selectedCountry = this.countryId;
               // The country id is copied into a local before launch, so the coroutine gets the
               // value as it was at the moment of saving.
               CoroutineUtils.launch(
                  LifecycleScope.of(this),
                  null,
                  new ActivityStateCoroutine(this, selectedCountry, null, (byte)0),
                  3
               );
            }
         }
      }
   }

   /**
    * Sets the message and makes errorText visible; nothing here hides it again.
    */
   public final void showError(String message) {
      TextView errorView = this.errorText;
      if (errorView == null) {
         CoroutineUtils.throwUninitialized("errorText");
         throw null;
      } else {
         errorView.setText(message);
         errorView = this.errorText;
         if (errorView == null) {
            CoroutineUtils.throwUninitialized("errorText");
            throw null;
         } else {
            errorView.setVisibility(0);
         }
      }
   }

   /**
    * Makes three passes over errors: it sets each known field's error, focuses the first field
    * that has one, and sends one leftover message to showError. For example, {"city": "A", "foo":
    * "B"}, with only "city" in the layouts, marks and focuses city and shows "B" in errorText.
    */
   public final void showFieldErrors(Map errors) {
      Iterator iterator = errors.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         String message = (String)entry.getValue();
         TextInputLayout layout = (TextInputLayout)this.getFieldLayouts().get(key);
         if (layout != null) {
            // Keys without a layout are skipped here and collected in the third pass.
            layout.setError(message);
         }
      }

      // Focus the first field that has an error
      TextInputLayout firstLayout = null;
      iterator = errors.keySet().iterator();
      while (iterator.hasNext()) {
         String key = (String)iterator.next();
         TextInputLayout layout = (TextInputLayout)this.getFieldLayouts().get(key);
         if (layout != null) {
            firstLayout = layout;
            break;
         }
      }

      if (firstLayout != null) {
         View editText = firstLayout.getEditText();
         if (editText != null) {
            // Focus goes to the layout's edit text when it has one, otherwise to the layout
            // itself.
            editText.requestFocus();
         } else {
            firstLayout.requestFocus();
         }
      }

      // Errors without a matching field are shown in the error text
      LinkedHashMap otherErrors = new LinkedHashMap();
      iterator = errors.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         if (!this.getFieldLayouts().containsKey(key)) {
            otherErrors.put(entry.getKey(), entry.getValue());
         }
      }

      String message = (String)CollectionUtils.firstOrNull(otherErrors.values());
      // Only the first unmatched message is shown; any others are dropped.
      if (message != null) {
         this.showError(message);
      }
   }

   /**
    * The id must refer to a TextInputEditText, because of the cast. The text is trimmed, and a
    * missing text gives an empty string, so the result is never null.
    */
   public final String readField(int id) {
      Editable text = ((TextInputEditText)this.findViewById(id)).getText();
      String value = null;
      if (text != null) {
         value = text.toString();
         if (value != null) {
            value = StringUtils.trim(value).toString();
         }
      }

      if (value == null) {
         value = "";
      }

      return value;
   }
}
