/*
 * No-argument callback that asks the main screen to show its result by setting the view model's
 * showResult value to true, but does nothing unless the app is in the foreground and a
 * MainActivity is the top activity.
 */
package app.ui.handlers;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.mileno.speedfast.base.TowerApp;
import com.mileno.speedfast.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityLambda extends Lambda implements Function0 {
   public final MainActivity activity;
   @Override
   public Object invoke() {
      // Only signal while the app is in the foreground with the main screen on top
      TowerApp app = TowerApp.getInstance();
      boolean visible = app.inForeground;
      if(!visible) return Unit.INSTANCE;
      Activity topActivity = ActivityUtils.getTopActivity();
      // Only the type of the top activity is checked, so it may be a different MainActivity
      // instance from the stored one.
      visible = topActivity instanceof MainActivity;
      if(!visible) return Unit.INSTANCE;
      MainActivity activity = this.activity;
      Boolean signal = Boolean.TRUE;
      activity.getViewModel().showResult.setValue(signal);
      return Unit.INSTANCE;
      }

      public MainActivityLambda(MainActivity activity) {
         super(0);
         this.activity = activity;
         }
}
