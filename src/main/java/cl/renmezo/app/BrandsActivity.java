/*
 * Shows a brands screen. onCreate sets the layout and caches the progress bar, list container and
 * title. It then sets status-bar appearance and an insets listener and wires toolbar navigation.
 * Finally it makes the progress bar visible and launches a task on the activity's lifecycle scope.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.WeakHashMap;

import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.BrandsClickListener;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeInstaller;
import unnamed.LifecycleScope;
import unnamed.PaddingInsetsListener;
import unnamed.SuspendTaskLauncher;
import unnamed.ViewStateRegistry;
import unnamed.WindowInsetsSupport;

public final class BrandsActivity extends BaseActivity {
   public ProgressBar progressBar;
   public LinearLayout brandsList;
   public TextView titleText;

   @Override
   public final void onCreate(Bundle bundle) {
      EdgeToEdgeInstaller.install(this);
      super.onCreate(bundle);
      this.setContentView(2131492896);
      this.progressBar = (ProgressBar) this.findViewById(2131296757);
      this.brandsList = (LinearLayout) this.findViewById(2131296586);
      this.titleText = (TextView) this.findViewById(2131296846);
      View insetsTarget = this.findViewById(2131296782);
      Window window = this.getWindow();
      int sdkInt = Build.VERSION.SDK_INT;
      (sdkInt >= 35 ? new Api35WindowController(window)
            : sdkInt >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window)).setLightStatusBars(true);
      PaddingInsetsListener insetsListener = new PaddingInsetsListener((byte)4);
      // Ensures the view registry is initialised before the listener is set.
      WeakHashMap viewMap = ViewStateRegistry.viewMap;
      WindowInsetsSupport.setInsetsListener(insetsTarget, insetsListener);
      ((MaterialToolbar)this.findViewById(2131296905)).setNavigationOnClickListener(new BrandsClickListener(this, (byte)0));
      // progressBar is null-checked because findViewById returns null when the ID is missing from
      // the layout. It is shown (0 is VISIBLE) before the task is launched, so it is visible from
      // the task's start.
      ProgressBar progress = this.progressBar;
      if (progress == null) {
         CoroutineUtils.throwUninitialized("progress");
         throw null;
      } else {
         progress.setVisibility(0);
         CoroutineUtils.launch(LifecycleScope.scopeOf(this), null, new SuspendTaskLauncher(this, null, (byte)1), 3);
      }
   }
}
