/*
 * A single suspend-lambda class whose caseId byte selects one of nine coroutine bodies. They cover
 * store login, address deletion, saving affiliate, password or profile fields, a GDPR request,
 * comparing request states, applying a ProductSource, attaching a lifecycle scope, and checking
 * cache keys. f is the entry point: it calls j to build a fresh instance for the same case with
 * the new continuation, then runs that instance's m with Unit. m holds every body. The network
 * cases close each connection's error stream and turn failures into the generic connection message
 * instead of throwing.
 */
package unnamed;

import android.text.Editable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import cl.renmezo.app.GdprActivity;
import cl.renmezo.app.ProfileActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.TextStreamsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class StoreRequestCoroutine extends SuspendLambda {
    /**
     * Fixed at construction and read by f, j and m. Values 0 to 7 select their own branch, and j
     * gives 8 for the default branch.
     */
    public final byte caseId;
    /**
     * The case's fixed argument, set by every constructor and carried unchanged into each copy
     * that j makes.
     */
    public final Object arg;
    /**
     * The case's varying input. Constructors set it for cases 0, 1, 2, 4 and 7, and j fills it
     * from f's argument for cases 3, 5, 6 and 8.
     */
    public Object input;

    @Override
    public final Object f(Object obj, Object obj2) {
        byte caseId = this.caseId;
        // Unit serves as the first resume value, so throwOnFailure at the top of each body finds
        // no failure.
        Unit undefinedMarker = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                return ((StoreRequestCoroutine) j((Continuation) obj2, (CoroutineScope) obj)).m(undefinedMarker);
            case 1:
                return ((StoreRequestCoroutine) j((Continuation) obj2, (CoroutineScope) obj)).m(undefinedMarker);
            case 2:
                return ((StoreRequestCoroutine) j((Continuation) obj2, (CoroutineScope) obj)).m(undefinedMarker);
            case 3:
                // Case 3 receives a RequestState instead of a scope, and cases 5 and default
                // receive a KeyValueBag.
                return ((StoreRequestCoroutine) j((Continuation) obj2, (RequestState) obj)).m(undefinedMarker);
            case 4:
                return ((StoreRequestCoroutine) j((Continuation) obj2, (CoroutineScope) obj)).m(undefinedMarker);
            case 5:
                ((StoreRequestCoroutine) j((Continuation) obj2, (KeyValueBag) obj)).m(undefinedMarker);
                return undefinedMarker;
            case 6:
                ((StoreRequestCoroutine) j((Continuation) obj2, (CoroutineScope) obj)).m(undefinedMarker);
                return undefinedMarker;
            case 7:
                return ((StoreRequestCoroutine) j((Continuation) obj2, (CoroutineScope) obj)).m(undefinedMarker);
            default:
                return ((StoreRequestCoroutine) j((Continuation) obj2, (KeyValueBag) obj)).m(undefinedMarker);
        }
    }

    @Override
    public final Continuation j(Continuation continuation, Object obj) {
        byte b = this.caseId;
        Object argument = this.arg;
        switch (b) {
            case 0:
                return new StoreRequestCoroutine((String) this.input, (String) argument, continuation, (byte) 0);
            case 1:
                return new StoreRequestCoroutine((Account) this.input, (Address) argument, continuation, (byte) 1);
            case 2:
                return new StoreRequestCoroutine((Account) this.input, (LinkedHashMap) argument, continuation, (byte) 2);
            case 3:
                StoreRequestCoroutine storeRequestCoroutine = new StoreRequestCoroutine((RequestState) argument, continuation, (byte) 3);
                storeRequestCoroutine.input = obj;
                return storeRequestCoroutine;
            case 4:
                // The GDPR constructor puts the activity in arg and the action in input, which is
                // where case 4 of m reads them.
                return new StoreRequestCoroutine((GdprActivity) argument, (String) this.input, continuation);
            case 5:
                StoreRequestCoroutine storeRequestCoroutine2 = new StoreRequestCoroutine((ProductSource) argument, continuation, (byte) 5);
                storeRequestCoroutine2.input = obj;
                return storeRequestCoroutine2;
            case 6:
                StoreRequestCoroutine storeRequestCoroutine3 = new StoreRequestCoroutine((LifecycleCoroutineScopeImpl) argument, continuation, (byte) 6);
                storeRequestCoroutine3.input = obj;
                return storeRequestCoroutine3;
            case 7:
                return new StoreRequestCoroutine((ProfileActivity) this.input, (Account) argument, continuation, (byte) 7);
            default:
                StoreRequestCoroutine storeRequestCoroutine4 = new StoreRequestCoroutine((Set) argument, continuation, (byte) 8);
                storeRequestCoroutine4.input = obj;
                return storeRequestCoroutine4;
        }
    }

    @Override
    public final Object m(Object obj) {
        List list;
        // The generic connection-failure text, returned whenever a request fails or gives no
        // usable error; case 0 may replace it with a server message.
        String message = "No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo.";
        switch (this.caseId) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                list = StoreApi.companyFieldKeys;
                String email = (String) this.input;
                String password = (String) this.arg;
                try {
                    // Login takes two requests: a GET of the login page to scrape its login_token,
                    // then a form POST that carries the token in the query.
                    HttpURLConnection connection = LifecycleScope.openConnection("https://shop.example/index.php?route=account/login&language=es-es", "GET");
                    String page;
                    try {
                        page = (String) LifecycleScope.readResponse(connection).body;
                    } finally {
                        // The error stream is closed even if reading the page throws; that
                        // exception then reaches the outer catch, which returns the generic
                        // message.
                        AppUtils.closeErrorStream(connection);
                    }
                    Pattern pattern = Pattern.compile("login_token=([A-Za-z0-9]+)");
                    pattern.getClass();
                    page.getClass();
                    Matcher matcher = pattern.matcher(page);
                    matcher.getClass();
                    // Only the first match counts, and group 1 is the alphanumeric run, so a page
                    // containing login_token=ab12 yields ab12. With no match, the branch is
                    // skipped and the generic message is returned.
                    RegexMatch match = !matcher.find(0) ? null : new RegexMatch(matcher, page);
                    String token = match != null ? (String) ((GroupList) match.getGroups()).get(1) : null;
                    if (token != null) {
                        // Both credentials are URL-encoded as UTF-8, and redirect is sent empty.
                        String body = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8") + "&redirect=";
                        HttpURLConnection loginConnection = LifecycleScope.openPost("https://shop.example/index.php?route=account/login.login&language=es-es&login_token=" + token, body);
                        Object parsed;
                        try {
                            // A body that is not valid JSON is wrapped in a CloseToken instead of
                            // propagating, and is then treated as a null response.
                            parsed = new JSONObject((String) LifecycleScope.readResponse(loginConnection).body);
                        } catch (Throwable th) {
                            try {
                                parsed = new CloseToken(th);
                            } catch (Throwable th2) {
                                // If wrapping itself fails, the error stream is still closed
                                // before rethrowing.
                                AppUtils.closeErrorStream(loginConnection);
                                throw th2;
                            }
                        }
                        JSONObject response = (JSONObject) (parsed instanceof CloseToken ? null : parsed);
                        AppUtils.closeErrorStream(loginConnection);
                        JSONObject error = response != null ? response.optJSONObject("error") : null;
                        if (response == null) {
                            return message;
                        }
                        // A non-blank warning wins. Otherwise the first key of the error object
                        // supplies the text, so {"email":"x"} returns x, while an empty error
                        // object returns the generic message.
                        if (error != null) {
                            String warning = error.optString("warning");
                            if (!StringUtils.isBlank(warning)) {
                                return warning;
                            }
                            Iterator keys = error.keys();
                            keys.getClass();
                            Iterator keyIterator = ((OnceSequence) SequenceOps.asSequence(keys)).iterator();
                            String firstKey = keyIterator.hasNext() ? (String) keyIterator.next() : null;
                            if (firstKey != null) {
                                String keyMessage = error.optString(firstKey);
                                if (keyMessage == null) {
                                    return message;
                                }
                                message = keyMessage;
                            }
                            return message;
                        }
                        // No error object means the login worked: reloadPending is raised and null
                        // is returned, so null is the success signal for this case.
                        LifecycleScope.reloadPending = true;
                        return null;
                    }
                } catch (Exception unused) {
                    // any failure falls back to the generic connection message
                }
                return message;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                list = StoreApi.companyFieldKeys;
                Account account = (Account) this.input;
                int addressId = ((Address) this.arg).id;
                account.getClass();
                // The address id goes into the route, and EmptyErrors.INSTANCE is passed as the
                // field map.
                return StoreApi.sendRequest("account/address.delete&address_id=" + addressId, account, EmptyErrors.INSTANCE);
            case 2:
                CoroutineUtils.throwOnFailure(obj);
                list = StoreApi.companyFieldKeys;
                Account affiliateAccount = (Account) this.input;
                LinkedHashMap fields = (LinkedHashMap) this.arg;
                affiliateAccount.getClass();
                // The caller's map is passed to sendRequest as the affiliate form fields.
                return StoreApi.sendRequest("account/affiliate.save", affiliateAccount, fields);
            case 3:
                CoroutineUtils.throwOnFailure(obj);
                RequestState state = (RequestState) this.input;
                // True only when this state is an OrderRequest whose sequence is not after arg's.
                // For example, 4 against 5 is true and 6 against 5 is false; any other
                // RequestState type gives false.
                if ((state instanceof OrderRequest) && state.sequence <= ((RequestState) this.arg).sequence) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 4:
                CoroutineUtils.throwOnFailure(obj);
                list = StoreApi.companyFieldKeys;
                GdprActivity gdprActivity = (GdprActivity) this.arg;
                int noValue = GdprActivity.NO_VALUE;
                String gdprEmail = gdprActivity.readEmail();
                String action = (String) this.input;
                PaymentResult result;
                try {
                    // The email is read from the activity when the body runs, not when the
                    // coroutine is created. Only the email is URL-encoded; the action is appended
                    // as given.
                    HttpURLConnection gdprConnection = LifecycleScope.openPost("https://shop.example/index.php?route=information/gdpr.action&language=es-es", "email=" + URLEncoder.encode(gdprEmail, "UTF-8") + "&action=" + action);
                    Object gdprParsed;
                    try {
                        gdprParsed = new JSONObject((String) LifecycleScope.readResponse(gdprConnection).body);
                    } catch (Throwable th3) {
                        try {
                            gdprParsed = new CloseToken(th3);
                        } catch (Throwable th4) {
                            AppUtils.closeErrorStream(gdprConnection);
                            throw th4;
                        }
                    }
                    JSONObject gdprResponse = (JSONObject) (gdprParsed instanceof CloseToken ? null : gdprParsed);
                    AppUtils.closeErrorStream(gdprConnection);
                    // The presence of a success key alone means done, returned as a PaymentResult
                    // with no message.
                    if (gdprResponse != null && gdprResponse.has("success")) {
                        return new PaymentResult(null, EmptyErrors.INSTANCE);
                    }
                    // Otherwise the response, possibly null, is parsed. A parsed result that still
                    // counts as success is replaced by the generic error, because no success key
                    // was present.
                    result = StoreApi.parseResponse(gdprResponse);
                    if (result.isSuccess()) {
                        result = new PaymentResult("No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo.", EmptyErrors.INSTANCE);
                    }
                    return result;
                } catch (Exception unused2) {
                    // Any exception, including from encoding or opening the connection, yields the
                    // generic error result.
                    result = new PaymentResult("No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo.", EmptyErrors.INSTANCE);
                }
                return result;
            case 5:
                CoroutineUtils.throwOnFailure(obj);
                ((ProductSource) this.arg).apply((KeyValueBag) this.input);
                return Unit.INSTANCE;
            case 6:
                CoroutineUtils.throwOnFailure(obj);
                // input is the scope this body runs in, supplied through j from f's argument.
                CoroutineScope taskScope = (CoroutineScope) this.input;
                LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) this.arg;
                // At or past INITIALIZED the scope observes the lifecycle; below that, the context's job
                // is acted on only if one is present.
                if (lifecycleCoroutineScopeImpl.getLifecycle$lifecycle_common().getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycleCoroutineScopeImpl.getLifecycle$lifecycle_common().addObserver(lifecycleCoroutineScopeImpl);
                } else {
                    Job job = (Job) taskScope.getCoroutineContext().get(Job.Key);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Account profileAccount = (Account) this.arg;
                CoroutineUtils.throwOnFailure(obj);
                ProfileActivity profileActivity = (ProfileActivity) this.input;
                int profileNoValue = ProfileActivity.NO_VALUE;
                if (profileActivity.isEditMode()) {
                    Editable text = ((TextInputEditText) profileActivity.findViewById(2131296718)).getText();
                    String newPassword = text != null ? text.toString() : null;
                    // A missing Editable becomes an empty string, so the request always carries
                    // both the password and confirm keys.
                    if (newPassword == null) {
                        newPassword = "";
                    }
                    list = StoreApi.companyFieldKeys;
                    Editable text2 = ((TextInputEditText) profileActivity.findViewById(2131296412)).getText();
                    String confirmText = text2 != null ? text2.toString() : null;
                    String confirmation = confirmText != null ? confirmText : "";
                    profileAccount.getClass();
                    return StoreApi.sendRequest("account/password.save", profileAccount, MapUtils.mapOf(new CountryEntry("password", newPassword), new CountryEntry("confirm", confirmation)));
                }
                list = StoreApi.companyFieldKeys;
                // The four profile fields are read by view id and sent under their form names
                // through the same sendRequest path as the password save.
                String firstName = profileActivity.readFieldText(2131296506);
                String lastName = profileActivity.readFieldText(2131296573);
                String profileEmail = profileActivity.readFieldText(2131296482);
                String telephone = profileActivity.readFieldText(2131296881);
                profileAccount.getClass();
                return StoreApi.sendRequest("account/edit.save", profileAccount, MapUtils.mapOf(new CountryEntry("firstname", firstName), new CountryEntry("lastname", lastName), new CountryEntry("email", profileEmail), new CountryEntry("telephone", telephone)));
            default:
                CoroutineUtils.throwOnFailure(obj);
                // Collects the names of the bag's current CacheKeys, presized from the key set,
                // for comparison with the requested keys.
                Set keySet = ((KeyValueBag) this.input).asMap().keySet();
                ArrayList names = new ArrayList(CollectionSizes.sizeOrDefault(keySet));
                Iterator it = keySet.iterator();
                while (it.hasNext()) {
                    names.add(((CacheKey) it.next()).name);
                }
                Set keysToCheck = (Set) this.arg;
                boolean shouldRun = false;
                // KeySets.ALL is matched by identity and always gives true, while an empty set
                // gives false. For example, requested {a, b} against names [a] gives true, and
                // against [a, b] gives false.
                if (keysToCheck != KeySets.ALL) {
                    if (!keysToCheck.isEmpty()) {
                        Iterator it2 = keysToCheck.iterator();
                        // true as soon as one requested key is not present
                        do {
                            if (!it2.hasNext()) {
                                return shouldRun;
                            }
                        } while (names.contains((String) it2.next()));
                        shouldRun = true;
                    }
                } else {
                    shouldRun = true;
                }
                return Boolean.valueOf(shouldRun);
        }
    }

    /**
     * Case 4 constructor: the activity goes in arg and the action string in input.
     */
    public StoreRequestCoroutine(GdprActivity gdprActivity, String action, Continuation continuation) {
        super(2, continuation);
        this.caseId = (byte) 4;
        this.arg = gdprActivity;
        this.input = action;
    }

    /**
     * Used for cases 3, 5, 6 and 8, whose input is set later by j from f's argument.
     */
    public StoreRequestCoroutine(Object obj, Continuation continuation, byte b) {
        super(2, continuation);
        this.caseId = b;
        this.arg = obj;
    }

    /**
     * The first value becomes input and the second becomes arg.
     */
    public StoreRequestCoroutine(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.caseId = b;
        this.input = obj;
        this.arg = obj2;
    }

    /** Called as a one-argument suspend function: the value is its first argument. */
    public final Object invoke(Object value, Continuation<? super Boolean> completion) {
        return f(value, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return m(result);
    }
}
