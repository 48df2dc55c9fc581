/*
 * Runs the store calls the screens need and turns each answer into a result object. query appends
 * the non-null parameters to one of two fixed endpoints, and fetch passes the built address to
 * AppUtils.fetchJson with a ResponseParser chosen by a numeric kind. Form posts go through
 * StoreApi and PaymentApi instead. Screens choose a call by passing a kind code to addressRequest,
 * paymentRequest or a task class; these codes have their own numbering, separate from the parser
 * kinds. Suspend lambdas written in Java are run through runLambda, which casts them and runs them
 * in the caller's context.
 */
package unnamed

import android.net.Uri
import cl.renmezo.app.CatalogActivity
import cl.renmezo.app.GdprActivity
import cl.renmezo.app.ProfileActivity
import cl.renmezo.app.ResetPasswordActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The store calls that the screens' bodies make (app-api/v1 GETs and index.php form POSTs), each
 * through the app's HTTP helpers.
 */

private const val ACCOUNT_API = "https://shop.example/app-api/v1/account.php"
/**
 * Catalog listings and the contact details are read here; wishlist, orders, zones and countries go
 * to ACCOUNT_API.
 */
private const val CATALOG_API = "https://shop.example/app-api/v1/catalog.php"

internal fun accountQuery(vararg params: Pair<String, Any?>): Uri.Builder = query(ACCOUNT_API, *params)

internal fun catalogQuery(vararg params: Pair<String, Any?>): Uri.Builder = query(CATALOG_API, *params)

/**
 * Parameters are added in the order given. A null value drops its key, and any other value is
 * written with toString, so query(base, "page" to 2, "q" to null) gives base?page=2.
 */
private fun query(base: String, vararg params: Pair<String, Any?>): Uri.Builder {
    val builder = Uri.parse(base).buildUpon()
    for ((key, value) in params) {
        if (value != null) builder.appendQueryParameter(key, value.toString())
    }
    return builder
}

/**
 * The kind is narrowed to a byte for ResponseParser. The cast to CheckoutResult<T> is unchecked,
 * so T must match what that parser kind produces, or the caller fails when it reads the value.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> fetch(builder: Uri.Builder, kind: Int): CheckoutResult<T> =
    AppUtils.fetchJson(builder, ResponseParser(kind.toByte())) as CheckoutResult<T>

/** Runs one of the Java suspend lambdas (StoreRequestCoroutine, CatalogRequest, ...). */
@Suppress("UNCHECKED_CAST")
internal suspend fun runLambda(block: Any): Any? =
    kotlinx.coroutines.withContext(EmptyCoroutineContext, block as suspend CoroutineScope.() -> Any?)

/** The GDPR request (export or removal) for the e-mail typed on the screen. */
internal suspend fun storeRequest(activity: GdprActivity, action: String): PaymentResult =
    runLambda(StoreRequestCoroutine(activity, action, null)) as PaymentResult

/** The profile (or the new password) of the signed-in customer. */
internal suspend fun storeRequest(activity: ProfileActivity, account: Account): PaymentResult =
    runLambda(StoreRequestCoroutine(activity, account, null, 7.toByte())) as PaymentResult

/** Account calls: 5 the signed-in customer, 6 the address book; checkout: 21 the order made, 23 the checkout again. */
internal fun addressRequest(group: Int, kind: Int): CheckoutResult<*> = when (kind) {
    // Any kind other than 5, 6 and 21 falls through to PaymentApi.fetchCheckout, which covers 23.
    5 -> StoreApi.fetchCurrentAccount()
    // The address book is parsed with ResponseParser kind 5, not 6.
    6 -> StoreApi.fetchAccount("action=addresses", ResponseParser(5))
    21 -> {
        val response = PaymentApi.requestJson("checkout/confirm.confirm", emptyMap<String, String>())
        // A null response and one without a numeric order_id both give 0, because optInt returns 0
        // for an absent key.
        val orderId = response?.optInt("order_id") ?: 0
        // Only a positive id counts as an order. Otherwise the server's error text is shown when
        // it is not blank, and the fixed Spanish cart message when it is.
        if (orderId > 0) CheckoutSuccess(orderId, false)
        else ErrorResult(response?.optString("error")?.takeIf { it.isNotBlank() } ?: "Tu carrito cambió o algún producto se agotó. Revísalo antes de pagar.")
    }
    else -> PaymentApi.fetchCheckout()
}

