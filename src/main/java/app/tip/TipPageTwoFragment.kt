/*
 * Shows the second tip page: the shared fragment_tip layout, filled in onActivityCreated with the
 * second splash image, title and detail text. The image is then sized to a square as wide as the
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

class TipPageTwoFragment : Fragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
       
            val activity = getActivity()
            AppUtils.loadImageWithFade(
                activity,
                view?.findViewById<ImageView>(R.id.ivTip),
                R.drawable.img_splash_2
            )
            // Only the title, the detail text and the drawable differ among the four tip page
            // fragments.
            requireView().findViewById<TextView>(R.id.tvIntroTitle).text =
                requireContext().getString(R.string.txt_intro_2_title)
            requireView().findViewById<TextView>(R.id.tvIntroDetail).text =
                requireContext().getString(R.string.txt_intro_2_detail)
            val view = requireView().findViewById<View>(R.id.ivTip)
            // The 1080 factor cancels, e.g. 720 * 1080 / 1080 = 720.
            val newWidth = (AppUtils.getSystemDisplayMetrics().widthPixels * 1080) / 1080
            val params: ViewGroup.LayoutParams = view.layoutParams
            params.width = newWidth
            params.height = newWidth
       
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tip, container, false)
    }
}
