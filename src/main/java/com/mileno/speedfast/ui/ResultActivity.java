/*
 * Shows the outcome of a connect or disconnect, chosen in initData from MainActivity's static
 * connection state. The screen also holds an ad group. resultLiveData is the only trigger for
 * CallbackHandler: init posts TRUE once, and the static AdManager.resultCallback posts TRUE again
 * while no native ad is held. onDestroy destroys that ad and empties the static slot.
 */
package com.mileno.speedfast.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.mileno.speedfast.base.BaseBindingActivity;

import app.ad.AdManager;
import binding.ResultActivityBinding;
import app.callback.CallbackHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.handlers.BackClickHandler;
import kotlin.jvm.internal.Lambda;

public final class ResultActivity extends BaseBindingActivity<ResultActivityBinding> {
   /**
    * Set to 0 in the static block and not read in this class.
    */
   public static final int DEFAULT_VALUE;
   /**
    * While null, ad callbacks keep re-posting resultLiveData. It is destroyed in onDestroy when
    * set.
    */
   public NativeAd nativeAd;
   /**
    * Only TRUE is ever posted here, so each setValue acts purely as a signal to the
    * CallbackHandler observer.
    */
   public MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();

   static {
      DEFAULT_VALUE = 0;
   }

   @Override
   public ResultActivityBinding createBinding() {
      View view = getLayoutInflater().inflate(com.mileno.speedfast.R.layout.activity_result, null, false);
      // i tracks the id being looked up, so the exception names whichever required view is
      // missing.
      int i = com.mileno.speedfast.R.id.adGroup;
      FrameLayout adGroup = (FrameLayout) ViewBindings.findChildViewById(view, com.mileno.speedfast.R.id.adGroup);
      if (adGroup != null) {
         ConstraintLayout rootLayout = (ConstraintLayout) view;
         i = com.mileno.speedfast.R.id.btnBack;
         AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(view, com.mileno.speedfast.R.id.btnBack);
         if (btnBack != null) {
            i = com.mileno.speedfast.R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(view, com.mileno.speedfast.R.id.toolbar);
            if (toolbar != null) {
               i = com.mileno.speedfast.R.id.tvDes;
               AppCompatTextView tvDes = (AppCompatTextView) ViewBindings.findChildViewById(view, com.mileno.speedfast.R.id.tvDes);
               if (tvDes != null) {
                  // The root view is passed twice, as the binding root and as rootLayout, which
                  // initData uses to set the background.
                  return new ResultActivityBinding(rootLayout, adGroup, rootLayout, btnBack, toolbar, tvDes);
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void initViews() {
      this.getBinding().btnBack.setOnClickListener(new BackClickHandler(this));
      resultLiveData.observe(this, new CallbackHandler(this));

      final class ResultAdCallback extends Lambda implements Function1 {
         @Override
         public Object invoke(Object object) {
            // 没有功能，只是调用。
            ((Boolean) object).booleanValue();

            ResultActivity resultActivity = ResultActivity.this;

            // resultLiveData is posted only while nativeAd is null. Once it is set, ad events
            // stop triggering the observer.
            if (resultActivity.nativeAd == null) {
               resultActivity.resultLiveData.setValue(Boolean.TRUE);
            }

            return Unit.INSTANCE;
         }

         ResultAdCallback() {
            super(1);
         }
      }

      // Static slot. The callback captures this activity until another instance replaces it or
      // this one is destroyed.
      AdManager.resultCallback = new ResultAdCallback();
   }

   @Override
   public void setupStatusBar() {
      super.setupStatusBar();
      BarUtils.addMarginTopEqualStatusBarHeight(this.getBinding().toolbar);
   }

   /**
    * For example, a state of Connected gives the success-connect background and "Connection
    * Succeed". Any other state, including Idle, gives the disconnect background and text.
    */
   @Override
   public void initData() {
      TextView textView;
      String text;
      if (MainActivity.isConnected()) {
         this.getBinding().rootLayout.setBackgroundResource(com.mileno.speedfast.R.mipmap.bg_success_con);
         textView = this.getBinding().tvDes;
         text = "Connection Succeed";
      } else {
         this.getBinding().rootLayout.setBackgroundResource(com.mileno.speedfast.R.mipmap.bg_success_dis);
         textView = this.getBinding().tvDes;
         text = "Disconnection Succeed";
      }

      textView.setText(text);
   }

   @Override
   public void init() {
      // LiveData keeps the latest value, so the observer receives this TRUE once it is registered
      // and the activity is started, whichever of init and initViews runs first.
      this.resultLiveData.setValue(Boolean.TRUE);
   }

   @Override
   public void onDestroy() {
      NativeAd nativeAd = this.nativeAd;
      if (nativeAd != null) {
         nativeAd.destroy();
      }

      // Empties the static slot so AdManager no longer holds a callback that captures this
      // activity.
      AdManager.resultCallback = null;
      super.onDestroy();
   }

   public ResultActivity() {
   }
}
