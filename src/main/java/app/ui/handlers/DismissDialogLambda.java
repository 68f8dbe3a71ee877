/*
 * One-argument callback that ignores its argument and only dismisses the stored dialog, returning
 * Unit; it is DismissAndRunLambda without the action.
 */
package app.ui.handlers;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogLambda extends Lambda implements Function1 {
   public final MaterialDialog dialog;
   @Override
   public Object invoke(Object obj) {
      MaterialDialog dialog = this.dialog;
      dialog.dismiss();
      return Unit.INSTANCE;
   }
   public DismissDialogLambda(MaterialDialog dialog) {
      super(1);
      this.dialog = dialog;
   }
}
