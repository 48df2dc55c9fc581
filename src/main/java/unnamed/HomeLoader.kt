/*
 * Loads the home screen: home data always, and the category list only while the chip group is
 * empty, both fetched on the IO dispatcher before views are touched on the caller's context.
 * Categories become title-cased chips. A successful home load stamps the fetch time unless it came
 * from cache, and rebuilds the content layout block by block only when its version differs from
 * the one shown. Each block type yields a wrapper view that goes into the content layout at full
 * width with a 12dp top gap. An error before anything was shown opens homeUrl.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import cl.renmezo.app.MainActivity
import cl.renmezo.app.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * l is the caller's timestamp; it becomes lastFetchTime only for a result not served from cache.
 */
suspend fun MainActivity.loadHome(l: Long) {
    val bi = withContext(Dispatchers.IO) { fetchHomeData() }
    val count = chipGroup.childCount
    // While chips exist cr stays null, so the chip block below is skipped and the current chips
    // are kept.
    val cr = if (count == 0) withContext(Dispatchers.IO) { fetchCategories() } else null
    // The refresh spinner stops once both fetches are done, before any view is rebuilt, on success
    // or error alike.
    homeRefresh.isRefreshing = false

    if (cr is LoadSuccess) {
        val categories = cr.value
        if (categories != null) {
            // Clearing first means a reload replaces the chips instead of appending duplicates.
            chipGroup.removeAllViews()
            for (it in categories) {
                val chip = CategoryChip(this, 0)
                val text = it.name.lowercase()
                // Example: "ZAPATOS" lowercases to "zapatos" and becomes "Zapatos". An empty name
                // is kept as is, so text[0] is never read on an empty string.
                chip.text = if (text.isNotEmpty()) {
                    text[0].titlecase() + text.substring(1)
                } else {
                    text
                }
                // Each chip's listener is bound to its own category object.
                chip.setOnClickListener(
                    RowClickListener(this, it, (6).toByte())
                )
                chipGroup.addView(chip)
            }
        }
    }

    if (bi is LoadSuccess) {
        val data = bi.value
        if (!bi.fromCache){
            lastFetchTime = l
        }
        // Blocks are rebuilt only when the version differs from the last one shown; lastUrl keeps
        // that version and is updated before the views are built.
        if (data.version != lastUrl) {
            lastUrl = data.version
            // The host b supplies the dp conversion, screen width, coroutine scope, context and
            // banner card factory used by every block below.
            val b = lazyFirst.value as WebViewHost
            val blocksLayout = contentLayout
            val blocks = data.blocks
            val scope = b.scope
            val context = b.context

            // All views from the previous version are dropped before the loop, so the layout holds
            // only the blocks of data.version.
            blocksLayout.removeAllViews()
            for (block in blocks) {
                val wrapper: ViewGroup
                // Each branch must assign wrapper; block types with no branch hit continue and add
                // nothing.
                when (block) {
                    is FeatureBlock -> {
                        // The whole card is clickable, with a flat 12dp-radius outline of 1dp; the
                        // call-to-action button further down gets its own listener.
                        val card =
                            MaterialCardView(context).apply {
                                radius = b.dp(12).toFloat()
                                cardElevation = 0f
                                strokeWidth = b.dp(1)
                                strokeColor = this.context.getColor(R.color.ic_expand)
                                setOnClickListener(
                                    HeroClickListener(block, b)
                                )
                            }
                        val content =
                            LinearLayout(context).apply {
                                orientation = LinearLayout.HORIZONTAL
                                gravity = Gravity.CENTER_VERTICAL
                                setPadding(
                                    b.dp(12),
                                    b.dp(12),
                                    b.dp(16),
                                    b.dp(12)
                                )
                            }

                        val img = ImageView(context).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO
                            background =
                                this.context.getDrawable(R.drawable.bg_rounded_image)
                        }
                        content.addView(
                            img,
                            LinearLayout.LayoutParams(b.dp(120), b.dp(120))
                        )
                        // The image is requested at 240dp while the view is 120dp square, double
                        // its displayed size.
                        ImageCache.load(
                            scope,
                            block.imageUrl,
                            img,
                            b.dp(240)
                        )

                        // Vertical column beside the image holding the title, an optional body and
                        // an optional button.
                        val text =
                            LinearLayout(context).apply {
                                orientation = LinearLayout.VERTICAL
                                setPadding(b.dp(16), 0, 0, 0)
                            }

                        text.addView(
                            TextView(context).apply {
                                setText(block.title)
                                setTextColor(
                                    this.context.getColor(R.color.home_hero_title)
                                )
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                                setTypeface(typeface, Typeface.BOLD)
                            })

                        val featureText =
                            block.text

                        if (!featureText.isBlank()) {
                            val bodyText =
                                block.title
                            // Skip the body when it only repeats the title
                            val isSameText =
                                featureText.equals(
                                    bodyText.trimEnd('.') + ".",
                                    ignoreCase = true
                                ) || featureText == bodyText

                            if (!isSameText) {
                                text.addView(
                                    TextView(context).apply {
                                        setText(featureText)
                                        maxLines = 3
                                        ellipsize = TextUtils.TruncateAt.END
                                        setTextColor(
                                            this.context.getColor(R.color.home_hero_body)
                                        )
                                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                    })
                            }
                        }

                        val ctaLabel =
                            block.ctaLabel
                        val ctaTarget =
                            block.ctaTarget
                        // The button appears only when both label and target are non-blank; either
                        // blank leaves the card without one.
                        if (
                            !ctaLabel.isBlank() &&
                            !ctaTarget.isBlank()
                        ) {
                            text.addView(
                                MaterialButton(context).apply {
                                    // The label is uppercased here and all-caps is turned off, so
                                    // the casing comes from the string itself.
                                    setText(ctaLabel.uppercase())
                                    setAllCaps(false)
                                    // A restricted context gets a null typeface instead of loading
                                    // the font resource.
                                    typeface = if (this.context.isRestricted) {
                                        null
                                    } else {
                                        ResourcesCompat.getFont(this.context, 2131230720)
                                    }
                                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                    letterSpacing = 0.041666668f
                                    setTextColor(Color.WHITE)
                                    cornerRadius = 0
                                    minHeight = b.dp(34)
                                    // TextView's minHeight and View's minimumHeight are separate
                                    // limits, so both are set to 34dp.
                                    minimumHeight = b.dp(34)
                                    insetTop = 0
                                    insetBottom = 0
                                    setPadding(
                                        b.dp(12),
                                        b.dp(6),
                                        b.dp(12),
                                        b.dp(6)
                                    )
                                    // Pressed, hovered and focused share one tint. The empty state
                                    // set matches every state, so it must stay last or it would
                                    // hide the others.
                                    backgroundTintList = ColorStateList(
                                        arrayOf(
                                            intArrayOf(android.R.attr.state_pressed),
                                            intArrayOf(android.R.attr.state_hovered),
                                            intArrayOf(android.R.attr.state_focused),
                                            intArrayOf()
                                        ),
                                        intArrayOf(-16732433, -16732433, -16732433, -16777216)
                                    )
                                    // A ripple color of 0 is fully transparent, leaving the tint
                                    // list as the only press feedback.
                                    rippleColor = ColorStateList.valueOf(0)
                                    setOnClickListener(
                                        HeroClickListener(b, block)
                                    )
                                }, LinearLayout.LayoutParams(-2, -2)
                                    .apply {
                                        topMargin =
                                            b.dp(8)
                                    })
                        }

                        // Width 0 with weight 1 gives the text column all space left after the
                        // 120dp image.
                        content.addView(
                            text,
                            LinearLayout.LayoutParams(0, -2, 1f)
                        )
                        card.addView(content)
                        // The card is wrapped in a frame with 16dp side padding so it does not
                        // touch the screen edges.
                        wrapper =
                            FrameLayout(context).apply {
                                setPadding(
                                    b.dp(16),
                                    0,
                                    b.dp(16),
                                    0
                                )
                            }.also { it.addView(card) }
                    }

                    is HtmlBlock -> {
                        // JavaScript is off and the block's HTML is wrapped in a full page with a
                        // viewport tag and inline style: 16dp side margins and images capped at
                        // the page width. Relative links in block.html resolve against the fixed
                        // base URL.
                        val webView =
                            WebView(context).apply {
                                settings.javaScriptEnabled = false
                                isVerticalScrollBarEnabled = false
                                webViewClient =
                                    AppWebViewClient(b, 0)
                                loadDataWithBaseURL(
                                    "https://shop.example/",
                                    "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>body{margin:0 16px;font-family:sans-serif}img{max-width:100%;height:auto}</style></head><body>" +
                                        block.html + "</body></html>",
                                    "text/html",
                                    "utf-8",
                                    null
                                )
                            }
                        wrapper = webView
                    }

                    is ImagesBlock -> {
                        val target =
                            block.banners
                        // One or two banners are stacked vertically at full width, with a 12dp gap
                        // before every banner after the first.
                        if (target.size <= 2) {
                            val container =
                                LinearLayout(context).apply {
                                    orientation = LinearLayout.VERTICAL
                                    setPadding(
                                        b.dp(16),
                                        0,
                                        b.dp(16),
                                        0
                                    )
                                }

                            for (index in target.indices) {
                                val card =
                                    b.card(
                                        banner = target[index],
                                        full = true
                                    )
                                container.addView(
                                    card,
                                    LinearLayout.LayoutParams(-1, -2)
                                        .apply {
                                            if (index > 0) {
                                                topMargin =
                                                    b.dp(12)
                                            }
                                        })
                            }

                            wrapper = container
                        } else {
                            // Exactly three banners are sized to fill one row: the width less two
                            // 16dp side paddings and two 8dp gaps, divided by three. Example:
                            // width 1080 with b.dp(16) = 48 and b.dp(8) = 24 gives (1080 - 96 -
                            // 48) / 3 = 312 wide and 468 tall. Four or more use 42% of the width
                            // each, so 453 for 1080.
                            val isSquare =
                                target.size == 3
                            val cardSize =
                                if (isSquare) {
                                    (b.width - b.dp(
                                        16
                                    ) * 2 - b.dp(
                                        8
                                    ) * 2) / 3
                                } else {
                                    (b.width * 0.42).toInt()
                                }

                            val container =
                                LinearLayout(context).apply {
                                    setPadding(
                                        b.dp(16),
                                        0,
                                        b.dp(16),
                                        0
                                    )
                                }

                            for (index in target.indices) {
                                val card =
                                    b.card(
                                        banner = target[index],
                                        full = false
                                    )
                                // Every card is 1.5 times as tall as it is wide; cards after the
                                // first get an 8dp start margin, which the three-card formula
                                // above accounts for.
                                container.addView(
                                    card,
                                    LinearLayout.LayoutParams(
                                        cardSize,
                                        (cardSize * 1.5).toInt()
                                    )
                                        .apply {
                                            if (index > 0) {
                                                marginStart =
                                                    b.dp(8)
                                            }
                                        })
                            }

                            // Three cards fit the row exactly and need no scrolling; four or more
                            // go in a scroll view without a scrollbar.
                            wrapper = if (isSquare) {
                                container
                            } else {
                                HorizontalScrollView(context).apply {
                                    isHorizontalScrollBarEnabled = false
                                    addView(container)
                                }
                            }
                        }
                    }

                    is LogosBlock -> {
                        // Logos sit in a horizontal row, each 96 by 48dp with a 16dp end margin,
                        // and always scroll sideways.
                        val container =
                            LinearLayout(context).apply {
                                gravity = Gravity.CENTER_VERTICAL
                                setPadding(
                                    b.dp(16),
                                    b.dp(8),
                                    b.dp(16),
                                    b.dp(8)
                                )
                            }

                        for (item in block.logos) {
                            val logo =
                                ImageView(context).apply {
                                    scaleType = ImageView.ScaleType.FIT_CENTER
                                    contentDescription =
                                        item.label
                                    // Only logos with a non-blank link get a listener; the others
                                    // are not clickable.
                                    if (!item.link.isBlank()) {
                                        setOnClickListener(
                                            LogoClickListener(b, item)
                                        )
                                    }
                                }
                            container.addView(
                                logo, LinearLayout.LayoutParams(
                                    b.dp(96),
                                    b.dp(48)
                                ).apply {
                                    marginEnd =
                                        b.dp(16)
                                })
                            // Each logo is requested at 192dp, double its 96dp width.
                            ImageCache.load(
                                scope,
                                item.imageUrl,
                                logo,
                                b.dp(192)
                            )
                        }

                        wrapper = HorizontalScrollView(context).apply {
                            isHorizontalScrollBarEnabled = false
                            addView(container)
                        }
                    }

                    else -> continue
                }

                // Each wrapper spans the full width at its own height, with a 12dp gap above it.
                blocksLayout.addView(
                    wrapper,
                    LinearLayout.LayoutParams(-1, -2)
                        .apply {
                            topMargin = b.dp(12)
                        })
            }
        }
    } else if (bi is ErrorResult) {
        // lastUrl is null only while no home version has been built. An error then, with
        // homeRefresh visible, opens homeUrl. After content has been shown, errors leave it in
        // place.
        if (lastUrl == null) {
            if (homeRefresh.visibility == View.VISIBLE ) {
                openUrl(homeUrl, true)
            }
        }
    }
}
