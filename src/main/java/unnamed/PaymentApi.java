/*
 * Client for a store's web checkout endpoints that turns HTTP JSON replies into result objects
 * carrying user-facing Spanish messages. Route calls go through buildUrl and requestJson, which
 * returns null on any network or parse failure. postForm, fetchOptions and parseResult then map
 * that null, a cart redirect or an error field to the matching result. fetchCheckout uses a fixed
 * checkout URL instead, reads the status code itself and passes a 200 JSON body to
 * parseCheckoutData. A successful postForm sets the shared LifecycleScope.reloadPending flag.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class PaymentApi {
    /**
     * Built once during class initialisation, so it holds the full URL that buildUrl makes for the
     * payment-create route, language parameter included, rather than a bare path.
     */
    public static final String PAYMENT_CREATE_PATH = buildUrl("extension/flow_webpay/payment/flow_webpay.paymentCreate");

    /**
     * Sends map as a form POST, because a non-null map makes requestJson post. Failures are
     * checked in order: no JSON reply, then a redirect to the cart, then the reply's own error
     * field. The first two carry an empty error mapping, so only their message is set.
     */
    public static PaymentResult postForm(final String route, final Map map) {
        final EmptyMapping noErrors = EmptyMapping.INSTANCE;
        final JSONObject response = requestJson(route, map);
        if (response == null) {
            return new PaymentResult("No pudimos conectarnos con la tienda. Revisa tu conexi\u00f3n e int\u00e9ntalo de nuevo.",
                    noErrors);
        }
        // optString reads an absent redirect as an empty string rather than null.
        final String redirect = response.optString("redirect");
        if (StringUtils.contains(redirect, "checkout/cart")) {
            return new PaymentResult("Tu carrito cambi\u00f3 o alg\u00fan producto se agot\u00f3. Rev\u00edsalo antes de pagar.",
                    noErrors);
        }
        final PaymentResult result = parseResult(response);
        // Only a successful result raises the static reload flag, and a failure leaves it
        // unchanged, so an earlier true is not cleared here.
        if (result.isSuccess()) {
            LifecycleScope.reloadPending = true;
        }
        return result;
    }

    /**
     * Issues a GET, since the map is null, and takes the object named by key from the reply. A
     * null message in the returned OptionsResult marks success, and every failure path pairs a
     * message with the empty item list.
     */
    public static OptionsResult fetchOptions(final String route, final String key, final ValueMapper mapper) {
        final JSONObject response = requestJson(route, null);
        final String fallback = "No pudimos conectarnos con la tienda. Revisa tu conexi\u00f3n e int\u00e9ntalo de nuevo.";
        final EmptyItems noItems = EmptyItems.INSTANCE;
        if (response == null) {
            return new OptionsResult("No pudimos conectarnos con la tienda. Revisa tu conexi\u00f3n e int\u00e9ntalo de nuevo.",
                    noItems);
        }
        final String redirect = response.optString("redirect");
        if (StringUtils.contains(redirect, "checkout/cart")) {
            return new OptionsResult("Tu carrito cambi\u00f3 o alg\u00fan producto se agot\u00f3. Rev\u00edsalo antes de pagar.",
                    noItems);
        }
        final JSONObject options = response.optJSONObject(key);
        // When key is absent or is not an object, the reply's error text becomes the message, or
        // the connection message if that text is blank.
        if (options == null) {
            final String error = response.optString("error");
            final Pattern pattern = Pattern.compile("");
            final String cleaned = pattern.matcher(error).replaceAll("");
            final String message = !StringUtils.isBlank(cleaned) ? cleaned : fallback;
            return new OptionsResult(message, noItems);
        }
        // Each option key is passed through the staged sequences in order: mapNotNull with an
        // ItemFilter bound to options, a ResponseParser stage, a FileOrderComparator stage, and
        // then the caller's mapper wrapped in TransformFunction. toList collects the final items
        // into the returned list.
        final Iterator<String> keys = options.keys();
        final MappedSequence mapped = SequenceOps.mapNotNull(SequenceOps.asSequence(keys), new ItemFilter(options, (byte) 0));
        final ResponseParser parser = new ResponseParser((byte) 26);
        final MappedSequence filtered = new MappedSequence(mapped, true, parser);
        final FileOrderComparator comparator = new FileOrderComparator((byte) 2);
        final FlatMapSequence ordered = new FlatMapSequence(filtered, comparator, (byte) 1);
        final TransformFunction transform = new TransformFunction(mapper, (byte) 1);
        final NoOpHolder noOp = NoOpHolder.INSTANCE;
        final List list = SequenceOps.toList(new FlatMapSequence(ordered, transform));
        return new OptionsResult(null, list);
    }

    /**
     * A missing error key means success, giving a null message and an empty mapping. An error
     * object becomes a field-to-message map in the order keys() yields its keys, with any warning
     * entry lifted out as the message. For example, {"email":"bad","warning":"late"} gives the
     * message late and the map {email=bad}. Any other error value is turned into text and used as
     * the message, or the connection message if that text is blank.
     */
    public static PaymentResult parseResult(final JSONObject response) {
        final Object error = response.opt("error");
        String warning = null;
        final EmptyMapping noErrors = EmptyMapping.INSTANCE;
        if (error == null) {
            return new PaymentResult(null, noErrors);
        }
        if (error instanceof JSONObject) {
            final Map<String, String> fieldErrors = new LinkedHashMap<>();
            final JSONObject errorObject = (JSONObject) error;
            final Iterator<String> keys = errorObject.keys();
            while (keys.hasNext()) {
                final String field = keys.next();
                final String message = errorObject.optString(field);
                // A "warning" entry is reported separately from the per-field errors
                if (CoroutineUtils.areEqual(field, "warning")) {
                    warning = message;
                    continue;
                }
                fieldErrors.put(field, message);
            }
            return new PaymentResult(warning, fieldErrors);
        }
        final String text = error.toString();
        final Pattern pattern = Pattern.compile("");
        final String cleaned = pattern.matcher(text).replaceAll("");
        final String message = StringUtils.isBlank(cleaned)
                ? "No pudimos conectarnos con la tienda. Revisa tu conexi\u00f3n e int\u00e9ntalo de nuevo." : cleaned;
        return new PaymentResult(message, noErrors);
    }

    /**
     * Flattens the checkout JSON into CheckoutData, with defaults for absent keys:
     * shipping_required is true, customer_group_id is 1, other flags are false and other numbers
     * are 0. customer and shipping_address become Buyer and AddressData only when they are JSON
     * objects, and null otherwise.
     */
    public static CheckoutData parseCheckoutData(final JSONObject jsonObject) {
        final JSONObject optJSONObject = jsonObject.optJSONObject("customer");
        final JSONObject optJSONObject2 = jsonObject.optJSONObject("shipping_address");
        final boolean optBoolean = jsonObject.optBoolean("logged");
        final boolean optBoolean2 = jsonObject.optBoolean("guest_allowed");
        final boolean optBoolean3 = jsonObject.optBoolean("can_checkout");
        final boolean optBoolean4 = jsonObject.optBoolean("shipping_required", true);
        final int optInt = jsonObject.optInt("customer_group_id", 1);
        final boolean optBoolean5 = jsonObject.optBoolean("telephone_required");
        Buyer buyer;
        if (optJSONObject != null) {
            final String optString = optJSONObject.optString("firstname");
            final String lastname = InlineHelpers.nextOptString(optString, optJSONObject, "lastname");
            final String email = optJSONObject.optString("email");
            buyer = new Buyer(optString, lastname, email, InlineHelpers.nextOptString(email, optJSONObject, "telephone"));
        }
        else {
            buyer = null;
        }
        AddressData addressData;
        if (optJSONObject2 != null) {
            final int optInt2 = optJSONObject2.optInt("address_id");
            final String optString2 = optJSONObject2.optString("address_1");
            final String address2 = InlineHelpers.nextOptString(optString2, optJSONObject2, "address_2");
            final String optString3 = optJSONObject2.optString("city");
            final String postcode = InlineHelpers.nextOptString(optString3, optJSONObject2, "postcode");
            addressData = new AddressData(optInt2, optString2, address2, optString3, postcode, optJSONObject2.optInt("country_id"), optJSONObject2.optInt("zone_id"));
        }
        else {
            addressData = null;
        }
        // The shipping method, payment method and coupon are null unless the reply holds a
        // non-blank string for them.
        final String nonEmptyString = getNonEmptyString(jsonObject, "shipping_method");
        final String nonEmptyString2 = getNonEmptyString(jsonObject, "payment_method");
        final String nonEmptyString3 = getNonEmptyString(jsonObject, "coupon");
        final boolean optBoolean6 = jsonObject.optBoolean("coupon_enabled");
        Integer value;
        // isNull is true both for an absent key and for a JSON null, so order_id stays null in
        // either case. A present value that is not a number gives 0 through optInt.
        if (!jsonObject.isNull("order_id")) {
            value = jsonObject.optInt("order_id");
        }
        else {
            value = null;
        }
        final int optInt3 = jsonObject.optInt("default_country_id");
        final int optInt4 = jsonObject.optInt("default_zone_id");
        final String optString4 = jsonObject.optString("bank_transfer");
        final String webCheckoutUrl = InlineHelpers.nextOptString(optString4, jsonObject, "web_checkout_url");
        return new CheckoutData(optBoolean, optBoolean2, optBoolean3, optBoolean4, optInt, optBoolean5, buyer, addressData, nonEmptyString, nonEmptyString2, nonEmptyString3, optBoolean6, value, optInt3, optInt4, optString4, webCheckoutUrl);
    }

    /**
     * Returns null for an absent key, a JSON null or a value StringUtils.isBlank rejects, so a
     * coupon of "  " yields null. Any other value is returned exactly as read, without trimming.
     */
    public static final String getNonEmptyString(final JSONObject jsonObject, final String s) {
        if (!jsonObject.isNull(s)) {
            final String optString = jsonObject.optString(s);
            if (!StringUtils.isBlank(optString)) {
                return optString;
            }
        }
        return null;
    }

    // Returns null when the request fails or the body is not a JSON object
    public static JSONObject requestJson(final String route, final Map map) {
        try {
            final String url = buildUrl(route);
            HttpURLConnection connection;
            // A null map selects a GET that asks for JSON and sets the X-Requested-With header. A
            // non-null map selects a POST whose body is the map entries joined with &, each entry
            // formatted by a ResponseParser.
            if (map == null) {
                connection = StoreClient.openConnection(url, "GET");
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            } else {
                connection = StoreClient.openPostConnection(url,
                        CollectionUtils.join(map.entrySet(), "&", null, null, new ResponseParser((byte) 23), 30));
            }
            try {
                Object parsed;
                // Parse errors are caught as Throwable and wrapped, then mapped to null, so a body
                // that is not a JSON object gives null just as a network failure does.
                try {
                    parsed = new JSONObject((String) StoreClient.readResponse(connection).body);
                } catch (Throwable e) {
                    parsed = new ErrorWrapper(e);
                }
                return (JSONObject) (parsed instanceof ErrorWrapper ? null : parsed);
            } finally {
                AppUtils.closeErrorStream(connection);
            }
        } catch (Exception e) {
            // Exceptions from opening the connection, sending the body or reading the reply also
            // end here as null.
            return null;
        }
    }

    /**
     * Joins the store's index.php entry point, the route and a fixed es-es language parameter. The
     * route is inserted without encoding, so it must already be safe to place in a query string.
     */
    public static String buildUrl(final String route) {
        final StringBuilder sb = new StringBuilder();
        sb.append("https://shop.example/index.php?route=");
        sb.append(route);
        sb.append("&language=");
        sb.append("es-es");
        return sb.toString();
    }

    /**
     * Reads the checkout state from a dedicated app API URL rather than a buildUrl route, so no
     * language parameter is sent. Success needs both status 200 and a body that parses as a JSON
     * object, and anything else becomes an ErrorResult.
     */
    public static CheckoutResult fetchCheckout() {
        CheckoutResult result;
        try {
            final HttpURLConnection connection = StoreClient.openConnection("https://shop.example/app-api/v1/checkout.php", "GET");
            connection.setRequestProperty("Accept", "application/json");
            try {
                final CountryEntry response = StoreClient.readResponse(connection);
                final int code = ((Number) response.code).intValue();
                final String body = (String) response.body;
                Object parsed;
                try {
                    parsed = new JSONObject(body);
                } catch (Throwable e) {
                    parsed = new ErrorWrapper(e);
                }
                final boolean failed = parsed instanceof ErrorWrapper;
                String message = null;
                final JSONObject json = (JSONObject) (failed ? null : parsed);
                if (code == 200 && json != null) {
                    result = new CheckoutSuccess(parseCheckoutData(json), false);
                } else {
                    // For a non-200 reply or an unparseable body, a non-blank JSON error text is
                    // shown, and otherwise the generic connection message. For example, status 500
                    // with {"error":""} gives the generic text.
                    if (json != null) {
                        final String error = json.optString("error");
                        if (error != null) {
                            if (!StringUtils.isBlank(error)) {
                                message = error;
                            }
                            if (message == null) {
                                message = "No pudimos conectarnos con la tienda. Revisa tu conexi\u00f3n e int\u00e9ntalo de nuevo.";
                            }
                        } else {
                            message = "No pudimos conectarnos con la tienda. Revisa tu conexi\u00f3n e int\u00e9ntalo de nuevo.";
                        }
                    } else {
                        message = "No pudimos conectarnos con la tienda. Revisa tu conexi\u00f3n e int\u00e9ntalo de nuevo.";
                    }
                    result = new ErrorResult(message);
                }
            } finally {
                AppUtils.closeErrorStream(connection);
            }
        } catch (Exception e) {
            // Exceptions while connecting or reading give the generic connection message instead
            // of propagating.
            result = new ErrorResult("No pudimos conectarnos con la tienda. Revisa tu conexi\u00f3n e int\u00e9ntalo de nuevo.");
        }
        return result;
    }
}
