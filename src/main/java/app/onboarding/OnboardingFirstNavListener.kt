/*
 * Handles back and next taps on the first onboarding page by moving the host activity's ViewPager2
 * one page either way; a forward tap also bumps the application-wide memberCount.
 */
package app.onboarding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.onbordingnew.OnBordingActivity

class OnboardingFirstNavListener(
    val fragment: OnboardingFirstFragment, val direction: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 moves to the next page, any other value moves back
        when (direction) {
            0 -> {
                // Both !! operators throw if the application instance or memberCount is still
                // null.
                MyApplication.instance!!.memberCount = MyApplication.instance!!.memberCount!! + 1
                // requireActivity throws when the fragment is detached, and the cast fails unless
                // the host is OnBordingActivity.
                val viewPager =
                    (fragment.requireActivity() as OnBordingActivity).binding.viewPager as ViewPager2
                viewPager.setCurrentItem(
                    viewPager.getCurrentItem() + 1
                )
            }
            else -> {
                val viewPager =
                    (fragment.requireActivity() as OnBordingActivity).binding.viewPager as ViewPager2
                viewPager.setCurrentItem(
                    viewPager.getCurrentItem() - 1
                )
            }

        }
    }

}