/** Saves the chosen method: 3 payment, 4 shipping. */
internal fun paymentRequest(method: String, kind: Int): PaymentResult =
    if (kind == 3) PaymentApi.postForm("checkout/payment_method.save", mapOf("payment_method" to method))
    else PaymentApi.postForm("checkout/shipping_method.save", mapOf("shipping_method" to method))

/** One of the customer's orders, with its products. */
internal fun registerRequest(order: OrderSummary): CheckoutResult<ParsedResult> = loadOrderTracking(order.orderId)

/** A return request. */
internal fun returnRequest(data: Map<*, *>): PaymentResult =
    StoreApi.sendRequest("account/returns.save", null, data)

/** A page of the catalog's listing (or of the wishlist); products already shown are left out. */
internal fun loadCatalogPage(activity: CatalogActivity, page: Int): CheckoutResult<CategoryPage> {
    // Brand mode reads the wishlist with no filters. Otherwise the catalog's products are
    // requested, and the root filter adds its own parameters to the same builder.
    val builder = if (activity.isBrandMode()) accountQuery("action" to "wishlist", "page" to page)
    else catalogQuery("action" to "products", "page" to page).also { activity.mRootFilter.appendTo(it) }
    val result = fetch<CategoryPage>(builder, 7)
    // Failures and page 1 are returned exactly as fetched; only later pages are checked against
    // what the adapter already holds.
    if (result !is CheckoutSuccess<*> || page == 1) return result
    // Trace: shown ids {1, 2, 3} and a fetched page [3, 4, 5] leave fresh = [4, 5], and the flag
    // passed below is true because 2 < 3.
    val shown = activity.mAdapter.items.map { it.productId }.toSet()
    val fresh = (result.value as CategoryPage).items.filter { it.productId !in shown }
    val data = result.value as CategoryPage
    // The page keeps the fetched number, perPage, total, title, brand and subcategories but
    // carries only the fresh items. The second argument is true exactly when some item was
    // dropped.
    return CheckoutSuccess(CategoryPage(data.number, data.perPage, data.total, data.title, data.brand, data.subcategories, fresh), fresh.size < data.items.size)
}

internal fun loadOrders(page: Int): CheckoutResult<OrderList> = fetch(accountQuery("action" to "orders", "page" to page), 8)

internal fun loadAddressZones(countryId: Int): CheckoutResult<Zones> = fetch(accountQuery("action" to "zones", "country_id" to countryId), 18)

/**
 * Shipping options run the very same zones call, so both give identical Zones for a country id.
 */
internal fun loadShippingOptions(countryId: Int): CheckoutResult<Zones> = loadAddressZones(countryId)

/**
 * The order detail bypasses ResponseParser: the raw JSON is cast to JSONObject and read by
 * CoroutineUtils.parseResult, so an answer that is not an object fails at that cast.
 */
@Suppress("UNCHECKED_CAST")
internal fun loadOrderTracking(orderId: Int): CheckoutResult<ParsedResult> =
    AppUtils.fetchJson(accountQuery("action" to "order", "order_id" to orderId)) { json -> CoroutineUtils.parseResult(json as JSONObject) } as CheckoutResult<ParsedResult>

internal fun loadReturn(returnId: Int): CheckoutResult<ReturnDetails> = fetch(accountQuery("action" to "return", "return_id" to returnId), 1)

internal fun loadWishlist(): CheckoutResult<CategoryPage> = fetch(accountQuery("action" to "wishlist"), 7)

/** How a wishlist change went, as the product screen reports it. */
enum class WishlistResult { APPLIED, LOGIN, UNAVAILABLE }

/**
 * SuspendTaskLauncher runs with a null argument, and its status maps one-to-one. The when has no
 * else, so a new RequestStatus constant needs its own branch here.
 */
internal suspend fun updateWishlist(adding: Boolean, product: ProductDetails): WishlistResult =
    when (SuspendTaskLauncher(adding, product).invoke(null) as RequestStatus) {
        RequestStatus.OK -> WishlistResult.APPLIED
        RequestStatus.NEEDS_LOGIN -> WishlistResult.LOGIN
        RequestStatus.ERROR -> WishlistResult.UNAVAILABLE
    }

