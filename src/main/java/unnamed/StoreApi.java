/*
 * Static calls to the store's web backend over HttpURLConnection. Form posts go through
 * sendRequest, and parseResponse turns their JSON into a PaymentResult. Account reads fetch JSON
 * and hand it to a ResponseParser, whose byte selects the parsing, while catalog, cart and return
 * reads go through AppUtils.fetchJson. Connections opened in this class are closed through
 * AppUtils.closeErrorStream in a finally block. Network and parse failures in sendRequest,
 * fetchAccount, readStatus and logout come back as a message, an error result or a status, or are
 * ignored, rather than thrown.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public abstract class StoreApi {
    /** Read by callers before a request; it has no effect. */
    public static final List entries = EmptyItems.INSTANCE;

    /**
     * Form keys for the company, tax and payout details, in a fixed order.
     */
    public static final List companyFieldKeys = ArrayUtils.listOf(new String[]{"company", "website", "tax", "cheque", "paypal", "bank_name", "bank_branch_number", "bank_swift_code", "bank_account_name", "bank_account_number"});

    /**
     * Posts params as a form body to the given route. The customer token goes on the URL only when
     * an account is given. Any exception becomes the connection message. A successful result sets
     * LifecycleScope.reloadPending.
     */
    public static PaymentResult sendRequest(String route, Account account, Map params) {
        EmptyErrors noErrors = EmptyErrors.INSTANCE;
        PaymentResult result;
        try {
            // The params entries are joined with & into the request body. How each key and value
            // is written depends on the ResponseParser handed to joinToString.
            String body = CollectionUtils.joinToString(params.entrySet(), "&", null, null, new ResponseParser((byte) 0), 30);
            StringBuilder url = (new StringBuilder("https://shop.example/index.php?route=")).append(route).append("&language=es-es");
            String tokenParam;
            if (account != null) {
                // With an account, the URL gains &customer_token= followed by the token after the
                // language parameter. Without one, nothing is appended.
                tokenParam = "&customer_token=".concat(account.customerToken);
            } else {
                tokenParam = "";
            }

            HttpURLConnection connection = LifecycleScope.openPostConnection(url.append(tokenParam).toString(), body);

            JSONObject response;
            try {
                Object parsed;
                try {
                    parsed = new JSONObject((String) LifecycleScope.readResponse(connection).second);
                } catch (Throwable e) {
                    parsed = new CloseToken(e);
                }

                // A body that isn't JSON is caught and marked with a CloseToken, which then
                // becomes a null response rather than an exception.
                response = (JSONObject) (parsed instanceof CloseToken ? null : parsed);
            } finally {
                AppUtils.closeErrorStream(connection);
            }

            // A redirect to the login route means the session expired. That message is returned at
            // once, skipping parseResponse and the reload flag.
            if (response != null) {
                String redirect = response.optString("redirect");
                if (redirect != null && StringUtils.contains(redirect, "account/login")) {
                    return new PaymentResult("Tu sesión venció. Vuelve a iniciar sesión.", noErrors);
                }
            }

            result = parseResponse(response);
            // Only a successful result sets the flag; nothing in this class clears it.
            if (result.isSuccess()) {
                LifecycleScope.reloadPending = true;
            }

            return result;
        } catch (Exception e) {
            // Failures while building the body, opening the connection or reading the response end
            // here with the connection message.
            result = new PaymentResult("No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo.", noErrors);
        }

        return result;
    }

    /**
     * A null response gives the connection message. A response without an error key gives a result
     * with no message and no field errors. An error object is split into a warning and field
     * errors. Any other error value gives its text, or the connection message when that text is
     * blank.
     */
    public static PaymentResult parseResponse(JSONObject response) {
        String fallbackMessage = "No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo.";
        EmptyErrors noErrors = EmptyErrors.INSTANCE;
        if (response == null) {
            return new PaymentResult(fallbackMessage, noErrors);
        } else {
            Object error = response.opt("error");
            if (error == null) {
                return new PaymentResult(null, noErrors);
            } else if (error instanceof JSONObject) {
                // A LinkedHashMap keeps the field errors in the order the JSON object's keys
                // iterate.
                Map fieldErrors = new LinkedHashMap<>();
                JSONObject errorObject = (JSONObject) error;
                String warning = null;
                Iterator<String> keys = errorObject.keys();
                keys.getClass();

                // "warning" is the general message, every other key is a field error
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = errorObject.optString(key);
                    if (CoroutineUtils.areEqual(key, "warning")) {
                        warning = value;
                    } else {
                        fieldErrors.put(key, value);
                    }
                }

                // For example, {"warning":"W","email":"E"} gives message W and field errors
                // {email=E}. Without a warning key, the message stays null even if there are field
                // errors.
                return new PaymentResult(warning, fieldErrors);
            } else {
                String message = error.toString();
                if (StringUtils.isBlank(message)) {
                    message = "No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo.";
                }

                return new PaymentResult(message, noErrors);
            }
        }
    }

    /**
     * Sends a GET to account.php with the query as given, without encoding it here. Only HTTP 200
     * with a JSON body is mapped through the parser into a CheckoutSuccess. Otherwise the body's
     * non-blank error string, or the connection message, becomes an ErrorResult.
     */
    public static CheckoutResult fetchAccount(String query, ProductSource parser) {
        CheckoutResult result;
        try {
            HttpURLConnection connection = LifecycleScope.openConnection("https://shop.example/app-api/v1/account.php?".concat(query), "GET");
            connection.setRequestProperty("Accept", "application/json");

            try {
                CountryEntry response = LifecycleScope.readResponse(connection);
                int statusCode = ((Number) response.first).intValue();
                String body = (String) response.second;

                Object parsed;
                try {
                    parsed = new JSONObject(body);
                } catch (Throwable e) {
                    parsed = new CloseToken(e);
                }

                JSONObject json;
                if (parsed instanceof CloseToken) {
                    json = null;
                } else {
                    json = (JSONObject) parsed;
                }

                // A 200 whose body isn't JSON is a failure too. A non-200 JSON body such as
                // {"error":"x"} gives ErrorResult("x").
                if (statusCode == 200 && json != null) {
                    Object value = parser.apply(json);
                    result = new CheckoutSuccess(value, false);
                } else {
                    String error;
                    if (json != null) {
                        error = json.optString("error");
                    } else {
                        error = null;
                    }

                    if (error != null && !StringUtils.isBlank(error)) {
                        json.getClass();
                        error = Objects.requireNonNull(json.optString("error"));
                        result = new ErrorResult(error);
                    } else {
                        result = new ErrorResult("No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo.");
                    }
                }
            } finally {
                AppUtils.closeErrorStream(connection);
            }

            return result;
        } catch (Exception e) {
            result = new ErrorResult("No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo.");
        }

        return result;
    }

    public static CheckoutResult fetchCurrentAccount() {
        return fetchAccount("action=me", new ResponseParser((byte) 4));
    }

    /**
     * Both values are URL-encoded as UTF-8; for example, user+1 and 12 34 give
     * &email=user%2B1&code=12+34. The leading & means the result is appended to an existing query.
     */
    public static String buildVerificationParams(String email, String code) throws UnsupportedEncodingException {
        return "&email=" + URLEncoder.encode(email, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8");
    }

    /**
     * A success key gives OK; otherwise an error key gives NEEDS_LOGIN. Anything else, including a
     * non-JSON body or a read failure, stays ERROR. A body with both keys is OK, because success
     * is checked first.
     */
    public static RequestStatus readStatus(HttpURLConnection connection) {
        RequestStatus status = RequestStatus.ERROR;

        try {
            Object parsed;
            try {
                parsed = new JSONObject((String) LifecycleScope.readResponse(connection).second);
            } catch (Throwable e) {
                parsed = new CloseToken(e);
            }

            JSONObject response = (JSONObject) (parsed instanceof CloseToken ? null : parsed);
            if (response != null) {
                if (response.has("success")) {
                    status = RequestStatus.OK;
                } else if (response.has("error")) {
                    status = RequestStatus.NEEDS_LOGIN;
                }
            }
        } catch (Exception e) {
            // the status stays ERROR
        } finally {
            AppUtils.closeErrorStream(connection);
        }

        return status;
    }

    /** Ends the store session (the WebView shares it, so it is logged out too). */
    public static void logout() {
        try {
            HttpURLConnection connection = LifecycleScope.openConnection("https://shop.example/index.php?route=account/logout&language=es-es", "GET");
            try {
                // The body is read only to complete the request; its content is ignored.
                LifecycleScope.readResponse(connection);
            } finally {
                AppUtils.closeErrorStream(connection);
            }
        } catch (Exception e) {
            // the session then simply stays as it was
        }
    }

    /**
     * Returns a builder so callers can append more query parameters after the action.
     */
    private static android.net.Uri.Builder api(String file, String action) {
        return android.net.Uri.parse("https://shop.example/app-api/v1/" + file).buildUpon().appendQueryParameter("action", action);
    }

    /** The category tree (catalog.php?action=categories). */
    public static ApiResult<List<CategoryItem>> categories() {
        return (ApiResult) AppUtils.fetchJson(api("catalog.php", "categories"), new ResponseParser((byte) 14));
    }

    /** The categories that the tree leaves out; a non-empty list adds the "all categories" row. */
    public static ApiResult<List<CategoryItem>> extraCategories() {
        // The same request as categories() plus extra=1, read by the same parser variant.
        return (ApiResult) AppUtils.fetchJson(api("catalog.php", "categories").appendQueryParameter("extra", "1"), new ResponseParser((byte) 14));
    }

    /** The password rules of the store (account.php?action=register). */
    public static ApiResult<PasswordSettings> passwordSettings() {
        return (ApiResult) AppUtils.fetchJson(api("account.php", "register"), new ResponseParser((byte) 10));
    }

    public static LoadResult<PasswordPolicy> getRegisterConfig() {
        // The same action and parser variant as passwordSettings(), typed as a LoadResult.
        return (LoadResult) AppUtils.fetchJson(api("account.php", "register"), new ResponseParser((byte) 10));
    }

    /** The return form's reasons and agreement (account.php?action=return_form). */
    public static ApiResult<CheckoutConfig> returnFormConfig() {
        return (ApiResult) AppUtils.fetchJson(api("account.php", "return_form"), new ResponseParser((byte) 12));
    }

    public static ApiResult<CustomerProfile> customerProfile() {
        // Reuses the action=me account request and recasts its result.
        return (ApiResult) fetchCurrentAccount();
    }

    /** The customer's orders (up to a hundred), to choose the one a return is for. */
    public static ApiResult<OrderHistory> orderHistory() {
        return (ApiResult) AppUtils.fetchJson(api("account.php", "orders").appendQueryParameter("limit", "100"), new ResponseParser((byte) 8));
    }

    public static LoadResult<List<Brand>> getBrands() {
        // Follows the same fetch path as the category calls, for the brands action.
        return (LoadResult) AppUtils.fetchJson(api("catalog.php", "brands"), new ResponseParser((byte) 21));
    }

    /** The session's cart (cart.php). */
    public static LoadResult<CartHelper> getCart() {
        return (LoadResult) AppUtils.fetchJson(android.net.Uri.parse("https://shop.example/app-api/v1/cart.php").buildUpon(), new ResponseParser((byte) 9));
    }

    public static LoadResult<List<ReturnSummary>> getReturns() {
        // Fetches the customer's returns, parsed by its own ResponseParser variant.
        return (LoadResult) AppUtils.fetchJson(api("account.php", "returns"), new ResponseParser((byte) 6));
    }

    /** Applies a coupon to the checkout. */
    public static PaymentResult submit(String coupon) {
        // The coupon is the only form field posted.
        return PaymentApi.postForm("extension/opencart/total/coupon.save", java.util.Collections.singletonMap("coupon", coupon));
    }

    /** Confirms the bank transfer order. */
    public static PaymentResult validateCart() {
        return PaymentApi.postForm("extension/opencart/payment/bank_transfer.confirm", java.util.Collections.emptyMap());
    }

    /** Closes the checkout on the store's side (its success page empties the cart); false when the store can't be reached. */
    public static boolean prepareCheckout() {
        return PaymentApi.requestJson("checkout/success", null) != null;
    }

    /**
     * The e-mailed reset link: valid (with the token the new password is sent with), already
     * used or expired, or the customer is already signed in.
     */
    public static Object checkResetLink(cl.renmezo.app.ResetPasswordActivity activity) {
        try {
            // The email and code are read from the screen and appended URL-encoded to the reset
            // route. An encoding failure is caught below and returned as a NetworkError.
            JSONObject json = PaymentApi.requestJson("account/forgotten.reset" + buildVerificationParams((String) activity.email.getValue(), (String) activity.resetCode.getValue()), null);
            if (json == null) {
                return new NetworkError();
            }
            String redirect = json.optString("redirect");
            // A redirect to the account page is reported as Success.
            if (StringUtils.contains(redirect, "account/account")) {
                return ResetOutcome.Success;
            }
            String token = json.optString("reset_token");
            // Because optString gives an empty string for a missing key, a missing or blank
            // reset_token means Invalid. Any non-blank token makes a ValidLink.
            return !StringUtils.isBlank(token) ? new ValidLink(token) : ResetOutcome.Invalid;
        } catch (Exception e) {
            return new NetworkError();
        }
    }
}
