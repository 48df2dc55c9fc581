/*
 * Runs the suspend bodies of several screens. Each one fetches data through StoreApi on the IO
 * dispatcher, then returns to the calling context to hide a progress view and fill views from the
 * result. Results are narrowed with safe casts, so a failed secondary request only leaves its part
 * of the screen empty. ActivityCoroutine holds one host activity and up to two arguments, and its
 * kind byte chooses which body runs. The reset-password token written while loading that screen is
 * the one the later send reads.
 */
package unnamed

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import cl.renmezo.app.CatalogActivity
import cl.renmezo.app.CheckoutActivity
import cl.renmezo.app.ProfileActivity
import cl.renmezo.app.R
import cl.renmezo.app.ResetPasswordActivity
import cl.renmezo.app.ReturnFormActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext
import unnamed.ResetOutcome.Invalid
import unnamed.ResetOutcome.Success

// ─── CatalogActivity ─────────────────────────────────────────────────────────

suspend fun CatalogActivity.loadCatalogCategories(
    container: LinearLayout
) {
    // The two requests run one after the other, and the progress view stays visible until both
    // have returned.
    val catsResult = withContext(Dispatchers.IO) { StoreApi.categories() }
    val extraResult = withContext(Dispatchers.IO) { StoreApi.extraCategories() }
    mProgress.visibility = View.INVISIBLE

    when (catsResult) {
        is ApiSuccess -> {
            // Every top-level node starts at depth 0; addCategoryViews gets the depth for nesting.
            for (node in catsResult.data) {
                addCategoryViews(
                    container,
                    node,
                    0
                )
            }
            // A failed extras request or an empty list leaves the category list without the extra
            // row.
            val extras = (extraResult as? ApiSuccess<*>)?.data as List<*>?
            if (!extras.isNullOrEmpty()) {
                // Extra bold entry at the end of the category list
                val row = layoutInflater.inflate(2131492931, container, false)
                val label = row.findViewById<TextView>(2131296385)
                label.setText(2131886198)
                label.textSize = 16.0f
                label.setTypeface(label.typeface, Typeface.BOLD)
                row.setOnClickListener { showAllCategories() }
                container.addView(row)
            }
        }

        is ApiFailure -> if (mBrowse.visibility == View.VISIBLE) {
            // A category failure is shown only while mBrowse is visible; otherwise it is dropped
            // silently.
            showStatus(
                catsResult.error,
                false
            )
        }
    }
}

// ─── CheckoutActivity ────────────────────────────────────────────────────────

suspend fun CheckoutActivity.submitField(
    field: TextInputLayout, value: String
) {
    val result = withContext(Dispatchers.IO) {
        StoreApi.submit(value)
    }
    if (!result.success) {
        setLoading(false)
        // The error is the message, or else the first value of the errors map, or null when both
        // are missing, which clears the field's error.
        field.error = result.message ?: result.errors.values.firstOrNull()
        return
    }
    // Only on success is the input cleared and the value merged into checkoutState; a null
    // checkoutState stays null, and loadPaymentOptions runs after the merge.
    findViewById<TextInputEditText>(R.id.input).setText(null)
    checkoutState = checkoutState?.merge(value)
    loadPaymentOptions()
}

suspend fun CheckoutActivity.confirmCheckout(
    summary: MaterialButton, note: TextView
) {
    // The cart must validate before prepareCheckout is requested, so a changed cart never reaches
    // the second call.
    val confirmation = withContext(Dispatchers.IO) {
        StoreApi.validateCart()
    }
    if (!confirmation.success) {
        setLoading(false)
        summary.isEnabled = true
        // Fallback order: server message, first error value, then the fixed text.
        note.text = confirmation.message
            ?: confirmation.errors.values.firstOrNull()
            ?: "Tu carrito cambió o algún producto se agotó. Revísalo antes de pagar."
        note.visibility = View.VISIBLE
        return
    }
    val closed = withContext(Dispatchers.IO) { StoreApi.prepareCheckout() }
    // Loading and the button are reset before the closed check, so both remaining paths leave the
    // button usable for another attempt.
    setLoading(false)
    summary.isEnabled = true
    // An unreachable store keeps the instructions, so the confirmation can be sent again.
    if (!closed) {
        note.text = "No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo."
        note.visibility = View.VISIBLE
        return
    }
    showSuccess(true)
}

