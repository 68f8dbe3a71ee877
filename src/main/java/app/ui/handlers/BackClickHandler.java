/*
 * Click listener that sends a back press to the activity it was built with; kind 0 means a
 * ResultActivity target and kind 1 a SelectServerActivity.
 */
package app.ui.handlers;

import android.view.View;

import com.mileno.speedfast.ui.ResultActivity;
import com.mileno.speedfast.ui.SelectServerActivity;

public final class BackClickHandler implements View.OnClickListener {
   public final int kind;
   public final Object target;
   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
      case 0:
         ResultActivity resultActivity = (ResultActivity)target;
         resultActivity.onBackPressed();
         return;
      // Every kind other than 0 is treated as a SelectServerActivity; the two constructors set 0
      // or 1 to match their target type.
      default:
         SelectServerActivity selectActivity = (SelectServerActivity)target;
         selectActivity.onBackPressed();
      }
      return;
   }
   public BackClickHandler(ResultActivity target) {
      this.kind = 0;
      this.target = target;
   }
   public BackClickHandler(SelectServerActivity target) {
      this.kind = 1;
      this.target = target;
   }
}
