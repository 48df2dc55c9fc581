/*
 * Turns raw API inputs into the shop's model objects, or into small strings and flags, with the
 * branch chosen by the byte `kind` given at construction. Most kinds expect an org.json JSONObject
 * and read fields with opt* getters, so absent keys yield library defaults (0, false, "") or
 * explicit defaults written in the call. The list-producing kinds work in two passes: they first
 * collect only the array elements that are JSON objects, then map each one to a model. Kinds 24
 * and 25 build nested parsers of other kinds for the members of a child object. Any exception,
 * checked or not, leaves parse unwrapped through `rethrow`.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state besides `kind`, so one instance can parse any number of inputs of the type its
 * kind expects; kinds 24 and 25 also create fresh instances for nested values.
 */
public final class ResponseParser implements JsonParser {
    /**
     * Branch selector for `parse`: 0 to 28 each have a case, and every other value falls into the
     * default branch, which expects a Result. The constructor does not check the value, so a wrong
     * kind shows up only as a ClassCastException or a wrong result when parse runs.
     */
    public final byte kind;

    public ResponseParser(final byte kind) {
        this.kind = kind;
    }

    /**
     * The runtime type of `input` must fit the kind: a Map.Entry<String, String> for 0, 2, 3 and
     * 23, a Byte for 13, a Result for the default branch and a JSONObject for all other kinds. A
     * mismatch throws ClassCastException, which passes through the catch unchanged. The result is
     * typed Object, so callers must cast it to the model the kind produces.
     */
    @Override
    public final Object parse(final Object input) {
        // The try covers every branch so the checked UnsupportedEncodingException declared by
        // URLEncoder.encode needs no throws clause; the catch hands it on as it is.
        try {
            switch (this.kind) {
                case 0: {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) input;
                    // Form-encodes key and value separately and joins them with "=", so a key
                    // "first name" with value "a&b" gives "first+name=a%26b" (space becomes "+",
                    // "&" becomes "%26"). Callers can then join several such pairs into a request
                    // body.
                    return URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
                }

                case 1: {
                    JSONObject json = (JSONObject) input;
                    // optJSONArray gives null both when "history" is absent and when it is not an
                    // array; the range below then has length 0 and the return ends up with no
                    // history entries.
                    JSONArray history = json.optJSONArray("history");
                    // optInt yields 0 when the key is absent or not numeric, so an id of 0 means
                    // "not supplied" here and in the other branches that read ids.
                    int returnId = json.optInt("return_id");
                    int orderId = json.optInt("order_id");
                    String dateOrdered = json.optString("date_ordered");
                    // StringUtils.optFallback is passed the previously read value, the object and
                    // a new key; the same call shape recurs for model, action, comment and the
                    // other paired fields in later branches.
                    String dateAdded = StringUtils.optFallback(dateOrdered, json, "date_added");
                    String product = json.optString("product");
                    String model = StringUtils.optFallback(product, json, "model");
                    int quantity = json.optInt("quantity");
                    boolean opened = json.optBoolean("opened");
                    String reason = json.optString("reason");
                    String action = StringUtils.optFallback(reason, json, "action");
                    String status = json.optString("status");
                    String comment = StringUtils.optFallback(status, json, "comment");
                    // The range covers the indices of the history array; with no array its bound
                    // is 0, so neither loop below runs.
                    IntRange range = Ranges.until(0, history != null ? history.length() : 0);
                    ArrayList<JSONObject> historyObjects = new ArrayList<>();
                    Iterator iterator = range.iterator();
                    // hasNext is read as a field of IntIterator rather than called, so the cast is
                    // required on every test as well as on nextInt.
                    while (((IntIterator) iterator).hasNext) {
                        int index = ((IntIterator) iterator).nextInt();
                        JSONObject historyObject;
                        if (history != null) {
                            // optJSONObject returns null for elements that are not JSON objects,
                            // and those are skipped below; a history of [{"status":"Pending"},
                            // "x", null] yields one entry.
                            historyObject = history.optJSONObject(index);
                        } else {
                            historyObject = null;
                        }

                        if (historyObject != null) {
                            historyObjects.add(historyObject);
                        }
                    }

                    // Second pass: the list is sized from the filtered objects, and each surviving
                    // object becomes one OrderHistoryEntry in the same order as the JSON array.
                    ArrayList entries = new ArrayList(CollectionTransform.sizeOf(historyObjects));
                    Iterator<JSONObject> historyIterator = historyObjects.iterator();
                    while (historyIterator.hasNext()) {
                        JSONObject historyObject = historyIterator.next();
                        String entryStatus = historyObject.optString("status");
                        String entryDate = StringUtils.optFallback(entryStatus, historyObject, "date");
                        String entryComment = historyObject.optString("comment");
                        // Each entry takes the status, the date read through optFallback and the
                        // comment; missing strings arrive as the empty string from optString.
                        OrderHistoryEntry orderHistoryEntry = new OrderHistoryEntry(entryStatus, entryDate, entryComment);
                        entries.add(orderHistoryEntry);
                    }

                    // Constructor arguments follow the order in which the fields were read; the
                    // history list is passed as built, possibly with no elements.
                    return new ReturnDetails(returnId, orderId, dateOrdered, dateAdded, product, model, quantity, opened, reason, action, status, comment, entries);
                }

                case 2: {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) input;
                    // Same pair encoding as kind 0.
                    return URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
                }

                case 3: {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) input;
                    // Same pair encoding as kind 0.
                    return URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
                }

