/*
 * Runs one of several store-screen tasks as a suspend function object. SuspendTaskLauncher is
 * built with a case number and a target, and its invoke dispatches on that number to a private
 * extension function. Most tasks fetch data from StoreApi or ContactApi inside
 * withContext(Dispatchers.IO), then, back in the caller's context, hide the progress indicator and
 * either fill the target activity's views from a LoadSuccess or show an ErrorResult message. The
 * newsletter and wishlist tasks instead return their request result to the caller. Clicks are
 * routed to listener objects built from the same target plus a small case number.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cl.renmezo.app.BrandsActivity
import cl.renmezo.app.CartActivity
import cl.renmezo.app.CheckoutActivity
import cl.renmezo.app.ContactActivity
import cl.renmezo.app.R
import cl.renmezo.app.RegisterActivity
import cl.renmezo.app.ReturnsActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When checked is false the form is empty, so the request carries no "newsletter" field at all
 * rather than a "0". Whatever StoreApi.sendRequest returns becomes invoke's result for case 0.
 */
private suspend fun SuspendTaskLauncher.saveNewsletter(activity: Account, checked: Boolean): Any? {
    val form = if (checked) mapOf("newsletter" to "1")
    else emptyMap()
    return StoreApi.sendRequest("account/newsletter.save", activity, form)
}

private suspend fun SuspendTaskLauncher.loadBrands(
    launcher: BrandsActivity
) {
    // Only the fetch runs on the IO dispatcher; every view change below happens after withContext
    // returns to the calling context.
    val result = withContext(Dispatchers.IO) {
        StoreApi.getBrands()
    }
    // The progress bar is hidden before branching, so it goes away on both success and error.
    launcher.progressBar.visibility = View.INVISIBLE
    when (result) {
        is LoadSuccess -> {
            for (brand in result.data) {
                val row = launcher.layoutInflater
                    .inflate(R.layout.item_brand, launcher.brandsList, false)
                row.findViewById<TextView>(R.id.brand_name).text = brand.name
                row.findViewById<TextView>(R.id.brand_total).text = launcher.resources
                    .getQuantityString(R.plurals.brand_products, brand.total, brand.total)
                val logo = row.findViewById<ImageView>(R.id.brand_logo)
                // A blank image URL hides the logo and skips loading, so the row shows only the
                // texts.
                logo.visibility = if (brand.image.isNotBlank()) View.VISIBLE else View.GONE
                if (brand.image.isNotBlank()) {
                    // Converts 56dp to pixels and doubles it for the load size; at density 2.0
                    // this gives 112 px, then 224.
                    val size =
                        (56f * launcher.resources.displayMetrics.density).toInt() * 2
                    ImageCache.load(
                        LifecycleScope.of(launcher),
                        brand.image,
                        logo,
                        size
                    )
                }
                row.setOnClickListener(RowClickListener(launcher, brand, 1))
                launcher.brandsList.addView(row)
            }
            // The empty message is shown only when no brands came back; rows are still added for
            // any that did.
            if (result.data.isEmpty()) {
                launcher.titleText.text = launcher.getString(R.string.brands_empty)
                launcher.titleText.visibility = View.VISIBLE
            }
        }

        is ErrorResult -> {
            // On error the server message replaces the title and no rows are added.
            launcher.titleText.text = result.message
            launcher.titleText.visibility = View.VISIBLE
        }
    }
}

