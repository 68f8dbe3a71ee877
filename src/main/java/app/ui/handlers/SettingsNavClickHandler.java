/*
 * Click listener for the settings screen: kind 0 sends a back press, kind 1 opens PrivacyActivity,
 * and any other kind shares the app's store link as plain text.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mileno.speedfast.ui.PrivacyActivity;
import com.mileno.speedfast.ui.SettingsActivity;

public final class SettingsNavClickHandler implements View.OnClickListener {
   public final int kind;
   public final SettingsActivity activity;
   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      SettingsActivity activity = this.activity;
      switch (kind) {
      case 0:
         activity.onBackPressed();
         return;
      case 1:
         Intent privacyIntent = new Intent(activity.getActivity(), PrivacyActivity.class);
         activity.startActivity(privacyIntent);
         return;
      default:
         Activity host = activity.getActivity();
         try {
            // The share intent names no target and uses no chooser, so the system picks the
            // handler; a launch failure is swallowed with no message.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.mileno.speedfast");
            host.startActivity(intent);
         } catch (Exception e) {}
         return;
      }
   }
      public SettingsNavClickHandler(SettingsActivity activity, int kind) {
         this.kind = kind;
         this.activity = activity;
     }
}