                case 4: {
                    JSONObject json = (JSONObject) input;

                    ProfileForm profile;
                    // A missing or false "logged" flag yields null instead of a profile, so
                    // callers must treat null as "no logged-in customer".
                    if (json.optBoolean("logged")) {
                        String firstname = json.optString("firstname");
                        String lastname = StringUtils.optFallback(firstname, json, "lastname");
                        String email = json.optString("email");
                        String telephone = StringUtils.optFallback(email, json, "telephone");
                        // optBoolean accepts a JSON boolean or the strings "true"/"false"; any
                        // other value, such as a number 1, reads as false.
                        boolean newsletter = json.optBoolean("newsletter");
                        boolean affiliate = json.optBoolean("affiliate");
                        boolean affiliateLevel = json.optBoolean("affiliate_level");
                        String customerToken = json.optString("customer_token");
                        // Built only on the logged-in path; every field is read from the same
                        // top-level object.
                        profile = new ProfileForm(firstname, lastname, email, telephone, newsletter, affiliate, affiliateLevel, customerToken);
                    } else {
                        profile = null;
                    }

                    return profile;
                }

                case 5: {
                    JSONObject json = (JSONObject) input;
                    JSONArray addresses = json.optJSONArray("addresses");
                    // Same two-pass pattern as kind 1: collect the object elements of "addresses",
                    // skipping other elements, then map each one.
                    IntRange range = Ranges.until(0, addresses != null ? addresses.length() : 0);
                    ArrayList<JSONObject> addressObjects = new ArrayList<>();
                    Iterator iterator = range.iterator();
                    while (((IntIterator) iterator).hasNext) {
                        int index = ((IntIterator) iterator).nextInt();
                        JSONObject addressObject;
                        if (addresses != null) {
                            addressObject = addresses.optJSONObject(index);
                        } else {
                            addressObject = null;
                        }

                        if (addressObject != null) {
                            addressObjects.add(addressObject);
                        }
                    }

                    // One Address per object element, in array order; a missing "addresses" key
                    // returns a list with no elements rather than null.
                    ArrayList result = new ArrayList(CollectionTransform.sizeOf(addressObjects));
                    Iterator<JSONObject> addressIterator = addressObjects.iterator();
                    while (addressIterator.hasNext()) {
                        JSONObject addressObject = addressIterator.next();
                        int addressId = addressObject.optInt("address_id");
                        String firstname = addressObject.optString("firstname");
                        String lastname = StringUtils.optFallback(firstname, addressObject, "lastname");
                        String address1 = addressObject.optString("address_1");
                        String address2 = StringUtils.optFallback(address1, addressObject, "address_2");
                        String city = addressObject.optString("city");
                        String postcode = StringUtils.optFallback(city, addressObject, "postcode");
                        int countryId = addressObject.optInt("country_id");
                        String country = addressObject.optString("country");
                        int zoneId = addressObject.optInt("zone_id");
                        String zone = addressObject.optString("zone");
                        // An address counts as default only when "default" is true or "true";
                        // absent means false.
                        boolean isDefault = addressObject.optBoolean("default");
                        // Argument order matches the read order; ids and the default flag come out
                        // as 0 and false when absent.
                        Address address = new Address(addressId, firstname, lastname, address1, address2, city, postcode, countryId, country, zoneId, zone, isDefault);
                        result.add(address);
                    }

                    return result;
                }