private suspend fun SuspendTaskLauncher.loadCart(
    scope: CartActivity
) {
    val result = withContext(Dispatchers.IO) { StoreApi.getCart() }
    // Loading is switched off before the result is checked, so both branches start with the
    // loading state cleared.
    scope.setLoading(false)
    when (result) {
        is LoadSuccess -> {
            val checkout = result.data
            // helper keeps the last loaded cart; the error branch checks it to choose between a
            // full status screen and a snackbar.
            scope.helper = checkout
            val displayItems = checkout.items
            val title = checkout.title
            val totals = checkout.totals
            // An empty cart hides the content and bottom bar and shows a status view whose action
            // uses CartStatusAction case 0.
            if (displayItems.isEmpty()) {
                scope.contentView.visibility = View.GONE
                scope.bottomBar.visibility = View.GONE
                scope.showStatus(
                    scope.getString(R.string.cart_empty),
                    scope.getString(R.string.cart_continue),
                    CartStatusAction(scope, 0)
                )
            } else {
                scope.statusView.visibility = View.GONE
                scope.contentView.visibility = View.VISIBLE
                scope.bottomBar.visibility = View.VISIBLE
                val cartTitle = scope.findViewById<TextView>(R.id.cart_title)
                cartTitle.text = title
                // A null title leaves the header hidden instead of showing an empty line.
                cartTitle.visibility = if (title != null) View.VISIBLE else View.GONE
                val itemsContainer =
                    scope.findViewById<LinearLayout>(R.id.cart_items_container)
                // Old rows are removed first so a reload replaces the list instead of appending to
                // it.
                itemsContainer.removeAllViews()
                // Thumbnails are 72dp in pixels; at density 3.0 that is 216.
                val imageSize = (72f * scope.resources.displayMetrics.density).toInt()
                displayItems.forEach { cartItem ->
                    val row = scope.layoutInflater.inflate(
                        R.layout.item_cart,
                        itemsContainer,
                        false
                    )
                    row.findViewById<TextView>(R.id.cart_item_name).text =
                        cartItem.name
                    val optionText = row.findViewById<TextView>(R.id.cart_item_options)
                    // Options are joined with a middle dot, e.g. ["Red", "L"] gives "Red · L"; an
                    // empty list hides the line.
                    optionText.text = cartItem.options.joinToString(" · ")
                    optionText.visibility = if (cartItem.options.isNotEmpty()) View.VISIBLE
                    else View.GONE
                    val minimum = row.findViewById<TextView>(R.id.cart_item_minimum)
                    // With no minimumError the let yields null, so the text is cleared.
                    minimum.text = cartItem.minimumError?.let {
                        scope.getString(R.string.cart_minimum_format, it)
                    }
                    // The minimum notice shows whenever there is a minimumError.
                    minimum.visibility =
                        if (cartItem.minimumError != null)
                            View.VISIBLE
                        else View.GONE
                    // A null price shows as an empty string rather than "null".
                    row.findViewById<TextView>(R.id.cart_item_price).text =
                        cartItem.price ?: ""
                    row.findViewById<TextView>(R.id.cart_item_qty).text =
                        cartItem.quantity.toString()
                    val stock = row.findViewById<TextView>(R.id.cart_item_stock)
                    // Out of stock takes precedence over the availability text; the visibility
                    // check below mirrors the same two conditions.
                    stock.text = when {
                        !cartItem.inStock -> scope.getString(R.string.cart_out_of_stock)
                        cartItem.availability != null -> cartItem.availability
                        else -> null
                    }
                    stock.visibility =
                        if (!cartItem.inStock || cartItem.availability != null) View.VISIBLE
                        else View.GONE
                    ImageCache.load(
                        LifecycleScope.of(scope),
                        cartItem.thumb,
                        row.findViewById(R.id.cart_item_image),
                        imageSize
                    )
                    // The four CartClickListener cases are 0 for opening the item, 1 for minus, 2
                    // for plus and 3 for delete.
                    row.findViewById<View>(R.id.cart_item_open)
                        .setOnClickListener(CartClickListener(scope, cartItem, 0))
                    row.findViewById<View>(R.id.cart_qty_minus).apply {
                        // Minus is disabled once quantity is at or below the item's minimum, e.g.
                        // quantity 2 with minimum 2.
                        isEnabled = cartItem.quantity > cartItem.minimum
                        setOnClickListener(CartClickListener(scope, cartItem, 1))
                    }
                    row.findViewById<View>(R.id.cart_qty_plus)
                        .setOnClickListener(CartClickListener(scope, cartItem, 2))
                    row.findViewById<ImageButton>(R.id.cart_item_delete)
                        .setOnClickListener(CartClickListener(scope, cartItem, 3))
                    itemsContainer.addView(row)
                }
                val totalsContainer =
                    scope.findViewById<LinearLayout>(R.id.cart_totals_container)
                // The totals list is also cleared before rebuilding, for the same reason as the
                // items.
                totalsContainer.removeAllViews()
                totals.forEach { total ->
                    val row = scope.layoutInflater.inflate(
                        R.layout.item_total,
                        totalsContainer,
                        false
                    )
                    row.findViewById<TextView>(R.id.total_label).text = total.label
                    val amount = row.findViewById<TextView>(R.id.total_value)
                    amount.text = total.value
                    // Only rows whose kind is "total" get a bold amount.
                    if (total.kind == "total")
                        amount.setTypeface(amount.typeface, Typeface.BOLD)
                    totalsContainer.addView(row)
                }
                // Picks the last row of kind "total", else the last row of any kind; for kinds
                // [sub_total, tax, total] it takes the "total" row, and an empty list yields an
                // empty string.
                val grandTotal = totals.lastOrNull { it.kind == "total" } ?: totals.lastOrNull()
                scope.findViewById<TextView>(R.id.cart_grand_total).text =
                    grandTotal?.value ?: ""
                // The checkout button follows the server's canCheckout flag, not whether items
                // exist.
                scope.checkoutButton.isEnabled = checkout.canCheckout
            }
        }

        is ErrorResult ->
            if (scope.helper == null)
                // With no cart loaded yet, the error fills the status view with a retry action
                // (CartStatusAction case 1); otherwise a snackbar anchored above the bottom bar
                // keeps the previous cart on screen.
                scope.showStatus(
                    result.message,
                    scope.getString(R.string.progress_retry),
                    CartStatusAction(scope, 1)
                )
            else Snackbar
                .make(scope.bottomBar, result.message, Snackbar.LENGTH_LONG)
                .setAnchorView(scope.bottomBar)
                .show()
    }
}

