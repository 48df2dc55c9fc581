/*
 * Runs the account registration screen. onCreate binds the views, sets up the edge-to-edge window,
 * and wires the toolbar, register button, password field's editor action and agreement checkbox.
 * It then calls loadForm, which disables the button, shows progress and launches a load coroutine.
 * submit does nothing until personalInfo is set; after that it validates the trimmed fields
 * against personalInfo's rules and reports failures through showFieldErrors or showError. On
 * success it sends the form as a key-value map through RegisterResponseHandler.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.SuspendTaskLauncher;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.CheckedChangeHandler;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdgeInstaller;
import unnamed.FormFieldsProvider;
import unnamed.InsetsListenerHelper;
import unnamed.LazyValue;
import unnamed.EdgeToEdgeController;
import unnamed.LifecycleScope;
import unnamed.MapUtils;
import kotlin.Pair;
import unnamed.PersonalInfo;
import unnamed.RegisterClickListener;
import unnamed.RegisterResponseHandler;
import unnamed.SearchEditorListener;
import unnamed.StringUtils;
import unnamed.SwitchDispatcher;
import unnamed.ViewCompat;

public final class RegisterActivity extends BaseActivity {
    public ProgressBar progress;
    public MaterialButton registerButton;
    public TextView errorText;
    public MaterialCheckBox agree;
    /**
     * Null until assigned elsewhere, and submit returns at once while it is null. Otherwise submit
     * reads the agreement title, minimum password length, telephone requirement and customer group
     * from it.
     */
    public PersonalInfo personalInfo;
    /**
     * Built on first getValue and looked up with the error keys that submit reports; a key with no
     * entry falls through to the general error text.
     */
    public final LazyValue formFields = new LazyValue(new FormFieldsProvider(this, (byte) 3));

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdgeInstaller.install(this);
        super.onCreate(bundle);
        setContentView(2131492909);
        View viewFindViewById = findViewById(2131296757);
        this.progress = (ProgressBar) viewFindViewById;
        View viewFindViewById2 = findViewById(2131296770);
        this.registerButton = (MaterialButton) viewFindViewById2;
        View viewFindViewById3 = findViewById(2131296493);
        this.errorText = (TextView) viewFindViewById3;
        View viewFindViewById4 = findViewById(2131296342);
        this.agree = (MaterialCheckBox) viewFindViewById4;
        View viewFindViewById5 = findViewById(2131296782);
        Window window = getWindow();
        int i2 = Build.VERSION.SDK_INT;
        (i2 >= 35 ? new Api35WindowController(window) : i2 >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window)).setLightSystemBars(true);
        SwitchDispatcher switchDispatcher = new SwitchDispatcher((byte) 19);
        WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
        InsetsListenerHelper.setOnApplyWindowInsetsListener(viewFindViewById5, switchDispatcher);
        ((MaterialToolbar) findViewById(2131296905)).setNavigationOnClickListener(new RegisterClickListener(this, (byte) 0));
        this.registerButton.setOnClickListener(new RegisterClickListener(this, (byte) 1));
        ((TextInputEditText) findViewById(2131296718)).setOnEditorActionListener(new SearchEditorListener(this, (byte) 3));
        this.agree.setOnCheckedChangeListener(new CheckedChangeHandler(this, (byte) 1));
        // loadForm runs last because it uses registerButton and progress, which must already be
        // bound.
        loadForm();
    }

    public final void loadForm() {
        // Disabling the button first keeps the form from being submitted while the load coroutine
        // runs.
        this.registerButton.setEnabled(false);
        this.progress.setVisibility(0);
        CoroutineUtils.launch(LifecycleScope.of(this), null, new SuspendTaskLauncher(this, null, (byte) 8), 3);
    }

    public final void showError(String str) {
        TextView textView = this.errorText;
        textView.setText(str);
        TextView textView2 = this.errorText;
        textView2.setVisibility(0);
    }

    /**
     * Keys with a field get their field error, and the first such field in insertion order takes
     * focus. Each key with no field calls showError, so only the last such message stays visible.
     * For example, {k1: A, k2: B} with a field only for k1 marks k1 with A, focuses it, and shows
     * B.
     */
    public final void showFieldErrors(LinkedHashMap linkedHashMap) {
        TextInputLayout textInputLayout3 = null;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            TextInputLayout textInputLayout4 = (TextInputLayout) ((Map) this.formFields.getValue()).get(str);
            if (textInputLayout4 != null) {
                textInputLayout4.setError(str2);
                if (textInputLayout3 == null) {
                    textInputLayout3 = textInputLayout4;
                }
            } else {
                showError(str2);
            }
        }
        if (textInputLayout3 != null) {
            View editText = textInputLayout3.getEditText();
            if (editText != null) {
                editText.requestFocus();
            }
        }
    }

    public final void submit() {
        PersonalInfo personalInfo = this.personalInfo;
        if (personalInfo == null) {
            return;
        }
        String str = personalInfo.agreementTitle;
        int i = personalInfo.minPasswordLength;
        // Errors from a previous attempt are cleared first, so fields the user fixed lose their
        // stale message.
        Iterator it = ((Map) this.formFields.getValue()).values().iterator();
        while (it.hasNext()) {
            ((TextInputLayout) it.next()).setError(null);
        }
        TextView textView = this.errorText;
        textView.setVisibility(8);
        String strR = fieldText(2131296506);
        String strR2 = fieldText(2131296573);
        String strR3 = fieldText(2131296482);
        String strR4 = fieldText(2131296881);
        // The password is read untrimmed, unlike the other fields, so leading or trailing spaces
        // count toward its length.
        Editable text = ((TextInputEditText) findViewById(2131296718)).getText();
        String string = text != null ? text.toString() : null;
        if (string == null) {
            string = "";
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (strR.length() == 0) {
            linkedHashMap.put("firstname", getString(2131886480));
        }
        if (strR2.length() == 0) {
            linkedHashMap.put("lastname", getString(2131886481));
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(strR3).matches()) {
            linkedHashMap.put("email", getString(2131886479));
        }
        // The telephone is checked only when personalInfo requires it, and then needs at least 3
        // characters after trimming.
        if (personalInfo.telephoneRequired && strR4.length() < 3) {
            linkedHashMap.put("telephone", getString(2131886482));
        }
        // The allowed password length is minPasswordLength to 40 inclusive; with a minimum of 6, a
        // 5-character password fails and the message is formatted with 6.
        if (string.length() < i || string.length() > 40) {
            linkedHashMap.put("password", getString(2131886486, Integer.valueOf(i)));
        }
        // Any field error returns before the agreement check, so the agreement message appears
        // only once every field passes.
        if (!linkedHashMap.isEmpty()) {
            showFieldErrors(linkedHashMap);
            return;
        }
        // A null agreementTitle means no agreement is required; otherwise an unchecked box blocks
        // submission with a message naming the title.
        if (str != null) {
            MaterialCheckBox materialCheckBox = this.agree;
            if (!materialCheckBox.isChecked()) {
                String strM = getString(2131886478, str);
                showError(strM);
                return;
            }
        }
        // The keyboard is hidden, when the service is available, before the progress indicator is
        // shown.
        Object systemService = getSystemService(InputMethodManager.class);
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            MaterialButton materialButton = this.registerButton;
            inputMethodManager.hideSoftInputFromWindow(materialButton.getWindowToken(), 0);
        }
        MaterialButton materialButton2 = this.registerButton;
        materialButton2.setEnabled(false);
        ProgressBar progressBar = this.progress;
        progressBar.setVisibility(0);
        MaterialCheckBox materialCheckBox2 = this.agree;
        // All values go out as strings: the group id is stringified and agree becomes "1" or "0",
        // which can be "0" when no agreement is required.
        Map mapY = MapUtils.mapOf(new Pair[]{
                new Pair("customer_group_id", String.valueOf(personalInfo.customerGroupId)),
                new Pair("firstname", strR),
                new Pair("lastname", strR2),
                new Pair("email", strR3),
                new Pair("telephone", strR4),
                new Pair("password", string),
                new Pair("agree", materialCheckBox2.isChecked() ? "1" : "0")});
        // The email is also passed on its own, next to the full map and personalInfo.
        CoroutineUtils.launch(LifecycleScope.of(this), null, new RegisterResponseHandler(this, strR3, mapY, personalInfo, null), 3);
    }

    /**
     * Returns the field's trimmed text, or "" when it has none, so a field holding only spaces
     * fails the empty checks in submit.
     */
    public final String fieldText(int i) {
        Editable text = ((TextInputEditText) findViewById(i)).getText();
        String strF0 = text != null ? StringUtils.trim(text.toString()).toString() : null;
        return strF0 == null ? "" : strF0;
    }
}
