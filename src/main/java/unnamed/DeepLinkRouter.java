/*
 * Turns a URI into an in-app route and then into an Intent for that screen. parseUri filters
 * first: it sends app schemes, non-HTTP(S) schemes, the listed outside hosts and /app paths out as
 * external, and returns unmatched for any host other than the store's. For store URLs it may store
 * an affiliate tracking cookie as a side effect. It then tries path patterns (order tracking,
 * information, catalog, product, brands) before falling back to the `route` query value from
 * getRoute. buildIntent switches on the RouteMatch type's ordinal, so RouteType's constant order
 * must stay in step with its case labels.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;

import cl.renmezo.app.AccountActivity;
import cl.renmezo.app.AddressesActivity;
import cl.renmezo.app.AffiliateActivity;
import cl.renmezo.app.BrandsActivity;
import cl.renmezo.app.CartActivity;
import cl.renmezo.app.CatalogActivity;
import cl.renmezo.app.CheckoutActivity;
import cl.renmezo.app.ContactActivity;
import cl.renmezo.app.GdprActivity;
import cl.renmezo.app.OrderTrackingActivity;
import cl.renmezo.app.OrdersActivity;
import cl.renmezo.app.ProfileActivity;
import cl.renmezo.app.RegisterActivity;
import cl.renmezo.app.ResetPasswordActivity;
import cl.renmezo.app.ReturnFormActivity;
import cl.renmezo.app.ReturnsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

/**
 * Maps store URLs to native screens.
 * Unknown routes fall through so the web view handles them normally.
 * Affiliate tracking codes are stored in {@link #parseUri} for every store URL.
 */
public abstract class DeepLinkRouter {

    // Language prefixes such as `es-es` in `/es-es/information/seguimiento`.
    public static final PatternValidator LOCALE_PATTERN = new PatternValidator("^[a-z]{2}-[a-z]{2}$");
    /**
     * Allows only 1 to 64 ASCII letters and digits, so the value concatenated into the cookie
     * string below can never carry a `;` or `=` that would add cookie attributes.
     */
    public static final PatternValidator TRACKING_CODE_PATTERN = new PatternValidator("^[A-Za-z0-9]{1,64}$");

    // Hosts we must not claim (handlers like WhatsApp, Facebook, maps...).
    public static final Set<String> WEB_HOSTS = CoroutineUtils.setOf(new String[]{
            "wa.me",
            "api.whatsapp.com",
            "web.whatsapp.com",
            "facebook.com",
            "m.facebook.com",
            "www.facebook.com",
            "instagram.com",
            "www.instagram.com",
            "tiktok.com",
            "www.tiktok.com",
            "youtube.com",
            "www.youtube.com",
            "youtu.be",
            "maps.google.com",
            "goo.gl",
            "maps.app.goo.gl",
            "play.google.com"});

    // Schemes we must not claim (let the OS dispatch to the right handler).
    public static final Set<String> APP_SCHEMES = CoroutineUtils.setOf(new String[]{
            "tel",
            "mailto",
            "sms",
            "whatsapp",
            "intent",
            "market",
            "geo"});

    /**
     * Both spellings lead to the same checkout route; they are tested by set membership in the
     * query-route fallback.
     */
    public static final Set<String> CHECKOUT_ROUTES = CoroutineUtils.setOf(new String[]{
            "checkout/checkout",
            "extension/stepcheckout/checkout/checkout"});

