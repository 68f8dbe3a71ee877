/*
 * Shows a fixed privacy policy page in a WebView under a toolbar with a back button. The binding
 * is built by hand and fails fast on a missing view, initViews wires the back button,
 * setupStatusBar offsets the toolbar, and initData loads the page.
 */
package com.mileno.speedfast.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.BarUtils;
import com.mileno.speedfast.R;
import com.mileno.speedfast.base.BaseBindingActivity;

import binding.PrivacyActivityBinding;
import app.ui.handlers.NavigationClickHandler;

public final class PrivacyActivity extends BaseBindingActivity<PrivacyActivityBinding> {
   /**
    * Set to 0 in the static block and not read in this class.
    */
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   /**
    * i tracks the id being looked up, so the exception names whichever of btnBack, toolbar or
    * webview is missing.
    */
   @Override
   public PrivacyActivityBinding createBinding() {
      View view = getLayoutInflater().inflate(R.layout.activity_privacy, null, false);
      int i = R.id.btnBack;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
      if (btnBack != null) {
         i = R.id.toolbar;
         ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
         if (toolbar != null) {
            i = R.id.webview;
            WebView webview = (WebView) ViewBindings.findChildViewById(view, R.id.webview);
            if (webview != null) {
               return new PrivacyActivityBinding((ConstraintLayout) view, btnBack, toolbar, webview);
            }
         }
      }
      String resourceName = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void initViews() {
      this.getBinding().btnBack.setOnClickListener(new NavigationClickHandler(this));
   }

   @Override
   public void setupStatusBar() {
      super.setupStatusBar();
      BarUtils.addMarginTopEqualStatusBarHeight(this.getBinding().toolbar);
   }

   @Override
   public void initData() {
      // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
      // an external browser.
      this.getBinding().webview.setWebViewClient(new WebViewClient());
      // The page address is fixed, and it loads again every time initData runs.
      this.getBinding().webview.loadUrl("https://policy-site.example/privacy");
   }
}
