/*
 * Runs the product-return form. onCreate binds the views, sets up the edge-to-edge window and
 * wires the toolbar, the date field, the submit button and three dropdowns: reason, order and
 * product, through ItemClickListener selectors 0, 1 and 2. It also pre-fills the order id from the
 * intent, shows progress and launches an ActivityCoroutine. Choosing an order fills its dropdown,
 * id and date fields and starts another coroutine with that order. Choosing a product fills name,
 * model and quantity and records its product id. Keyed errors go to the matching TextInputLayouts
 * in formFields, and the rest go to the general error text.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ActivityCoroutine;
import unnamed.ActivityFlowContinuation;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.CheckoutConfig;
import unnamed.CollectionUtils;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdgeInstaller;
import unnamed.EmptyItems;
import unnamed.FormFieldsProvider;
import unnamed.InsetsListenerHelper;
import unnamed.ItemClickListener;
import unnamed.LazyValue;
import unnamed.EdgeToEdgeController;
import unnamed.LifecycleScope;
import unnamed.OrderSummary;
import unnamed.ReturnFormClickListener;
import unnamed.ReturnOption;
import unnamed.StringUtils;
import unnamed.SwitchDispatcher;
import unnamed.ViewCompat;

public final class ReturnFormActivity extends BaseActivity {
    public ProgressBar progress;
    public MaterialButton submitButton;
    public TextView errorText;
    public AutoCompleteTextView reasonView;
    public MaterialCheckBox agree;
    public CheckoutConfig checkoutConfig;
    public int selectedOrderId;
    /**
     * Set by selectProduct from the chosen option.
     */
    public int selectedProductId;
    /** The return reason picked in the reason dropdown (0 until one is picked). */
    public int pendingId;
    /**
     * Both lists start as the shared empty instance rather than null.
     */
    public List orders = EmptyItems.INSTANCE;
    public List products = EmptyItems.INSTANCE;
    /**
     * Maps error keys to TextInputLayouts and is built on first getValue.
     */
    public final LazyValue formFields = new LazyValue(new FormFieldsProvider(this, (byte) 4));

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdgeInstaller.install(this);
        super.onCreate(bundle);
        setContentView(2131492910);
        View viewFindViewById = findViewById(2131296757);
        this.progress = (ProgressBar) viewFindViewById;
        View viewFindViewById2 = findViewById(2131296859);
        this.submitButton = (MaterialButton) viewFindViewById2;
        View viewFindViewById3 = findViewById(2131296493);
        this.errorText = (TextView) viewFindViewById3;
        View viewFindViewById4 = findViewById(2131296765);
        this.reasonView = (AutoCompleteTextView) viewFindViewById4;
        View viewFindViewById5 = findViewById(2131296342);
        this.agree = (MaterialCheckBox) viewFindViewById5;
        View viewFindViewById6 = findViewById(2131296782);
        Window window = getWindow();
        int i = Build.VERSION.SDK_INT;
        (i >= 35 ? new Api35WindowController(window) : i >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window)).setLightSystemBars(true);
        SwitchDispatcher switchDispatcher = new SwitchDispatcher((byte) 22);
        WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
        InsetsListenerHelper.setOnApplyWindowInsetsListener(viewFindViewById6, switchDispatcher);
        ((MaterialToolbar) findViewById(2131296905)).setNavigationOnClickListener(new ReturnFormClickListener(this, (byte) 0));
        ((TextInputEditText) findViewById(2131296440)).setOnClickListener(new ReturnFormClickListener(this, (byte) 1));
        AutoCompleteTextView autoCompleteTextView = this.reasonView;
        autoCompleteTextView.setOnItemClickListener(new ItemClickListener(this, (byte) 0));
        ((AutoCompleteTextView) findViewById(2131296736)).setOnItemClickListener(new ItemClickListener(this, (byte) 1));
        ((AutoCompleteTextView) findViewById(2131296738)).setOnItemClickListener(new ItemClickListener(this, (byte) 2));
        MaterialButton materialButton = this.submitButton;
        materialButton.setOnClickListener(new ReturnFormClickListener(this, (byte) 2));
        // A missing extra reads as 0, so only a positive order_id fills the order id field; 0 or a
        // negative value leaves it empty.
        int intExtra = getIntent().getIntExtra("order_id", 0);
        if (intExtra > 0) {
            ((TextInputEditText) findViewById(2131296700)).setText(String.valueOf(intExtra));
        }
        ProgressBar progressBar = this.progress;
        progressBar.setVisibility(0);
        // The initial load runs on the activity's lifecycle scope with the progress bar already
        // visible.
        CoroutineUtils.launch(LifecycleScope.of(this), null, new ActivityCoroutine(this, null, (byte) 5), 3);
    }

    public final void selectOrder(OrderSummary orderSummary) {
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) findViewById(2131296736);
        String str = orderSummary.date;
        // The dropdown shows the order formatted from its id, the first ten characters of its date
        // and its status. Passing false to setText keeps the dropdown from filtering and popping
        // up its list.
        autoCompleteTextView.setText(getString(2131886513, orderSummary.orderId, StringUtils.take(str, 10), orderSummary.status), false);
        ((TextInputEditText) findViewById(2131296700)).setText(String.valueOf(orderSummary.orderId));
        ((TextInputEditText) findViewById(2131296440)).setText(StringUtils.take(str, 10));
        ProgressBar progressBar = this.progress;
        progressBar.setVisibility(0);
        // Progress is shown again before a coroutine is launched with the chosen order.
        CoroutineUtils.launch(LifecycleScope.of(this), null, new ActivityFlowContinuation(this, orderSummary, null, (byte) 8), 3);
    }

    public final void selectProduct(ReturnOption returnOption) {
        ((AutoCompleteTextView) findViewById(2131296738)).setText(returnOption.productName, false);
        ((TextInputEditText) findViewById(2131296749)).setText(returnOption.productName);
        ((TextInputEditText) findViewById(2131296625)).setText(returnOption.model);
        ((TextInputEditText) findViewById(2131296760)).setText(String.valueOf(returnOption.quantity));
        // Only the product id is kept in a field; the other values live only in the views.
        this.selectedProductId = returnOption.productId;
    }

    public final void showError(String str) {
        TextView textView = this.errorText;
        textView.setText(str);
        TextView textView2 = this.errorText;
        textView2.setVisibility(0);
    }

    /**
     * Three passes over the map: mark matching fields, focus the first key in iteration order that
     * has a field, then show the first message whose key has no field. For example, {k1: A, k2: B}
     * with a field only for k1 marks k1 with A, focuses it and shows B.
     */
    public final void showFieldErrors(Map map) {
        TextInputLayout textInputLayout;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            TextInputLayout textInputLayout4 = (TextInputLayout) ((Map) this.formFields.getValue()).get(str);
            if (textInputLayout4 != null) {
                textInputLayout4.setError(str2);
            }
        }
        // Focus the first field that has an error.
        Iterator it = map.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                textInputLayout = null;
                break;
            }
            textInputLayout = (TextInputLayout) ((Map) this.formFields.getValue()).get((String) it.next());
            if (textInputLayout != null) {
                break;
            }
        }
        TextInputLayout textInputLayout5 = textInputLayout;
        if (textInputLayout5 != null) {
            View editText = textInputLayout5.getEditText();
            if (editText != null) {
                editText.requestFocus();
            } else {
                textInputLayout5.requestFocus();
            }
        }
        // Errors without a matching field are shown in the general error text.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
            if (!((Map) this.formFields.getValue()).containsKey((String) entry2.getKey())) {
                linkedHashMap.put(entry2.getKey(), entry2.getValue());
            }
        }
        // Only the first unmatched message is shown; later ones are dropped.
        String str3 = (String) CollectionUtils.firstOrNull(linkedHashMap.values());
        if (str3 != null) {
            showError(str3);
        }
    }

    /**
     * Returns the field's trimmed text, or "" when the field has no text, so callers never get
     * null.
     */
    public final String getFieldText(int i) {
        Editable text = ((TextInputEditText) findViewById(i)).getText();
        String strF0 = text != null ? StringUtils.trim(text.toString()).toString() : null;
        return strF0 == null ? "" : strF0;
    }
}
