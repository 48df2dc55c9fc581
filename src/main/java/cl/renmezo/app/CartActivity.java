/*
 * Drives a cart screen whose content reloads each time the activity resumes. onCreate only binds
 * views, insets, the toolbar and the checkout button; onResume calls reload, which cancels any
 * running load job and launches a new one on the lifecycle scope. setLoading records the loading
 * flag and toggles the progress bar. showStatus swaps the content and bottom bar for a status
 * panel with a message and an action button. The view fields set in onCreate must exist before
 * reload or showStatus run.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import unnamed.ActionClickListener;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.CartClickListener;
import unnamed.CartHelper;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeInstaller;
import unnamed.LifecycleScope;
import unnamed.LoadJob;
import unnamed.PaddingInsetsListener;
import unnamed.SuspendTaskLauncher;
import unnamed.ValueProvider;
import unnamed.ViewStateRegistry;
import unnamed.WindowInsetsSupport;

public final class CartActivity extends BaseActivity {
   public View contentView;
   public View bottomBar;
   public View statusView;
   public ProgressBar progressBar;
   public MaterialButton checkoutButton;
   public boolean loading;
   /**
    * Holds the job from the latest reload so the next reload can cancel it; it is null until the
    * first reload.
    */
   public LoadJob loadJob;
   public CartHelper helper;

   @Override
   public final void onCreate(Bundle bundle) {
      EdgeToEdgeInstaller.install(this);
      super.onCreate(bundle);
      this.setContentView(2131492897);
      this.progressBar = (ProgressBar) this.findViewById(2131296757);
      this.contentView = this.findViewById(2131296416);
      this.statusView = this.findViewById(2131296847);
      this.bottomBar = this.findViewById(2131296374);
      this.checkoutButton = (MaterialButton) this.findViewById(2131296395);
      View insetsTarget = this.findViewById(2131296782);
      Window window = this.getWindow();
      int sdkInt = Build.VERSION.SDK_INT;
      (sdkInt >= 35 ? new Api35WindowController(window)
            : sdkInt >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window)).setLightStatusBars(true);
      PaddingInsetsListener insetsListener = new PaddingInsetsListener((byte)5);
      // Ensures the view registry is initialised before the listener is set.
      WeakHashMap viewMap = ViewStateRegistry.viewMap;
      WindowInsetsSupport.setInsetsListener(insetsTarget, insetsListener);
      ((MaterialToolbar)this.findViewById(2131296905)).setNavigationOnClickListener(new CartClickListener(this, (byte)0));
      MaterialButton button = this.checkoutButton;
      if (button == null) {
         CoroutineUtils.throwUninitialized("checkoutButton");
         throw null;
      } else {
         button.setOnClickListener(new CartClickListener(this, (byte)1));
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Reloading in onResume rather than onCreate refreshes the cart on the first start and every
      // time the screen comes back to the foreground.
      this.reload();
   }

   /**
    * Cancels the previous job first, so an older load is not left running beside the new one, and
    * the new job replaces the reference. setLoading(true) comes before the launch, so the progress
    * bar is already showing when the task starts.
    */
   public final void reload() {
      LoadJob previousJob = this.loadJob;
      if (previousJob != null) {
         previousJob.cancel(null);
      }

      this.setLoading(true);
      this.loadJob = CoroutineUtils.launch(LifecycleScope.scopeOf(this), null, new SuspendTaskLauncher(this, null, (byte)2), 3);
   }

   public final void setLoading(boolean isLoading) {
      this.loading = isLoading;
      ProgressBar progress = this.progressBar;
      if (progress == null) {
         CoroutineUtils.throwUninitialized("progress");
         throw null;
      } else {
         // INVISIBLE (4) rather than GONE keeps the bar's layout space, so surrounding views do
         // not shift when loading toggles.
         progress.setVisibility(isLoading ? 0 : 4);
      }
   }

   /**
    * Replaces the cart with a status panel: content and bottom bar become GONE (8) and statusView
    * VISIBLE (0). The message goes into a TextView looked up by ID on each call. The button gets
    * the given label and a listener wrapping action.
    */
   public final void showStatus(String message, String actionLabel, ValueProvider action) {
      View view = this.contentView;
      if (view == null) {
         CoroutineUtils.throwUninitialized("content");
         throw null;
      } else {
         view.setVisibility(8);
         view = this.bottomBar;
         if (view == null) {
            CoroutineUtils.throwUninitialized("bottomBar");
            throw null;
         } else {
            view.setVisibility(8);
            view = this.statusView;
            if (view == null) {
               CoroutineUtils.throwUninitialized("statusView");
               throw null;
            } else {
               view.setVisibility(0);
               ((TextView)this.findViewById(2131296846)).setText((CharSequence)message);
               MaterialButton actionButton = (MaterialButton)this.findViewById(2131296844);
               actionButton.setText((CharSequence)actionLabel);
               // Setting a new listener replaces the one from any earlier showStatus call, so only
               // the latest action is tied to the button.
               actionButton.setOnClickListener(new ActionClickListener(action, (byte)1));
            }
         }
      }
   }
}
