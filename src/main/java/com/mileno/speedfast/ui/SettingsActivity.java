/*
 * Shows a settings screen with close, contact, privacy, update and share rows. createBinding finds
 * every required view by hand and throws naming the first one missing. initViews then attaches
 * five listeners drawn from two handler classes, with instances of the same class told apart by
 * their integer argument. setupStatusBar pushes the title below the status bar, and initData loads
 * nothing.
 */
package com.mileno.speedfast.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.BarUtils;
import com.mileno.speedfast.R;
import com.mileno.speedfast.base.BaseBindingActivity;

import binding.SettingsActivityBinding;
import app.ui.handlers.SettingsClickHandler;
import app.ui.handlers.SettingsNavClickHandler;

public final class SettingsActivity extends BaseBindingActivity<SettingsActivityBinding> {
   /**
    * Set to 0 in the static block and not read in this class.
    */
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   @Override
   public SettingsActivityBinding createBinding() {
      // i is updated before each lookup, so a null result leaves it naming the missing view in the
      // thrown message.
      View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
      int i = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnClose);
      if (btnClose != null) {
         i = R.id.btnContact;
         LinearLayout btnContact = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnContact);
         if (btnContact != null) {
            i = R.id.btnPrivacy;
            LinearLayout btnPrivacy = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnPrivacy);
            if (btnPrivacy != null) {
               i = R.id.btnShare;
               LinearLayout btnShare = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnShare);
               if (btnShare != null) {
                  i = R.id.btnUpdate;
                  LinearLayout btnUpdate = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnUpdate);
                  if (btnUpdate != null) {
                     i = R.id.toolbar;
                     // Here the view with id toolbar is an AppCompatTextView, not a layout as in
                     // the other screens.
                     AppCompatTextView toolbar = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.toolbar);
                     if (toolbar != null) {
                        return new SettingsActivityBinding((ConstraintLayout) view, btnClose, btnContact, btnPrivacy, btnShare, btnUpdate,
                                toolbar);
                     }
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void initViews() {
      // SettingsNavClickHandler takes indices 0, 1 and 2 for close, privacy and share, and
      // SettingsClickHandler takes 0 and 1 for contact and update. Each index is unique only
      // within its own class.
      this.getBinding().btnClose.setOnClickListener(new SettingsNavClickHandler(this, 0));
      this.getBinding().btnContact.setOnClickListener(new SettingsClickHandler(this, 0));
      this.getBinding().btnPrivacy.setOnClickListener(new SettingsNavClickHandler(this, 1));
      this.getBinding().btnUpdate.setOnClickListener(new SettingsClickHandler(this, 1));
      this.getBinding().btnShare.setOnClickListener(new SettingsNavClickHandler(this, 2));
   }

   @Override
   public void setupStatusBar() {
      super.setupStatusBar();
      // Applies the status-bar offset to the title text view.
      BarUtils.addMarginTopEqualStatusBarHeight(this.getBinding().toolbar);
   }

   /**
    * No data is loaded for this screen, so the override does nothing.
    */
   @Override
   public void initData() {
   }
}
