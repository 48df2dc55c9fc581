/*
 * Runs one of three coroutine bodies picked by label: 0 saves an address form through
 * StoreApi.sendRequest, 1 puts a value into a StateChangeEventCache under a key, and the default
 * body posts a product's add-to-cart request and turns the JSON reply into a success, rejection or
 * failure result. Each call goes through invoke, which builds a fresh instance with create and
 * runs its invokeSuspend with Unit, so captured values pass from the original instance to the copy
 * that does the work.
 */
package unnamed;

import cl.renmezo.app.AddressFormActivity;
import cl.renmezo.app.ProductActivity;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CheckoutSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the three bodies this instance runs.
    public final byte label;
    /**
     * For labels 0 and 2 the constructor sets this, while for label 1 create assigns it afterwards
     * from the object it is given.
     */
    public Object receiver;
    public final Object extra1;
    public final Object extra2;

    /**
     * Used for labels 0 and 2, which carry their label explicitly; receiver, extra1 and extra2
     * must have the types the matching invokeSuspend branch casts them to.
     */
    public CheckoutSuspendLambda(Object arg0, BaseActivity extra1, Object extra2, Continuation completion, byte label) {
        super(2, completion);
        this.label = label;
        receiver = arg0;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    /**
     * Label 1 only, with the cache key and value; receiver stays null until create fills it with
     * the cache.
     */
    public CheckoutSuspendLambda(CacheKey key, Long value, Continuation completion) {
        super(2, completion);
        label = 1;
        extra1 = key;
        extra2 = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte label = this.label;
        Unit unit = Unit.INSTANCE;
        // Cases 0 and 2 return whatever the body returns, while case 1 discards its body's result
        // and always returns Unit.
        switch (label) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) p1;
                return ((CheckoutSuspendLambda) this.create(scope, (Continuation) p2)).invokeSuspend(unit);
            }
            case 1: {
                StateChangeEventCache cache = (StateChangeEventCache) p1;
                ((CheckoutSuspendLambda) this.create(cache, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) p1;
                return ((CheckoutSuspendLambda) this.create(scope, (Continuation) p2)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        byte label = this.label;
        Object extra2 = this.extra2;
        Object extra1 = this.extra1;
        switch (label) {
            case 0:
                // Labels 0 and 2 ignore the object argument and copy this instance's receiver;
                // only label 1 takes its receiver from the argument.
                return new CheckoutSuspendLambda((Account) this.receiver, (AddressFormActivity) extra1, (Map) extra2, continuation, (byte) 0);
            case 1: {
                final CheckoutSuspendLambda created = new CheckoutSuspendLambda((CacheKey) extra1, (Long) extra2, continuation);
                created.receiver = object;
                return created;
            }
            default:
                return new CheckoutSuspendLambda((ProductDetails) this.receiver, (ProductActivity) extra1, (Set) extra2, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultChecks.throwOnFailure(result);
                List entries = StoreApi.entries;
                Account account = (Account) this.receiver;
                AddressFormActivity activity = (AddressFormActivity) this.extra1;
                int requestCode = AddressFormActivity.requestCode;
                Number addressId = (Integer) activity.addressId.getValue();
                Map fields = (Map) this.extra2;
                // With no address id the request uses the bare save route; otherwise the suffix
                // that StringHelper.append builds from "&address_id=" and the id is concatenated
                // onto it.
                return StoreApi.sendRequest("account/address.save"
                        .concat(addressId != null ? StringHelper.append("&address_id=", addressId.intValue()) : ""), account, fields);
            }
            case 1: {
                ResultChecks.throwOnFailure(result);
                StateChangeEventCache cache = (StateChangeEventCache) this.receiver;
                CacheKey key = (CacheKey) this.extra1;
                Long value = (Long) this.extra2;
                cache.put(key, value);
                return Unit.INSTANCE;
            }
            default: {
                ResultChecks.throwOnFailure(result);
                final int productId = ((ProductDetails) this.receiver).id;
                final ProductActivity productActivity = (ProductActivity) this.extra1;
                final int quantity = productActivity.quantity;
                final LinkedHashMap optionValues = productActivity.optionValues;
                // Copies each option's values into a list, keeping the option order of the
                // LinkedHashMap so parameters follow the order in which options were added.
                final LinkedHashMap optionSelections = new LinkedHashMap<>(MapHelper.capacity(optionValues.size()));
                for (final Map.Entry entry : (Set<Map.Entry>) optionValues.entrySet()) {
                    optionSelections.put(entry.getKey(), CollectionHelper.toList((Iterable) entry.getValue()));
                }
                final Set multiSelectIds = (Set) this.extra2;
                Object addToCartSync;
                try {
                    final ParamBuilder params = new ParamBuilder(10);
                    // Parameters go in order: product_id, quantity, then the option entries.
                    params.add("product_id=" + productId);
                    params.add("quantity=" + quantity);
                    for (final Map.Entry entry2 : (Set<Map.Entry>) optionSelections.entrySet()) {
                        final int intValue = ((Number) entry2.getKey()).intValue();
                        final List list = (List) entry2.getValue();
                        // Option ids are boxed to Integer for this lookup, so the set must hold
                        // Integer ids; a multi-select option sends every value, for example option
                        // 7 with values 3 and 4 gives option%5B7%5D%5B%5D=3 and
                        // option%5B7%5D%5B%5D=4.
                        if (multiSelectIds.contains(intValue)) {
                            final Iterator iterator = list.iterator();
                            while (iterator.hasNext()) {
                                final int n = ((Number) iterator.next()).intValue();
                                params.add(URLEncoder.encode("option[" + intValue + "][]", "UTF-8") + "=" + n);
                            }
                            continue;
                        }
                        // A single-select option sends only its first value, for example
                        // option%5B7%5D=3, and an option with an empty list sends nothing.
                        final Number first = (Integer) CollectionHelper.firstOrNull(list);
                        if (first != null) {
                            final int n2 = first.intValue();
                            params.add(URLEncoder.encode("option[" + intValue + "]", "UTF-8") + "=" + n2);
                        }
                    }
                    params.ensureMutable();
                    params.readOnly = true;
                    // The parameters are joined with "&" into a body such as
                    // product_id=12&quantity=2&option%5B7%5D=3, with the shared EMPTY builder used
                    // when none were added.
                    final HttpURLConnection connection = Http.post("https://shop.example/index.php?route=checkout/cart.add&language=es-es",
                            CollectionHelper.joinToString(params.length <= 0 ? ParamBuilder.EMPTY : params, "&", null, null, null, 62));
                    try {
                        Object response;
                        try {
                            // A failure while reading or parsing becomes a FailureResult, which
                            // the null check below turns into CartAddFailed.
                            response = new JSONObject((String) Http.readResponse(connection).body);
                        } catch (Throwable e) {
                            response = new FailureResult(e);
                        }
                        String message = null;
                        final JSONObject json = (JSONObject) (response instanceof FailureResult ? null : response);
                        if (json == null) {
                            addToCartSync = new CartAddFailed();
                        } else if (json.has("success")) {
                            // A reply containing "success" also sets LifecycleScope.reloadPending
                            // before returning the success result.
                            LifecycleScope.reloadPending = true;
                            addToCartSync = CartAddSuccess.INSTANCE;
                        } else {
                            // Errors keyed "option_<id>" belong to an option; any other key is the general message.
                            final JSONObject errors = json.optJSONObject("error");
                            final LinkedHashMap optionErrors = new LinkedHashMap<>();
                            if (errors != null) {
                                final Iterator<String> keys = errors.keys();
                                if (keys != null) {
                                    while (keys.hasNext()) {
                                        final String key = keys.next();
                                        final String error = errors.optString(key);
                                        // Traced: "option_12" yields id 12 and goes into
                                        // optionErrors; "warning", "option_x" and a bare "5" all
                                        // fail the combined test and become the message, and when
                                        // several do, the last key iterated wins.
                                        final Integer errorOptionId = NumberParsing.toIntOrNull(key.startsWith("option_") ? key.substring(7) : key);
                                        if (key.startsWith("option_") && errorOptionId != null) {
                                            optionErrors.put(errorOptionId, error);
                                            continue;
                                        }
                                        message = error;
                                    }
                                }
                            }
                            // The message stays null when every error belonged to an option or the
                            // error object was missing.
                            addToCartSync = new CartAddRejected(optionErrors, message);
                        }
                    } finally {
                        // Runs on every path once the connection is open, including after a parse
                        // failure.
                        Connections.close(connection);
                    }
                } catch (final Exception ex) {
                    addToCartSync = new CartAddFailed();
                }
                return addToCartSync;
            }
        }
    }
}