                case 6: {
                    JSONObject json = (JSONObject) input;
                    JSONArray returns = json.optJSONArray("returns");
                    // Same filtering of "returns" to its object elements as the earlier list
                    // branches.
                    IntRange range = Ranges.until(0, returns != null ? returns.length() : 0);
                    ArrayList<JSONObject> returnObjects = new ArrayList<>();
                    Iterator iterator = range.iterator();
                    while (((IntIterator) iterator).hasNext) {
                        int index = ((IntIterator) iterator).nextInt();
                        JSONObject returnObject;
                        if (returns != null) {
                            returnObject = returns.optJSONObject(index);
                        } else {
                            returnObject = null;
                        }

                        if (returnObject != null) {
                            returnObjects.add(returnObject);
                        }
                    }

                    ArrayList result = new ArrayList(CollectionTransform.sizeOf(returnObjects));
                    Iterator<JSONObject> returnIterator = returnObjects.iterator();
                    while (returnIterator.hasNext()) {
                        JSONObject returnObject = returnIterator.next();
                        int returnId = returnObject.optInt("return_id");
                        int orderId = returnObject.optInt("order_id");
                        String product = returnObject.optString("product");
                        int quantity = returnObject.optInt("quantity");
                        String status = returnObject.optString("status");
                        String dateAdded = StringUtils.optFallback(status, returnObject, "date_added");
                        // Each return summary keeps the ids, product, quantity, status and added
                        // date; array order is kept.
                        ReturnSummary summary = new ReturnSummary(returnId, orderId, product, quantity, status, dateAdded);
                        result.add(summary);
                    }

                    return result;
                }

                case 7: {
                    JSONObject json = (JSONObject) input;
                    // Whole-object delegation to ParcelWriter.parseCategoryPage; kind 16 does
                    // exactly the same.
                    return ParcelWriter.parseCategoryPage(json);
                }

                case 8: {
                    JSONObject json = (JSONObject) input;
                    JSONArray orders = json.optJSONArray("orders");
                    int total = json.optInt("total");
                    // When the keys are absent, page defaults to 1 and limit to 20; for example
                    // {"total":45,"orders":[...]} gives OrderList(45, 1, 20, ...).
                    int page = json.optInt("page", 1);
                    int limit = json.optInt("limit", 20);
                    IntRange range = Ranges.until(0, orders != null ? orders.length() : 0);
                    ArrayList<JSONObject> orderObjects = new ArrayList<>();
                    Iterator iterator = range.iterator();
                    while (((IntIterator) iterator).hasNext) {
                        int index = ((IntIterator) iterator).nextInt();
                        JSONObject orderObject;
                        if (orders != null) {
                            orderObject = orders.optJSONObject(index);
                        } else {
                            orderObject = null;
                        }

                        if (orderObject != null) {
                            orderObjects.add(orderObject);
                        }
                    }

                    ArrayList result = new ArrayList(CollectionTransform.sizeOf(orderObjects));
                    Iterator<JSONObject> orderIterator = orderObjects.iterator();
                    while (orderIterator.hasNext()) {
                        JSONObject orderObject = orderIterator.next();
                        int orderId = orderObject.optInt("order_id");
                        String status = orderObject.optString("status");
                        String dateAdded = StringUtils.optFallback(status, orderObject, "date_added");
                        // The order total is kept as the string the response sent, not parsed as a
                        // number.
                        String orderTotal = orderObject.optString("total");
                        int products = orderObject.optInt("products");
                        // Each order object becomes a ReturnRequest built from id, status, added
                        // date, total string and product count.
                        ReturnRequest request = new ReturnRequest(orderId, status, dateAdded, orderTotal, products);
                        result.add(request);
                    }

                    // total, page and limit come straight from the top level and are not derived
                    // from the number of parsed orders, so a page can hold 20 orders while total
                    // reads 45.
                    return new OrderList(total, page, limit, result);
                }

                case 9: {
                    JSONObject json = (JSONObject) input;
                    // Delegates the whole object to ExceptionUtils.parseSummary.
                    return ExceptionUtils.parseSummary(json);
                }

                case 10: {
                    JSONObject json = (JSONObject) input;
                    JSONObject agree = json.optJSONObject("agree");
                    // Defaults apply only when the key is absent or not numeric: group 1 and
                    // password length 6. An explicit 0 stays 0, as neither value is clamped.
                    int customerGroupId = json.optInt("customer_group_id", 1);
                    boolean telephoneDisplay = json.optBoolean("telephone_display");
                    boolean telephoneRequired = json.optBoolean("telephone_required");
                    int passwordLength = json.optInt("password_length", 6);
                    String agreeTitle;
                    // optString returns the empty string for a missing title, so the
                    // StringUtils.isBlank test is what decides whether the title becomes null; an
                    // absent "agree" object also gives null.
                    if (agree != null) {
                        agreeTitle = agree.optString("title");
                        if (agreeTitle != null) {
                            if (StringUtils.isBlank(agreeTitle)) {
                                agreeTitle = null;
                            }
                        }
                    } else {
                        agreeTitle = null;
                    }

                    String agreeUrl;
                    if (agree != null) {
                        // Handled like the title: a blank or missing url becomes null, so
                        // PasswordPolicy sees either a usable string or null.
                        agreeUrl = agree.optString("url");
                        if (agreeUrl != null) {
                            if (StringUtils.isBlank(agreeUrl)) {
                                agreeUrl = null;
                            }
                        }
                    } else {
                        agreeUrl = null;
                    }

                    // Telephone flags default to false when absent.
                    PasswordPolicy policy = new PasswordPolicy(customerGroupId, telephoneDisplay, telephoneRequired, passwordLength, agreeTitle, agreeUrl);
                    return policy;
                }

