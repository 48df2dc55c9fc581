/*
 * Runs one background load for an address form, catalog, checkout, order tracking, orders list,
 * product wishlist check or return detail, picked by the kind byte. The id is passed to the
 * loader, compared with countryId on the address and checkout screens, or matched against product
 * ids for the wishlist. Each branch fetches on Dispatchers.IO, and withContext then returns to the
 * caller's dispatcher to update views. The host is cast to the activity its branch expects, so
 * kind and host must agree. Results are CheckoutSuccess or ErrorResult, and the address, catalog,
 * tracking and orders branches throw NoWhenBranchMatchedException for any other type.
 */
package unnamed

import android.view.View
import android.widget.ArrayAdapter
import cl.renmezo.app.AddressFormActivity
import cl.renmezo.app.CatalogActivity
import cl.renmezo.app.CheckoutActivity
import cl.renmezo.app.OrderTrackingActivity
import cl.renmezo.app.OrdersActivity
import cl.renmezo.app.ProductActivity
import cl.renmezo.app.R
import cl.renmezo.app.ReturnsActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads data in the background for one of several screens, chosen by [kind], and applies the result to that screen.
class ActivityStateCoroutine(
    private val kind: Byte,
    private val id: Int,
    private val host: BaseActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Secondary constructor with a different parameter order; it discards the continuation
     * argument and passes kind, id and host to the primary constructor.
     */
    constructor(host: BaseActivity, id: Int, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : this(kind, id, host)

    /**
     * The coroutine scope is unused; invoking the object only runs run().
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Dispatches on kind: 0 address zones, 1 catalog page, 2 shipping options, 3 order tracking, 4
     * orders page, 5 wishlist check, and any other value a return detail dialog.
     */
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                // The cast happens before the IO call, so a host of the wrong type fails with
                // ClassCastException before any loading starts.
                val addressActivity = host as AddressFormActivity
                val result = withContext(Dispatchers.IO) {
                    loadAddressZones(id)
                }
                val activity = addressActivity
                val uploadId = id
                val status = result
                // The progress indicator is hidden before the country check, so it turns off even
                // when a stale result is then dropped.
                activity.progress.setVisibility(View.INVISIBLE)
                // Ignore results for a country that is no longer selected
                if (uploadId == activity.countryId) {
                    if (status is CheckoutSuccess) {
                        val r = status.value as Zones
                        activity.zones = r.list
                        activity.hasAddress = r.postcodeRequired
                        // Visibility uses 0 (View.VISIBLE) and 8 (View.GONE). The postcode field
                        // stays visible if the country needs one or the user has already typed
                        // text into it; it is hidden only when neither holds.
                        val postcode = CollectionUtils.findByKey(
                            "postcode",
                            activity.getFieldLayouts()
                        ) as View
                        postcode.setVisibility(
                            if (activity.hasAddress || activity.readField(R.id.et_postcode).length > 0) 0 else 8
                        )
                        (CollectionUtils.findByKey("zone", activity.getFieldLayouts()) as View).setVisibility(
                            if (activity.zones.isEmpty()) 8 else 0
                        )
                        // Builds the dropdown from the second element of each zone pair in list
                        // order, so adapter position i matches zones[i].
                        val zoneView = activity.zoneView
                        val list = activity.zones
                        val zoneNames = ArrayList<String>(list.size)
                        for (zone in list) {
                            zoneNames.add(zone.second)
                        }
                        zoneView.setAdapter(
                            ArrayAdapter(
                                activity,
                                android.R.layout.simple_list_item_1,
                                zoneNames
                            )
                        )
                        // Keeps the earlier zone only if its id, the pair's first element, is in
                        // the new list. Example: zoneId 5 with zones (3, A) and (7, B) finds no
                        // match, so zoneId becomes 0 and the field is cleared.
                        val zoneId = activity.zoneId
                        val selected = activity.zones
                            .firstOrNull { it.first == zoneId }
                        if (selected == null) {
                            activity.zoneId = 0
                        }
                        // Passing false sets the text without running autocomplete filtering, so
                        // the dropdown does not open.
                        activity.zoneView.setText(selected?.second ?: "", false)
                        // Save is enabled only after a successful zone load; the error branch
                        // leaves it unchanged.
                        activity.saveButton.setEnabled(true)
                    } else if (status is ErrorResult) {
                        activity.showError(
                            status.message
                        )
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            1 -> {
                val catalogActivity = host as CatalogActivity
                val result = withContext(Dispatchers.IO) {
                    loadCatalogPage(catalogActivity, id)
                }
                val activity = catalogActivity
                val uploadId = id
                val status = result
                // Unlike the country-based branches, catalog results are applied whatever the id.
                // An id of 1 additionally enables the duplicate snackbar and the error status
                // below.
                activity.mProgress.setVisibility(View.INVISIBLE)
                if (status is CheckoutSuccess) {
                    val page = status.value as CategoryPage
                    val pageNumber = page.number
                    val items = page.items
                    val pageTitle = page.title
                    // Header work runs only for page 1. The toolbar title is set unless the screen
                    // is in search mode or the title is blank, a returned brand is folded into
                    // mRootFilter, and the subcategory chips are rebuilt.
                    if (pageNumber == 1) {
                        if (!activity.isSearchMode()) {
                            if (!pageTitle.isBlank()) {
                                activity.mToolbar.setTitle(pageTitle)
                            }
                        }
                        val brand = page.brand
                        if (brand != null) {
                            val filter = activity.mRootFilter
                            activity.mRootFilter =
                                ProductFilter.withBrand(filter, brand, null, null, 252)
                        }
                        val subcategories = page.subcategories
                        // Chips are cleared before they are added again, so repeated first-page
                        // loads do not duplicate them. With no subcategories the scroll row is
                        // hidden.
                        activity.mChips.removeAllViews()
                        activity.mChipsScroll.setVisibility(if (subcategories.isEmpty()) View.GONE else View.VISIBLE)
                        for (subcategory in subcategories) {
                            val chips = activity.mChips
                            val chip = ChipView(activity, 0)
                            chip.setText(subcategory.label)
                            // Each chip gets its own listener bound to that subcategory.
                            chip.setOnClickListener(RowClickListener(activity, subcategory, 3))
                            chips.addView(chip)
                        }
                    }
                    // The second argument is true only for pages after the first, so setItems can
                    // tell page 1 apart from later pages.
                    activity.mAdapter.setItems(items, pageNumber > 1)
                    // Paging follows the page number that was loaded, not the requested id.
                    // Example: perPage 20, page 3 and total 60 give 60 < 60, so mLoading is false;
                    // with total 61 one more page remains.
                    activity.mPage = (pageNumber + 1)
                    activity.mLoading = page.perPage * pageNumber < page.total
                    // The empty message appears only when page 1 has no items. The wording is
                    // chosen in the order search, brand, filtered, plain, so a search with an
                    // active filter still gets the search message.
                    if (pageNumber == 1) {
                        if (items.isEmpty()) {
                            activity.showStatus(
                                activity.getString(
                                    if (activity.isSearchMode()) R.string.catalog_empty_search
                                    else if (activity.isBrandMode()) R.string.catalog_empty_brand
                                    else if (activity.mRootFilter.hasFilter) R.string.catalog_empty_filtered
                                    else R.string.catalog_empty
                                ),
                                false
                            )
                        }
                    }
                    // The duplicate-cleaned notice needs both the result flag and id 1. Duration 0
                    // is Snackbar.LENGTH_LONG.
                    if (status.flag && uploadId == 1) {
                        val grid = activity.mGrid
                        Snackbar.make(grid, grid.getResources().getText(R.string.catalog_duplicate_cleaned), 0).show()
                    }
                } else if (status is ErrorResult) {
                    // Errors are shown only when id is 1. For other ids a failure leaves the
                    // progress hidden and the list unchanged.
                    if (uploadId == 1) {
                        activity.showStatus(
                            status.message,
                            true
                        )
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                // This branch touches no progress view. A stale country id, or a result of any
                // other type, is ignored without throwing.
                val checkoutActivity = host as CheckoutActivity
                val result = withContext(Dispatchers.IO) {
                    loadShippingOptions(id)
                }
                val activity = checkoutActivity
                val uploadId = id
                val status = result
                // Ignore results for a country that is no longer selected
                if (uploadId == activity.countryId && status is CheckoutSuccess) {
                    val zones = status.value as Zones
                    activity.shippingOptions = zones.list
                    activity.postcodeRequired = zones.postcodeRequired
                    // Unlike the address form, a typed postcode does not keep this field visible
                    // when the country needs none.
                    val shippingPostcode = CollectionUtils.findByKey(
                        "shipping_postcode",
                        activity.getFieldLayouts()
                    ) as View
                    shippingPostcode.setVisibility(if (activity.postcodeRequired) View.VISIBLE else View.GONE)
                    val shippingZone = CollectionUtils.findByKey(
                        "shipping_zone",
                        activity.getFieldLayouts()
                    ) as View
                    shippingZone.setVisibility(if (activity.shippingOptions.isEmpty()) View.GONE else View.VISIBLE)
                    val zoneView = activity.zoneView
                    val zones2 = activity.shippingOptions
                    val zoneNames = ArrayList<String>(zones2.size)
                    for (zone in zones2) {
                        zoneNames.add(zone.second)
                    }
                    zoneView.setAdapter(
                        ArrayAdapter(
                            activity,
                            android.R.layout.simple_list_item_1,
                            zoneNames
                        )
                    )
                    // Applies the same zone reconciliation as the address form, using
                    // shippingOptions and the checkout's zoneId.
                    val shippingZoneId = activity.zoneId
                    val selected = activity.shippingOptions
                        .firstOrNull { it.first == shippingZoneId }
                    if (selected == null) {
                        activity.zoneId = 0
                    }
                    activity.zoneView.setText(selected?.second ?: "", false)
                } else if (uploadId == activity.countryId && status is ErrorResult) {
                    // As on the address form, the error shows for the current country; the
                    // previous country's zones are hidden, as shippingOptions is already empty.
                    (CollectionUtils.findByKey("shipping_zone", activity.getFieldLayouts()) as View).setVisibility(View.GONE)
                    activity.showError(status.message)
                }
            }
            3 -> {
                val trackingActivity = host as OrderTrackingActivity
                val result = withContext(Dispatchers.IO) {
                    loadOrderTracking(id)
                }
                val activity = trackingActivity
                // Loading ends before the result is checked, so both outcomes leave the spinner
                // off.
                activity.setLoading(false)
                if (result is CheckoutSuccess) {
                    val parsed = result.value as ParsedResult
                    activity.showResult(parsed)
                } else if (result is ErrorResult) {
                    // On failure the form is shown again before the message appears, so the user
                    // can submit once more.
                    activity.formView.setVisibility(View.VISIBLE)
                    activity.showError(
                        result.message
                    )
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                val ordersActivity = host as OrdersActivity
                // The list reference is taken before the IO call. Items are appended to it in
                // place, and the adapter is told exactly which range was added.
                val orders = ordersActivity.orders
                val result = withContext(Dispatchers.IO) {
                    loadOrders(id)
                }
                val status = result
                val activity = ordersActivity
                activity.progressBar.setVisibility(View.INVISIBLE)
                if (status is CheckoutSuccess) {
                    val page = status.value as OrderList
                    // start is captured before addAll, so the notified range covers only the new
                    // rows. Example: 20 existing orders and 10 new ones give an insert at position
                    // 20 with count 10.
                    val start = orders.size
                    orders.addAll(page.items)
                    activity.adapter.notifyItemRangeInserted(start, page.items.size)
                    activity.page = (page.page + 1)
                    // Example: page 2 with perPage 25 and total 50 gives 50 < 50, so loading
                    // becomes false.
                    activity.loading = (page.page * page.perPage < page.total)
                    // This check runs after appending, so the empty message appears only when no
                    // orders exist across all loaded pages.
                    if (orders.isEmpty()) {
                        activity.showStatus(
                            activity.getString(R.string.orders_empty),
                            false
                        )
                    }
                } else if (status is ErrorResult) {
                    // Only a failure for id 1 is shown as a status. Other failures are silent
                    // apart from the hidden progress bar.
                    if (id == 1) {
                        activity.showStatus(
                            status.message,
                            true
                        )
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                // The wishlist is fetched without using id; id is matched against each item's
                // productId afterwards.
                val result = withContext(Dispatchers.IO) {
                    loadWishlist()
                }
                // A failed load is ignored and leaves the wishlist state as it was. The host is
                // cast only on success.
                if (result is CheckoutSuccess) {
                    val activity = host as ProductActivity
                    val items = result.value as CategoryPage
                    // The loop stops at the first match. An empty wishlist leaves anyMatch false,
                    // so the product shows as not wishlisted.
                    var anyMatch = false
                    for (item in items.items) {
                        if (item.productId == id) {
                            anyMatch = true
                            break
                        }
                    }
                    activity.setWishlisted(anyMatch)
                }
            }
            else -> {
                // Every kind outside 0 to 5 lands here.
                val returnsActivity = host as ReturnsActivity
                val result = withContext(Dispatchers.IO) {
                    loadReturn(id)
                }
                val activity = returnsActivity
                val status = result
                activity.progress.setVisibility(View.INVISIBLE)
                // A success whose value is a ReturnDetails builds the dialog. Otherwise the status
                // is cast to ErrorResult and its message is shown.
                val success = status as? CheckoutSuccess
                val detail = success?.value as ReturnDetails?
                if (detail != null) {
                    val lastName = detail.customerName
                    val email = detail.email
                    val phone = detail.phone
                    // Capacity 10 is only a size hint. The list holds three fixed lines, up to
                    // three optional contact and item lines, and then one line per history entry.
                    val lines = buildList(10) {
                        add(
                            activity.getString(
                                R.string.returns_detail_header,
                                detail.reference
                            )
                        )
                        add(
                            activity.getString(
                                R.string.returns_info_order,
                                detail.orderId,
                                detail.orderDate,
                                detail.total
                            )
                        )
                        add(
                            activity.getString(
                                R.string.returns_info_received,
                                detail.count,
                                activity.formatDate(detail.status)
                            )
                        )
                        // Optional lines are added only when non-blank, in the order phone, email,
                        // then the customerName value formatted as returns_info_items.
                        if (!phone.isBlank()) {
                            add(activity.getString(R.string.returns_info_phone, phone))
                        }
                        if (!email.isBlank()) {
                            add(activity.getString(R.string.returns_info_email, email))
                        }
                        if (!lastName.isBlank()) {
                            add(
                                activity.getString(
                                    R.string.returns_info_items,
                                    lastName.trim()
                                )
                            )
                        }
                        // Newest history entries first
                        val historyLines = detail.lines.reversed()
                        for (historyItem in historyLines) {
                            val date = historyItem.date
                            val note = historyItem.note
                            // Example: a note of "  left at desk " becomes ": left at desk". A
                            // blank note adds nothing, leaving "• date — amount".
                            val notePart = if (!note.isBlank()) ": " + note.trim()
                            else ""
                            add(
                                "• " + activity.formatDate(date) + " — " +
                                        historyItem.amount + notePart
                            )
                        }
                    }
                    val dialog = MaterialAlertDialogBuilder(activity)
                    dialog.setTitle(
                        activity.getString(
                            R.string.returns_detail_title,
                            detail.id
                        )
                    )
                    // Lines are separated by a blank line. The close button has no listener, so it
                    // only dismisses the dialog.
                    dialog.setMessage(lines.joinToString("\n\n"))
                    dialog.setNegativeButton(R.string.common_close, null)
                    dialog.show()
                } else {
                    activity.showStatus(
                        (status as ErrorResult).message,
                        true
                    )
                }
            }
        }
    }
}
