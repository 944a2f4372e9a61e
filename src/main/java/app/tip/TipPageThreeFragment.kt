/*
 * Shows the third tip page: the shared fragment_tip layout, filled in onActivityCreated with the
 * third splash image, title and detail text. The image is then sized to a square as wide as the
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

class TipPageThreeFragment : Fragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
            // Runs once the host activity is created, after onCreateView has inflated the layout.
            val activity = getActivity()
            AppUtils.loadImageWithFade(
                activity,
                view?.findViewById<ImageView>(R.id.ivTip),
                R.drawable.img_splash_3
            )
            requireView().findViewById<TextView>(R.id.tvIntroTitle).text =
                requireContext().getString(R.string.txt_intro_3_title)
            requireView().findViewById<TextView>(R.id.tvIntroDetail).text =
                requireContext().getString(R.string.txt_intro_3_detail)
            val view = requireView().findViewById<View>(R.id.ivTip)
            // Width times 1080 divided by 1080 is just the width: 1440 * 1080 / 1080 = 1440.
            val newWidth = (AppUtils.getSystemDisplayMetrics().widthPixels * 1080) / 1080
            val params: ViewGroup.LayoutParams = view.layoutParams
            // Width and height take the same value, which keeps the image square.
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