                case 11: {
                    JSONObject json = (JSONObject) input;
                    boolean enabled = json.optBoolean("enabled");
                    String commission = json.optString("commission");
                    String discount = StringUtils.optFallback(commission, json, "discount");
                    // optJSONObject returns null when "affiliate" is absent or not an object,
                    // which leaves `affiliate` null.
                    JSONObject affiliateObject = json.optJSONObject("affiliate");
                    AffiliateInfo affiliate;
                    if (affiliateObject != null) {
                        boolean active = affiliateObject.optBoolean("active");
                        String link = affiliateObject.optString("link");
                        String balance = StringUtils.optFallback(link, affiliateObject, "balance");
                        int visits = affiliateObject.optInt("visits");
                        String paymentMethod = affiliateObject.optString("payment_method");
                        // StoreApi.companyFieldKeys decides which extra keys are copied from the
                        // affiliate object into the fields map.
                        Iterable fieldKeys = StoreApi.companyFieldKeys;

                        // The map capacity is taken from CollectionUtils.capacityFor on the key
                        // count and never drops below 16.
                        int capacity = CollectionUtils.capacityFor(CollectionTransform.sizeOf(fieldKeys));
                        if (capacity < 16) {
                            capacity = 16;
                        }

                        // LinkedHashMap keeps insertion order, so the fields iterate in the order
                        // of companyFieldKeys.
                        Map<String, String> fields = new LinkedHashMap<>(capacity);
                        Iterator keyIterator = fieldKeys.iterator();
                        while (keyIterator.hasNext()) {
                            String key = (String) keyIterator.next();
                            // Every listed key gets an entry even when the affiliate object lacks
                            // it; optString then stores the empty string, so the map size equals
                            // the key count unless keys repeat.
                            fields.put(key, affiliateObject.optString(key));
                        }

                        affiliate = new AffiliateInfo(active, link, balance, visits, paymentMethod, fields);
                    } else {
                        affiliate = null;
                    }

                    AgreementInfo terms;
                    JSONObject termsObject = json.optJSONObject("terms");
                    if (termsObject != null) {
                        int termsId = termsObject.optInt("id");
                        String termsTitle = termsObject.optString("title");
                        // AgreementInfo takes the title before the id, the reverse of the order
                        // they are read in.
                        terms = new AgreementInfo(termsTitle, termsId);
                    } else {
                        terms = null;
                    }

                    // Both affiliate and terms may be null here; enabled, commission and discount
                    // are always set.
                    return new AffiliateSettings(enabled, commission, discount, affiliate, terms);
                }

                case 12: {
                    JSONObject json = (JSONObject) input;
                    JSONArray reasons = json.optJSONArray("reasons");
                    JSONObject agree = json.optJSONObject("agree");
                    boolean telephoneRequired = json.optBoolean("telephone_required");
                    // Same filtering of "reasons" to its object elements as the other list
                    // branches.
                    IntRange range = Ranges.until(0, reasons != null ? reasons.length() : 0);
                    ArrayList<JSONObject> reasonObjects = new ArrayList<>();
                    Iterator iterator = range.iterator();
                    while (((IntIterator) iterator).hasNext) {
                        int index = ((IntIterator) iterator).nextInt();
                        JSONObject reasonObject;
                        if (reasons != null) {
                            reasonObject = reasons.optJSONObject(index);
                        } else {
                            reasonObject = null;
                        }

                        if (reasonObject != null) {
                            reasonObjects.add(reasonObject);
                        }
                    }

                    ArrayList reasonFields = new ArrayList(CollectionTransform.sizeOf(reasonObjects));
                    Iterator<JSONObject> reasonIterator = reasonObjects.iterator();
                    while (reasonIterator.hasNext()) {
                        JSONObject reasonObject = reasonIterator.next();
                        // Boxed to Integer because FormField takes its id that way; a missing id
                        // still becomes 0, never null.
                        Integer reasonId = reasonObject.optInt("return_reason_id");
                        String name = reasonObject.optString("name");
                        // Each reason becomes a FormField of id and name, in array order.
                        FormField field = new FormField(reasonId, name);
                        reasonFields.add(field);
                    }

                    String agreeTitle;
                    if (agree != null) {
                        agreeTitle = agree.optString("title");
                        // Same blank-to-null rule as kind 10, written as one combined condition.
                        if (agreeTitle == null || StringUtils.isBlank(agreeTitle)) {
                            agreeTitle = null;
                        }
                    } else {
                        agreeTitle = null;
                    }

                    String agreeUrl;
                    if (agree != null) {
                        // Blank or missing url becomes null, as in kind 10.
                        agreeUrl = agree.optString("url");
                        if (agreeUrl != null) {
                            if (StringUtils.isBlank(agreeUrl)) {
                                agreeUrl = null;
                            }
                        }
                    } else {
                        agreeUrl = null;
                    }

                    // Bundles the telephone flag, the reason choices and the optional agreement
                    // title and url.
                    CheckoutConfig config = new CheckoutConfig(telephoneRequired, reasonFields, agreeTitle, agreeUrl);
                    return config;
                }

