package app.ui.handlers;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.mileno.speedfast.base.TowerApp;
import com.mileno.speedfast.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Raises the main screen's result signal, but only when it would be visible.
 */
public final class MainActivityLambda extends Lambda implements Function0 {
   public final MainActivity activity;
   @Override
   public Object invoke() {
      // Only signal while the app is in the foreground with the main screen on top
      TowerApp towerapp = TowerApp.getInstance();
      boolean boo = towerapp.inForeground;
      if(!boo) return Unit.INSTANCE;
      Activity topAct = ActivityUtils.getTopActivity();
      boo = topAct instanceof MainActivity;
      if(!boo) return Unit.INSTANCE;
      MainActivity act = this.activity;
      Boolean nv = Boolean.TRUE;
      // This setValue call must run on the main thread, as LiveData requires.
      act.getViewModel().showResult.setValue(nv);
      return Unit.INSTANCE;
      }

      public MainActivityLambda(MainActivity act) {
         super(0);
         this.activity = act;
         }
}
