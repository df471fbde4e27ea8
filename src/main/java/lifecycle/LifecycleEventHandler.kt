/*
 * Reacts to lifecycle events for one target object, picking its behaviour from the fixed kind
 * value given at construction. Kind 2 restores saved state once on the first ON_CREATE and then
 * unregisters. Kinds 5 to 7 run on each resume of an onboarding fragment. If the fragment has an
 * active Wi-Fi, cellular or Ethernet network, they put a shimmer placeholder into the ad slot and
 * then either request a native ad or post null to a LiveData on the application. The remaining
 * kinds only clear a fragment flag or log on resume, and every fragment kind removes itself from
 * the target's lifecycle once it is headed to DESTROYED.
 */
package lifecycle

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandlesProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.R
import ads.AdManager
import app.ads.AdLoadCallback
import app.onboarding.BoardingFragmentOne
import app.onboarding.OnboardingStartFragment
import app.onboarding.OnboardingStartThreeFragment
import prefs.AppPreferences
import kotlin.jvm.internal.Intrinsics
import app.ui.binding.AdContentBinding
import tutorial.FirstTutorialFragment
import tutorial.SecondTutorialFragment

class LifecycleEventHandler : LifecycleEventObserver {
    /**
     * Chooses the branch in onStateChanged and never changes after construction.
     */
    @JvmField
    val kind: Int
    /**
     * The object the branch casts and acts on; each branch casts it to one concrete type, so a
     * mismatched kind and target throws ClassCastException on the first handled event.
     */
    @JvmField
    val target: Any

