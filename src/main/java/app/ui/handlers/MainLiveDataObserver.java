/*
 * Observer for the main screen: kind 0 expects a Long byte count and shows it as a formatted size
 * per second in the upload text; any other kind ignores the value and opens ResultActivity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.text.format.Formatter;

import androidx.lifecycle.Observer;

import com.mileno.speedfast.ui.MainActivity;
import com.mileno.speedfast.ui.ResultActivity;

public final class MainLiveDataObserver implements Observer {
   public final int kind;
   public final MainActivity activity;
   @Override
   public final void onChanged(Object value) {
      int kind = this.kind;
      MainActivity activity = this.activity;
      if (kind == 0) {
         // The value must be a non-null Long; unboxing null for formatFileSize would throw.
         Long speed = (Long)value;
         activity.getBinding().uploadSpeedText.setText(Formatter.formatFileSize(activity.getActivity(), speed) + "/s");
         return;
      }
      Intent intent = new Intent(activity.getActivity(), ResultActivity.class);
      activity.startActivity(intent);
      return;
   }
   public MainLiveDataObserver(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }
}
