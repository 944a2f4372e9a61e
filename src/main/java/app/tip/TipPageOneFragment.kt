/*
 * Shows the first tip page: the shared fragment_tip layout, filled in onActivityCreated with the
 * first splash image, title and detail text. The image is then sized to a square as wide as the
 * screen.
 */
package app.tip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import ads.facebook.AppUtils
import com.firemobile.writediary.notes.lite.R

class TipPageOneFragment : Fragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
            val activity = getActivity()
            // The view exists by now, since onCreateView ran first and always returns the inflated
            // layout.
            AppUtils.loadImageWithFade(
                activity,
                view?.findViewById<ImageView>(R.id.ivTip),
                R.drawable.img_splash_1
            )
            requireView().findViewById<TextView>(R.id.tvIntroTitle).text =
                requireContext().getString(R.string.txt_intro_1_title)
            requireView().findViewById<TextView>(R.id.tvIntroDetail).text =
                requireContext().getString(R.string.txt_intro_1_detail)
            val view = requireView().findViewById<View>(R.id.ivTip)
            // The 1080 factor cancels: 1080 * 1080 / 1080 = 1080, so a 1080-pixel-wide screen
            // gives a 1080 by 1080 image.
            val newWidth = (AppUtils.getSystemDisplayMetrics().widthPixels * 1080) / 1080
            val params: ViewGroup.LayoutParams = view.layoutParams
            params.width = newWidth
            params.height = newWidth
       
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tip, container, false)
    }
}
