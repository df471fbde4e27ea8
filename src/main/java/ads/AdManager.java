/*
 * Sets up and shows ads through one lazily created AdManager, whose constructor builds a lifecycle
 * observer and a process observer and also uses the process observer as the install-state listener
 * for in-app updates. initAds needs application and config assigned first; it starts AppStats and,
 * when app-open ads are enabled, registers AppOpenAdManager for activity and process lifecycle
 * events. Static helpers load an adaptive banner into the activity's banner container, fill a
 * native ad view, and show interstitials either directly or on a timed path behind a loading
 * dialog. Both interstitial paths wrap the caller's reporter in a ReloadingInterstitialCallback,
 * and native loads report through NativeAdReporter.
 */
package ads;

import app.ads.AppOpenAdManager;
import app.ads.AppStats;
import app.ads.BannerAdListener;
import app.ads.InterstitialShowCallback;
import app.ads.InterstitialShowTask;
import app.ads.NativeAdLoadListener;
import adconfig.AdConfig;
import dialogs.LoadingDialog;
import app.ads.AdsConsentManager;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

public final class AdManager {

	/**
	 * Assigned only inside the synchronized getInstance; volatile makes the published reference
	 * visible to threads that read the field directly.
	 */
	public static volatile AdManager instance;
	/**
	 * initAds passes application to AppStats and reads config, so both must be set before it is
	 * called or it fails with a NullPointerException.
	 */
	public Application application;
	public AdConfig config;
	public AppUpdateManager appUpdateManager;
	public final ProcessObserver processObserver;
	public final AdsLifecycleObserver adsLifecycleObserver;
	public AdsConsentManager consent;
	public boolean initialized = false;

	// In-app update (started from the home screen)
	public Activity activity;
	public boolean isFlexibleUpdate;
	public ActivityResultLauncher<IntentSenderRequest> updateLauncher;
	public InstallStateUpdatedListener installStateListener;

	public AdManager() {
		adsLifecycleObserver = new AdsLifecycleObserver(this);
		processObserver = new ProcessObserver(this);
		// One object therefore receives both process lifecycle events and install-state updates.
		installStateListener = processObserver;
	}