private suspend fun SuspendTaskLauncher.loadCheckout(activity: CheckoutActivity) {
    // All checkout work is left to the activity's loadSummary; this case returns Unit.
    activity.loadSummary()
}

private suspend fun SuspendTaskLauncher.loadContact(activity: ContactActivity) {
    // Each of the four fields is read as a string, with null text turned into an empty string, and
    // all are sent in one ContactApi.send call.
    val response = withContext(Dispatchers.IO) {
        ContactApi.send(
            name = activity.findViewById<TextInputEditText>(R.id.contact_name).text?.toString()
                .orEmpty(),
            email = activity.findViewById<TextInputEditText>(R.id.contact_email).text?.toString()
                .orEmpty(),
            subject = activity.findViewById<TextInputEditText>(R.id.contact_subject).text?.toString()
                .orEmpty(),
            text = activity.findViewById<TextInputEditText>(R.id.contact_message).text?.toString()
                .orEmpty(),
        )
    }
    // Progress is hidden and the send button re-enabled whether or not sending worked.
    activity.mProgress.visibility = View.INVISIBLE
    activity.mSendButton.isEnabled = true
    if (response.isSuccess) {
        // On success only the message field is cleared; name, email and subject stay filled.
        activity.findViewById<TextInputEditText>(R.id.contact_message).setText(null)
        val builder =
            MaterialAlertDialogBuilder(activity)
        builder.setMessage(R.string.hw_contact_success)
        // The dialog's OK button uses DialogAction case 2 and its dismissal DismissListener case
        // 0.
        builder.setPositiveButton(
            android.R.string.ok,
            DialogAction(activity, 2)
        )
        builder.setOnDismissListener(DismissListener(activity, 0))
        builder.show()
    } else {
        // Field errors go to showErrors; the general message line is shown only when the response
        // has one.
        activity.showErrors(response.errors)
        response.message?.let {
            activity.mErrorText.text = it
            activity.mErrorText.visibility = View.VISIBLE
        }
    }
}

/**
 * Suspend task started by the store screens; [caseId] picks the task and [target] is what it works on.
 */