    /**
     * Returns the matched route, [ExternalUrlResult] for links that other apps
     * should handle, or [UnmatchedResult] so the caller can decide what to do.
     */
    public static ParseResult parseUri(Uri uri) {
        String scheme = uri.getScheme();
        // A URI without a scheme, such as a relative reference, is left to the caller as unmatched
        // rather than sent to another app.
        if (scheme == null) return UnmatchedResult.INSTANCE;

        // Schemes and hosts are case-insensitive. Locale.ROOT avoids
        // locale-sensitive lowercasing (e.g. "I" → "ı" in Turkish locale).
        String normalisedScheme = scheme.toLowerCase(Locale.ROOT);
        if (APP_SCHEMES.contains(normalisedScheme)) return ExternalUrlResult.INSTANCE;
        // Any remaining non-web scheme, for example `ftp`, also goes external; only http and https
        // reach the host checks.
        if (!CoroutineUtils.areEqual(normalisedScheme, "http") && !CoroutineUtils.areEqual(normalisedScheme, "https")) return ExternalUrlResult.INSTANCE;

        String host = uri.getHost();
        // Hostless URIs such as `https:foo` return unmatched rather than external.
        if (host == null) return UnmatchedResult.INSTANCE;

        String normalisedHost = host.toLowerCase(Locale.ROOT);
        // The host is lowercased before lookup, so an uppercase spelling of a listed host still
        // goes external.
        if (WEB_HOSTS.contains(normalisedHost)) return ExternalUrlResult.INSTANCE;
        // Only the bare store host and its `www` form go on to routing; every other host,
        // subdomains included, is unmatched.
        if (!CoroutineUtils.areEqual(normalisedHost, "shop.example") && !normalisedHost.equals("www.shop.example")) return UnmatchedResult.INSTANCE;

        // Paths under /app are left to external handlers.
        String firstPathSegment = CollectionUtils.first(uri.getPathSegments());
        // This compares the raw segment before any lowercasing, so `/app/...` matches but
        // `/App/...` does not.
        if (CoroutineUtils.areEqual(firstPathSegment, "app")) return ExternalUrlResult.INSTANCE;

        // Affiliate tracking: on any store URL, store a valid code as a cookie,
        // unless a tracking cookie is already set.
        String tracking = uri.getQueryParameter("tracking");
        // This runs before any route matching, so even store URLs that end up unmatched can record
        // a code, and every parseUri call on such a URL may write the cookie store.
        if (tracking != null && TRACKING_CODE_PATTERN.matches(tracking)) {
            CookieManager cookieManager = CookieManager.getInstance();
            String existingCookies = cookieManager.getCookie("https://shop.example/");
            // The first stored code wins: once the cookie string contains `tracking=`, later codes
            // are ignored.
            if (existingCookies == null || !StringUtils.contains(existingCookies, "tracking=")) {
                cookieManager.setCookie(
                        "https://shop.example/",
                        "tracking=" + tracking + "; path=/; Secure");
                // Flushing writes the new cookie to persistent storage right away, so it outlives
                // the process even if no later flush runs.
                cookieManager.flush();
            }
        }

        List<String> segments = uri.getPathSegments();
        // All path matching uses this lowercased copy, while seo values below come from the
        // original `uri.getPathSegments()`, so they keep their case.
        List<String> path = new ArrayList<>(CollectionSizes.sizeOf(segments));
        for (String segment : segments) {
            path.add(segment.toLowerCase(Locale.ROOT));
        }

        // The last two path segments identify the order tracking page.
        int size = path.size();
        List trackingPath;
        // With two or fewer segments the whole path is compared, so `/information/seguimiento`
        // matches. Longer paths keep only the last two, so `/es-es/information/seguimiento` also
        // matches, with any prefix.
        if (2 >= size) {
            trackingPath = CollectionUtils.copyOf(path);
        } else {
            ArrayList<String> lastTwo = new ArrayList<>(2);
            for (int i = size - 2; i < size; i++) {
                lastTwo.add(path.get(i));
            }
            trackingPath = lastTwo;
        }

        RouteMatch route = null;
        // Only keys present in the query are copied; a link with neither gives an empty map, and
        // buildIntent then puts null extras.
        if (trackingPath.equals(ArrayUtils.asList(new String[]{"information", "seguimiento"}))) {
            Iterable keys = ArrayUtils.asList(new String[]{"order_id", "email"});
            List<CountryEntry> entries = new ArrayList<>();
            for (String key : (Iterable<String>) keys) {
                String value = uri.getQueryParameter(key);
                CountryEntry entry = value != null ? new CountryEntry(key, value) : null;
                if (entry == null) continue;
                entries.add(entry);
            }
            route = new RouteMatch(RouteType.ORDER_TRACKING, MapUtils.toMap(entries));
        } else if (CoroutineUtils.areEqual(getRoute(uri), "information/information") && CoroutineUtils.areEqual(uri.getQueryParameter("information_id"), "5")) {
            Iterable keys = ArrayUtils.asList(new String[]{"order_id", "email"});
            List<CountryEntry> entries = new ArrayList<>();
            for (String key : (Iterable<String>) keys) {
                String value = uri.getQueryParameter(key);
                CountryEntry entry = value != null ? new CountryEntry(key, value) : null;
                if (entry == null) continue;
                entries.add(entry);
            }
            route = new RouteMatch(RouteType.ORDER_TRACKING, MapUtils.toMap(entries));
        } else {
            int len = path.size();
            // `/information/{seo}` or `/{locale}/information/{seo}`
            if (2 <= len && len < 4 && CoroutineUtils.areEqual(path.get(path.size() - 2), "information") && (path.size() == 2 || LOCALE_PATTERN.matches(path.get(0)))) {
                Map params = Collections.singletonMap("seo", CollectionUtils.joinPath(uri.getPathSegments()));
                route = new RouteMatch(RouteType.INFORMATION, params);
            } else {
                String informationId = null;
                if (CoroutineUtils.areEqual(getRoute(uri), "information/information")) {
                    String id = uri.getQueryParameter("information_id");
                    // Only ids that NumberParser accepts are routed; `information_id=abc` falls on
                    // to the catalog checks.
                    if (id != null && NumberParser.parse(id) != null) {
                        informationId = id;
                    }
                }
                if (informationId != null) {
                    Map params = Collections.singletonMap("information_id", informationId);
                    route = new RouteMatch(RouteType.INFORMATION, params);
                } else {
                    List<String> pathSegments = uri.getPathSegments();
                    // Index 0 for `/catalog/...`, 1 for `/es-es/catalog/...`, and -1 otherwise;
                    // the size test on the next line requires at least one segment after
                    // `catalog`.
                    int catalogIndex = CoroutineUtils.areEqual(CollectionUtils.first(path), "catalog") ? 0 : (path.size() > 1 && CoroutineUtils.areEqual(path.get(1), "catalog") && LOCALE_PATTERN.matches(path.get(0)) ? 1 : -1);
                    if (catalogIndex >= 0 && pathSegments.size() > catalogIndex + 1) {
                        // Everything after the `catalog` segment forms the category seo path.
                        int startOffset = catalogIndex + 1;
                        if (startOffset < 0) {
                            ArgumentChecks.failNegativeCount("Requested element count ", startOffset, " is less than zero.");
                            return null;
                        }
                        List remaining;
                        if (startOffset == 0) {
                            remaining = CollectionUtils.copyOf(pathSegments);
                        } else {
                            // Example: for `/es-es/catalog/ropa/hombre` the offset is 2 and the
                            // count is 2, so the tail is `ropa`, `hombre`.
                            int count = pathSegments.size() - startOffset;
                            if (count <= 0) {
                                remaining = EmptyLists.INSTANCE;
                            } else if (count == 1) {
                                remaining = ApiCause.listOf(CollectionUtils.joinPath(pathSegments));
                            } else {
                                ArrayList<String> tail = new ArrayList<>(count);
                                // Index access is used only for random-access lists; other lists
                                // are walked with an iterator that starts at the offset, which
                                // avoids repeated positional lookups.
                                if (pathSegments instanceof RandomAccess) {
                                    int segmentCount = pathSegments.size();
                                    for (int i = startOffset; i < segmentCount; i++) {
                                        tail.add(pathSegments.get(i));
                                    }
                                } else {
                                    Iterator<String> iterator = pathSegments.listIterator(startOffset);
                                    while (iterator.hasNext()) {
                                        tail.add(iterator.next());
                                    }
                                }
                                remaining = tail;
                            }
                        }
                        // The tail is joined with `/` as the separator, so the example above
                        // yields the seo value `ropa/hombre`.
                        Map params = Collections.singletonMap("seo", CollectionUtils.joinToString(remaining, "/", null, null, null, 62));
                        route = new RouteMatch(RouteType.CATEGORY, params);
                    } else {
                        // Uses the same index rule as catalog, and likewise needs at least one
                        // segment after `product` before a seo route is built.
                        int productSeoIndex = CoroutineUtils.areEqual(CollectionUtils.first(path), "product") ? 0 : (path.size() > 1 && CoroutineUtils.areEqual(path.get(1), "product") && LOCALE_PATTERN.matches(path.get(0)) ? 1 : -1);
                        if (productSeoIndex >= 0 && pathSegments.size() > productSeoIndex + 1) {
                            Map params = Collections.singletonMap("seo", CollectionUtils.joinPath(pathSegments));
                            route = new RouteMatch(RouteType.PRODUCT, params);
                        } else {
                            int brandPrefixIndex = CoroutineUtils.areEqual(CollectionUtils.first(path), "brands") ? 0 : (path.size() > 1 && CoroutineUtils.areEqual(path.get(1), "brands") && LOCALE_PATTERN.matches(path.get(0)) ? 1 : -1);
                            // This shared empty map is the default for routes without parameters;
                            // the returns and order branches replace it when an order_id is
                            // present.
                            Map params = EmptyMaps.INSTANCE;
                            // Unlike catalog and product, a bare `/brands` or `/es-es/brands`
                            // still matches and opens the brand list, while any further segment
                            // gives a single brand by seo.
                            if (brandPrefixIndex >= 0) {
                                if (pathSegments.size() > brandPrefixIndex + 1) {
                                    Map seoParams = Collections.singletonMap("seo", CollectionUtils.joinPath(pathSegments));
                                    route = new RouteMatch(RouteType.BRAND, seoParams);
                                } else {
                                    route = new RouteMatch(RouteType.BRANDS, params);
                                }
                            } else {
                                // This fallback is reached only when no path pattern matched; the
                                // value has already been cut at the first `|` by getRoute.
                                String queryRoute = getRoute(uri);
                                if (CoroutineUtils.areEqual(queryRoute, "product/manufacturer")) {
                                    route = new RouteMatch(RouteType.BRANDS, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "product/manufacturer.info") || CoroutineUtils.areEqual(queryRoute, "product/manufacturer/info")) {
                                    String manufacturerId = uri.getQueryParameter("manufacturer_id");
                                    // A missing or non-numeric manufacturer_id leaves the route
                                    // null, which ends as unmatched.
                                    String string = manufacturerId != null && NumberParser.parse(manufacturerId) != null ? manufacturerId : null;
                                    if (string != null) {
                                        Map idParams = Collections.singletonMap("manufacturer_id", string);
                                        route = new RouteMatch(RouteType.BRAND, idParams);
                                    } else {
                                        route = null;
                                    }
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/affiliate") || CoroutineUtils.areEqual(queryRoute, "account/tracking")) {
                                    route = new RouteMatch(RouteType.AFFILIATE, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/account") || CoroutineUtils.areEqual(queryRoute, "account/login")) {
                                    route = new RouteMatch(RouteType.ACCOUNT, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/forgotten.reset") || CoroutineUtils.areEqual(queryRoute, "account/forgotten/reset")) {
                                    String email = uri.getQueryParameter("email");
                                    String code = uri.getQueryParameter("code");
                                    // Both values must be present and non-blank; for example, an
                                    // email with `code=%20` is unmatched.
                                    if (email == null || StringUtils.isBlank(email) || code == null || StringUtils.isBlank(code)) {
                                        route = null;
                                    } else {
                                        Map resetParams = MapUtils.mapOf(
                                                new CountryEntry("email", email),
                                                new CountryEntry("code", code));
                                        route = new RouteMatch(RouteType.RESET_PASSWORD, resetParams);
                                    }
                                } else if (CoroutineUtils.areEqual(queryRoute, "information/contact")) {
                                    route = new RouteMatch(RouteType.CONTACT, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "information/gdpr")) {
                                    route = new RouteMatch(RouteType.GDPR, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "information/sitemap")) {
                                    // The sitemap route opens search with no query parameters.
                                    route = new RouteMatch(RouteType.SEARCH, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/newsletter")) {
                                    route = new RouteMatch(RouteType.NEWSLETTER, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "checkout/cart")) {
                                    route = new RouteMatch(RouteType.CART, params);
                                } else if (CHECKOUT_ROUTES.contains(queryRoute)) {
                                    route = new RouteMatch(RouteType.CHECKOUT, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "product/special")) {
                                    route = new RouteMatch(RouteType.SPECIALS, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/wishlist")) {
                                    route = new RouteMatch(RouteType.WISHLIST, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/register")) {
                                    route = new RouteMatch(RouteType.REGISTER, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/edit")) {
                                    route = new RouteMatch(RouteType.PROFILE, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/password")) {
                                    route = new RouteMatch(RouteType.PASSWORD, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/address")) {
                                    route = new RouteMatch(RouteType.ADDRESSES, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/returns")) {
                                    route = new RouteMatch(RouteType.RETURNS, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/returns.add") || CoroutineUtils.areEqual(queryRoute, "account/returns/add")) {
                                    String orderId = uri.getQueryParameter("order_id");
                                    if (orderId != null) {
                                        // The order id is copied unvalidated as a string;
                                        // buildIntent parses it and uses 0 when parsing fails.
                                        params = Collections.singletonMap("order_id", orderId);
                                    }
                                    route = new RouteMatch(RouteType.RETURN_FORM, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/order")) {
                                    route = new RouteMatch(RouteType.ORDERS, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "account/order.info") || CoroutineUtils.areEqual(queryRoute, "account/order/info")) {
                                    String orderId = uri.getQueryParameter("order_id");
                                    if (orderId != null) {
                                        params = Collections.singletonMap("order_id", orderId);
                                    }
                                    // This uses the same ORDERS type as the order list, but with
                                    // an order_id that buildIntent uses to open a single order.
                                    route = new RouteMatch(RouteType.ORDERS, params);
                                } else if (CoroutineUtils.areEqual(queryRoute, "product/product")) {
                                    String productId = uri.getQueryParameter("product_id");
                                    // Same numeric check as manufacturer_id; `product_id=x` ends
                                    // as unmatched.
                                    String string = productId != null && NumberParser.parse(productId) != null ? productId : null;
                                    if (string != null) {
                                        Map idParams = Collections.singletonMap("product_id", string);
                                        route = new RouteMatch(RouteType.PRODUCT, idParams);
                                    } else {
                                        route = null;
                                    }
                                } else if (CoroutineUtils.areEqual(queryRoute, "product/category")) {
                                    String path2 = uri.getQueryParameter("path");
                                    // A blank `path` value is rejected just like a missing one.
                                    String string = path2 != null && !StringUtils.isBlank(path2) ? path2 : null;
                                    if (string != null) {
                                        Map pathParams = Collections.singletonMap("path", string);
                                        route = new RouteMatch(RouteType.CATEGORY, pathParams);
                                    } else {
                                        route = null;
                                    }
                                } else {
                                    // Only plain searches are handled natively.
                                    if (!CoroutineUtils.areEqual(queryRoute, "product/search") || uri.getQueryParameter("category_id") != null || uri.getQueryParameter("description") != null) return UnmatchedResult.INSTANCE;
                                    String query = uri.getQueryParameter("search");
                                    if (query == null) {
                                        // `tag` is used only when `search` is absent; with neither
                                        // present the search screen opens with an empty map.
                                        query = uri.getQueryParameter("tag");
                                    }
                                    if (query != null) {
                                        params = Collections.singletonMap("search", query);
                                    }
                                    route = new RouteMatch(RouteType.SEARCH, params);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every branch that rejected its parameters leaves route null, so all of them collapse
        // into the single unmatched result.
        return route != null ? (ParseResult) route : UnmatchedResult.INSTANCE;
    }

    /**
     * Extract `?route=...` from the query string, stripping anything after the `|`
     * separator.
     */
    public static String getRoute(Uri uri) {
        String route = uri.getQueryParameter("route");
        if (route != null) {
            // 124 is the character code of `|`; for example `account/order|x` gives
            // `account/order`, and a value without the separator is returned whole.
            int splitIndex = route.indexOf(124, 0);
            String string = splitIndex == -1 ? route : route.substring(0, splitIndex);
            return string;
        } else {
            return null;
        }
    }

    /**
     * Convert a [RouteMatch] into an Intent using per-screen factories.
     */
    public static Intent buildIntent(Context context, RouteMatch match, String webUrl) {
        // Values are read with String casts, so every map built by parseUri must hold String
        // values only.
        Map params = match.params;
        int defaultId = 0;
        // Cases are keyed to RouteType ordinals, so reordering or inserting constants changes
        // which screen opens; any ordinal without a case throws UnsupportedRouteException.
        switch (match.type.ordinal()) {
            case 0: {
                String orderId = (String) params.get("order_id");
                String email = (String) params.get("email");
                // Keys missing from the link arrive as null extras.
                return new Intent(context, OrderTrackingActivity.class).putExtra("order_id", orderId).putExtra("email", email);
            }
            case 1:
                // Only one of `path` or `seo` is set, depending on whether the query or the path
                // form matched; the other is passed as null.
                return ApiCause.buildCategoryIntent(context, (String) params.get("path"), (String) params.get("seo"), webUrl);
            case 2: {
                String search = (String) params.get("search");
                return new Intent(context, CatalogActivity.class).putExtra("search_mode", true).putExtra("search", search);
            }
            case 3: {
                String productId = (String) params.get("product_id");
                // Seo-based product routes carry no id, so null is passed on with the seo value.
                Integer productIdValue = productId != null ? NumberParser.parse(productId) : null;
                return ApiCache.buildProductIntent(context, productIdValue, (String) params.get("seo"), null, webUrl, 8);
            }
            case 4:
                return new Intent(context, AccountActivity.class);
            case 5: {
                String orderId = (String) params.get("order_id");
                if (orderId != null) {
                    Integer orderNumber = NumberParser.parse(orderId);
                    // A numeric order id opens that order by number; a missing or unparsable one
                    // falls back to the order list.
                    if (orderNumber != null) {
                        return new Intent(context, OrderTrackingActivity.class).putExtra("account_order", orderNumber.intValue());
                    }
                }
                return new Intent(context, OrdersActivity.class);
            }
            case 6:
                return new Intent(context, CartActivity.class);
            case 7:
                return new Intent(context, CheckoutActivity.class);
            case 8:
                // The specials screen gets a fixed web URL, not the webUrl argument.
                return new Intent(context, CatalogActivity.class)
                        .putExtra("special", true)
                        .putExtra("web_url", "https://shop.example/index.php?route=product/special&language=es-es");
            case 9:
                return new Intent(context, CatalogActivity.class).putExtra("wishlist", true);
            case 10:
                return new Intent(context, RegisterActivity.class);
            case 11:
                return new Intent(context, ProfileActivity.class).putExtra("mode", "profile");
            case 12:
                return new Intent(context, ProfileActivity.class).putExtra("mode", "password");
            case 13:
                return new Intent(context, AddressesActivity.class);
            case 14:
                return new Intent(context, ReturnsActivity.class);
            case 15: {
                String orderId = (String) params.get("order_id");
                Integer orderIdValue = orderId != null ? NumberParser.parse(orderId) : null;
                return new Intent(context, ReturnFormActivity.class)
                        .putExtra("order_id", orderIdValue != null ? orderIdValue.intValue() : defaultId);
            }
            case 16: {
                String email = (String) params.get("email");
                String emailValue = email == null ? "" : email;
                String code = (String) params.get("code");
                // parseUri already requires both values to be non-blank; the empty-string defaults
                // apply only to matches built elsewhere.
                String codeValue = code != null ? code : "";
                return new Intent(context, ResetPasswordActivity.class).putExtra("email", emailValue).putExtra("code", codeValue);
            }
            case 17:
                // Only contact, brand and the category, product and information factories receive
                // the original webUrl.
                return new Intent(context, ContactActivity.class).putExtra("web_url", webUrl);
            case 18:
                return new Intent(context, BrandsActivity.class);
            case 19: {
                String manufacturerId = (String) params.get("manufacturer_id");
                Integer manufacturerValue = manufacturerId != null ? NumberParser.parse(manufacturerId) : null;
                String brandSeo = (String) params.get("seo");
                // A brand found by seo has no id, so it is sent with manufacturer_id 0 and its
                // seo; a brand found by id gets a null brand_seo.
                int manufacturerInt = manufacturerValue != null ? manufacturerValue.intValue() : defaultId;
                return new Intent(context, CatalogActivity.class).putExtra("manufacturer_id", manufacturerInt).putExtra("brand_seo", brandSeo).putExtra("web_url", webUrl);
            }
            case 20:
                return new Intent(context, AffiliateActivity.class);
            case 21:
                return new Intent(context, GdprActivity.class);
            case 22:
                return new Intent(context, AccountActivity.class);
            case 23: {
                String informationId = (String) params.get("information_id");
                // Either the numeric id or the seo is set, never both, so the factory gets the
                // other as null.
                Integer informationIdValue = informationId != null ? NumberParser.parse(informationId) : null;
                return InformationIntents.buildInformationIntent(context, informationIdValue, (String) params.get("seo"), webUrl);
            }
            default:
                throw new UnsupportedRouteException();
        }
    }
}
