/*
 * Shows one saved diary entry read-only, with toolbar actions to go back, toggle favourite, delete
 * and edit. setupViews scopes a WriteDiaryViewModel to this fragment, reads the diary id from the
 * arguments, loads the entry and observes diaryLiveData through DiaryObserver. While the fragment
 * is started it is subscribed to EventBus, where code 2 pops back and code 11 reloads and redraws
 * the entry. Deleting runs through ConfirmDialog, then maybeShowInterstitial, and only in that
 * callback refreshes the view model.
 */
package app.diary

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ads.inflate.BaseBindingFragment
import app.callback.ToggleCallback
import app.databinding.FragmentDetailDiaryBinding
import app.model.ValueHolder
import app.ui.dialog.ConfirmDialog
import app.diary.task.WriteDiaryViewModel
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.model.Diary
import ads.facebook.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiaryDetailFragment
  : BaseBindingFragment<FragmentDetailDiaryBinding>() {

  // Assigned at the start of setupViews; being lateinit, any read before that throws.
  lateinit var mViewModel: WriteDiaryViewModel
  // The dialog's own button lambdas read this field back, so it must hold the dialog before either
  // button can fire.
  @JvmField
  var deleteDialog: ConfirmDialog? = null

  override fun getLayoutId(): Int = R.layout.fragment_detail_diary

  override fun setupViews(view: View) {
    // Scoped to this fragment, not the activity, so each detail screen gets its own view model.
    mViewModel = ViewModelProvider(this).get(WriteDiaryViewModel::class.java)
    mBinding.setViewModel(mViewModel)
    mBinding.lifecycleOwner = DetailLifecycleOwner(this)
    val tvSave: TextView = mBinding.layoutToolbar.findViewById(R.id.txtContentButton)
    // The toolbar's text button is relabelled here because on this screen it opens the editor
    // through EditDiaryListener.
    tvSave.text = getString(R.string.text_write_edit)
    arguments?.let {
      // Without the key, diaryId keeps whatever the view model already holds.
      if (it.containsKey("KEY_ID_DIARY")) {
        mViewModel.diaryId = it.getLong("KEY_ID_DIARY", 0)
      }
      // Runs only when arguments exist; with none, nothing is loaded.
      mViewModel.loadDiary()
      // If the value is still null right after loadDiary, posts code 2 and then code 1, in that
      // order.
      if (mViewModel.diaryLiveData.value == null) {
        EventBus.getDefault().post(ValueHolder(2))
        EventBus.getDefault().post(ValueHolder(1))
      }
    }
    resizeView(mBinding.imgDelete, 64)
    resizeView(mBinding.imgFavorite, 64)
    resizeView(mBinding.layoutToolbar.findViewById<ImageView>(R.id.imgClose), 64)
    (mBinding.layoutToolbar.findViewById<ImageView>(R.id.imgClose)
        .setImageResource(R.drawable.ic_back))
    deleteDialog = ConfirmDialog(
        requireContext(),
        getString(R.string.dialog_delete_title),
        getString(R.string.dialog_delete_content),
        getString(R.string.dialog_keep),
        getString(R.string.dialog_delete),
        { deleteDialog?.dismiss() },
        {
          // Dismissal, unregistering and refresh all wait for this callback.
          maybeShowInterstitial(
              1,
              object : ToggleCallback {
                override fun onToggled(isOn: Boolean) {
                  // The ad timer restarts only when the callback reports true; the remaining steps
                  // run either way.
                  if (isOn) restartAdTimer()
                  deleteDialog?.dismiss()
                  // Code 1 already closes this screen; left registered, its own code 2 would
                  // close the home screen under it as well.
                  EventBus.getDefault().unregister(this@DiaryDetailFragment)
                  mViewModel.refreshData()
                }
              })
        },
        true)
    AppUtils.setOnTouchClick(mBinding.layoutToolbar.findViewById<ImageView>(R.id.imgClose),
        BackPressListener(this))
    AppUtils.setOnTouchClick(mBinding.imgFavorite, FavoriteToggleListener(this))
    AppUtils.setOnTouchClick(mBinding.imgDelete, ShowDialogListener(this))
    AppUtils.setOnTouchClick(mBinding.layoutToolbar.findViewById<LinearLayout>(R.id.lnSave),
        EditDiaryListener(this))
    // Bound to viewLifecycleOwner, so the observer detaches with the view rather than the
    // fragment.
    mViewModel.diaryLiveData.observe(viewLifecycleOwner, DiaryObserver(this))
    loadBanner(mBinding.layoutAds, bannerId)
  }

  override fun onDestroyView() {
    // By now onStop has already unregistered this fragment, so this fragment's own handler never
    // receives this code 2.
    EventBus.getDefault().post(ValueHolder(2))
    super.onDestroyView()
  }

  fun showDiary(diary: Diary) {
    // Cleared first, so a repeated call does not leave the previous entry's body behind.
    mBinding.edtBody.clearAllContents()
    @Suppress("DEPRECATION")
    val diaryBody: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(diary.body, Html.FROM_HTML_MODE_LEGACY).toString()
    } else {
      Html.fromHtml(diary.body).toString()
    }
    val diaryBodyStr = if (diaryBody.isEmpty())
      "<p style=\"color:black;\">" + getString(R.string.add_diary_no_body) + "</p>"
    else
      diary.body
    mBinding.edtBody.render(diaryBodyStr, isNightTheme())
    mBinding.edtTitle.setText(
        if (diary.title.isEmpty()) getString(R.string.add_diary_no_title) else diary.title
    )
    mBinding.lnListTag.apply {
      // Old tag views are removed first, so redrawing does not duplicate them; a null listTag
      // leaves the list empty.
      removeAllViews()
      diary.listTag?.let { setTags(it, true) }
    }
  }

  // Delivered on the main thread, so the UI calls below are allowed; codes other than 2 and 11 are
  // ignored.
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: ValueHolder?) {
    when (event!!.code) {
      2 -> {
        requireActivity().onBackPressed()
      }
      11 -> {
        // Reads diaryLiveData straight after loadDiary and redraws from that value, then confirms
        // the edit with a toast.
        mViewModel.loadDiary()
        showDiary(mViewModel.diaryLiveData.value!!)
        AppUtils.showToastRes(R.string.text_write_edit_success)
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Paired with the unregister in onStop; the delete path can unregister earlier while the
    // screen is still open.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  companion object
}