class SuspendTaskLauncher private constructor(
    private val caseId: Byte,
    private val target: Any?,
    // Newsletter opt-in for task 0; add (true) or remove (false) from the wishlist for task 7.
    private val started: Boolean
) : suspend (Any?) -> Any? {

    /**
     * Fixes case 0, the newsletter save, with started as the opt-in value.
     */
    constructor(account: Account, started: Boolean) : this(0, account, started)

    /**
     * Any case can be chosen here; started is always false.
     */
    constructor(target: Any?, caseId: Byte) : this(caseId, target, false)

    /**
     * Started from Java: any caseId, with the target to work on.
     */
    constructor(target: Any?, completion: kotlin.coroutines.Continuation<*>?, caseId: Byte) : this(caseId, target, false)

    /**
     * Fixes case 7, the wishlist toggle, with started selecting add or remove.
     */
    constructor(started: Boolean, product: ProductDetails) : this(7, product, started)

    /**
     * The receiver argument is ignored. Cases 5, 6 and any other unlisted value fall through to
     * loadReturns, and a target of the wrong type fails at its cast. Cases other than 0 and 7
     * return Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (caseId.toInt()) {
        0 -> saveNewsletter(target as Account, started)
        1 -> loadBrands(target as BrandsActivity)
        2 -> loadCart(target as CartActivity)
        3 -> loadCheckout(target as CheckoutActivity)
        4 -> loadContact(target as ContactActivity)
        7 -> toggleWishlist(target as ProductDetails, started)
        8 -> loadRegistration(target as RegisterActivity)
        else -> loadReturns(target as ReturnsActivity)
    }
}

/**
 * Adding passes product_id as a separate second argument to PathUtils.build, while removing puts
 * it in the URL and passes an empty string. Any exception thrown while building or reading the
 * request becomes RequestStatus.ERROR.
 */
private suspend fun SuspendTaskLauncher.toggleWishlist(product: ProductDetails, add: Boolean): RequestStatus =
    if (add) {
        kotlin.runCatching {
            unnamed.StoreApi.readStatus(
                unnamed.PathUtils.build(
                    "https://shop.example/index.php?route=account/wishlist.add&language=es-es",
                    "product_id=${product.id}"
                )
            )
        }.getOrDefault(RequestStatus.ERROR)
    } else {
        kotlin.runCatching {
            unnamed.StoreApi.readStatus(
                unnamed.PathUtils.build(
                    "https://shop.example/index.php?route=account/wishlist.remove&language=es-es&product_id=${product.id}",
                    ""
                )
            )
        }.getOrDefault(RequestStatus.ERROR)
    }

private suspend fun SuspendTaskLauncher.loadRegistration(activity: RegisterActivity) {
    // The form configuration is fetched on IO; progress is then hidden and the register button
    // re-enabled for both outcomes.
    val result = withContext(Dispatchers.IO) { StoreApi.getRegisterConfig() }
    activity.progress.visibility = View.INVISIBLE
    activity.registerButton.isEnabled = true
    when (result) {
        is LoadSuccess -> {
            activity.personalInfo = result.data
            // formFields is read by key with getValue, which throws if "telephone" or "password"
            // is missing. Telephone is shown when either the shown or the required flag is set,
            // and the password helper text carries passwordMinLength.
            activity.errorText.visibility = View.GONE
            (activity.formFields.value as Map<String, View>).getValue("telephone").visibility =
                if (result.data.telephoneShown || result.data.telephoneRequired) View.VISIBLE else View.GONE
            ((activity.formFields.value as Map<String, View>).getValue("password") as TextInputLayout).helperText =
                activity.getString(R.string.register_password_help, result.data.passwordMinLength)
            // The agreement checkbox and privacy link are set up only when agreeTitle is present;
            // the link stays hidden without agreeContent, and its clicks go to RowClickListener
            // case 9.
            result.data.agreeTitle?.let { title ->
                activity.agree.visibility = View.VISIBLE
                activity.agree.text = activity.getString(R.string.register_agree, title)
                activity.findViewById<TextView>(R.id.register_privacy).apply {
                    visibility =
                        if (result.data.agreeContent != null) View.VISIBLE else View.GONE
                    text = activity.getString(R.string.register_privacy_notice, title)
                    setOnClickListener(RowClickListener(result.data, activity, 9))
                }
            }
        }

        is ErrorResult -> {
            // On error the register button becomes a retry button, and its click handler is
            // replaced with SubmitBlock case 2.
            activity.showError(result.message)
            activity.registerButton.setText(R.string.progress_retry)
            activity.registerButton.setOnClickListener(SubmitBlock(activity, 2))
        }
    }
}

private suspend fun SuspendTaskLauncher.loadReturns(activity: ReturnsActivity) {
    // Progress is hidden before branching, so it disappears for both outcomes.
    val result = withContext(Dispatchers.IO) { StoreApi.getReturns() }
    activity.progress.visibility = View.INVISIBLE
    when (result) {
        is LoadSuccess -> {
            val returns = result.data
            // Rows are cleared up front, so an empty result leaves no stale entries behind the
            // status message.
            activity.list.removeAllViews()
            if (returns.isEmpty()) {
                // showStatus gets false here and true in the error branch.
                activity.showStatus(
                    activity.getString(R.string.returns_empty),
                    false
                )
            } else {
                activity.statusView.visibility = View.GONE
                returns.forEach { entry ->
                    val row = activity.layoutInflater
                        .inflate(R.layout.item_return, activity.list, false)
                    row.findViewById<TextView>(R.id.return_id).text = activity.getString(
                        R.string.returns_number,
                        entry.id
                    )
                    // One line combines the entry name, the order id and the date formatted by the
                    // activity.
                    row.findViewById<TextView>(R.id.return_date).text = activity.getString(
                        R.string.returns_date_value,
                        entry.name,
                        entry.orderId,
                        activity.formatDate(entry.date)
                    )
                    row.findViewById<TextView>(R.id.return_status).apply {
                        text = entry.status
                        // The text colour comes from a resource that StatusClassifier picks from
                        // the status text.
                        setTextColor(
                            context.getColor(StatusClassifier.statusLabelRes(entry.status))
                        )
                    }
                    row.findViewById<TextView>(R.id.return_products).text =
                        activity.getString(R.string.returns_products, entry.products)
                    // Tapping a row is handled by RowClickListener case 10 with that entry.
                    row.setOnClickListener(RowClickListener(activity, entry, 10))
                    activity.list.addView(row)
                }
            }
        }

        is ErrorResult -> activity.showStatus(result.message, true)
    }
}