                case 13: {
                    byte value = (Byte) input;
                    // For a Byte argument, "%02x" treats negative values as unsigned and pads to
                    // two lowercase digits: (byte) 10 gives "0a", (byte) -1 gives "ff".
                    String hex = String.format("%02x", value);

                    return hex;
                }

                case 14: {
                    JSONObject json = (JSONObject) input;
                    // The "categories" array is passed as is, which may be null when the key is
                    // absent or not an array.
                    return ParcelWriter.parseCategories(json.optJSONArray("categories"));
                }

                case 15: {
                    JSONObject json = (JSONObject) input;
                    String version = json.optString("version");
                    JSONArray blocksArray = json.optJSONArray("blocks");
                    // `blocks` starts as EmptyItemList.INSTANCE and is replaced only when "blocks"
                    // is an array, so the loop below runs zero times otherwise.
                    List blocks = EmptyItemList.INSTANCE;
                    if (blocksArray != null) {
                        IntRange range = Ranges.until(0, blocksArray.length());
                        ArrayList<JSONObject> blockObjects = new ArrayList<>();
                        Iterator iterator = range.iterator();
                        while (((IntIterator) iterator).hasNext) {
                            // Unlike the earlier branches, the null check on the array is done
                            // once outside the loop, and non-object elements are still skipped.
                            JSONObject blockObject = blocksArray.optJSONObject(((IntIterator) iterator).nextInt());
                            if (blockObject != null) {
                                blockObjects.add(blockObject);
                            }
                        }

                        blocks = blockObjects;
                    }

                    ArrayList result = new ArrayList();
                    Iterator blockIterator = blocks.iterator();
                    while (blockIterator.hasNext()) {
                        JSONObject blockObject = (JSONObject) blockIterator.next();
                        // optString gives the empty string for a missing type, which matches no
                        // case and so reaches default.
                        String type = blockObject.optString("type");
                        Object block = null;
                        if (type != null) {
                            // Types are matched exactly and case-sensitively; unknown types
                            // produce null and are dropped, so blocks typed feature, video and
                            // html yield two blocks, in that order.
                            switch (type) {
                                case "feature": {
                                    String image = blockObject.optString("image");
                                    String title = StringUtils.optFallback(image, blockObject, "title");
                                    String text = blockObject.optString("text");
                                    String button = StringUtils.optFallback(text, blockObject, "button");
                                    String link = blockObject.optString("link");
                                    block = new FeatureBlock(image, title, text, button, link);
                                    break;
                                }
                                case "logos": {
                                    String title = blockObject.optString("title");
                                    // The logos and images block types both parse their "items"
                                    // array through ParcelWriter.parseBanners.
                                    ArrayList items = ParcelWriter.parseBanners(blockObject.optJSONArray("items"));
                                    block = new LogosBlock(title, items);
                                    break;
                                }
                                case "html": {
                                    String html = blockObject.optString("html");
                                    block = new HtmlBlock(html);
                                    break;
                                }
                                case "images": {
                                    ArrayList items = ParcelWriter.parseBanners(blockObject.optJSONArray("items"));
                                    block = new ImagesBlock(items);
                                    break;
                                }
                                default:
                                    block = null;
                                    break;
                            }
                        }

                        if (block != null) {
                            // Only recognised block types reach the result, so its size can be
                            // smaller than the JSON array.
                            result.add(block);
                        }
                    }

                    // The version string is kept as sent, the empty string when absent.
                    return new HomePage(version, result);
                }

