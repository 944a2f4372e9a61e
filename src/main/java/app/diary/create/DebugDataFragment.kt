package app.diary.create

import android.view.View
import ads.inflate.BaseBindingFragment
import app.databinding.DiaryGenerateBindingBase
import com.firemobile.writediary.notes.lite.R

class DebugDataFragment : BaseBindingFragment<DiaryGenerateBindingBase>() {

    /**
     * Binds FragmentLifecycleOwner, then attaches the generate and remove-ads click listeners.
     */
    override fun setupViews(view: View) {
        binding.lifecycleOwner = FragmentLifecycleOwner(this)
        binding.btnGenerate.setOnClickListener(LaunchOnClickListener(this))
        binding.btnRemoveAds.setOnClickListener(RemoveAdsClickListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_debug
    }


}
