/*
 * Runs the customer profile screen in a view mode or an edit mode chosen by the lazy
 * editModeState; the title and which of the info and edit containers is visible follow that mode.
 * onCreate binds views, shows progress and launches a lifecycle-scoped load coroutine, and the
 * navigation and save buttons get click listeners holding this activity. readFieldText, showError
 * and showFieldErrors read trimmed inputs and report errors, with fieldLayouts mapping error keys
 * to TextInputLayouts.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.ProfileClickListener;
import unnamed.ProfileFieldsProvider;
import unnamed.CollectionUtils;
import unnamed.StringUtils;
import unnamed.EdgeToEdgeController;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.LifecycleScope;
import unnamed.Account;
import unnamed.LazyValue;
import unnamed.SwitchDispatcher;
import unnamed.BaseActivity;
import unnamed.CoroutineUtils;
import unnamed.InsetsHelper;
import unnamed.ActivityLoadCoroutine;
import unnamed.PersonalInfo;
import unnamed.EdgeToEdgeInstaller;

/** Profile screen that shows the customer's data or edits it. */
public final class ProfileActivity extends BaseActivity {

    /**
     * Computed on the first getValue from a provider that holds this activity; isEditMode reads it
     * as a Boolean.
     */
    public final LazyValue editModeState = new LazyValue(new ProfileFieldsProvider(this, (byte) 0));

    /**
     * Maps error keys to TextInputLayouts, read through getFieldLayouts; showFieldErrors treats
     * keys missing from it as form-wide errors.
     */
    public final LazyValue fieldLayouts = new LazyValue(new ProfileFieldsProvider(this, (byte) 1));

    public TextView errorText;

    public Account profileData;

    public ProgressBar progress;

    public PersonalInfo profileState;

    public MaterialButton saveButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeInstaller.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        var progressView = findViewById(R.id.progress);
        // getClass throws NullPointerException at once if the layout lacks this id; the same check
        // follows the other lookups.
        progressView.getClass();
        progress = (ProgressBar) progressView;

        var saveButtonView = findViewById(R.id.save);
        saveButtonView.getClass();
        saveButton = (MaterialButton) saveButtonView;

        var errorTextView = findViewById(R.id.error_text);
        errorTextView.getClass();
        errorText = (TextView) errorTextView;

        final var root = findViewById(R.id.root);

        Window window = getWindow();
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new Api35WindowController(window)
                : sdk >= 30 ? new Api30WindowController(window)
                : new EdgeToEdgeController(window)).setLightAppearance(true);

        InsetsHelper.setListener(root, new SwitchDispatcher((byte) 15));

        MaterialToolbar toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        // isEditMode is first read here, after setContentView, so the lazy value is computed with
        // the layout in place.
        toolbar.setTitle(isEditMode() ? R.string.profile_title_edit : R.string.profile_title);

        toolbar.setNavigationOnClickListener(new ProfileClickListener(this, (byte) 0));

        View viewInfo = findViewById(R.id.universityInfo);
        viewInfo.getClass();
        // 8 is View.GONE and 0 is View.VISIBLE: view mode shows the info block and hides the edit
        // block, and edit mode does the reverse.
        viewInfo.setVisibility(isEditMode() ? 8 : 0);

        View editInfo = findViewById(R.id.editInfo);
        editInfo.getClass();
        editInfo.setVisibility(isEditMode() ? 0 : 8);

        MaterialButton materialButton = saveButton;
        materialButton.setOnClickListener(new ProfileClickListener(this, (byte) 1));

        ProgressBar progressBar = progress;
        progressBar.setVisibility(0);

        // The load starts last, after all view fields are bound and progress is visible.
        CoroutineUtils.launch(LifecycleScope.of(this), null, new ActivityLoadCoroutine(this, null, (byte) 2), 3);
    }

    public final boolean isEditMode() {
        return (Boolean) editModeState.getValue();
    }

    public final Map getFieldLayouts() {
        return (Map) fieldLayouts.getValue();
    }

    public final String readFieldText(int fieldId) {
        // fieldId must name a TextInputEditText in this layout; any other view type fails the
        // cast.
        var textInput = (TextInputEditText) findViewById(fieldId);
        Editable text = textInput.getText();
        String str = null;
        // Example: "  abc  " returns "abc", and a null Editable returns the empty string, so
        // callers never receive null.
        String obj = text != null ? text.toString() : null;

        if (obj != null) {
            str = StringUtils.trim(obj).toString();
        }
        return str != null ? str : "";
    }

    /**
     * Shows the message and makes errorText visible; nothing here hides it again.
     */
    public final void showError(String message) {
        TextView textView = errorText;
        textView.setText(message);
        TextView textView2 = errorText;
        textView2.setVisibility(0);
    }

    /** Puts each error on its field, focuses the first field with an error and shows the first error without a field. */
    public final void showFieldErrors(LinkedHashMap errors) {
        // First pass: each key that has a matching layout gets its message set on that field.
        for (Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
            String key = (String) entry.getKey();
            String message = (String) entry.getValue();
            TextInputLayout layout = (TextInputLayout) getFieldLayouts().get(key);
            if (layout != null) {
                layout.setError(message);
            }
        }

        // Second pass: in map order, focus goes to the first key that has a layout, and the loop
        // stops there even if that layout has no edit text.
        for (String key : (Set<String>) errors.keySet()) {
            TextInputLayout layout = (TextInputLayout) getFieldLayouts().get(key);
            if (layout != null) {
                View editText = layout.getEditText();
                if (editText != null) {
                    editText.requestFocus();
                }
                break;
            }
        }

        // Third pass collects errors whose keys have no field, keeping their order, and shows only
        // the first. Example: {email: a, warning: b} with only email mapped sets a on the email
        // field, focuses that field and shows b in errorText.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry2 : (Set<Map.Entry>) errors.entrySet()) {
            String key2 = (String) entry2.getKey();
            if (!getFieldLayouts().containsKey(key2)) {
                linkedHashMap.put(entry2.getKey(), entry2.getValue());
            }
        }
        String str = (String) CollectionUtils.firstOrNull(linkedHashMap.values());
        // With no unmapped errors, errorText is left as it was.
        if (str != null) {
            showError(str);
        }
    }

}
