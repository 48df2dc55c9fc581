/*
 * Runs the screen work of three activities as suspend functions. Each request goes to
 * Dispatchers.IO through DispatcherProvider, and its result is applied to the activity's views
 * back on the calling context. Login waits for the login request before it loads the account. The
 * contact and GDPR loads each start two requests at once in the given scope and await both. Only a
 * CheckoutSuccess counts as a result; any other outcome becomes null. ActivityUiCoroutine wraps
 * the three bodies in one suspend lambda, and its kind byte picks the body.
 */
package unnamed

import android.view.View
import android.widget.TextView
import cl.renmezo.app.AccountActivity
import cl.renmezo.app.ContactActivity
import cl.renmezo.app.GdprActivity
import cl.renmezo.app.R
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

//1 AccountActivity — login
internal suspend fun accountLogin(activity: AccountActivity, email: String, password: String) {
    // A null return from loginRequest means the login succeeded; any other value is the message
    // that is shown.
    val loginError = withContext(Dispatchers.IO) { DispatcherProvider.loginRequest(email, password) }
    // The account is only loaded once the login went through
    val result = if (loginError != null) {
        null
    } else {
        withContext(Dispatchers.IO) { DispatcherProvider.loadAccount() }
    }
    // Progress is hidden and the button is enabled again in every outcome, before the result is
    // shown.
    activity.progress.visibility = View.INVISIBLE
    activity.loginButton.isEnabled = true
    // A failed account load, or one that was skipped, gives null here.
    val account = (result as? CheckoutSuccess<*>)?.value as Account?
    when {
        // A login error takes priority. If the login worked but the account load failed, the
        // generic store error is shown.
        loginError != null -> activity.showLoginError(loginError)
        account == null -> activity.showLoginError(activity.getString(R.string.store_error))
        else -> {
            (activity.prefs.get() as android.content.SharedPreferences).edit().putString("account_email", email).apply()
            activity.passwordInput.setText("")
            activity.showAccount(account)
        }
    }
}

//2 ContactActivity — load contact
internal suspend fun contactLoad(activity: ContactActivity, scope: CoroutineScope) {
    // Both requests start before either is awaited, so they run concurrently.
    val contactRequest = scope.async(Dispatchers.IO) { DispatcherProvider.loadContact() }
    val accountRequest = scope.async(Dispatchers.IO) { DispatcherProvider.loadAccount() }
    val contact = (contactRequest.await() as? CheckoutSuccess<*>)?.value as StoreInfo?
    val account = (accountRequest.await() as? CheckoutSuccess<*>)?.value as Account?
    activity.mProgress.visibility = View.INVISIBLE
    // With openInWeb the screen is replaced by a web view that uses the "web_url" extra or a fixed
    // fallback address, and the account is ignored.
    if (contact != null && contact.openInWeb) {
        val url = activity.intent.getStringExtra("web_url")
        activity.startActivity(
            WebViewHelp.createIntent(
                activity,
                url ?: "https://shop.example/index.php?route=information/contact&language=es-es",
            ),
        )
        activity.finish()
    } else {
        if (contact != null) {
            val showroom = contact.name
            activity.findViewById<View>(2131296561).visibility = View.VISIBLE
            val showroomName = activity.findViewById<TextView>(2131296855)
            val whatsapp = contact.whatsapp
            showroomName.text = showroom
            // Below, the address is split into trimmed lines. Empty lines, the showroom name in
            // any case, and the exact WhatsApp string are dropped, so "SHOWROOM\n Line A \n\n"
            // with name "Showroom" becomes "Line A".
            activity.setTextOrHide(contact.place, R.id.showroomPlace)
            // Address lines without the showroom name and the WhatsApp number
            activity.setTextOrHide(contact.address.lines().map { it.trim() }.filter { it.isNotEmpty() && !it.equals(showroom, ignoreCase = true) && it != whatsapp }.joinToString("\n"), R.id.showroomAddress)
            // The schedule gets a localized days heading and a newline; a blank schedule gives an
            // empty string.
            activity.setTextOrHide(contact.schedule.takeIf { !it.isBlank() }?.let { "${activity.getString(R.string.showroom_days)}:\n$it" }.orEmpty(), R.id.showroomDays)
            val whatsappButton = activity.findViewById<View>(2131296383)
            // Each button is visible only when its value is non-blank, but its click listener is
            // always set.
            whatsappButton.visibility = if (whatsapp.isBlank()) View.GONE else View.VISIBLE
            whatsappButton.setOnClickListener { activity.openWhatsapp(contact) }
            val mapButton = activity.findViewById<View>(2131296483)
            mapButton.visibility = if (contact.mapUrl.isBlank()) View.GONE else View.VISIBLE
            mapButton.setOnClickListener { activity.openMap(contact) }
        }
        // Fields are prefilled only while both are still empty, so text the user typed is never
        // overwritten.
        if (account != null && activity.readInput(2131296658).isEmpty() && activity.readInput(R.id.contact_email).isEmpty()) {
            // For example, "Ana" with a blank last name gives "Ana " and then "Ana" after trim;
            // longer names are cut to 32 characters.
            activity.findViewById<TextInputEditText>(2131296658).setText("${account.firstName} ${account.lastName}".trim().take(32))
            activity.findViewById<TextInputEditText>(R.id.contact_email).setText(account.email)
        }
    }
}

//3 GdprActivity — load
internal suspend fun gdprLoad(activity: GdprActivity, scope: CoroutineScope) {
    val infoRequest = scope.async(Dispatchers.IO) { DispatcherProvider.loadGdpr() }
    val accountRequest = scope.async(Dispatchers.IO) { DispatcherProvider.loadAccount() }
    val info = (infoRequest.await() as? CheckoutSuccess<*>)?.value as StoreInfo?
    val account = (accountRequest.await() as? CheckoutSuccess<*>)?.value as Account?
    activity.mProgress.visibility = View.INVISIBLE
    // The account e-mail fills the field only while it is empty.
    if (account != null && activity.readEmail().isEmpty()) {
        activity.mEmailField.setText(account.email)
    }
    if (info != null) {
        val noticeNumber = info.noticeNumber
        // A notice count of zero or less shows no message.
        if (noticeNumber > 0) {
            val infoMessage = activity.findViewById<TextView>(2131296772)
            infoMessage.text = activity.getString(R.string.mercadopago_account_ready, noticeNumber)
            infoMessage.visibility = View.VISIBLE
        }
        // The card appears and becomes clickable only for a positive linkId.
        if (info.linkId > 0) {
            val mpAccountCard = activity.findViewById<View>(2131296742)
            mpAccountCard.visibility = View.VISIBLE
            mpAccountCard.setOnClickListener { activity.openLink(info) }
        }
    }
}

/** The bodies above, started from Java: the login (with e-mail and password), the contact (1) and GDPR (2) loads. */
class ActivityUiCoroutine private constructor(
    private val host: Any,
    private val email: String?,
    private val password: String?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    /**
     * The login entry point always uses kind 0.
     */
    constructor(activity: AccountActivity, email: String, password: String, completion: kotlin.coroutines.Continuation<*>?) :
        this(activity, email, password, 0)

    /**
     * Used for the loads, so email and password stay null.
     */
    constructor(host: Any, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : this(host, null, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 needs the login constructor because of the !! checks; 1 runs the contact load and
        // any other value the GDPR load. The host must be the matching activity, or the cast
        // throws.
        when (kind.toInt()) {
            0 -> accountLogin(host as AccountActivity, email!!, password!!)
            1 -> contactLoad(host as ContactActivity, scope)
            else -> gdprLoad(host as GdprActivity, scope)
        }
    }
}