/** The data a return form sends. */
typealias ReturnSubmission = Map<*, *>

/** The checkout's loads: 9 the cart, 15 the address book, 16 the countries, 17 the customer, 18 the checkout. */
class CheckoutTask(private val group: Int, private val arg: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    // Kind 15 reuses addressRequest's address-book read, and 16 the countries parser, kind 17.
    // Every other code reloads the checkout, which covers 18.
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        9 -> StoreApi.getCart()
        15 -> addressRequest(2, 6)
        16 -> fetch<CountryList>(accountQuery("action" to "countries"), 17)
        17 -> StoreApi.fetchCurrentAccount()
        else -> PaymentApi.fetchCheckout()
    }
}

/** The address, affiliate and profile forms' loads: 3 the countries, 7 the affiliate programme, 4 and 8 the customer. */
class LoadTask(private val kind: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * Countries use parser kind 17 and the affiliate programme kind 11. Every code but 3 and 7
     * loads the current account, which covers 4 and 8.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        3 -> fetch<CountryList>(accountQuery("action" to "countries"), 17)
        7 -> fetch<AffiliateSettings>(accountQuery("action" to "affiliate"), 11)
        else -> StoreApi.fetchCurrentAccount()
    }
}

/** The profile screen's loads: 1 the customer, 2 the password rules. */
class ProfileLoadTask(private val kind: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * Any kind other than 1 reads the registration rules.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (kind == 1) StoreApi.fetchCurrentAccount() else StoreApi.getRegisterConfig()
}

/** Blocking store calls for the account, contact, GDPR and new-password screens. */
object DispatcherProvider {
    /** Logs in; null when it went through, else the message to show. */
    @JvmStatic
    suspend fun loginRequest(email: String, password: String): String? =
        runLambda(StoreRequestCoroutine(email, password, null, 0.toByte())) as String?

    @JvmStatic
    fun loadAccount(): CheckoutResult<*> = StoreApi.fetchCurrentAccount()

    /**
     * Contact details come from the catalog endpoint, parsed with kind 22 into a StoreInfo.
     */
    @JvmStatic
    fun loadContact(): CheckoutResult<*> = fetch<StoreInfo>(catalogQuery("action" to "contact"), 22)

    /**
     * The GDPR screen gets the very same answer as loadContact.
     */
    @JvmStatic
    fun loadGdpr(): CheckoutResult<*> = loadContact()

    /** Saves the new password of the e-mailed link (its e-mail, code and token). */
    @JvmStatic
    fun resetPassword(activity: ResetPasswordActivity, email: String, password: String, token: String): PaymentResult =
        PaymentApi.postForm(
            "account/forgotten.password&email=" + Uri.encode(email) + "&code=" + Uri.encode(activity.resetCode.value as String) + "&reset_token=" + Uri.encode(token),
            mapOf("password" to password, "confirm" to password)
        )
}

/** The registration and the customer it made. */
object AccountApi {
    /**
     * Posts the fields unchanged to the registration route, with null as sendRequest's second
     * argument.
     */
    class SubmitBlock<T>(private val fields: Map<String, String>) {
        operator fun invoke(): PaymentResult = StoreApi.sendRequest("account/register.register", null, fields)
    }

    class ProfileRequest(private val group: Int) {
        operator fun invoke(): CheckoutResult<*> = StoreApi.fetchCurrentAccount()
    }
}

/** What a registration's answer is read as. */
class HostBlock

/** The contact form's message. */
object ContactApi {
    /**
     * The message text goes under the form key enquiry; the other three keys match their parameter
     * names.
     */
    fun send(name: String, email: String, subject: String, text: String): PaymentResult =
        StoreApi.sendRequest("information/contact.send", null, mapOf("name" to name, "email" to email, "subject" to subject, "enquiry" to text))
}

/** A form's field layout by its name (the layout's tag). */
object FormLookup {
    /**
     * Searches root and its descendants for the first view whose tag equals key, giving null when
     * none matches.
     */
    fun find(key: String, root: android.view.View): android.view.View? = root.findViewWithTag(key)
}
