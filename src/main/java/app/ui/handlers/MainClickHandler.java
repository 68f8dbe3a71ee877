/*
 * Click listener for the main screen. Kind 0 opens server selection for a result with request 101
 * while the server row is enabled; any other kind toggles the connection. Toggling preloads the
 * connect and result ads, then disconnects if connected, or else asks for VPN permission under
 * request 102, so the granted dialog and the already-granted case both reach onActivityResult with
 * the same request code.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.view.View;

import com.mileno.speedfast.ui.MainActivity;
import com.mileno.speedfast.ui.SelectServerActivity;

import app.ad.AdManager;

public final class MainClickHandler implements View.OnClickListener {
   public final int kind;
   public final MainActivity activity;
   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      MainActivity activity = this.activity;
      switch (kind) {
      case 0:
         if (activity.getBinding().selectServerLayout.isEnabled()) {
            Intent intent = new Intent(activity.getActivity(), SelectServerActivity.class);
            activity.startActivityForResult(intent, 101);
         }
         return;
      default:
         AdManager adManager = AdManager.INSTANCE;
         AdManager.preloadConnectAd(adManager, null, 1);
         adManager.preloadResultAd();
         // The ads are preloaded before this branch, so they start loading on both connect and
         // disconnect.
         if (MainActivity.isConnected()) {
            activity.disconnect();
         } else {
            // A null intent means the VPN permission is already granted
            Intent permissionIntent = VpnService.prepare(activity);
            if (permissionIntent == null) {
               // This runs the same path as a granted permission dialog.
               activity.onActivityResult(102, Activity.RESULT_OK, null);
            } else {
               activity.startActivityForResult(permissionIntent, 102, null);
            }
         }
      }
      return;
   }
   public MainClickHandler(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }
}