                case 16: {
                    JSONObject json = (JSONObject) input;
                    // Identical to kind 7.
                    return ParcelWriter.parseCategoryPage(json);
                }

                case 17: {
                    JSONObject json = (JSONObject) input;
                    // Both default ids are 0 when absent, since no explicit default is given.
                    int defaultCountryId = json.optInt("default_country_id");
                    int defaultZoneId = json.optInt("default_zone_id");
                    JSONArray countries = json.optJSONArray("countries");
                    // Falls back to EmptyItemList.INSTANCE when "countries" is not an array, as
                    // kind 15 does for blocks.
                    List countryObjects = EmptyItemList.INSTANCE;
                    if (countries != null) {
                        IntRange range = Ranges.until(0, countries.length());
                        ArrayList<JSONObject> objects = new ArrayList<>();
                        Iterator iterator = range.iterator();
                        while (((IntIterator) iterator).hasNext) {
                            JSONObject countryObject = countries.optJSONObject(((IntIterator) iterator).nextInt());
                            if (countryObject != null) {
                                objects.add(countryObject);
                            }
                        }

                        countryObjects = objects;
                    }

                    ArrayList countryFields = new ArrayList(CollectionTransform.sizeOf(countryObjects));
                    Iterator countryIterator = countryObjects.iterator();
                    while (countryIterator.hasNext()) {
                        JSONObject countryObject = (JSONObject) countryIterator.next();
                        Integer countryId = countryObject.optInt("country_id");
                        String name = countryObject.optString("name");
                        // Each country becomes a FormField of boxed id and name, keeping array
                        // order.
                        FormField field = new FormField(countryId, name);
                        countryFields.add(field);
                    }

                    // The default country and zone ids travel with the list of country choices.
                    return new CountryList(countryFields, defaultCountryId, defaultZoneId);
                }

                case 18: {
                    JSONObject json = (JSONObject) input;
                    boolean postcodeRequired = json.optBoolean("postcode_required");
                    JSONArray zones = json.optJSONArray("zones");
                    // Same fallback and object filtering as the countries branch, applied to
                    // "zones".
                    List zoneObjects = EmptyItemList.INSTANCE;
                    if (zones != null) {
                        IntRange range = Ranges.until(0, zones.length());
                        ArrayList<JSONObject> objects = new ArrayList<>();
                        Iterator iterator = range.iterator();
                        while (((IntIterator) iterator).hasNext) {
                            JSONObject zoneObject = zones.optJSONObject(((IntIterator) iterator).nextInt());
                            if (zoneObject != null) {
                                objects.add(zoneObject);
                            }
                        }

                        zoneObjects = objects;
                    }

                    ArrayList zoneFields = new ArrayList(CollectionTransform.sizeOf(zoneObjects));
                    Iterator zoneIterator = zoneObjects.iterator();
                    while (zoneIterator.hasNext()) {
                        JSONObject zoneObject = (JSONObject) zoneIterator.next();
                        Integer zoneId = zoneObject.optInt("zone_id");
                        String name = zoneObject.optString("name");
                        FormField field = new FormField(zoneId, name);
                        zoneFields.add(field);
                    }

                    // postcodeRequired is false when the key is absent.
                    return new Zones(zoneFields, postcodeRequired);
                }

                case 19: {
                    JSONObject json = (JSONObject) input;
                    String title = json.optString("title");
                    // The description goes through optFallback with the title as its first
                    // argument, the same pairing used for the other fields.
                    String description = StringUtils.optFallback(title, json, "description");
                    String href = json.optString("href");

                    // Title, description and href are the only fields read; the result holds empty
                    // strings for any missing key.
                    InformationPage page = new InformationPage(title, description, href);
                    return page;
                }

