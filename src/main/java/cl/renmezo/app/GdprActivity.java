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
import unnamed.dk0;
import unnamed.dt0;
import unnamed.et0;
import unnamed.ft0;
import unnamed.jo0;
import unnamed.l5;
import unnamed.mz;
import unnamed.qq0;
import unnamed.yo;
import unnamed.zq0;

/**
 * GdprActivity — solicitud GDPR con Views nativas: exportar o eliminar los
 * datos asociados a un email.
 */
public final class GdprActivity extends l5 {

    public static final int STABLE = 0;

    public TextInputLayout mEmailLayout;
    public TextInputEditText mEmailField;
    public RadioGroup mActionGroup;
    public MaterialButton mSendButton;

    public ProgressBar mProgress;

    public TextView mErrorText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        yo.a(this);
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
        (sdkInt >= 35 ? new ft0(window) : sdkInt >= 30 ? new et0(window) : new dt0(window)).M(true);
        SwitchDispatcher insetsListener = new SwitchDispatcher((byte) 0);
        WeakHashMap viewMap = zq0.a;
        qq0.k(root, insetsListener);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new GdprClickListener(this, (byte) 0));

        mActionGroup.setOnCheckedChangeListener(new GroupCheckListener(this, (byte) 1));
        mSendButton.setOnClickListener(new GdprClickListener(this, (byte) 1));

        // The progress bar is shown before the initial load starts.
        mProgress.setVisibility(0);

        mz.w(jo0.t(this), null, new ActivityUiCoroutine(this, null, (byte) 2), 3);
    }

    public final String readEmail() {
        TextInputEditText editText = this.mEmailField;
        Editable text = editText.getText();
        // Empty or missing text yields "".
        String result = text != null ? dk0.f0(text.toString()).toString() : null;
        return result == null ? "" : result;
    }

    public final boolean isRemoveSelected() {
        // With nothing checked, the id is -1. That, or any other button, counts as export.
        return this.mActionGroup.getCheckedRadioButtonId() == R.id.action_remove;
    }

    public final void submitRequest() {
        // getSystemService may return null. The keyboard is hidden before sending.
        InputMethodManager imm = getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.mSendButton.getWindowToken(), 0);
        }

        // The button is disabled and progress shown before the launch, so a second tap can't start
        // another request meanwhile.
        this.mSendButton.setEnabled(false);
        this.mProgress.setVisibility(0);
        // Only "remove" or "export" is ever sent.
        String action = isRemoveSelected() ? "remove" : "export";
        mz.w(jo0.t(this), null, new ActivityFlowContinuation(this, action, null, (byte) 4), 3);
    }
}
