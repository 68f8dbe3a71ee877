/*
 * Lifecycle observer that ignores the changed value and, on every change, starts loading one
 * connect ad unless the ad limit is reached, no connect ads are configured, one is cached or one
 * is already loading. A single shared instance is kept in INSTANCE.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.mileno.speedfast.bean.AdItem;
import com.mileno.speedfast.bean.AdType;

import app.ad.AdLimiter;
import app.ad.AdLoader;
import app.ad.AdManager;
import app.ad.AdPool;
import app.ad.ConnectAdDismissed;

import java.util.List;

public final class AdLoadObserver implements Observer {
   public static final AdLoadObserver INSTANCE;
   @Override
   public final void onChanged(Object value) {
      if (!AdLimiter.isLimitReached()) {
         List<AdItem> list = AdPool.connectAds;
         int empty = 1;
         if (list != null && !list.isEmpty()) {
            empty = 0;
         }
         // Preload the connect ad only when ads are configured and none is cached or loading
         if (empty == 0) {
            if (AdPool.connectCache.isEmpty() && !AdManager.connectLoading) {
               // Set before the load starts so a change arriving during loading does not start a
               // second load.
               AdManager.connectLoading = true;
               new AdLoader().loadAd(AdType.TYPE_CONNECT, new ConnectAdDismissed(null));
            }
         }
      }
      return;
   }
   static {
      AdLoadObserver instance = new AdLoadObserver();
      INSTANCE = instance;
   }
}
