/*
 * Runs the checkout as one screen whose panels are swapped in turn: the form panel, then the
 * shipping panel, then the payment panel or the success panel. showForm, refreshShipping and
 * loadPaymentOptions each launch a coroutine on the lifecycle scope that fills the screen when its
 * request returns. The numbered click handlers wired in onCreate move the customer between these
 * steps. The choices live in fields shared with those coroutines: countryId and zoneId from the
 * dropdowns, selectedShippingId and selectedPaymentId, and orderId and totalText for the end.
 * setLoading brackets each request, showing the progress bar and disabling the continue button
 * until it returns.
 */
package cl.renmezo.app;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.ActivityBlockCoroutine;
import unnamed.ActivityResultLauncherImpl;
import unnamed.Address;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.CartHelper;
import unnamed.CartTotal;
import unnamed.CheckoutClickHandler;
import unnamed.CheckoutData;
import unnamed.CheckoutSuccess;
import unnamed.CheckoutSuspendContinuation;
import unnamed.CheckoutTask;
import unnamed.CollectionUtils;
import unnamed.CoroutineUtils;
import unnamed.Customer;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeInstaller;
import unnamed.FormField;
import unnamed.FormFieldsProvider;
import unnamed.InsetsSupport;
import unnamed.LazyValue;
import unnamed.LifecycleScope;
import unnamed.PaddingInsetsListener;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ActivityResult;
import unnamed.ShowFormLambda;
import unnamed.StringUtils;
import unnamed.SuspendTaskLauncher;

/**
 * Checkout: the customer's contact and shipping address (a saved one for a signed-in customer,
 * typed fields for a guest), then the shipping method, the payment method and a coupon, then the
 * payment (bank transfer instructions here, Flow and PayPal on their web page) and the order made.
 */
public final class CheckoutActivity extends BaseActivity {
    /** Set when another screen is opened that can change the checkout (login, new address). */
    public boolean resumeRefresh;
    /**
     * The countries offered in the country dropdown; a tapped position indexes this list directly,
     * so its order has to match the dropdown's.
     */
    public List<FormField> countries = new ArrayList<>();
    /** The zones of the chosen country. */
    public List<FormField> shippingOptions = new ArrayList<>();
    public CheckoutData checkoutState;
    /** The signed-in customer (null for a guest). */
    public Customer customer;
    public List<Address> addresses = new ArrayList<>();
    /**
     * Like resumeRefresh, this makes the next onResume clear both flags and reload the checkout
     * through showForm.
     */
    public boolean loginRequested;
    /** Whether the chosen country needs a postcode. */
    public boolean postcodeRequired;
    /**
     * Stays 0 while no country is chosen; resetShippingZone loads zones only when this is above 0.
     */
    public int countryId;
    /**
     * Reset to 0 whenever a new country is picked, so a zone from the previous country is never
     * kept.
     */
    public int zoneId;
    public String selectedShippingId;
    /**
     * Set by the payment radio group's listener to the chosen method's code. It is cleared by
     * refreshShipping and each time the payment list is rebuilt, so a choice from an earlier list
     * never survives.
     */
    public String selectedPaymentId;
    /** The order made, once payment has started. */
    public int orderId;
    /** The cart's grand total, as the store formats it. */
    public String totalText;
    public ProgressBar progress;
    public MaterialButton continueButton;
    public MaterialButton payButton;
    /**
     * The coupon and pay area, made visible only after the payment methods have been listed.
     */
    public View nextSteps;
    public RadioGroup addressGroup;
    public AutoCompleteTextView countryView;
    public AutoCompleteTextView zoneView;
    /**
     * Built on first use by FormFieldsProvider and read through getFieldLayouts as a map from
     * error key to field layout.
     */
    public final LazyValue fieldLayouts = new LazyValue(new FormFieldsProvider(this, (byte) 0));

