/*
 * Updates the tip screen's controls each time the pager selects a page. Skip shows only after the
 * first page. The last page hides the next text, the indicator and skip, and shows the start
 * button. Any other page restores the blue next text and the indicator and hides that button.
 */
package app.tip

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import ads.facebook.AppUtils
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.ui.fragments.tutorial.TipActivity
import me.relex.circleindicator.CircleIndicator3

class TipPageChangeListener(val activity: TipActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (position > 0) {
            activity.findViewById<TextView>(R.id.tvSkip).visibility = View.VISIBLE
        } else {
            activity.findViewById<TextView>(R.id.tvSkip).visibility = View.GONE
        }
        // Runs after the skip rule, so on the last page skip ends INVISIBLE rather than VISIBLE;
        // with a single page, position 0 is both first and last.
        if (position == (activity.adapter!!.itemCount - 1)) {
                activity.findViewById<TextView>(R.id.tvStart).visibility = View.GONE
                activity.findViewById<CircleIndicator3>(R.id.indicatorTip).visibility = View.GONE
                activity.findViewById<TextView>(R.id.btn_tvStart).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.tvSkip).visibility = View.INVISIBLE

        } else {
                // Text, colour and background are rewritten on every non-last selection, not just
                // visibility.
                activity.findViewById<TextView>(R.id.tvStart).text =
                    activity.resources.getString(R.string.txt_intro_next)
                activity.findViewById<TextView>(R.id.tvStart).setTextColor(
                    AppUtils.getColorCompat(
                        activity.applicationContext,
                        R.color.colorButtonTipBlue
                    )
                )

                activity.findViewById<TextView>(R.id.tvStart).setBackgroundColor(Color.TRANSPARENT)
                activity.findViewById<TextView>(R.id.tvStart).visibility = View.VISIBLE
            activity.findViewById<CircleIndicator3>(R.id.indicatorTip).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.btn_tvStart).visibility = View.GONE
        }
    }
}
