/*
 * Fills ProductActivity from a CheckoutResult. Anything other than a CheckoutSuccess is read as an
 * ErrorResult and its message is shown in the status view. A success stores the ProductDetails as
 * the activity's product and rebuilds every section. Option views are rebuilt from scratch each
 * time, and optionValues (option id to chosen value ids) and selectedOptions (option id to its
 * error TextView) are refilled to match. It ends by setting the minimum quantity and launching an
 * ActivityStateCoroutine for the product id.
 */
package unnamed

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import cl.renmezo.app.ProductActivity
import cl.renmezo.app.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * Shows a loaded product: its images, name, brand, price (the special one with the old price),
 * stock, description and options, and starts at its minimum quantity. A failure shows the error
 * with a retry.
 */
fun ProductActivity.showProduct(result: CheckoutResult<*>) {
    progress.visibility = View.INVISIBLE
    if (result !is CheckoutSuccess<*>) {
        contentView.visibility = View.GONE
        findViewById<TextView>(R.id.status_text).text = (result as ErrorResult).message
        statusView.visibility = View.VISIBLE
        return
    }
    val details = result.value as ProductDetails
    product = details
    toolbar.title = details.name
    statusView.visibility = View.GONE
    contentView.visibility = View.VISIBLE
    val images = findViewById<LinearLayout>(R.id.product_images)
    // Cleared first, so calling showProduct again replaces the images rather than adding to them.
    images.removeAllViews()
    // 240 dp in pixels (480 at density 2) is used both as the square view size and as the load
    // size.
    val size = (240 * resources.displayMetrics.density).toInt()
    for (url in details.images) {
        val image = ImageView(this)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        images.addView(image, LinearLayout.LayoutParams(size, size))
        ImageCache.load(LifecycleScope.of(this), url as String, image, size)
    }
    findViewById<TextView>(R.id.product_name).text = details.name
    findViewById<TextView>(R.id.product_manufacturer).apply {
        text = details.manufacturer
        visibility = if (details.manufacturer != null) View.VISIBLE else View.GONE
    }
    val special = details.special
    // With a special price, the main text shows it and the regular price appears struck through in
    // the old-price view. Without one, the main text is the regular price and the old-price view
    // is hidden.
    findViewById<TextView>(R.id.product_price).text = special ?: details.price
    findViewById<TextView>(R.id.product_old_price).apply {
        text = details.price
        paintFlags = paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        visibility = if (special != null) View.VISIBLE else View.GONE
    }
    // When the product is out of stock, the local out-of-stock string replaces the server's stock
    // text.
    findViewById<TextView>(R.id.product_stock).text =
        if (details.inStock) details.stock else getString(R.string.cart_out_of_stock)
    findViewById<TextView>(R.id.product_description).text =
        Html.fromHtml(details.description, Html.FROM_HTML_MODE_COMPACT)
    val optionsView = findViewById<LinearLayout>(R.id.product_options)
    optionsView.removeAllViews()
    // The option maps are cleared along with the option views, so no ids from a previous product
    // remain.
    optionValues.clear()
    selectedOptions.clear()
    for (option in details.options) {
        option as ProductOption
        optionsView.addView(TextView(this).apply { text = if (option.required) option.name + " *" else option.name })
        val error = TextView(this).apply {
            setTextColor(getColor(R.color.danger))
            visibility = View.GONE
        }
        if (option.type == "checkbox") {
            // Each checkbox option keeps one live set in optionValues. Toggling a box adds or
            // removes its value id, so the entry always matches the current ticks.
            val chosen = LinkedHashSet<Int>()
            optionValues[option.id] = chosen
            for (value in option.values) {
                value as OptionValue
                optionsView.addView(MaterialCheckBox(this).apply {
                    text = optionLabel(value)
                    setOnCheckedChangeListener { _, checked ->
                        if (checked) chosen.add(value.id) else chosen.remove(value.id)
                        error.visibility = View.GONE
                    }
                })
            }
        } else {
            val group = RadioGroup(this)
            for (value in option.values) {
                value as OptionValue
                group.addView(MaterialRadioButton(this).apply {
                    id = View.generateViewId()
                    tag = value.id
                    text = optionLabel(value)
                })
            }
            // A radio choice replaces the option's entry with a one-element list holding the
            // checked button's value id, read back from its tag. Until a choice is made, the
            // option has no entry.
            group.setOnCheckedChangeListener { radios, checkedId ->
                optionValues[option.id] = listOf(radios.findViewById<View>(checkedId).tag as Int)
                error.visibility = View.GONE
            }
            optionsView.addView(group)
        }
        optionsView.addView(error)
        // The error line starts hidden, and any change to the option hides it again. This map lets
        // other code find that line by option id.
        selectedOptions[option.id] = error
    }
    addButton.setText(if (details.canAddToCart) R.string.product_add else R.string.product_open_web)
    addButton.isEnabled = true
    setQuantity(details.minQuantity)
    // The heart shows whether the product is in the wishlist.
    CoroutineUtils.launch(LifecycleScope.of(this), null, ActivityStateCoroutine(this, details.id, null, 5.toByte()) as kotlin.Function2<*, *, *>, 3)
}

/**
 * Appends the value's price in parentheses when it has one, for example "Red (+$2.00)". Otherwise
 * the label is just the name.
 */
private fun optionLabel(value: OptionValue): String = if (value.price != null) value.name + " (" + value.price + ")" else value.name