	/**
	 * Synchronized on the class, so two first callers cannot each create their own instance.
	 */
	public synchronized static AdManager getInstance() {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	/**
	 * Any exception, such as a missing container view, is swallowed; if it happens before the last
	 * step, the callback is never handed to a BannerAdListener.
	 */
	public static void loadBannerAd(final Activity activity, String bannerAdId,
								 AdEventReporter callback) {
		AppStats appStats = AppStats.getInstance();
		appStats.getClass();
		final FrameLayout bannerContainer = activity.findViewById(R.id.banner_container);
		final ShimmerFrameLayout shimmerFrameLayout = activity.findViewById(R.id.shimmer_container_banner);
		try {
			AdEventReporter.y().getClass();
			shimmerFrameLayout.setVisibility(View.VISIBLE);
			// start the shimmer animation only when its drawable is attached
			shimmerFrameLayout.startShimmer();
			AdView mAdView = new AdView(activity);
			mAdView.setAdUnitId(bannerAdId);
			bannerContainer.addView(mAdView);
			AdSize adSize = AppStats.getAdaptiveBannerSize(activity, false, "");

			// Converts the banner height from dp to pixels, rounded to nearest: 50 dp at density
			// 2.75 gives 137.5 + 0.5 = 138 px.
			int height = (int) ((float) adSize.getHeight() * Resources.getSystem().getDisplayMetrics().density + 0.5F);

			// The placeholder takes the banner's pixel height, so swapping it for the loaded
			// banner does not resize the area.
			shimmerFrameLayout.getLayoutParams().height = height;

			mAdView.setAdSize(adSize);
			mAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			com.google.android.gms.ads.AdRequest.Builder servAdBuilder = new AdRequest.Builder();
			Bundle extras = new Bundle();
			// With an empty consent string neither extra is added; when its first character is
			// "0", npa=1 is sent along with the TC string.
			if (!appStats.getPurposeConsents().isEmpty()) {
				if (String.valueOf(appStats.getPurposeConsents().charAt(0)).equals("0")) {
					extras.putString("npa", "1");
				}
				extras.putString("IABTCF_TCString", appStats.getTcString());
			}
			extras.putString("collapsible", "bottom");
			servAdBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

			AdRequest servAdReq = servAdBuilder.build();
			mAdView.loadAd(servAdReq);
			mAdView.setAdListener(new BannerAdListener(appStats, shimmerFrameLayout,
					bannerContainer, callback, mAdView, bannerAdId, 1));
		} catch (Exception ignored) {
		}
	}

	/**
	 * When nativeAdResult.d is null, only the shimmer is hidden, and loadedAds keeps its previous
	 * content and visibility.
	 */
	public static void populateNativeAd(final Activity activity, NativeAdResult nativeAdResult,
										FrameLayout loadedAds, ShimmerFrameLayout shimmerFrameLayout) {
		try {
			if (nativeAdResult.d == null) {
				shimmerFrameLayout.setVisibility(View.GONE);
				return;
			}
			NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(nativeAdResult.c, null);
			shimmerFrameLayout.stopShimmer();
			shimmerFrameLayout.setVisibility(View.GONE);
			loadedAds.setVisibility(View.VISIBLE);

			AppStats appStats = AppStats.getInstance();
			appStats.getClass();
			AppStats.populateNativeAdView(nativeAdResult.d, adView);
			// Clearing first means repeated calls leave exactly one ad view in the container.
			loadedAds.removeAllViews();
			loadedAds.addView(adView);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Uses reporter mode 0 and content-callback variant 1; whether the ad actually shows is left
	 * to showInterstitialWithDailyCap.
	 */
	public static void showInterstitialAd(Context context, AdInstance adInstance, AdEventReporter callback) {

		ReloadingInterstitialCallback callback1 = new ReloadingInterstitialCallback(callback, context, adInstance, 0);
		AppStats appStats = AppStats.getInstance();
		InterstitialAd mInterstitialAd = adInstance.interstitialAd;
		appStats.getClass();
		AdEventReporter.y().getClass();
		// Without a loaded interstitial, the flow ends through onNextAction() at once and no content callback
		// is set.
		if (mInterstitialAd == null) {
			callback1.onNextAction();
			return;
		}

		mInterstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(
				appStats, context, callback1, mInterstitialAd, 1));

		appStats.showInterstitialWithDailyCap(context, callback1, mInterstitialAd);
	}

	public static void showInterstitialAdTimed(final Context context, AdInstance adInstance,
											   AdEventReporter callback) {

		ReloadingInterstitialCallback callback1 = new ReloadingInterstitialCallback(callback, context, adInstance,1);
		AppStats appStats = AppStats.getInstance();
		InterstitialAd mInterstitialAd = adInstance.interstitialAd;
		appStats.getClass();
		AdEventReporter.y().getClass();
		if (mInterstitialAd == null) {
			callback1.onNextAction();
			return;
		}

		mInterstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(
				appStats, context, callback1, mInterstitialAd, 2));

		// Positive only once interval ms have passed since the last show: last shown at 1,000,000
		// with interval 30,000, a call at 1,020,000 gives -10,000 and is skipped, while one at
		// 1,040,000 gives 10,000.
		long TimeDiff = System.currentTimeMillis() - (appStats.lastShownTime + appStats.interval);
		// A true AppOpenAdManager flag f also blocks the show. The else branch clears that flag
		// and ends through onNextAction().
		if (TimeDiff > 0 && !AppOpenAdManager.getInstance().skipNextTimedInterstitial) {
			// RESUMED is the highest lifecycle state, so this holds only while the app process is
			// in the foreground.
			if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
				try {
					if (appStats.progressDialog != null && appStats.progressDialog.isShowing()) {
						appStats.progressDialog.dismiss();
					}
					// The previous dialog is dismissed first so only one loading dialog is up; all
					// three fields point to the same new instance.
					appStats.progressDialog = appStats.dialog = appStats.loadingDialog = new LoadingDialog(context, 0);
					appStats.progressDialog.setCancelable(false);
					try {
						// If the dialog cannot be shown, the flow ends through onNextAction and no
						// show task is posted.
						callback1.onAdShown();
						appStats.progressDialog.show();
						AppOpenAdManager.getInstance().isShowing = true;
					} catch (Exception ignored) {
						callback1.onNextAction();
						return;
					}
				} catch (Exception e) {
					// When creating the dialog fails, the references are cleared but the delayed
					// show task below is still posted.
					appStats.progressDialog = appStats.dialog = appStats.loadingDialog = null;
					e.printStackTrace();
				}

				// The no-argument Handler binds to the calling thread's Looper, so this path must
				// run on a thread that has one, normally the main thread.
				Handler h = new Handler();
				// The 800 ms delay gives the loading dialog time to appear before the show task
				// runs.
				h.postDelayed(new InterstitialShowTask(appStats, context, callback1, mInterstitialAd, 0),
						800);
			} else {
				// Below RESUMED nothing is shown, and the flow goes on at once.
				callback1.onNextAction();
			}
			// The click counter resets whether or not the process was resumed.
			appStats.currentClicked = 0;

		} else {
			AppOpenAdManager.getInstance().skipNextTimedInterstitial = false;
			Log.e("showInterstitialAd"," 9");
			// Any dialog left from an earlier timed show is dismissed before the flow continues.
			if (appStats.progressDialog != null) {
				appStats.progressDialog.dismiss();
			}
			callback1.onNextAction();
		}
	}

