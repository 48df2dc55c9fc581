/*
 * One click listener serves many kinds of rows; the kind byte decides what the owner and item are
 * cast to and what a click does. Most kinds build an Intent from the row's id or path and start an
 * activity from the owner. Kind 7 copies a tracking code to the clipboard, and kind 10 shows a
 * progress view and launches a coroutine. Any other kind runs a wrapped click listener and then
 * dismisses a snackbar. Each case casts owner and item without checks, so the types passed to the
 * constructor must match the kind.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import cl.renmezo.app.AffiliateActivity;
import cl.renmezo.app.BrandsActivity;
import cl.renmezo.app.CatalogActivity;
import cl.renmezo.app.GdprActivity;
import cl.renmezo.app.InformationActivity;
import cl.renmezo.app.MainActivity;
import cl.renmezo.app.OrderTrackingActivity;
import cl.renmezo.app.OrdersActivity;
import cl.renmezo.app.RegisterActivity;
import cl.renmezo.app.ReturnsActivity;

public final class RowClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object owner;
    public final Object item;

    public RowClickListener(Object owner, Object item, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Object item = this.item;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                // Kind 0: the owner is the affiliate screen and the item an AgreementInfo. The seo
                // and web_url extras are put explicitly as null, so only the information id is
                // given.
                Intent intent = (new Intent((Context) owner, InformationActivity.class)).putExtra("information_id", ((AgreementInfo) item).informationId).putExtra("seo", (String) null).putExtra("web_url", (String) null);
                intent.getClass();
                ((AffiliateActivity) owner).startActivity(intent);
                return;
            }
            case 1: {
                // Kind 1 opens the catalog filtered by the brand's manufacturer id and passes the
                // store's manufacturer-listing route as web_url.
                Intent intent = (new Intent((Context) owner, CatalogActivity.class)).putExtra("manufacturer_id", ((Brand) item).brandId).putExtra("brand_seo", (String) null).putExtra("web_url", "https://shop.example/index.php?route=product/manufacturer&language=es-es");
                intent.getClass();
                ((BrandsActivity) owner).startActivity(intent);
                return;
            }
            case 2:
                ((CatalogActivity) owner).startActivity(LifecycleScope.catalogIntent((Context) owner, ((Category) item).path, null, null));
                return;
            case 3:
                ((CatalogActivity) owner).startActivity(LifecycleScope.catalogIntent((Context) owner, ((SubcategoryItem) item).path, null, null));
                return;
            case 4: {
                CatalogActivity activity = (CatalogActivity) owner;
                ProductCard card = (ProductCard) item;
                // Kind 4 opens the product screen from the card's id, name and link.
                activity.startActivity(ApiCache.productIntent(activity, Integer.valueOf(card.productId), null, card.name, card.href, 4));
                return;
            }
            case 5: {
                GdprActivity activity = (GdprActivity) owner;
                activity.startActivity(NavigationHelper.informationIntent(activity, Integer.valueOf(((ContactInfo) item).informationId), null, null));
                return;
            }
            case 6: {
                // Kind 6 also opens the catalog at a category path, but from the main screen, and
                // it builds the Intent here instead of using catalogIntent.
                Intent intent = (new Intent((Context) owner, CatalogActivity.class)).putExtra("path", ((Category) item).path).putExtra("seo", (String) null).putExtra("web_url", (String) null);
                intent.getClass();
                ((MainActivity) owner).startActivity(intent);
                return;
            }
            case 7: {
                OrderTrackingActivity activity = (OrderTrackingActivity) owner;
                // Kind 7: if the clipboard service is unavailable, the copy is skipped, but the
                // toast is still shown.
                ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(2131886539), ((ParsedResult) item).trackingCode));
                }

                Toast.makeText(activity, 2131886540, 0).show();
                return;
            }
            case 8: {
                // Kind 8 passes the order id as account_order to the tracking screen.
                Intent intent = (new Intent((Context) owner, OrderTrackingActivity.class)).putExtra("account_order", ((OrderSummary) item).orderId);
                intent.getClass();
                ((OrdersActivity) owner).startActivity(intent);
                return;
            }
            case 9: {
                // Kind 9 swaps the roles: the owner is the PersonalInfo and the item is the
                // RegisterActivity. With no information URL, the click does nothing.
                String url = ((PersonalInfo) owner).informationUrl;
                if (url != null) {
                    RegisterActivity activity = (RegisterActivity) item;
                    String idParam = Uri.parse(url).getQueryParameter("information_id");
                    Integer informationId;
                    // If the information_id query parameter is absent, or parses to null, id 0 is
                    // sent. For example, a URL ending information_id=12 sends 12. The full URL is
                    // still passed as web_url.
                    if (idParam != null) {
                        informationId = NumberParser.toIntOrNull(idParam);
                    } else {
                        informationId = null;
                    }

                    Intent intent = (new Intent(activity, InformationActivity.class)).putExtra("information_id", informationId != null ? informationId.intValue() : 0).putExtra("seo", (String) null).putExtra("web_url", url);
                    intent.getClass();
                    activity.startActivity(intent);
                }
                return;
            }
            case 10: {
                ReturnsActivity activity = (ReturnsActivity) owner;
                ReturnSummary summary = (ReturnSummary) item;
                int returnId = summary.returnId;
                View progress = activity.progress;
                if (progress == null) {
                    CoroutineUtils.throwUninitialized("progress");
                    throw null;
                }

                // Kind 10 shows the progress view before launching the coroutine with the return
                // id. A progress view that was never set throws instead.
                progress.setVisibility(0);
                CoroutineUtils.launch(LifecycleScope.lifecycleScope(activity), null, new ActivityStateCoroutine(activity, returnId, null, (byte) 6), 3);
                return;
            }
            default: {
                // Default, for every other kind: the owner is a snackbar record and the item the
                // action's own listener. The action runs first, then the bar is dismissed.
                TransientBar bar = (SnackbarRecord) owner;
                ((View.OnClickListener) item).onClick(view);
                bar.dispatchDismiss(1);
                return;
            }
        }
    }
}
