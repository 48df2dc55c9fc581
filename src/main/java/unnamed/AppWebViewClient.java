/*
 * Routes WebView navigation and page events to the host the client was built with, choosing
 * behavior by the mode byte. Mode 0 forwards every requested URL to the host's listener. Mode 1
 * hands every link to an activity: an app route, an external viewer or the main screen. Other
 * modes keep unmatched links, and checkout links reached from a checkout page, in the WebView, and
 * send the rest out through intents. Only mode 2 has its own page-start, page-finish and error
 * handling, which drives the MainActivity's progress view, refresh spinner, offline view and tab
 * selection; other modes use WebViewClient's defaults.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cl.renmezo.app.InformationActivity;
import cl.renmezo.app.MainActivity;

import java.util.Set;

public final class AppWebViewClient extends WebViewClient {
   /**
    * Chooses the behavior of every callback here. In shouldOverrideUrlLoading the host is cast to
    * WebViewHost for 0, InformationActivity for 1 and MainActivity for any other value, so a
    * mismatched host throws ClassCastException.
    */
   public final byte mode;
   public final Object host;

   public AppWebViewClient(Object host, byte mode) {
      this.host = host;
      this.mode = mode;
   }

   // Mode 0 hands the URL to the host's listener, mode 1 serves InformationActivity, other modes MainActivity
   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // True means the app took the URL and the WebView must not load it; false lets the WebView
      // load it itself.
      boolean handled = true;
      byte mode = this.mode;
      if (mode != 0) {
         UnmatchedResult unmatched;
         ExternalUrlResult externalUrl;
         ParseResult parseResult;
         boolean shouldOverride;
         if (mode != 1) {
            unmatched = UnmatchedResult.INSTANCE;
            externalUrl = ExternalUrlResult.INSTANCE;
            MainActivity mainActivity = (MainActivity) this.host;
            view.getClass();
            request.getClass();
            Set appSchemes = DeepLinkRouter.APP_SCHEMES;
            Uri url = request.getUrl();
            url.getClass();
            // The result is checked against the unmatched and external singletons and RouteMatch;
            // a result of any other type throws UnsupportedRouteException.
            parseResult = DeepLinkRouter.parseUri(url);
            // Checkout links load in place when the current page is already a checkout route
            if (parseResult instanceof RouteMatch && ((RouteMatch) parseResult).routeType == RouteType.CHECKOUT) {
               String currentUrl = view.getUrl();
               Uri currentUri = null;
               if (currentUrl != null) {
                  currentUri = Uri.parse(currentUrl);
               }
               // Returning false lets the WebView move between checkout pages itself instead of
               // starting a new activity. With no current URL, or a current route outside
               // CHECKOUT_ROUTES, the checkout match is routed like any other.
               if (currentUri != null && DeepLinkRouter.CHECKOUT_ROUTES.contains(DeepLinkRouter.getRoute(currentUri))) {
                  return false;
               }
            }
            // Unmatched URLs are not overridden, so ordinary site pages load inside the WebView.
            if (!parseResult.equals(unmatched)) {
               if (parseResult.equals(externalUrl)) {
                  Uri externalUri = request.getUrl();
                  externalUri.getClass();
                  int defaultTab = MainActivity.DEFAULT_TAB;
                  try {
                     Intent intent;
                     if (CoroutineUtils.areEqual(externalUri.getScheme(), "intent")){
                        // Intent-scheme links are parsed into a full Intent, so the action, data
                        // and extras come from the link itself.
                        intent = Intent.parseUri(externalUri.toString(), 1);
                        // Web content may only open browsable activities, never a fixed component
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                     } else {
                        intent = new Intent("android.intent.action.VIEW", externalUri);
                     }
                     // Any failure to parse or start the intent, such as no app to handle it, is
                     // caught below. True is returned either way, so the WebView never loads the
                     // external URL.
                     mainActivity.startActivity(intent);
                     return handled;
                  } catch (Exception e) {
                     if (CoroutineUtils.areEqual(externalUri.getScheme(), "intent")) {
                        Object fallback;
                        try {
                           // Parsed again because the first parse may be what failed; a throw here
                           // becomes a CloseToken, and that or a missing extra leaves no fallback.
                           fallback = Intent.parseUri(externalUri.toString(), 1).getStringExtra("browser_fallback_url");
                        } catch(Throwable error) {
                           fallback = new CloseToken(error);
                        }
                        String fallbackUrl = (String) (fallback instanceof CloseToken ? null : fallback);
                        // Only an http or https fallback loads; one of any other scheme is dropped.
                        if (fallbackUrl != null && android.webkit.URLUtil.isNetworkUrl(fallbackUrl)) {
                           WebView webView = mainActivity.webView;
                           if (webView != null) {
                              // The fallback replaces the current page in the main WebView; a
                              // failed non-intent link is dropped without notice.
                              webView.loadUrl(fallbackUrl);
                              return handled;
                           }
                           CoroutineUtils.throwUninitialized("webView");
                           throw null;
                        }
                     }
                  } return handled;
               } else if (!(parseResult instanceof RouteMatch)) {
                  throw new UnsupportedRouteException();
               } else {
                  RouteMatch routeMatch = (RouteMatch) parseResult;
                  String urlString = request.getUrl().toString();
                  urlString.getClass();
                  int defaultTab = MainActivity.DEFAULT_TAB;
                  mainActivity.startActivity(DeepLinkRouter.buildIntent(mainActivity, routeMatch, urlString));
                  shouldOverride = handled;
               }
            } else {
               shouldOverride = false;
            }
         } else {
            unmatched = UnmatchedResult.INSTANCE;
            externalUrl = ExternalUrlResult.INSTANCE;
            Context context = (InformationActivity) this.host;
            view.getClass();
            request.getClass();
            Uri url = request.getUrl();
            Set appSchemes = DeepLinkRouter.APP_SCHEMES;
            url.getClass();
            parseResult = DeepLinkRouter.parseUri(url);
            if (parseResult instanceof RouteMatch) {
               RouteMatch routeMatch = (RouteMatch) parseResult;
               String urlString;
               urlString = url.toString();
               urlString.getClass();
               context.startActivity(DeepLinkRouter.buildIntent(context, routeMatch, urlString));
            } else if (parseResult.equals(externalUrl)) {
               try {
                  // Unlike the MainActivity branch, no intent-scheme parsing or fallback is tried;
                  // a plain VIEW intent carries the URL.
                  Intent intent = new Intent("android.intent.action.VIEW", url);
                  context.startActivity(intent);
               } catch (Throwable e) {
                  // No app could open the link; it is ignored
               }
            } else if (parseResult.equals(unmatched)) {
               int defaultTab = MainActivity.DEFAULT_TAB;
               String urlString = url.toString();
               urlString.getClass();
               // Unmatched links, which the MainActivity branch loads in place, go here to the
               // main screen through an intent built from the URL.
               context.startActivity(ExceptionHelper.buildMainIntent(context, urlString));
            } else {
               throw new UnsupportedRouteException();
            }
            // Always true in this mode, so the WebView never navigates itself; each branch above
            // has started an activity, dropped the link or thrown.
            return true;
         }

         return shouldOverride;
      } else {
         // No routing here: the listener gets the raw URL string, and true keeps the WebView from
         // loading it.
         UrlListener listener = ((WebViewHost)this.host).listener;
         String requestedUrl = request.getUrl().toString();
         requestedUrl.getClass();
         listener.onUrlRequested(requestedUrl);
         return true;
      }
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      switch (this.mode) {
      case 2:
         view.getClass();
         MainActivity activity = (MainActivity) this.host;
         View progress = activity.progressBar;
         if (progress == null) {
            CoroutineUtils.throwUninitialized("progress");
            throw null;
         } else {
            // Visibility 8 hides the progress view and the spinner stops, undoing what
            // onPageStarted and a pull-to-refresh turned on.
            progress.setVisibility(8);
            SwipeRefreshLayout swipeRefreshLayout = activity.swipeRefresh;
            if (swipeRefreshLayout == null) {
               CoroutineUtils.throwUninitialized("swipeRefresh");
               throw null;
            } else {
               swipeRefreshLayout.setRefreshing(false);
               if (url != null) {
                  Uri parse = Uri.parse(url);
                  parse.getClass();
                  // Keeps the selected tab in line with the URL the page finished on; a null URL
                  // leaves the tab as it is.
                  activity.selectTabForUri(parse);
               }

               // Writes cookies to persistent storage after each finished page, so cookies the
               // site set survive the app's process ending. It is not reached if a view field is
               // unset.
               CookieManager.getInstance().flush();
            }
         }
         break;
      default:
         super.onPageFinished(view, url);
      }

   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      switch (this.mode) {
      case 2:
         view.getClass();
         View progress = ((MainActivity)this.host).progressBar;
         if (progress == null) {
            CoroutineUtils.throwUninitialized("progress");
            throw null;
         } else {
            // Visibility 0 shows the progress view at each page start; onPageFinished or a
            // main-frame error hides it again.
            progress.setVisibility(0);
         }
         break;
      default:
         super.onPageStarted(view, url, favicon);
      }

   }

   @Override
   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      switch (this.mode) {
      case 2:
         MainActivity activity = (MainActivity)this.host;
         view.getClass();
         request.getClass();
         error.getClass();
         // Only main-frame failures bring up the offline view. A failed image, script or subframe
         // leaves the page shown, and super is not called for it.
         if (request.isForMainFrame()) {
            View progress = activity.progressBar;
            if (progress == null) {
               CoroutineUtils.throwUninitialized("progress");
               throw null;
            }

            progress.setVisibility(8);
            SwipeRefreshLayout swipeRefreshLayout = activity.swipeRefresh;
            if (swipeRefreshLayout == null) {
               CoroutineUtils.throwUninitialized("swipeRefresh");
               throw null;
            }

            swipeRefreshLayout.setRefreshing(false);
            View offlineView = activity.offlineView;
            if (offlineView == null) {
               CoroutineUtils.throwUninitialized("offlineView");
               throw null;
            }

            // The tag keeps the URL that failed, so code working with the offline view can read
            // which page did not load.
            offlineView.setTag(request.getUrl().toString());
            offlineView.setVisibility(0);
         }
         break;
      default:
         super.onReceivedError(view, request, error);
      }

   }
}
