/*
 * Holds the single ad-helper object that all ad callbacks share, and adds two static helpers used
 * when a banner or native ad is placed on screen. The banner size is worked out from the screen
 * width in density-independent pixels. The native-ad routine registers each asset view with the
 * NativeAdView, then fills it, and binds the ad last. Missing views are skipped and missing assets
 * hide their view, so a layout may leave out any of the ad ids.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

/** The one ad helper instance (see {@link InterstitialManager} for its members). */
public final class AppStats extends InterstitialManager {

    /**
     * Created eagerly when the class loads. The private constructor keeps it the only instance,
     * and getInstance on either class returns it.
     */
    public static final AppStats instance = new AppStats();

    private AppStats() {
    }

    public static AppStats getInstance() {
        return instance;
    }

    /** Anchored adaptive banner size for the full screen width. */
    public static AdSize getAdaptiveBannerSize(Activity activity, boolean collapsible, String tag) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Pixels divided by density gives dp, truncated: a 1080-pixel-wide screen at density 2.75
        // gives 392 dp. Neither collapsible nor tag plays any part in the size.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
    }

    /** Puts the native ad's assets into the views of adView (ids as in the native_* layouts). */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        TextView advertiser = adView.findViewById(R.id.ad_advertiser);
        MediaView media = adView.findViewById(R.id.ad_media);
        // The views are registered before setNativeAd so the SDK tracks clicks and impressions on
        // them. A null result from findViewById is passed through as it is.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        adView.setAdvertiserView(advertiser);
        adView.setMediaView(media);
        if (headline != null) {
            headline.setText(nativeAd.getHeadline());
        }
        setText(body, nativeAd.getBody());
        setText(callToAction, nativeAd.getCallToAction());
        setText(advertiser, nativeAd.getAdvertiser());
        if (icon != null) {
            // An ad without an icon hides the icon with GONE, so it takes no space. Text assets go
            // INVISIBLE instead.
            if (nativeAd.getIcon() == null) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setImageDrawable(nativeAd.getIcon().getDrawable());
                icon.setVisibility(View.VISIBLE);
            }
        }
        MediaContent mediaContent = nativeAd.getMediaContent();
        if (media != null && mediaContent != null) {
            media.setMediaContent(mediaContent);
            if (mediaContent.hasVideoContent()) {
                // VideoEndCallback is attached only for video media, so image-only ads get no
                // video lifecycle callbacks.
                mediaContent.getVideoController().setVideoLifecycleCallbacks(new VideoEndCallback());
            }
        }
        // Called after every asset is set, so the view is complete when the ad is bound to it.
        adView.setNativeAd(nativeAd);
    }

    private static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        if (text == null) {
            // INVISIBLE keeps the view's space in the layout, so a missing body, button or
            // advertiser does not shift the other views.
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