                case 20: {
                    JSONObject json = (JSONObject) input;
                    int productId = json.optInt("product_id");
                    String name = json.optString("name");
                    // ParcelWriter.optNonBlankString is used for manufacturer, price, special and
                    // option value prices, where the plain optString is used for the other text
                    // fields.
                    String manufacturer = ParcelWriter.optNonBlankString(json, "manufacturer");
                    JSONArray imagesArray = json.optJSONArray("images");
                    List images = EmptyItemList.INSTANCE;
                    if (imagesArray != null) {
                        IntRange range = Ranges.until(0, imagesArray.length());
                        // Unlike object arrays, every image index is kept: optString returns the
                        // element as text, or the empty string when nothing can be read at that
                        // index.
                        ArrayList imageList = new ArrayList(CollectionTransform.sizeOf(range));
                        Iterator iterator = range.iterator();
                        while (((IntIterator) iterator).hasNext) {
                            int index = ((IntIterator) iterator).nextInt();
                            String image = imagesArray.optString(index);
                            imageList.add(image);
                        }

                        images = imageList;
                    }

                    String price = ParcelWriter.optNonBlankString(json, "price");
                    String special = ParcelWriter.optNonBlankString(json, "special");
                    Integer discountPct = null;
                    // isNull is true both for an absent key and for JSON null, so discountPct
                    // stays null in both cases; a present non-numeric value becomes 0 through
                    // optInt.
                    if (!json.isNull("discount_pct")) {
                        discountPct = json.optInt("discount_pct");
                    }

                    // A product counts as in stock unless "in_stock" is present and false.
                    boolean inStock = json.optBoolean("in_stock", true);
                    String stock = json.optString("stock");
                    int minimum = json.optInt("minimum", 1);
                    // The minimum quantity is clamped to at least 1: absent gives the default 1,
                    // while 0 or -3 also become 1.
                    if (minimum < 1) {
                        minimum = 1;
                    }

                    String description = json.optString("description");
                    // ParcelWriter.toObjectList supplies the option objects here in place of the
                    // inline index loop used by the other branches.
                    Iterable optionObjects = ParcelWriter.toObjectList(json.optJSONArray("options"));

                    ArrayList options = new ArrayList(CollectionTransform.sizeOf(optionObjects));
                    Iterator optionIterator = optionObjects.iterator();
                    while (optionIterator.hasNext()) {
                        JSONObject optionObject = (JSONObject) optionIterator.next();
                        int productOptionId = optionObject.optInt("product_option_id");
                        String optionName = optionObject.optString("name");
                        String optionType = StringUtils.optFallback(optionName, optionObject, "type");
                        boolean required = optionObject.optBoolean("required");
                        // Each option's "values" array is converted the same way, giving a nested
                        // list of OptionValue per option.
                        Iterable valueObjects = ParcelWriter.toObjectList(optionObject.optJSONArray("values"));
                        ArrayList values = new ArrayList(CollectionTransform.sizeOf(valueObjects));
                        Iterator valueIterator = valueObjects.iterator();
                        while (valueIterator.hasNext()) {
                            JSONObject valueObject = (JSONObject) valueIterator.next();
                            int productOptionValueId = valueObject.optInt("product_option_value_id");
                            String valueName = valueObject.optString("name");
                            String valuePrice = ParcelWriter.optNonBlankString(valueObject, "price");
                            OptionValue optionValue = new OptionValue(productOptionValueId, valueName, valuePrice);
                            values.add(optionValue);
                        }

                        // Options keep array order; the values list can have no elements when
                        // "values" is absent.
                        ProductOption option = new ProductOption(productOptionId, optionName, optionType, required, values);
                        options.add(option);
                    }

                    // app_supported defaults to true when absent, like in_stock.
                    boolean appSupported = json.optBoolean("app_supported", true);
                    String href = json.optString("href");
                    // Fourteen fields in read order; images, options and discountPct are the only
                    // non-scalar or nullable ones.
                    ProductDetails details = new ProductDetails(productId, name, manufacturer, images, price, special, discountPct, inStock, stock, minimum, description, options, appSupported, href);
                    return details;
                }

                case 21: {
                    JSONObject json = (JSONObject) input;
                    JSONArray brands = json.optJSONArray("brands");
                    List brandObjects = EmptyItemList.INSTANCE;
                    if (brands != null) {
                        // Same fallback and object filtering as kinds 17 and 18, applied to
                        // "brands".
                        IntRange range = Ranges.until(0, brands.length());
                        ArrayList<JSONObject> objects = new ArrayList<>();
                        Iterator iterator = range.iterator();
                        while (((IntIterator) iterator).hasNext) {
                            JSONObject brandObject = brands.optJSONObject(((IntIterator) iterator).nextInt());
                            if (brandObject != null) {
                                objects.add(brandObject);
                            }
                        }

                        brandObjects = objects;
                    }

                    ArrayList result = new ArrayList(CollectionTransform.sizeOf(brandObjects));
                    Iterator brandIterator = brandObjects.iterator();
                    while (brandIterator.hasNext()) {
                        JSONObject brandObject = (JSONObject) brandIterator.next();
                        int id = brandObject.optInt("id");
                        String name = brandObject.optString("name");
                        String image = StringUtils.optFallback(name, brandObject, "image");
                        int total = brandObject.optInt("total");
                        // The Brand constructor takes id and total before name and image, unlike
                        // the read order.
                        Brand brand = new Brand(id, total, name, image);
                        result.add(brand);
                    }

                    return result;
                }

