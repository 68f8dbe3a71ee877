/*
 * No-argument callback that runs the stored action and then returns Unit, putting a separate
 * callback object around it.
 */
package app.ui.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WrappedActionLambda extends Lambda implements Function0 {
   public final Function0<Unit> action;
   @Override
   public Object invoke() {
      Function0<Unit> action = this.action;
      action.invoke();
      return Unit.INSTANCE;
   }
   public WrappedActionLambda(Function0<Unit> action) {
      super(0);
      this.action = action;
   }
}
