/*
 * Runs a data request form. The user enters an email, chooses remove or export with a radio group,
 * and submits. onCreate wires the insets, back, radio and send listeners, shows the progress bar
 * and launches an initial coroutine. submitRequest hides the keyboard, disables the send button,
 * shows progress, and launches a second coroutine with the chosen action string. readEmail and
 * isRemoveSelected are the form readers it relies on. openLink opens an information screen for a
 * StoreInfo link id.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import unnamed.ActivityFlowContinuation;
import unnamed.ActivityUiCoroutine;
import unnamed.GdprClickListener;
import unnamed.GroupCheckListener;
import unnamed.SwitchDispatcher;
import unnamed.StoreInfo;
import unnamed.InformationIntents;
import unnamed.StringUtils;
import unnamed.EdgeToEdgeController;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.LifecycleScope;
import unnamed.BaseActivity;
import unnamed.CoroutineUtils;
import unnamed.InsetsSupport;
import unnamed.EdgeToEdgeInstaller;
import unnamed.ViewSupport;

/**
 * GdprActivity — solicitud GDPR con Views nativas: exportar o eliminar los
 * datos asociados a un email.
 */
public final class GdprActivity extends BaseActivity {

    public static final int STABLE = 0;

    public TextInputLayout mEmailLayout;
    public TextInputEditText mEmailField;
    public RadioGroup mActionGroup;
    public MaterialButton mSendButton;

    public ProgressBar mProgress;

    public TextView mErrorText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeInstaller.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdpr);

        mProgress = findViewById(R.id.progress);
        mSendButton = (MaterialButton) findViewById(R.id.send_btn);
        mErrorText = (TextView) findViewById(R.id.error_text);
        mEmailLayout = (TextInputLayout) findViewById(R.id.email_layout);
        mEmailField = (TextInputEditText) findViewById(R.id.email_field);
        mActionGroup = (RadioGroup) findViewById(R.id.action_group);

        View root = findViewById(R.id.root);
        Window window = getWindow();
        // Controlador de la ventana según la versión de API.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new Api35WindowController(window) : sdkInt >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window)).setLightStatusBars(true);
        SwitchDispatcher insetsListener = new SwitchDispatcher((byte) 0);
        WeakHashMap viewMap = ViewSupport.viewMap;
        InsetsSupport.setInsetsListener(root, insetsListener);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new GdprClickListener(this, (byte) 0));

        // The radio group reports its changes back to this activity through the listener.
        mActionGroup.setOnCheckedChangeListener(new GroupCheckListener(this, (byte) 1));
        mSendButton.setOnClickListener(new GdprClickListener(this, (byte) 1));

        mProgress.setVisibility(0);

        CoroutineUtils.launch(LifecycleScope.scopeOf(this), null, new ActivityUiCoroutine(this, null, (byte) 2), 3);
    }

    public final String readEmail() {
        TextInputEditText editText = this.mEmailField;
        Editable text = editText.getText();
        // Trimmed email text, or "" when the field has no Editable.
        String result = text != null ? StringUtils.trim(text.toString()).toString() : null;
        return result == null ? "" : result;
    }

    public final boolean isRemoveSelected() {
        // Any checked button other than action_remove, including none checked (id -1), counts as
        // export.
        return this.mActionGroup.getCheckedRadioButtonId() == R.id.action_remove;
    }

    public final void submitRequest() {
        // getSystemService can return null, so the keyboard is hidden only when a manager is
        // available.
        InputMethodManager imm = getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.mSendButton.getWindowToken(), 0);
        }

        // The send button is disabled so it cannot start a second request while this one is
        // running.
        this.mSendButton.setEnabled(false);
        this.mProgress.setVisibility(0);
        // Only the two strings "remove" and "export" are passed on, chosen by isRemoveSelected.
        String action = isRemoveSelected() ? "remove" : "export";
        CoroutineUtils.launch(LifecycleScope.scopeOf(this), null, new ActivityFlowContinuation(this, action, null, (byte) 4), 3);
    }

    /** The store's privacy information page. */
    public final void openLink(StoreInfo info) {
        // The intent is built from the link id alone, with both other arguments null.
        startActivity(InformationIntents.buildInformationIntent(this, info.linkId, null, null));
    }
}