                case 22: {
                    JSONObject json = (JSONObject) input;
                    String store = json.optString("store");
                    String address = json.optString("address");
                    // Carriage returns are replaced with the empty string in address, open and
                    // comment before storing, so "a\r\nb" becomes "a\nb"; telephone and email are
                    // kept as read.
                    String cleanAddress = StringReplacer.replace(address, "\r", "");
                    String telephone = json.optString("telephone");
                    String email = StringUtils.optFallback(telephone, json, "email");
                    String open = json.optString("open");
                    String cleanOpen = StringReplacer.replace(open, "\r", "");
                    String comment = json.optString("comment");
                    String cleanComment = StringReplacer.replace(comment, "\r", "");
                    boolean captcha = json.optBoolean("captcha");
                    // Both GDPR numbers are 0 when absent.
                    int gdprId = json.optInt("gdpr_id");
                    int gdprLimit = json.optInt("gdpr_limit");
                    ContactInfo info = new ContactInfo(store, cleanAddress, telephone, email, cleanOpen, cleanComment, captcha, gdprId, gdprLimit);
                    return info;
                }

                case 23: {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) input;
                    // Same pair encoding as kind 0.
                    return URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
                }

                case 24: {
                    JSONObject json = (JSONObject) input;
                    JSONObject optionObject = json.optJSONObject("option");
                    // A missing "option" object returns EmptyItemList.INSTANCE rather than null.
                    List result = EmptyItemList.INSTANCE;
                    // Values of the "option" object are parsed by kind 28.
                    if (optionObject != null) {
                        // JSONObject keys carry no promised order, so the resulting list need not
                        // follow the order of the response text.
                        Iterator<String> keys = optionObject.keys();
                        // Each key is turned into its value through JsonValueGetter with mode 2 on
                        // the option object; kind 25 uses mode 1 on the quote object.
                        TransformedSequence sequence = SequenceUtils.transform(SequenceUtils.ofIterator(keys), new JsonValueGetter(optionObject, (byte) 2));
                        ResponseParser parser = new ResponseParser((byte) 28);
                        // MappingSequence applies the nested parser to each value and
                        // SequenceUtils.toList collects the results into the returned list.
                        result = SequenceUtils.toList(new MappingSequence(sequence, parser, (byte) 2));
                    }

                    return result;
                }

                case 25: {
                    JSONObject json = (JSONObject) input;
                    JSONObject quoteObject = json.optJSONObject("quote");
                    // A missing "quote" object likewise returns EmptyItemList.INSTANCE.
                    List result = EmptyItemList.INSTANCE;
                    // Values of the "quote" object are parsed by kind 27.
                    if (quoteObject != null) {
                        Iterator<String> keys = quoteObject.keys();
                        TransformedSequence sequence = SequenceUtils.transform(SequenceUtils.ofIterator(keys), new JsonValueGetter(quoteObject, (byte) 1));
                        ResponseParser parser = new ResponseParser((byte) 27);
                        // Built the same way as kind 24, but with a kind-27 parser, so each quote
                        // keeps its text when it is not blank.
                        result = SequenceUtils.toList(new MappingSequence(sequence, parser, (byte) 2));
                    }

                    return result;
                }

                case 26: {
                    JSONObject json = (JSONObject) input;

                    Object error = json.opt("error");
                    // Counts as success only when "error" is absent or the boolean false; "error":
                    // true or "error": "Invalid token" both give false.
                    return error == null || error.equals(false);
                }

                case 27: {
                    JSONObject json = (JSONObject) input;

                    String code = json.optString("code");

                    String name = json.optString("name");

                    String rawText = json.optString("text");
                    String text;

                    // A blank text becomes null, so callers can test text for null instead of for
                    // emptiness.
                    if (StringUtils.isBlank(rawText)) {
                        text = null;
                    } else {
                        text = rawText;
                    }

                    ApiMessage message = new ApiMessage(code, name, text);
                    return message;
                }

                case 28: {
                    JSONObject json = (JSONObject) input;

                    String code = json.optString("code");
                    // The name goes through optFallback with the code as its first argument.
                    String name = StringUtils.optFallback(code, json, "name");
                    // Kind 28 never carries a text, unlike kind 27.
                    ApiMessage message = new ApiMessage(code, name, null);
                    return message;
                }

                default: {
                    Result result = (Result) input;
                    // Narrows to ErrorResult2 and returns null for any other Result; a null input
                    // also casts fine and returns null.
                    return result instanceof ErrorResult2 ? (ErrorResult2) result : null;
                }
            }
        } catch (Throwable e) {
            // rethrow never returns normally; writing `throw` in front of the call lets the
            // compiler see that this path ends here.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does no check at run time and the original throwable is
        // thrown as it is; the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
