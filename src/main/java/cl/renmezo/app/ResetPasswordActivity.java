/*
 * Runs the password-reset screen. onCreate sets up the edge-to-edge window and puts the email from
 * its lazy value in the toolbar subtitle. It then hooks the toolbar and save button, shows
 * progress and launches an ActivityCoroutine. showExpiredLink locks saving and explains the
 * expired link both inline and in a dialog. showFieldErrors maps keyed error messages onto the
 * form's TextInputLayouts, and leftovers go to the general error text.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ActivityCoroutine;
import unnamed.AlertParams;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.CollectionUtils;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdgeInstaller;
import unnamed.ExpiredDialogListener;
import unnamed.InsetsListenerHelper;
import unnamed.LazyValue;
import unnamed.EdgeToEdgeController;
import unnamed.LifecycleScope;
import unnamed.MaterialDialogBuilder;
import unnamed.ProviderFactory;
import unnamed.ResetClickListener;
import unnamed.SwitchDispatcher;
import unnamed.ViewCompat;

public final class ResetPasswordActivity extends BaseActivity {
    public String token;
    public ProgressBar progress;
    public MaterialButton saveButton;
    public TextView errorText;
    /**
     * Each lazy value takes its content from a ProviderFactory with its own selector (0, 1, 2);
     * the email is first computed in onCreate for the toolbar subtitle.
     */
    public final LazyValue email = new LazyValue(new ProviderFactory(this, (byte) 0));
    public final LazyValue resetCode = new LazyValue(new ProviderFactory(this, (byte) 1));
    public int minPasswordLength = 6;
    /**
     * Maps error keys to their TextInputLayouts and is read in every pass of showFieldErrors.
     */
    public final LazyValue formFields = new LazyValue(new ProviderFactory(this, (byte) 2));

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdgeInstaller.install(this);
        super.onCreate(bundle);
        setContentView(2131492908);
        View viewFindViewById = findViewById(2131296757);
        this.progress = (ProgressBar) viewFindViewById;
        View viewFindViewById2 = findViewById(2131296785);
        this.saveButton = (MaterialButton) viewFindViewById2;
        View viewFindViewById3 = findViewById(2131296493);
        this.errorText = (TextView) viewFindViewById3;
        View viewFindViewById4 = findViewById(2131296782);
        Window window = getWindow();
        int i4 = Build.VERSION.SDK_INT;
        (i4 >= 35 ? new Api35WindowController(window) : i4 >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window)).setLightSystemBars(true);
        SwitchDispatcher switchDispatcher = new SwitchDispatcher((byte) 20);
        WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
        InsetsListenerHelper.setOnApplyWindowInsetsListener(viewFindViewById4, switchDispatcher);
        Toolbar toolbar = (MaterialToolbar) findViewById(2131296905);
        toolbar.setTitle(2131886491);
        toolbar.setSubtitle((String) this.email.getValue());
        toolbar.setNavigationOnClickListener(new ResetClickListener(this, (byte) 0));
        View viewFindViewById5 = findViewById(2131296719);
        // This view is made visible every time the screen is created.
        viewFindViewById5.setVisibility(0);
        MaterialButton materialButton = this.saveButton;
        materialButton.setOnClickListener(new ResetClickListener(this, (byte) 1));
        ProgressBar progressBar = this.progress;
        progressBar.setVisibility(0);
        // Progress is shown before the coroutine starts; this class itself never hides it.
        CoroutineUtils.launch(LifecycleScope.of(this), null, new ActivityCoroutine(this, null, (byte) 4), 3);
    }

    public final void showError(String str) {
        TextView textView = this.errorText;
        textView.setText(str);
        TextView textView2 = this.errorText;
        textView2.setVisibility(0);
    }

    public final void showExpiredLink() {
        MaterialButton materialButton = this.saveButton;
        // Saving is disabled first; the same message goes to the inline error text, which stays
        // after the dialog is closed.
        materialButton.setEnabled(false);
        showError("El link para cambiar la contrase\u00f1a venci\u00f3 (dura 10 minutos). Pide uno nuevo.");
        MaterialDialogBuilder builder = new MaterialDialogBuilder(this);
        ((AlertParams) builder.params).message = "El link para cambiar la contrase\u00f1a venci\u00f3 (dura 10 minutos). Pide uno nuevo.";
        builder.setPositiveButton(2131886489, new ExpiredDialogListener(this, (byte) 0));
        // The negative button has no listener, so it only dismisses the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * Works in three passes over the error map in insertion order: set errors on matching fields,
     * focus the first matched field, then show the first unmatched message. For example,
     * {"password": A, x: B, y: C} with only password in formFields marks and focuses password and
     * shows B.
     */
    public final void showFieldErrors(LinkedHashMap linkedHashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            TextInputLayout textInputLayout = (TextInputLayout) ((Map) this.formFields.getValue()).get(str);
            if (textInputLayout != null) {
                textInputLayout.setError(str2);
            }
        }
        // Focus the first field that has an error.
        TextInputLayout textInputLayout;
        Iterator it = linkedHashMap.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                // When no key matches a field, nothing receives focus.
                textInputLayout = null;
                break;
            }
            textInputLayout = (TextInputLayout) ((Map) this.formFields.getValue()).get((String) it.next());
            if (textInputLayout != null) {
                break;
            }
        }
        if (textInputLayout != null) {
            View editText = textInputLayout.getEditText();
            if (editText != null) {
                editText.requestFocus();
            }
        }
        // Errors without a matching field are shown in the general error text.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            if (!((Map) this.formFields.getValue()).containsKey((String) entry2.getKey())) {
                linkedHashMap2.put(entry2.getKey(), entry2.getValue());
            }
        }
        // Only the first unmatched message is shown; later ones are dropped.
        String str3 = (String) CollectionUtils.firstOrNull(linkedHashMap2.values());
        if (str3 != null) {
            showError(str3);
        }
    }
}
