/*
 * Click listener shared by the main and privacy screens: kind 0 opens server selection for a
 * result with request 101, kind 1 opens settings, and the privacy constructor's kind 2 sends a
 * back press. Both main-screen kinds act only while the server row is enabled.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.mileno.speedfast.ui.MainActivity;
import com.mileno.speedfast.ui.PrivacyActivity;
import com.mileno.speedfast.ui.SelectServerActivity;
import com.mileno.speedfast.ui.SettingsActivity;

public final class NavigationClickHandler implements View.OnClickListener {
   public final int kind;
   public final Object target;
   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
      case 0:
         MainActivity activity = (MainActivity)target;
         // This does what MainClickHandler's kind 0 does, with the same enabled check and request
         // code.
         if (activity.getBinding().selectServerLayout.isEnabled()) {
            Intent intent = new Intent(activity.getActivity(), SelectServerActivity.class);
            activity.startActivityForResult(intent, 101);
         }
         return;
      case 1:
         MainActivity activity2 = (MainActivity)target;
         if (activity2.getBinding().selectServerLayout.isEnabled()) {
            // Settings is started without a result, unlike server selection.
            Intent intent2 = new Intent(activity2.getActivity(), SettingsActivity.class);
            activity2.startActivity(intent2);
         }
         return;
      default:
         PrivacyActivity activity3 = (PrivacyActivity)target;
         activity3.onBackPressed();
      }
      return;
   }
   public NavigationClickHandler(MainActivity target, int kind) {
      this.kind = kind;
      this.target = target;
   }
   public NavigationClickHandler(PrivacyActivity target) {
      this.kind = 2;
      this.target = target;
   }
}
