/*
 * Click handler for the second onboarding page's navigation buttons. Forward taps log an analytics
 * event, increment the application's memberCount and advance the host's ViewPager2 by one page;
 * any other direction steps back one page without logging or counting.
 */
package app.onboarding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import analytics.EventLogger
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.onbordingnew.OnBordingActivity

class OnboardingSecondNavListener(
    val fragment: OnboardingStartFragment, val direction: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 moves to the next page, any other value moves back
        when (direction) {
            0 -> {
                // The event is logged before the counter and page change, so it is recorded even
                // if a later null check or cast throws.
                EventLogger.logEvent(
                    MyApplication.instance,
                    "onboarding_2nd_click_next",
                    "EventRegister",
                    "StartFragment_2 --> onClick --> btnNext --> onboarding_2nd_click_next"
                )
                MyApplication.instance!!.memberCount = MyApplication.instance!!.memberCount!! + 1
                val viewPager =
                    (fragment.requireActivity() as OnBordingActivity).binding.viewPager as ViewPager2
                viewPager.setCurrentItem(
                    viewPager.getCurrentItem() + 1
                )
            }
            else -> {
                // Same host cast as the forward branch; it throws unless the fragment sits in
                // OnBordingActivity.
                val viewPager =
                    (fragment.requireActivity() as OnBordingActivity).binding.viewPager as ViewPager2
                viewPager.setCurrentItem(
                    viewPager.getCurrentItem() - 1
                )
            }
        }
    }

}
