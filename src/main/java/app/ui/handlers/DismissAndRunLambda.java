/*
 * One-argument callback for a dialog button that ignores its argument, dismisses the stored
 * dialog, then runs the stored action and returns Unit.
 */
package app.ui.handlers;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissAndRunLambda extends Lambda implements Function1 {
   public final MaterialDialog dialog;
   public final Function0<Unit> action;
   @Override
   public Object invoke(Object obj) {
      MaterialDialog dialog = this.dialog;
      // Dismissal comes first, so the dialog is already closing when the action runs, even if the
      // action throws.
      dialog.dismiss();
      Function0<Unit> action = this.action;
      action.invoke();
      return Unit.INSTANCE;
   }
   public DismissAndRunLambda(MaterialDialog dialog, Function0<Unit> action) {
      super(1);
      this.dialog = dialog;
      this.action = action;
   }
}