    /** While the bank transfer instructions show, back returns to the payment choice. */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            onSecondaryAction();
        }
    };

    /** The online payment page; its result ends the checkout or brings the payment choice back. */
    public final ActivityResultLauncherImpl resultLauncher = registerLauncher(new ResultCallback() {
        @Override
        public void onFileChooserResult(Object result) {
            // Only RESULT_OK counts as paid. Any other result code shows the cancellation message
            // under the payment choice and leaves the panels as they are.
            if (((ActivityResult) result).resultCode == Activity.RESULT_OK) {
                showSuccess(true);
            } else {
                showShippingError(getString(R.string.checkout_payment_cancelled));
            }
        }
    }, new ResultContract((byte) 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeInstaller.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        progress = findViewById(R.id.progress);
        continueButton = findViewById(R.id.checkout_continue);
        payButton = findViewById(R.id.checkout_pay);
        nextSteps = findViewById(R.id.next_steps);
        addressGroup = findViewById(R.id.address_group);
        countryView = findViewById(R.id.country_input);
        zoneView = findViewById(R.id.zone_input);
        Window window = getWindow();
        // The window controller is picked by API level: 35 and up, 30 to 34, or older. Each one is
        // told the status bar is light, so its icons are drawn dark.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new Api35WindowController(window) : sdk >= 30 ? new Api30WindowController(window)
                : new EdgeToEdgeController(window)).setLightStatusBars(true);
        InsetsSupport.setInsetsListener(findViewById(R.id.root), new PaddingInsetsListener((byte) 1));
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new CheckoutClickHandler(this, (byte) 0));
        findViewById(R.id.status_retry).setOnClickListener(new CheckoutClickHandler(this, (byte) 1));
        findViewById(R.id.checkout_login).setOnClickListener(new CheckoutClickHandler(this, (byte) 2));
        findViewById(R.id.address_add).setOnClickListener(new CheckoutClickHandler(this, (byte) 3));
        continueButton.setOnClickListener(new CheckoutClickHandler(this, (byte) 4));
        payButton.setOnClickListener(new CheckoutClickHandler(this, (byte) 5));
        findViewById(R.id.coupon_apply).setOnClickListener(new CheckoutClickHandler(this, (byte) 6));
        findViewById(R.id.shipping_reload).setOnClickListener(new CheckoutClickHandler(this, (byte) 7));
        findViewById(R.id.success_track).setOnClickListener(new CheckoutClickHandler(this, (byte) 8));
        findViewById(R.id.bank_confirm).setOnClickListener(new CheckoutClickHandler(this, (byte) 9));
        findViewById(R.id.payment_back).setOnClickListener(new CheckoutClickHandler(this, (byte) 10));
        findViewById(R.id.bank_copy).setOnClickListener(new CheckoutClickHandler(this, (byte) 11));
        findViewById(R.id.checkout_web).setOnClickListener(new CheckoutClickHandler(this, (byte) 12));
        countryView.setOnItemClickListener((parent, view, position, id) -> {
            countryId = (Integer) countries.get(position).first;
            // A new country drops the old zone and empties the zone list before the new zones
            // load.
            zoneId = 0;
            resetShippingZone();
        });
        // The tapped position indexes shippingOptions, which resetShippingZone replaces with the
        // chosen country's zones.
        zoneView.setOnItemClickListener((parent, view, position, id) -> zoneId = (Integer) shippingOptions.get(position).first);
        getBackDispatcher().addCallback(this, backCallback);
        CoroutineUtils.launch(LifecycleScope.of(this), null, new SuspendTaskLauncher(this, null, (byte) 3), 3);
        showForm();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both flags are cleared before the reload, so a later return without a new trigger does
        // not reload again.
        if (resumeRefresh || loginRequested) {
            resumeRefresh = false;
            loginRequested = false;
            showForm();
        }
    }

    /** Loads the checkout and shows its first step, the contact and address form. */
    public final void showForm() {
        // Hides any earlier load error before the retry starts.
        findViewById(R.id.status_view).setVisibility(View.GONE);
        setLoading(true);
        CoroutineUtils.launch(LifecycleScope.of(this), null, new ShowFormLambda(this, null), 3);
    }

    /**
     * An unchecked cast of the lazy value; its keys are the error keys that showFieldErrors
     * matches against.
     */
    public final Map<String, TextInputLayout> getFieldLayouts() {
        return (Map) fieldLayouts.get();
    }

    public final View formRoot() {
        return findViewById(R.id.form_panel);
    }

    /** The trimmed text of the field with this id ("" when it has none). */
    public final String getFieldText(int id) {
        // A view with no editable text gives null, which reads as the empty string.
        Editable text = ((TextView) findViewById(id)).getEditableText();
        return text == null ? "" : StringUtils.trim(text.toString());
    }

    /** Fills the field with value unless the customer already typed something there. */
    public final void prefillField(String value, int id) {
        // A null value leaves the field alone. A field holding only spaces counts as empty,
        // because getFieldText trims.
        if (value != null && getFieldText(id).isEmpty()) {
            ((TextInputEditText) findViewById(id)).setText(value);
        }
    }

    public final void setLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when
        // loading ends.
        progress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        continueButton.setEnabled(!loading);
    }

    /** A message about the form (or a state that stops the checkout) above the continue button. */
    public final void showError(String message) {
        TextView error = findViewById(R.id.form_error);
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }

    /** A message about the shipping or payment choice. */
    public final void showShippingError(String message) {
        TextView error = findViewById(R.id.payment_error);
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }

    /** Each error under its field; the first one without a field in the form's message. */
    public final void showFieldErrors(Map errors) {
        // Example: errors {firstname: A, email: B, warning: C} put A under firstname and B under
        // email, focus firstname, and show C as the form's message. Errors with no layout are kept
        // here in the order they arrive.
        LinkedHashMap other = new LinkedHashMap();
        TextInputLayout first = null;
        for (Object entry : errors.entrySet()) {
            Object key = ((Map.Entry) entry).getKey();
            String message = (String) ((Map.Entry) entry).getValue();
            TextInputLayout layout = getFieldLayouts().get(key);
            if (layout != null) {
                layout.setError(message);
                if (first == null) {
                    first = layout;
                }
            } else {
                other.put(key, message);
            }
        }
        // Only the first field with an error takes focus; the later fields still show their
        // messages.
        if (first != null && first.getEditText() != null) {
            first.getEditText().requestFocus();
        }
        // When every error has a field, showError is not called and the form's message keeps
        // whatever it showed before.
        String message = (String) CollectionUtils.firstOrNull(other.values());
        if (message != null) {
            showError(message);
        }
    }

    /** The zones of the chosen country (none while no country is chosen). */
    public final void resetShippingZone() {
        // Replaced at once, so the previous country's zones are gone even when countryId is 0 and
        // nothing new is loaded.
        shippingOptions = new ArrayList<>();
        if (countryId > 0) {
            CoroutineUtils.launch(LifecycleScope.of(this), null, new unnamed.ActivityStateCoroutine(this, countryId, null, (byte) 2), 3);
        }
    }

    /** Second step: the shipping methods for the address just sent. */
    public final void refreshShipping() {
        findViewById(R.id.form_panel).setVisibility(View.GONE);
        findViewById(R.id.shipping_panel).setVisibility(View.VISIBLE);
        findViewById(R.id.payment_error).setVisibility(View.GONE);
        nextSteps.setVisibility(View.GONE);
        // Both choices are cleared so that no choice from an earlier pass carries into the new
        // lists.
        selectedShippingId = null;
        selectedPaymentId = null;
        setLoading(true);
        // Kind 1 of ActivityBlockCoroutine fills shipping_group with the methods for the sent
        // address.
        CoroutineUtils.launch(LifecycleScope.of(this), null, new ActivityBlockCoroutine(this, null, (byte) 1), 3);
    }

    /** Third step: the payment methods (after a shipping method, or a coupon, was applied). */
    public final void loadPaymentOptions() {
        setLoading(true);
        // Kind 2 reloads the summary through loadSummary and then fills payment_group.
        CoroutineUtils.launch(LifecycleScope.of(this), null, new ActivityBlockCoroutine(this, null, (byte) 2), 3);
    }

    /** A choice of a radio group: its text and id. */
    public final View createOptionButton(String text, int id) {
        // ActivityBlockCoroutine passes each option's position plus one as its id, and the radio
        // group reports that id back when the option is checked.
        MaterialRadioButton button = new MaterialRadioButton(this);
        button.setId(id);
        button.setText(text);
        return button;
    }

    /** From the bank transfer instructions back to the choice of payment. */
    public final void onSecondaryAction() {
        // Disabled first, so a further back press leaves the screen instead of returning here
        // again.
        backCallback.setEnabled(false);
        findViewById(R.id.payment_panel).setVisibility(View.GONE);
        findViewById(R.id.shipping_panel).setVisibility(View.VISIBLE);
    }

    /** The order is made: what was paid, and the way to its tracking. */
    public final void showSuccess(boolean done) {
        backCallback.setEnabled(false);
        // Sets the shared reloadPending flag, which AccountStateCoroutine also sets after logout.
        LifecycleScope.reloadPending = true;
        findViewById(R.id.form_panel).setVisibility(View.GONE);
        findViewById(R.id.shipping_panel).setVisibility(View.GONE);
        findViewById(R.id.payment_panel).setVisibility(View.GONE);
        // With done false, all four panels are hidden, though the total and order number texts are
        // still set.
        findViewById(R.id.success_panel).setVisibility(done ? View.VISIBLE : View.GONE);
        TextView total = findViewById(R.id.success_total);
        // Example: a totalText such as "$10.000" is shown through success_total_format, while a
        // null total hides the line and clears its text.
        total.setVisibility(totalText != null ? View.VISIBLE : View.GONE);
        total.setText(totalText != null ? getString(R.string.success_total_format, totalText) : null);
        ((TextView) findViewById(R.id.success_order)).setText(getString(R.string.order_number, orderId));
    }

    /**
     * Loads the cart's summary (its grand total) for the payment and success panels. A suspend
     * function: it continues in CheckoutSuspendContinuation when the load suspends.
     */
    public final Object loadSummary(Continuation continuation) {
        CheckoutSuspendContinuation state;
        // A resumed call arrives with this continuation type and the sign bit set in label.
        // Clearing that bit restores the step number, while any other continuation gets a fresh
        // state.
        if (continuation instanceof CheckoutSuspendContinuation && (((CheckoutSuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (CheckoutSuspendContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new CheckoutSuspendContinuation(this, continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Step 0 starts the load on the IO dispatcher. If the load suspends, the suspension marker
        // is returned and the call resumes at step 1 with the loaded result in state.result.
        if (state.label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            state.label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new CheckoutTask(2, null, 9), state);
            if (result == suspended) {
                return suspended;
            }
        } else {
            // On resumption, a failed load is rethrown here.
            kotlin.ResultKt.throwOnFailure(result);
        }
        // Any result that is not CheckoutSuccess leaves totalText as it was.
        if (result instanceof CheckoutSuccess) {
            CartHelper cart = (CartHelper) ((CheckoutSuccess) result).value;
            // The last row of kind "total", else the last row.
            CartTotal grand = cart.totals.isEmpty() ? null : cart.totals.get(cart.totals.size() - 1);
            // Example: the rows subtotal, total, shipping give total; the rows subtotal, shipping
            // give shipping; no rows give a null totalText.
            for (CartTotal total : cart.totals) {
                if ("total".equals(total.kind)) {
                    grand = total;
                }
            }
            totalText = grand != null ? grand.value : null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
