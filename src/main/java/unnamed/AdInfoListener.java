/*
 * Receives ad event callbacks, ignores load errors, and forwards any non-empty text from a
 * successful response to the shared AdInfoManager through report.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzcbv;

public final class AdInfoListener implements AdEventListener {
   public final Context context;
   public final AdInfoManager adManager;

   public AdInfoListener(Context context, AdInfoManager adManager) {
      this.context = context;
      this.adManager = adManager;
   }

   @Override
   public final void onAdLoadError(zzcbv error) {
   }

   @Override
   public final void handleAdResponse(AdResponseWrapper response) {
      // The detail object is cast to AdServerResponse, so any other detail type throws
      // ClassCastException here.
      String text = ((AdServerResponse) response.result.details).text;
      if (!TextUtils.isEmpty(text)) {
         AdInfoManager manager = this.adManager;
         Context context = this.context;
         ConfigFlag flag = AdFlags.adInfoFlag;
         if ((Boolean) AdConfig.instance.flagReader.get(flag) && manager.isEnabled(context) && AdInfoManager.isAvailable(context)) {
            synchronized(manager.lock) {
            }
         }

         // This report runs whether or not the flag, enabled and availability checks pass; only
         // empty text skips it.
         manager.report(context, "", text, null);
      }

   }
}