    /**
     * The caller picks the kind here. Values 5 to 8 select the matching branch, and any
     * other value falls to the last branch, which casts target to SecondTutorialFragment.
     */
    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only events whose target state is RESUMED or DESTROYED do anything in the fragment branches,
     * for example ON_RESUME and ON_DESTROY; ON_START, ON_PAUSE and others fall through silently.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            2 -> {
                // The very first event delivered must be ON_CREATE, or registration happened too
                // late and the call fails.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw IllegalStateException("Next event must be ON_CREATE, it was $event")
                }
                // Unregistering before the restore makes this a one-shot handler, so
                // performRestore runs at most once per observer.
                source.lifecycle.removeObserver(this)
                (target as SavedStateHandlesProvider).performRestore()
            }

            5 -> if (event.targetState == Lifecycle.State.RESUMED) {
                val fragment = target as BoardingFragmentOne
                // A ready flag skips exactly one resume and is cleared here, so if it is true on
                // resume N, resume N+1 goes on to the network check.
                if (fragment.isReady()) {
                    fragment.setReady(false)
                    return
                }
                Log.d("boardingFrag1", "onStateChanged: RESUMED loadNativeAd frag1")
                val context: Context = fragment.requireActivity()
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                // With no active network the method returns, leaving the ad slot untouched.
                val activeNetwork: Network = connectivityManager.activeNetwork ?: return
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null) {
                    // Any one of the three transports is enough, so a device on cellular only
                    // still loads.
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        )
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    ) {
                        // Unlike kinds 6 and 7, this branch checks the ready flag first and the
                        // animate flag here, and it only goes on to load when the animate flag is
                        // true.
                        if (fragment.getAnimateEnabled()) {
                            Log.d(
                                "boardingFrag1",
                                "onStateChanged: RESUMED loadNativeAd isNtiveadLoadedeSucess"
                            )
                            // Clearing the container first stops placeholders from stacking on
                            // repeated resumes; the shimmer body is then added as the only child.
                            fragment.getBinding().adContainer.removeAllViews()
                            fragment.getBinding().adContainer.addView(
                                fragment
                                    .getBinding().adContent.adBody as ShimmerFrameLayout
                            )
                            (fragment.getBinding().adContent.adAdvertiser as ShimmerFrameLayout).visibility =
                                View.VISIBLE
                            val activity = fragment.requireActivity()
                            // A missing preference reads as "1", so loading is the default; only a
                            // stored "0" takes the else path.
                            if (AppPreferences.getInstance(activity).getString(
                                    "native_on_boarding_one",
                                    "1"
                                ) != "0"
                            ) {
                                AdManager.getInstance().loadNativeAd(
                                    activity,
                                    MyApplication.instance!!.nativeAdIdOnboarding,
                                    R.layout.native_large,
                                    AdLoadCallback(10)
                                )
                            } else {
                                // With loading turned off, listeners on this application LiveData
                                // get a null value in place of the ad result.
                                MyApplication.instance!!.socketStateLiveData.setValue(null)
                            }
                        }
                    }
                }
            } else if (event.targetState == Lifecycle.State.DESTROYED) {
                Log.d("boardingFrag1", "onStateChanged: DESTROYED")
                (target as BoardingFragmentOne)?.lifecycle?.removeObserver(this)
            }

            6 -> if (event.targetState == Lifecycle.State.RESUMED) {
                val fragment = target as OnboardingStartFragment
                // Here the animate flag plays the skip-once role: a true value is cleared and that
                // resume is ignored.
                if (fragment.getAnimateEnabled()) {
                    fragment.setAnimateEnabled(false)
                    return
                }
                Log.d("boardingFrag2", "onStateChanged: RESUMED loadNativeAd frag1")
                val context: Context = fragment.requireActivity()
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork: Network = connectivityManager.activeNetwork ?: return
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null) {
                    // Needs both a usable transport and a ready fragment; the ready flag is read
                    // but left as it is, so later resumes can load again.
                    if ((capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        )
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) && fragment.isReady()
                    ) {
                        Log.d(
                            "boardingFrag2",
                            "onStateChanged: RESUMED loadNativeAd isNtiveadLoadedeSucess"
                        )
                        (fragment.getBinding().viewBody as FrameLayout).removeAllViews()
                        (fragment.getBinding().viewBody as FrameLayout).addView(
                            (fragment.getBinding().tabLayout as AdContentBinding).adBody as ShimmerFrameLayout
                        )
                        ((fragment.getBinding().tabLayout as AdContentBinding).adAdvertiser as ShimmerFrameLayout).visibility =
                            View.VISIBLE
                        // Same preference rule as kind 5 under its own key: absent or any value
                        // other than "0" requests the second onboarding ad.
                        if (!Intrinsics.areEqual(
                                AppPreferences.getInstance(fragment.requireActivity())
                                    .getString("native_on_boarding_two", "1"), "0"
                            )
                        ) {
                            AdManager.getInstance().loadNativeAd(
                                fragment.requireActivity(),
                                MyApplication.instance!!.nativeAdIdOnboardingSecond,
                                R.layout.native_large,
                                AdLoadCallback(11)
                            )
                        } else {
                            // The opt-out path for this screen posts null to a different
                            // application LiveData than kind 5 does.
                            MyApplication.instance!!.userLiveData.setValue(null)
                        }
                    }
                }
            } else if (event.targetState == Lifecycle.State.DESTROYED) {
                Log.d("boardingFrag1", "onStateChanged: DESTROYED")
                (target as OnboardingStartFragment)?.lifecycle?.removeObserver(this)
            }

            7 -> if (event.targetState == Lifecycle.State.RESUMED) {
                val fragment = target as OnboardingStartThreeFragment
                // Skips one resume when the animate flag is set, then clears it.
                if (fragment.getAnimateEnabled()) {
                    fragment.setAnimateEnabled(false)
                    return
                }
                val context: Context = fragment.requireActivity()
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork: Network = connectivityManager.activeNetwork ?: return
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null) {
                    if ((capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        )
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) && fragment.isReady()
                    ) {
                        // Clearing ready before loading means a later resume will not load again
                        // unless something sets the flag back to true.
                        fragment.setReady(false)
                        fragment.getBinding().adContainer.removeAllViews()
                        fragment.getBinding().adContainer.addView(
                            fragment.getBinding().adContent.adBody as ShimmerFrameLayout
                        )
                        (fragment.getBinding().adContent.adAdvertiser as ShimmerFrameLayout).visibility =
                            View.VISIBLE
                        if (!Intrinsics.areEqual(
                                AppPreferences.getInstance(fragment.requireActivity())
                                    .getString("native_on_boarding_three", "1"), "0"
                            )
                        ) {
                            AdManager.getInstance().loadNativeAd(
                                fragment.requireActivity(),
                                MyApplication.instance!!.nativeAdIdOnboardingThird,
                                R.layout.native_large,
                                AdLoadCallback(12)
                            )
                        } else {
                            // The opt-out path for the third screen posts null to yet another
                            // application LiveData.
                            MyApplication.instance!!.drawingLiveData.setValue(null)
                        }
                    }
                }
            } else if (event.targetState == Lifecycle.State.DESTROYED) {
                Log.d("boardingFrag1", "onStateChanged: DESTROYED")
                (target as OnboardingStartThreeFragment)?.lifecycle?.removeObserver(this)
            }

            // Tutorial kinds do no network or ad work; on resume they only apply the skip-once
            // flag and log.
            8 -> if (event.targetState == Lifecycle.State.RESUMED) {
                val fragment = target as FirstTutorialFragment
                // A true enabled flag is reset and that resume returns early without logging.
                if (fragment.getEnabled()) {
                    fragment.setEnabled(false)
                    return
                }
                Log.d("tutorialNative4", "onStateChanged: RESUMED loadNativeAd frag1")
            } else if (event.targetState == Lifecycle.State.DESTROYED) {
                Log.d("boardingFrag1", "onStateChanged: DESTROYED")
                (target as FirstTutorialFragment)?.lifecycle?.removeObserver(this)
            }

            else -> if (event.targetState == Lifecycle.State.RESUMED) {
                // Reached for every kind other than 2 and 5 to 8, so target must be a
                // SecondTutorialFragment.
                val fragment = target as SecondTutorialFragment
                if (fragment.getEnabled()) {
                    fragment.setEnabled(false)
                    return
                }
                Log.d("tutorialNative4", "onStateChanged: RESUMED loadNativeAd frag1")
            } else if (event.targetState == Lifecycle.State.DESTROYED) {
                // The log tag is shared with the other branches, so DESTROYED entries cannot tell
                // the kinds apart.
                Log.d("boardingFrag1", "onStateChanged: DESTROYED")
                (target as SecondTutorialFragment)?.lifecycle?.removeObserver(this)
            }
        }
    }

    /**
     * Kind 2 is fixed for a SavedStateHandlesProvider target.
     */
    constructor(target: SavedStateHandlesProvider) {
        // Unlike the two-argument constructor, this needs no kind argument, and the parameter type
        // checks the target before it is stored as Any.
        this.kind = 2
        this.target = target
    }
}
