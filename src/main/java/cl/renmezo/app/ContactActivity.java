/*
 * Runs a contact form. onCreate wires the window insets, the back and send listeners, and the
 * progress bar, then launches a coroutine as soon as the screen opens. readInput and setTextOrHide
 * read trimmed field text and fill optional text views. showErrors takes a map keyed by field name
 * and sends each entry to its TextInputLayout, found through mFieldLayouts. Errors whose key has
 * no layout go to the global error text. openWhatsapp and openMap hand a StoreInfo value to
 * whatever app can view the URL.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.ActivityUiCoroutine;
import unnamed.ContactClickListener;
import unnamed.FormFieldsProvider;
import unnamed.PaddingInsetsListener;
import unnamed.CollectionUtils;
import unnamed.StringUtils;
import unnamed.EdgeToEdgeController;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.LifecycleScope;
import unnamed.LazyValue;
import unnamed.BaseActivity;
import unnamed.CoroutineUtils;
import unnamed.InsetsSupport;
import unnamed.EdgeToEdgeInstaller;
import unnamed.ViewSupport;
import unnamed.StoreInfo;

/**
 * ContactActivity — formulario de contacto con Views nativas.
 */
public final class ContactActivity extends BaseActivity {

    public static final int STABLE = 0;

    public MaterialButton mSendButton;

    public ProgressBar mProgress;

    /** Texto de error global para los errores que no pertenecen a un campo. */
    public TextView mErrorText;

    /**
     * Read as a Map from error key to TextInputLayout. showErrors uses it to tell field errors
     * from global ones.
     */
    public final LazyValue mFieldLayouts = new LazyValue(new FormFieldsProvider(this, (byte) 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeInstaller.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        mProgress = findViewById(R.id.progress);
        mSendButton = (MaterialButton) findViewById(R.id.send_btn);
        mErrorText = (TextView) findViewById(R.id.error_text);

        View root = findViewById(R.id.root);
        Window window = getWindow();
        // Controlador de la ventana según la versión de API.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new Api35WindowController(window) : sdkInt >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window)).setLightStatusBars(true);
        PaddingInsetsListener insetsListener = new PaddingInsetsListener((byte) 9);
        WeakHashMap viewMap = ViewSupport.viewMap;
        InsetsSupport.setInsetsListener(root, insetsListener);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ContactClickListener(this, (byte) 0));

        mSendButton.setOnClickListener(new ContactClickListener(this, (byte) 1));

        // The progress bar is shown before the launch.
        mProgress.setVisibility(0);

        CoroutineUtils.launch(LifecycleScope.scopeOf(this), null, new ActivityUiCoroutine(this, null, (byte) 1), 3);
    }

    public final String readInput(int id) {
        TextInputEditText editText = (TextInputEditText) findViewById(id);
        String value;
        Editable text = editText.getText();
        // A null Editable gives "", and any other text comes back trimmed. For example, " Ana "
        // gives "Ana".
        return (text == null || (value = text.toString()) == null) ? "" : StringUtils.trim(value).toString();
    }

    public final void setTextOrHide(String text, int viewId) {
        TextView tv = (TextView) findViewById(viewId);
        tv.setText(text);
        // The view is shown only when StringUtils.isBlank(text) is false.
        tv.setVisibility(!StringUtils.isBlank(text) ? 0 : 8);
    }

    /**
     * Muestra los errores: cada uno en el layout de su campo cuando existe;
     * el primero del resto en el errorText global. Enfoca el primer campo
     * con error.
     */
    public final void showErrors(Map<String, String> errors) {
        // Keys with no layout are skipped here and handled as global errors below.
        for (Map.Entry<String, String> entry : errors.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            TextInputLayout layout = (TextInputLayout) ((Map) this.mFieldLayouts.getValue()).get(key);
            if (layout != null) {
                layout.setError(value);
            }
        }
        // Focus goes to the first key, in the map's iteration order, that has a layout. The loop
        // stops there even when that layout has no EditText.
        Iterator<String> it = errors.keySet().iterator();
        while (true) {
            if (it.hasNext()) {
                String key2 = it.next();
                TextInputLayout layout2 = (TextInputLayout) ((Map) this.mFieldLayouts.getValue()).get(key2);
                if (layout2 != null) {
                    EditText editText = layout2.getEditText();
                    if (editText != null) {
                        editText.requestFocus();
                    }
                    break;
                } else {
                    continue;
                }
            } else {
                break;
            }
        }

        // A LinkedHashMap keeps the errors in the incoming map's order, so "first" below means the
        // first non-field error as the caller ordered them.
        Map<String, String> global = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry2 : errors.entrySet()) {
            if (!((Map) this.mFieldLayouts.getValue()).containsKey(entry2.getKey())) {
                global.put(entry2.getKey(), entry2.getValue());
            }
        }

        // Only one global message is shown. When every key belongs to a field, mErrorText is left
        // unchanged.
        String firstGlobal = (String) CollectionUtils.firstOrNull(global.values());
        if (firstGlobal != null) {
            mErrorText.setText(firstGlobal);
            mErrorText.setVisibility(0);
        }
    }

    /** A chat with the store's WhatsApp number. */
    public final void openWhatsapp(StoreInfo contact) {
        // Every non-digit is stripped, so "+12 (345) 678" becomes "12345678" before it is appended
        // to the wa.me address.
        openOutside("https://wa.me/" + contact.whatsapp.replaceAll("[^0-9]", ""));
    }

    /** The store's address on a map. */
    public final void openMap(StoreInfo contact) {
        openOutside(contact.mapUrl);
    }

    private void openOutside(String url) {
        try {
            // When no installed app can handle the ACTION_VIEW intent, ActivityNotFoundException
            // is caught and the tap does nothing.
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            // no app can open it
        }
    }
}