	public final void initAds() {

		AppStats appStats = AppStats.getInstance();
		appStats.init(application, config.testDevices, config.tiktokToken);

		if (config.appOpenEnabled) {

			AppOpenAdManager appOpenAdManager = AppOpenAdManager.getInstance();

			// The app-open manager gets config.application, while AppStats above was given the
			// application field.
			Application app = config.application;
			String bannerAdUnitId = config.resumeAdId;


			appOpenAdManager.isInitialized = true;
			appOpenAdManager.isShowingAd = false;
			appOpenAdManager.application = app;
			// Must come after the assignment above, since it registers on the application just
			// stored.
			appOpenAdManager.application.registerActivityLifecycleCallbacks(appOpenAdManager);
			ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenAdManager);
			appOpenAdManager.appResumeAdId = bannerAdUnitId;
		}
	}

	/**
	 * Uses reporter mode 0 with the caller's layout; AppStats performs the actual load.
	 */
	public final void loadNativeAd(Activity activity, String nativeAdUnitId,
								int nativeLayout, AdEventReporter callback) {

		AppStats appAds = AppStats.getInstance();
		appAds.loadNativeAd(
				activity, nativeAdUnitId,
				new NativeAdReporter(this, callback, nativeLayout, 0));
	}

	/**
	 * Uses a fixed full-screen layout and reporter mode 1, and builds its own AdLoader rather than
	 * going through AppStats.loadNativeAd.
	 */
	public final void loadFullScreenNativeAd(final Activity activity,
										  final String frontNativeAdId, final AdEventReporter callback) {

		final AppStats appAds = AppStats.getInstance();

		NativeAdReporter callback1 = new NativeAdReporter(
				this, callback, R.layout.custom_native_full_screen, 1);

		appAds.getClass();
		Log.e("loadNativeAdsFullScreen", " => call");
		AdEventReporter.y().getClass();
		// The native-ad listener and the ad listener both report to the same callback1, so success
		// and failure reach the caller through one reporter.
		AdLoader adLoader = new AdLoader.Builder(activity, frontNativeAdId)
				.forNativeAd(new NativeAdLoadListener(appAds, callback1, activity, frontNativeAdId))
				.withAdListener(new BannerAdListener(
						appAds, callback1, activity, frontNativeAdId,1))
				.build();
		// The request comes from AppStats, so it carries whatever extras buildAdRequest adds
		// there.
		adLoader.loadAd(appAds.buildAdRequest());
	}
}
