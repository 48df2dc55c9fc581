/*
 * Runs the order lookup screen. A numeric order id and an email are checked and sent to a lookup
 * coroutine, and the returned ParsedResult is shown as a result card. onCreate finds every view,
 * fills the fields from intent extras or the saved "tracking_email" preference, and builds chips
 * for recent lookups from the "tracking_recent" JSON preference. It then does one of three things:
 * loads an account order directly when "account_order" is positive, submits at once when both
 * extras are present on a fresh start, or waits for the user. showResult swaps the form for the
 * result panel and rebuilds the history timeline and the return options each time it runs.
 */
package cl.renmezo.app;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import org.json.JSONArray;

import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.CollectionChecks;
import unnamed.CollectionUtils;
import unnamed.CountryEntry;
import unnamed.EdgeToEdgeInstaller;
import unnamed.EmptyItems;
import unnamed.ImageCache;
import unnamed.SwitchDispatcher;
import unnamed.InsetsSupport;
import unnamed.IntSpan;
import unnamed.IntSpanIterator;
import unnamed.FormFieldsProvider;
import unnamed.LazyValue;
import unnamed.EdgeToEdgeController;
import unnamed.LifecycleScope;
import unnamed.ActivityStateCoroutine;
import unnamed.LookupCoroutine;
import unnamed.NumberParser;
import unnamed.OrderHistoryEntry;
import unnamed.ParsedResult;
import unnamed.RangeUtils;
import unnamed.RecentChipClickListener;
import unnamed.RecentChipView;
import unnamed.RowClickListener;
import unnamed.ReturnOption;
import unnamed.RuntimeUtils;
import unnamed.SearchEditorListener;
import unnamed.StatusClassifier;
import unnamed.StringUtils;
import unnamed.TrackingClickListener;
import unnamed.ViewRegistry;

public final class OrderTrackingActivity extends BaseActivity {
    /**
     * Each view field is assigned in onCreate. Every use checks it for null and throws through
     * throwUninitialized with the view's name, so calling a method before onCreate fails loudly.
     */
    public ProgressBar progressBar;
    public ScrollView scrollView;
    public View formView;
    public View resultView;
    public TextInputEditText orderInput;
    public TextInputEditText emailInput;
    public TextView errorText;
    public MaterialButton searchButton;
    public View recentLabel;
    public ChipGroup recentChips;

    /**
     * Lazily supplies the SharedPreferences (cast at each use) that hold the "tracking_email" and
     * "tracking_recent" keys.
     */
    public final LazyValue prefs = new LazyValue(new FormFieldsProvider(this, (byte) 2));

