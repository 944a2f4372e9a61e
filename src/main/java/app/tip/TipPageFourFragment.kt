/*
 * Shows the fourth tip page: the shared fragment_tip layout with the fourth splash image, no
 * title, and the fourth detail text. The image view is then sized to a square as wide as the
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

class TipPageFourFragment : Fragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
       
            val activity = getActivity()
            AppUtils.loadImageWithFade(
                activity,
                view?.findViewById<ImageView>(R.id.ivTip),
                R.drawable.img_splash_4
            )
            // The title is hidden here rather than filled, unlike on the other three tip pages.
            requireView().findViewById<TextView>(R.id.tvIntroTitle).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvIntroDetail).text =
                requireContext().getString(R.string.txt_intro_4_detail)
            val view = requireView().findViewById<View>(R.id.ivTip)
            // Multiplying by 1080 and then dividing by 1080 returns the width unchanged, e.g. 720
            // * 1080 / 1080 = 720.
            val newWidth = (AppUtils.getSystemDisplayMetrics().widthPixels * 1080) / 1080
            val params = view.layoutParams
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