// ─── ResetPasswordActivity ───────────────────────────────────────────────────

suspend fun ResetPasswordActivity.resetPasswordScreen(
    io: CoroutineScope
) {
    // Both requests start at once in io and run in parallel; the link check receives the activity
    // itself.
    val task = io.async(Dispatchers.IO) { StoreApi.checkResetLink(this@resetPasswordScreen) }
    val config = io.async(Dispatchers.IO) { StoreApi.passwordSettings() }

    // The settings are awaited first, so the helper text is set before the link outcome is
    // handled. If they fail, minPasswordLength keeps its earlier value and the helper shows that
    // value; getValue throws if the map lacks "password".
    val policy = (config.await() as? ApiSuccess<*>)?.data as PasswordSettings?
    policy?.let { minPasswordLength = it.minLength }
    (formFields.value as Map<String, TextInputLayout>).getValue("password").helperText = getString(
        R.string.password_helper, minPasswordLength
    )
    progress.visibility = View.INVISIBLE

    when (val outcome = task.await()) {
        is ValidLink -> {
            // The token saved here is what kind 3 of ActivityCoroutine reads with !!, so a
            // password can only be sent after a valid link.
            token = outcome.token
            saveButton.isEnabled = true
        }

        Invalid -> showExpiredLink()
        // A Success outcome opens ProfileActivity with mode "password" and finishes this screen.
        Success -> startActivity(Intent(this@resetPasswordScreen, ProfileActivity::class.java).putExtra("mode", "password"))
            .also { finish() }

        is NetworkError -> showError("No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo.")
    }
}

// ─── ReturnFormActivity ──────────────────────────────────────────────────────

suspend fun ReturnFormActivity.loadReturnForm() {
    // orders stays empty unless both the profile and the history load.
    var orders: List<OrderSummary> = emptyList()
    val formResult = withContext(Dispatchers.IO) { StoreApi.returnFormConfig() }
    val customerResult = withContext(Dispatchers.IO) { StoreApi.customerProfile() }
    val customer = (customerResult as? ApiSuccess<*>)?.data as CustomerProfile?
    if (customer != null) {
        // History is requested only for a loaded customer, and only after the profile call has
        // returned.
        val historyResult = withContext(Dispatchers.IO) { StoreApi.orderHistory() }
        val history = (historyResult as? ApiSuccess<*>)?.data as OrderHistory?
        history?.orders?.let { orders = it }
    }

    progress.visibility = View.INVISIBLE
    // A config failure shows the error, but the prefill and order steps below still run.
    when (formResult) {
        is ApiFailure -> showError(formResult.error)
        is ApiSuccess -> {
            val config = formResult.data
            checkoutConfig = config
            // The reasons dropdown lists each reason's label. The telephone helper is null when a
            // phone is required and set otherwise, and getValue throws if "telephone" is missing.
            reasonView.setAdapter(
                ArrayAdapter(this, android.R.layout.simple_list_item_1, config.reasons.map { it.label })
            )
            (formFields.value as Map<String, TextInputLayout>).getValue("telephone").helperText =
                if (config.phoneRequired) null else getString(2131886512)
            // The agreement view appears only when the config carries terms.
            config.terms?.let { terms ->
                agree.visibility = View.VISIBLE
                agree.text = getString(2131886475, terms)
            }
            submitButton.isEnabled = true
        }
    }

    if (customer != null) {
        // Each field takes the profile value only when it is empty, so text the user already typed
        // is kept.
        if (getFieldText(2131296482).isEmpty()) {
            findViewById<TextInputEditText>(2131296482).setText(customer.email)
        }
        if (getFieldText(2131296573).isEmpty()) {
            findViewById<TextInputEditText>(2131296573).setText(customer.lastName)
        }
        if (getFieldText(2131296506).isEmpty()) {
            findViewById<TextInputEditText>(2131296506).setText(customer.firstName)
        }
        if (getFieldText(2131296881).isEmpty()) {
            findViewById<TextInputEditText>(2131296881).setText(customer.phone)
        }
    }
    // The list is stored even when empty, replacing any earlier orders.
    this.orders = orders
    val orderRow = findViewById<View>(2131296737)
    // With no orders the whole order row is hidden.
    orderRow.visibility = if (orders.isEmpty()) View.GONE else View.VISIBLE
    val orderView = findViewById<AutoCompleteTextView>(2131296736)
    // Each entry shows the id, the first 10 characters of the date (the whole date if shorter) and
    // the total.
    orderView.setAdapter(
        ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            orders.map { getString(2131886513, it.id, it.date.take(10), it.total) }
        )
    )
    // The order whose id, as text, equals that field's text is preselected; with no match nothing
    // is selected.
    orders.firstOrNull { it.id.toString() == getFieldText(2131296700) }?.let { selectOrder(it) }
}