    /**
     * Chilean Spanish locale, used for the currency and date text shown to the user.
     */
    public final Locale locale = new Locale("es", "CL");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeInstaller.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking);
        View viewFindViewById = findViewById(R.id.progress);
        this.progressBar = (ProgressBar) viewFindViewById;
        View viewFindViewById2 = findViewById(R.id.scroll);
        this.scrollView = (ScrollView) viewFindViewById2;
        View viewFindViewById3 = findViewById(R.id.form);
        this.formView = viewFindViewById3;
        View viewFindViewById4 = findViewById(R.id.result);
        this.resultView = viewFindViewById4;
        View viewFindViewById5 = findViewById(R.id.order_input);
        this.orderInput = (TextInputEditText) viewFindViewById5;
        View viewFindViewById6 = findViewById(R.id.email_input);
        this.emailInput = (TextInputEditText) viewFindViewById6;
        View viewFindViewById7 = findViewById(R.id.error_text);
        this.errorText = (TextView) viewFindViewById7;
        View viewFindViewById8 = findViewById(R.id.search_button);
        this.searchButton = (MaterialButton) viewFindViewById8;
        View viewFindViewById9 = findViewById(R.id.recent_label);
        this.recentLabel = viewFindViewById9;
        View viewFindViewById10 = findViewById(R.id.recent_chips);
        this.recentChips = (ChipGroup) viewFindViewById10;
        View viewFindViewById11 = findViewById(R.id.order_content_root);
        Window window = getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        // Dark status bar icons, through the insets controller matching the API level
        (sdkInt >= 35 ? new Api35WindowController(window) : sdkInt >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window)).setLightStatusBars(true);
        SwitchDispatcher insetsHandler = new SwitchDispatcher((byte) 9);
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        // The insets listener goes on the content root, so padding for system bars is applied
        // there and not on each child.
        InsetsSupport.setInsetsListener(viewFindViewById11, insetsHandler);
        MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        // TrackingClickListener variants are told apart by their byte tag: 0 for toolbar
        // navigation, 1 for the search button, 2 for the email copy button.
        materialToolbar.setNavigationOnClickListener(new TrackingClickListener(this, (byte) 0));
        MaterialButton materialButton = this.searchButton;
        if (materialButton == null) {
            RuntimeUtils.throwUninitialized("searchButton");
            throw null;
        }
        materialButton.setOnClickListener(new TrackingClickListener(this, (byte) 1));
        TextInputEditText textInputEditText = this.emailInput;
        if (textInputEditText == null) {
            RuntimeUtils.throwUninitialized("emailInput");
            throw null;
        }
        // The editor-action listener on the email field lets the keyboard's action key handle
        // search, alongside the button.
        textInputEditText.setOnEditorActionListener(new SearchEditorListener(this, (byte) 2));
        ((MaterialButton) findViewById(R.id.email_copy_button)).setOnClickListener(new TrackingClickListener(this, (byte) 2));
        String stringExtra = getIntent().getStringExtra("order_id");
        String stringExtra2 = getIntent().getStringExtra("email");
        TextInputEditText textInputEditText2 = this.emailInput;
        if (textInputEditText2 == null) {
            RuntimeUtils.throwUninitialized("emailInput");
            throw null;
        }
        // An email extra takes precedence over the saved email. The saved value defaults to "", so
        // the field never receives null from this branch.
        textInputEditText2.setText(stringExtra2 == null ? ((SharedPreferences) this.prefs.getValue()).getString("tracking_email", "") : stringExtra2);
        if (stringExtra != null) {
            TextInputEditText textInputEditText3 = this.orderInput;
            if (textInputEditText3 == null) {
                RuntimeUtils.throwUninitialized("orderInput");
                throw null;
            }
            textInputEditText3.setText(stringExtra);
        }
        refreshRecent();
        int intExtra = getIntent().getIntExtra("account_order", 0);
        // An account order skips the form. The form and copy button are hidden, loading is shown,
        // and the coroutine gets the id. The return also stops the auto-submit below from running.
        if (intExtra > 0) {
            View view = this.formView;
            if (view == null) {
                RuntimeUtils.throwUninitialized("form");
                throw null;
            }
            view.setVisibility(8);
            View viewFindViewById12 = findViewById(R.id.email_copy_button);
            viewFindViewById12.setVisibility(8);
            setLoading(true);
            RuntimeUtils.launch(LifecycleScope.scopeOf(this), null, new ActivityStateCoroutine(this, intExtra, null, (byte) 3), 3);
            return;
        }
        // Auto-submit only on a fresh start with both extras present. After recreation (saved
        // state non-null), nothing is submitted again.
        if (savedInstanceState != null || stringExtra == null || stringExtra2 == null) {
            return;
        }
        submitSearch();
    }

    /**
     * Reads "tracking_recent" (default "[]") as a JSON array of "id|email" strings. If parsing
     * throws, EmptyItems is returned instead of a partial list.
     */
    public final List loadRecent() {
        JSONArray jSONArray;
        try {
            jSONArray = new JSONArray(((SharedPreferences) this.prefs.getValue()).getString("tracking_recent", "[]"));
        } catch (Throwable unused) {
            jSONArray = null;
        }
        if (jSONArray == null) {
            return EmptyItems.INSTANCE;
        }
        IntSpan intRange = RangeUtils.until(0, jSONArray.length());
        ArrayList arrayList = new ArrayList();
        Iterator it = intRange.iterator();
        while (((IntSpanIterator) it).hasNext) {
            String stringOptString = jSONArray.optString(((IntSpanIterator) it).nextInt());
            String separator = String.valueOf('|');
            // Split at the first separator into at most two parts
            int index = StringUtils.indexOf(stringOptString, separator, 0, false);
            List parts;
            if (index != -1) {
                ArrayList splitParts = new ArrayList(2);
                parts = splitParts;
                int start = 0;
                // After the first part is added the size is 1, so the inner check is skipped and
                // the rest of the string becomes the second part. Every split therefore gives
                // exactly two parts.
                while (true) {
                    splitParts.add(stringOptString.subSequence(start, index).toString());
                    start = separator.length() + index;
                    if (splitParts.size() != 1) {
                        index = StringUtils.indexOf(stringOptString, separator, start, false);
                        if (index != -1) {
                            continue;
                        }
                    }
                    splitParts.add(stringOptString.subSequence(start, stringOptString.length()).toString());
                    break;
                }
            } else {
                parts = LifecycleScope.listOf(stringOptString.toString());
            }
            // Entries that did not split into two parts are discarded silently, not reported.
            if (parts.size() != 2) {
                parts = null;
            }
            CountryEntry countryEntry = parts != null ? new CountryEntry(parts.get(0), parts.get(1)) : null;
            if (countryEntry != null) {
                arrayList.add(countryEntry);
            }
        }
        return arrayList;
    }

    /**
     * Rebuilds the recent chips from storage. The label shows only when at least one entry exists.
     * removeAllViews first means repeated calls replace the chips instead of adding duplicates.
     */
    public final void refreshRecent() {
        List listLoadRecent = loadRecent();
        View view = this.recentLabel;
        if (view == null) {
            RuntimeUtils.throwUninitialized("recentLabel");
            throw null;
        }
        view.setVisibility(listLoadRecent.isEmpty() ^ true ? 0 : 8);
        ChipGroup chipGroup = this.recentChips;
        if (chipGroup == null) {
            RuntimeUtils.throwUninitialized("recentChips");
            throw null;
        }
        chipGroup.removeAllViews();
        Iterator it = listLoadRecent.iterator();
        while (it.hasNext()) {
            final CountryEntry countryEntry = (CountryEntry) it.next();
            final String str = (String) countryEntry.first;
            final String str2 = (String) countryEntry.second;
            ChipGroup chipGroup2 = this.recentChips;
            if (chipGroup2 == null) {
                RuntimeUtils.throwUninitialized("recentChips");
                throw null;
            }
            RecentChipView chip = new RecentChipView(this, 0);
            // Each chip shows "#" plus the id. Its click listener carries both the id and the
            // email stored with it.
            chip.setText("#" + str);
            chip.setOnClickListener(new RecentChipClickListener(this, str, str2));
            chipGroup2.addView(chip);
        }
    }

    /**
     * Validates and starts a lookup. The order text is trimmed and parsed to an Integer, and null
     * or a value of at most 0 is rejected, so "abc" and " 0 " both show tracking_error. The email
     * is trimmed and must match Patterns.EMAIL_ADDRESS.
     */
    public final void submitSearch() {
        boolean zMatches;
        TextInputEditText textInputEditText = this.orderInput;
        if (textInputEditText == null) {
            RuntimeUtils.throwUninitialized("orderInput");
            throw null;
        }
        Editable text = textInputEditText.getText();
        String string = text != null ? text.toString() : null;
        Integer numParseOrNull = string != null ? NumberParser.toIntOrNull(StringUtils.trim(string).toString()) : null;
        TextInputEditText textInputEditText2 = this.emailInput;
        if (textInputEditText2 == null) {
            RuntimeUtils.throwUninitialized("emailInput");
            throw null;
        }
        Editable text2 = textInputEditText2.getText();
        String string2 = text2 != null ? text2.toString() : null;
        if (string2 == null) {
            string2 = "";
        }
        String strTrim = StringUtils.trim(string2).toString();
        // The email pattern is only evaluated once the id is valid. Either failure leads to the
        // same error message.
        if (numParseOrNull == null || numParseOrNull.intValue() <= 0) {
            zMatches = false;
        } else {
            zMatches = Patterns.EMAIL_ADDRESS.matcher(strTrim).matches();
        }
        if (!zMatches) {
            String string3 = getString(R.string.tracking_error);
            showError(string3);
            return;
        }
        // getSystemService can return null, in which case hiding the keyboard is skipped and the
        // lookup still proceeds.
        InputMethodManager inputMethodManager = getSystemService(InputMethodManager.class);
        if (inputMethodManager != null) {
            TextInputEditText textInputEditText3 = this.emailInput;
            if (textInputEditText3 == null) {
                RuntimeUtils.throwUninitialized("emailInput");
                throw null;
            }
            inputMethodManager.hideSoftInputFromWindow(textInputEditText3.getWindowToken(), 0);
        }
        View view = this.errorText;
        if (view == null) {
            RuntimeUtils.throwUninitialized("errorText");
            throw null;
        }
        // A previous validation error is cleared before loading starts, so it does not stay on
        // screen during a valid lookup.
        view.setVisibility(8);
        setLoading(true);
        // The coroutine receives the parsed id and the trimmed email, not the raw field text.
        RuntimeUtils.launch(LifecycleScope.scopeOf(this), null, new LookupCoroutine(this, numParseOrNull, strTrim, null, (byte) 8), 3);
    }

    /**
     * Progress uses INVISIBLE (4), not GONE, so it keeps its layout space. The search button stays
     * disabled until setLoading(false), so it cannot start a second lookup meanwhile.
     */
    public final void setLoading(final boolean loading) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            RuntimeUtils.throwUninitialized("progress");
            throw null;
        }
        progressBar.setVisibility(loading ? 0 : 4);
        MaterialButton materialButton = this.searchButton;
        if (materialButton != null) {
            materialButton.setEnabled(!loading);
        } else {
            RuntimeUtils.throwUninitialized("searchButton");
            throw null;
        }
    }

    /**
     * Sets the message before making the error text visible. submitSearch hides it again on the
     * next valid submission.
     */
    public final void showError(String message) {
        TextView textView = this.errorText;
        if (textView == null) {
            RuntimeUtils.throwUninitialized("errorText");
            throw null;
        }
        textView.setText(message);
        TextView textView2 = this.errorText;
        if (textView2 != null) {
            textView2.setVisibility(0);
        } else {
            RuntimeUtils.throwUninitialized("errorText");
            throw null;
        }
    }

    /**
     * Hides the form, shows the result panel and scrolls to the top, because the form may have
     * been scrolled down. Then it fills the header, the timeline and the returns from the parsed
     * fields.
     */
    public final void showResult(ParsedResult parsed) {
        View view = this.formView;
        if (view == null) {
            RuntimeUtils.throwUninitialized("form");
            throw null;
        }
        view.setVisibility(8);
        View view2 = this.resultView;
        if (view2 == null) {
            RuntimeUtils.throwUninitialized("result");
            throw null;
        }
        view2.setVisibility(0);
        ScrollView scrollView = this.scrollView;
        if (scrollView == null) {
            RuntimeUtils.throwUninitialized("scroll");
            throw null;
        }
        scrollView.scrollTo(0, 0);
        TextView textView = (TextView) findViewById(R.id.status_order);
        String string = getString(R.string.tracking_order, new Object[]{Integer.valueOf(parsed.orderId)});
        textView.setText(string);
        ((TextView) findViewById(R.id.status_date)).setText(getString(R.string.tracking_date, new Object[]{formatDate(parsed.createdAt)}));
        TextView textView2 = (TextView) findViewById(R.id.status_badge);
        textView2.setText(parsed.status);
        // The badge colour resource comes from StatusClassifier for this status string.
        textView2.setTextColor(textView2.getContext().getColor(StatusClassifier.statusLabelRes(parsed.status)));
        ((TextView) findViewById(R.id.status_total)).setText(formatCurrency(parsed.total, parsed.currency));
        View viewFindViewById = findViewById(R.id.status_tracking_box);
        // The carrier and code rows show only when their value is non-null. Their text is set in
        // both cases, which clears stale text when null.
        viewFindViewById.setVisibility(parsed.carrier != null ? 0 : 8);
        ((TextView) findViewById(R.id.status_tracking)).setText(parsed.carrier);
        View viewFindViewById2 = findViewById(R.id.status_code_box);
        viewFindViewById2.setVisibility(parsed.trackingCode != null ? 0 : 8);
        ((TextView) findViewById(R.id.status_code)).setText(parsed.trackingCode);
        ((ImageButton) findViewById(R.id.status_copy)).setOnClickListener(new RowClickListener(this, parsed, (byte) 7));
        ArrayList list = parsed.items;
        ViewGroup viewGroup = (LinearLayout) findViewById(R.id.status_timeline);
        viewGroup.removeAllViews();
        // An empty history gets one tertiary-coloured "no history" line instead of timeline rows.
        if (list.isEmpty()) {
            TextView textView3 = new TextView(this);
            textView3.setText(getString(R.string.tracking_no_history));
            textView3.setTextColor(textView3.getContext().getColor(R.color.hws_on_tertiary));
            viewGroup.addView(textView3);
        } else {
            // Newest entry first
            List listAsReversed;
            // Shows the newest entry first. A list of 0 or 1 is copied as is, and a longer one is
            // reversed, so a list holding a, b, c draws as c, b, a.
            if (list.size() <= 1) {
                listAsReversed = CollectionUtils.toList(list);
            } else {
                ArrayList reversed = new ArrayList(list);
                Collections.reverse(reversed);
                listAsReversed = reversed;
            }
            Iterator it = listAsReversed.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = i + 1;
                // i only becomes negative after an int overflow, which is reported through
                // throwIndexOverflow.
                if (i < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
                OrderHistoryEntry entry = (OrderHistoryEntry) next;
                View eventView = getLayoutInflater().inflate(R.layout.item_tracking_event, viewGroup, false);
                TextView titleView = (TextView) eventView.findViewById(R.id.event_title);
                String status = entry.status;
                String note = entry.note;
                titleView.setText(status);
                ((TextView) eventView.findViewById(R.id.event_date)).setText(formatDate(entry.date));
                TextView noteView = (TextView) eventView.findViewById(R.id.event_note);
                // The note is trimmed for display and the view is hidden when the note is blank.
                noteView.setText(StringUtils.trim(note).toString());
                noteView.setVisibility(!StringUtils.isBlank(note) ? 0 : 8);
                View dotView = eventView.findViewById(R.id.event_dot);
                // Only the first row, the newest, gets a dot in its status colour, and the rest
                // use the outline colour. mutate() keeps each tint from leaking into other
                // drawables loaded from the same resource.
                if (i == 0) {
                    Drawable drawable = dotView.getBackground().mutate();
                    List statusList = StatusClassifier.statusList;
                    drawable.setTint(getColor(StatusClassifier.statusLabelRes(entry.status)));
                } else {
                    dotView.getBackground().mutate().setTint(getColor(R.color.hws_outline));
                }
                // The connecting line is hidden after the last entry
                eventView.findViewById(R.id.event_line).setVisibility(i == listAsReversed.size() - 1 ? 4 : 0);
                viewGroup.addView(eventView);
                i = nextIndex;
            }
        }
        // Returns are rebuilt on every call. Each amount is formatted in the order's currency,
        // because a ReturnOption carries no currency of its own.
        ViewGroup viewGroup2 = (LinearLayout) findViewById(R.id.status_returns);
        viewGroup2.removeAllViews();
        for (Object element : parsed.returns) {
            ReturnOption returnOption = (ReturnOption) element;
            View viewInflate = getLayoutInflater().inflate(R.layout.item_return_option, viewGroup2, false);
            ((TextView) viewInflate.findViewById(R.id.return_name)).setText(returnOption.name);
            TextView textView4 = (TextView) viewInflate.findViewById(R.id.return_meta);
            String string2 = getString(R.string.tracking_return_meta, new Object[]{returnOption.reason, returnOption.code});
            textView4.setText(string2);
            ((TextView) viewInflate.findViewById(R.id.return_amount)).setText(formatCurrency(returnOption.amount, parsed.currency));
            String str3 = returnOption.imageUrl;
            if (str3 != null) {
                ImageCache imageCache = ImageCache.INSTANCE;
                LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImplScopeOf = LifecycleScope.scopeOf(this);
                View viewFindViewById3 = viewInflate.findViewById(R.id.return_thumb);
                ImageView imageView = (ImageView) viewFindViewById3;
                // The thumbnail is requested at 56dp in pixels, so a density of 3.0 gives 168.
                // Rows without an imageUrl leave the image view untouched.
                ImageCache.load(lifecycleCoroutineScopeImplScopeOf, str3, imageView, (int) (56.0f * getResources().getDisplayMetrics().density));
            }
            viewGroup2.addView(viewInflate);
        }
    }

    /**
     * Formats an amount with es-CL conventions. An unknown currency code makes
     * Currency.getInstance throw, and that is swallowed, leaving the locale's own currency.
     */
    public final String formatCurrency(double amount, String currency) {
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(this.locale);
        try {
            currencyInstance.setCurrency(Currency.getInstance(currency));
        } catch (Throwable unused) {
        }
        Currency currency2 = currencyInstance.getCurrency();
        // Caps decimals at the currency's default. CLP has 0, so no decimals are shown, and USD
        // has 2. The max with 0 guards against getDefaultFractionDigits returning -1 for
        // pseudo-currencies.
        currencyInstance.setMaximumFractionDigits(Math.max(0, currency2 != null ? currency2.getDefaultFractionDigits() : 0));
        String strFormat = currencyInstance.format(amount);
        return strFormat;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in Locale.US and reformats it as "d MMM yyyy, HH:mm" with
     * Chilean month names. Any failure, such as an unparseable or null string, returns the input
     * unchanged instead of throwing.
     */
    public final String formatDate(final String raw) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(raw);
            return new SimpleDateFormat("d MMM yyyy, HH:mm", this.locale).format(date);
        } catch (Throwable unused) {
            return raw;
        }
    }
}
