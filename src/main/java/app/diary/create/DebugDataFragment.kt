/*
 * Debug screen built from fragment_debug. setupViews wires btnGen to LaunchOnClickListener and
 * btnRemoveAds to RemoveAdsClickListener. The latter starts a billing connection whose purchase
 * listener consumes the remove-ads test purchase.
 */
package app.diary.create

import android.view.View
import ads.inflate.BaseBindingFragment
import app.databinding.FragmentDebugBinding
import com.firemobile.writediary.notes.lite.R

class DebugDataFragment : BaseBindingFragment<FragmentDebugBinding>() {

    /**
     * Binds FragmentLifecycleOwner, then attaches the generate and remove-ads click listeners.
     */
    override fun setupViews(view: View) {
        binding.lifecycleOwner = FragmentLifecycleOwner(this)
        binding.btnGen.setOnClickListener(LaunchOnClickListener(this))
        binding.btnRemoveAds.setOnClickListener(RemoveAdsClickListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_debug
    }


}
