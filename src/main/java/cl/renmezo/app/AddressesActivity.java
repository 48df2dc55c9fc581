/*
 * Lists a user's saved addresses. onCreate binds the list, progress bar and status views and wires
 * the toolbar and two buttons to AddressesClickListener. Each onResume calls loadAddresses, which
 * starts ListLoaderCoroutine, so the list refreshes whenever the screen returns. showStatus
 * reports a message, optionally with a retry button. setDefault and edit start per-address
 * actions; setDefault depends on the account field already being set.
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.WeakHashMap;

import unnamed.Account;
import unnamed.ActivityRequestCoroutine;
import unnamed.Address;
import unnamed.AddressesClickListener;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeInstaller;
import unnamed.InsetsSupport;
import unnamed.LifecycleScope;
import unnamed.ListLoaderCoroutine;
import unnamed.PaddingInsetsListener;
import unnamed.ViewSupport;

public final class AddressesActivity extends BaseActivity {
   public static final int STABLE;
   public ProgressBar progress;
   public LinearLayout addressList;
   public View statusView;
   /**
    * Stays null until something outside this file sets it; setDefault does nothing while it is
    * null.
    */
   public Account account;

   static {
      STABLE = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      EdgeToEdgeInstaller.install(this);
      super.onCreate(savedInstanceState);
      this.setContentView(2131492894);
      View view = this.findViewById(2131296757);
      ((ProgressBar)view).getClass();
      this.progress = (ProgressBar)view;
      view = this.findViewById(2131296586);
      ((LinearLayout)view).getClass();
      this.addressList = (LinearLayout)view;
      view = this.findViewById(2131296847);
      ((View)view).getClass();
      this.statusView = (View)view;
      View content = this.findViewById(2131296782);
      Window window = this.getWindow();
      int sdk = Build.VERSION.SDK_INT;
      (sdk >= 35 ? new Api35WindowController(window) : (sdk >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window))).setLightStatusBars(true);
      // Byte 2 selects this screen's inset handling for the content root.
      PaddingInsetsListener insetsListener = new PaddingInsetsListener((byte)2);
      WeakHashMap viewMap = ViewSupport.viewMap;
      InsetsSupport.setInsetsListener(content, insetsListener);
      ((MaterialToolbar)this.findViewById(2131296905)).setNavigationOnClickListener(new AddressesClickListener(this, (byte)0));
      // Bytes 1 and 2 bind the retry button and the second action view to their click handling.
      this.findViewById(2131296776).setOnClickListener(new AddressesClickListener(this, (byte)1));
      this.findViewById(2131296333).setOnClickListener(new AddressesClickListener(this, (byte)2));
   }

   /**
    * The list reloads on every resume, so changes made on other screens show up on return.
    */
   @Override
   public final void onResume() {
      super.onResume();
      this.loadAddresses();
   }

   public final void loadAddresses() {
      View view = this.statusView;
      if (view == null) {
         CoroutineUtils.throwUninitialized("statusView");
         throw null;
      } else {
         // The status view is hidden before the load, so an earlier message does not stay on
         // screen next to fresh results.
         view.setVisibility(8);
         view = this.progress;
         if (view == null) {
            CoroutineUtils.throwUninitialized("progress");
            throw null;
         } else {
            view.setVisibility(0);
            CoroutineUtils.launch(
               LifecycleScope.of(this), null, new ListLoaderCoroutine(this, null, (byte)0), 3
            );
         }
      }
   }

   /**
    * Sets the message text and shows the retry button only when showRetry is true, then makes the
    * whole status view visible.
    */
   public final void showStatus(String message, boolean showRetry) {
      View view = this.findViewById(2131296846);
      ((TextView)view).setText(message);
      view = this.findViewById(2131296776);
      ((View)view).getClass();
      int visibility;
      if (showRetry) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      view.setVisibility(visibility);
      view = this.statusView;
      if (view == null) {
         CoroutineUtils.throwUninitialized("statusView");
         throw null;
      } else {
         view.setVisibility(0);
      }
   }

   /** Makes address the default one: it is saved again, as default, and the list reloads. */
   public final void setDefault(Address address) {
      Account account = this.account;
      if (account == null) {
         return;
      }
      // Uses progress directly, so onCreate must have run before this is called.
      this.progress.setVisibility(0);
      // The account and address are passed together into ActivityRequestCoroutine, which runs in
      // the lifecycle scope.
      CoroutineUtils.launch(LifecycleScope.of(this), null, new ActivityRequestCoroutine(this, account, address, null, (byte) 4), 3);
   }

   /** Offers to edit or delete address; deleting asks for a confirmation first. */
   public final void edit(Address address) {
      // The dialog title is the first and last name joined by one space. The two item labels are
      // in edit-then-delete order, and the listener receives the address.
      new MaterialAlertDialogBuilder(this)
         .setTitle(address.firstName + " " + address.lastName)
         .setItems(new CharSequence[]{this.getString(R.string.address_edit), this.getString(R.string.address_delete)}, new AddressesClickListener(this, address))
         .show();
   }
}
