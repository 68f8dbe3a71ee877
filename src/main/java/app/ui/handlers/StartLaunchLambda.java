/*
 * No-argument callback that launches a coroutine in the start activity's lifecycle scope, with the
 * default context and start mode, whose body runs StartDelayCoroutine for that activity; it
 * returns at once without waiting.
 */
package app.ui.handlers;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.mileno.speedfast.ui.StartActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartLaunchLambda extends Lambda implements Function0 {
   public final StartActivity activity;
   @Override
   public Object invoke() {
      // Using the lifecycle scope cancels the coroutine when the activity is destroyed.
      LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
      BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new StartDelayCoroutine(activity).run(cont));
      return Unit.INSTANCE;
   }
   public StartLaunchLambda(StartActivity activity) {
      super(0);
      this.activity = activity;
   }
}
