/*
 * A Runnable that shows the manager's loaded app-open ad on the manager's activity, after
 * attaching a new full-screen callback. If the manager holds no ad, it does nothing.
 */
package app.ads;

public final class AppOpenShowTask implements Runnable {

   public final AppOpenAdManager holder;

   public AppOpenShowTask(AppOpenAdManager holder) {
      this.holder = holder;
   }

   @Override
   public final void run() {
      if (holder.appOpenAd != null) {
         holder.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(holder, 0));

         holder.appOpenAd.show(holder.activity);
      }
   }

}
