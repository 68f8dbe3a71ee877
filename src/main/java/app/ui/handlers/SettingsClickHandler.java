/*
 * Click listener for the settings screen: kind 0 opens an email compose screen addressed to the
 * support mailbox, and any other kind opens the app's store page, limited to the store app's
 * package. Each launch is wrapped so that a failure, such as no app handling the intent, shows a
 * long toast instead of propagating.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.mileno.speedfast.ui.SettingsActivity;

public final class SettingsClickHandler implements View.OnClickListener {
   public final int kind;
   public final SettingsActivity activity;
   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      SettingsActivity activity = this.activity;
      if (kind == 0) {
         Activity host = activity.getActivity();
         try {
            Intent mailIntent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:support@contact.example"));
            mailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.startActivity(mailIntent);
         } catch (Exception e) {
            // The fallback toast includes the address, so it can still be reached without a mail
            // app.
            StringBuilder sb = new StringBuilder().append("Contact us by email: ").append("support@contact.example");
            ToastUtils.showLong(sb.toString(), new Object[0]);
         }
         return;
      }
      Activity host = activity.getActivity();
      try {
         Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.mileno.speedfast"));
         // setPackage limits resolution to that one package; if it is not installed, startActivity
         // throws and the catch shows the toast.
         marketIntent.setPackage("com.android.vending");
         marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         host.startActivity(marketIntent);
         } catch (Exception e) {
            ToastUtils.showLong("No Google Play Store", new Object[0]);
         }
         return;
      }
      public SettingsClickHandler(SettingsActivity activity, int kind) {
         this.kind = kind;
         this.activity = activity;
     }
}