/**
 * The screens' coroutine bodies above, started from Java: the catalog's category tree, the
 * checkout's coupon (1) and bank transfer confirmation (2), the new password sent (3) and its
 * screen loaded (4), the return form loaded (5) and an information page loaded (6).
 */
class ActivityCoroutine private constructor(
    private val host: Any,
    private val first: Any?,
    private val second: Any?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion continuation is accepted by every constructor but never stored; this
     * constructor fixes kind 0 with the container as first.
     */
    constructor(activity: CatalogActivity, container: LinearLayout, completion: kotlin.coroutines.Continuation<*>?) :
        this(activity, container, null, 0)

    constructor(host: Any, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : this(host, null, null, kind)

    constructor(host: Any, first: Any?, second: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) :
        this(host, first, second, kind)

    /**
     * The scope parameter is used only by kind 4, which launches its parallel requests in it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind outside 0 to 5 falls through to the information page.
        when (kind.toInt()) {
            0 -> (host as CatalogActivity).loadCatalogCategories(first as LinearLayout)
            1 -> (host as CheckoutActivity).submitField(first as TextInputLayout, second as String)
            2 -> (host as CheckoutActivity).confirmCheckout(first as MaterialButton, second as TextView)
            3 -> (host as ResetPasswordActivity).let {
                // The email comes from the activity and the token from the ValidLink branch; !!
                // throws if no valid link has set the token.
                resetPassword(it, it.email.value as String, first as String, it.token!!)
            }
            4 -> (host as ResetPasswordActivity).resetPasswordScreen(scope)
            5 -> (host as ReturnFormActivity).loadReturnForm()
            else -> (host as cl.renmezo.app.InformationActivity).loadInformation(first as Int?, second as String?)
        }
    }
}

/** An information page: its title and text in the WebView; on failure, the retry and web buttons. */
suspend fun cl.renmezo.app.InformationActivity.loadInformation(id: Int?, seo: String?) {
    // The page is requested by id or seo; both may be null.
    val result = withContext(Dispatchers.IO) { runLambda(CatalogRequest(id, seo, null, 0)) }
    progress.visibility = View.INVISIBLE
    if (result is CheckoutSuccess<*>) {
        val page = result.value as InformationPage
        toolbar.title = page.title
        // The description is wrapped in a minimal HTML page whose viewport meta scales the content
        // to the device width.
        webView.loadDataWithBaseURL(
            "https://shop.example/",
            "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>" + page.description + "</body></html>",
            "text/html", "utf-8", null
        )
    } else {
        // Any result other than CheckoutSuccess is cast to ErrorResult, so a result of another
        // type throws ClassCastException.
        findViewById<TextView>(R.id.status_text).text = (result as ErrorResult).message
        statusView.visibility = View.VISIBLE
    }
}
