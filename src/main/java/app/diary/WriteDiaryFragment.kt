/*
 * Runs the screen for writing or editing one diary entry in a rich text editor. setupViews reads
 * the fragment arguments, loads the diary through WriteDiaryViewModel, renders its body, and
 * routes every toolbar and formatting button to onClick, which dispatches on the view id. A
 * KeyboardHeightPopup reports keyboard heights to onKeyboardHeightChanged, but only between
 * onResume and onPause, and those heights size and show or hide the tool areas. EventBus delivery
 * is live from onStart to onStop so that onMessageEvent can insert bitmaps into the body. Saving
 * waits for the showInterstitial callback before SaveDiaryJob runs, and onDestroyView runs
 * DeleteUnsavedImagesJob when the view model is not dirty.
 */
package app.diary

import android.app.Activity
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.text.util.Linkify
import android.transition.TransitionManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.base.GlobalApp
import app.tagview.TagView
import com.github.irshulx.models.EditorTextStyle
import top.defaults.colorpicker.ColorPickerPopup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ads.facebook.AppUtils
import ads.inflate.BaseBindingFragment
import app.ads2.ClickListener
import app.ads3.StoragePermissions
import app.callback.ToggleCallback
import app.databinding.FragmentWriteDiaryBinding
import app.diary.task.DeleteUnsavedImagesJob
import app.diary.task.SaveDiaryJob
import app.diary.task.WriteDiaryViewModel
import app.keyboard.KeyboardHeightListener
import app.keyboard.KeyboardHeightPopup
import app.model.EditRequest
import app.model.ValueHolder
import app.model.type.ActionType
import app.model.type.EditMode
import app.ui.Logger
import app.ui.PermissionHelper
import app.ui.Scheduler
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.MoodPickerDialog
import app.ui.dialog.SuggestPopup
import app.util.destroyAds
import ads.facebook.AppUtils.setTouchListenerL

/**
 * Receives taps through ClickListener.onClick, which also gets the MotionEvent, and keyboard
 * heights through KeyboardHeightListener.
 */
class WriteDiaryFragment : BaseBindingFragment<FragmentWriteDiaryBinding>(), ClickListener,
    KeyboardHeightListener {

    /**
     * Set to height > 0 on every keyboard report; onDestroyView reads it to decide whether ads are
     * destroyed.
     */
    private var mKeyboardVisible = false

    /**
     * Holds the absolute value of the last height that was zero or negative. It is added to the
     * next positive keyboard height, so a report of -48 followed by 700 gives frTool a height of
     * 748.
     */
    private var toolbarHeight = 0

    /**
     * Assigned first thing in setupViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WriteDiaryViewModel

    override fun getLayoutId(): Int = R.layout.fragment_write_diary

    override fun setupViews(view: View) {
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes of the fragment.
        viewModel = ViewModelProvider(this).get(WriteDiaryViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = EditorLifecycleOwner(this)
        Logger.debugLog("AppDebug", " init  view")
        // A new popup is made on each setupViews. It is shown only if it is not already showing
        // and its parent view already has a window token; otherwise it is not shown here.
        popupWindow = KeyboardHeightPopup(requireActivity())
        if (!popupWindow!!.isShowing && popupWindow!!.parentView.windowToken != null) {
            // ColorDrawable(0) is a fully transparent color, so the measuring popup draws nothing
            // over the screen.
            popupWindow!!.setBackgroundDrawable(ColorDrawable(0))
            popupWindow!!.showAtLocation(popupWindow!!.parentView, Gravity.NO_GRAVITY, 0, 0)
        }
        // Each argument is read only when its key is present; absent keys leave the view model
        // defaults in place.
        arguments?.apply {
            // DEFAULT_FLAG (0) is the fallback id, and btnDelete treats 0 as an unsaved diary.
            if (containsKey("KEY_ID_DIARY")) viewModel.diaryId =
                getLong(
                    "KEY_ID_DIARY", DEFAULT_FLAG.toLong()
                )
            if (containsKey("KEY_TYPE_DIARY")) viewModel.isEditing = getBoolean("KEY_TYPE_DIARY", false)
            if (containsKey("KEY_TEXT_SHARE")) {
                sharedText = getString("KEY_TEXT_SHARE").toString()
                // htmlEncode escapes markup characters, so the shared text appears literally
                // inside a single paragraph.
                binding.edtBody.render("<p>${TextUtils.htmlEncode(sharedText)}</p>", isNightTheme())
            }
        }
        // Loading runs after any shared text has been rendered, so when diaryLiveData then holds a
        // diary, its body is added after that text and its date and tags are applied.
        viewModel.loadDiary()
        // Runs only when loadDiary has already put a diary into the LiveData. The calendar then
        // takes the diary's creation time.
        viewModel.diaryLiveData.value?.apply {
            binding.edtBody.render(body, isNightTheme())
            calendar.timeInMillis = createdTime
            binding.lnListTag.setTags(listTag, false)
        }
        // The tag listener is attached after setTags, so tags restored from the diary are set
        // before this listener is in place.
        binding.lnListTag.tagCountListener = TagCountListener(this)
        binding.edtTitle.setOnTouchListener(TitleTouchListener(this))
        // The picker fields are read again here because the calendar may now hold the diary's time
        // instead of the current time used by the field initializers.
        pickerYear = calendar[Calendar.YEAR]
        pickerMonth = calendar[Calendar.MONTH]
        pickerDay = calendar[Calendar.DAY_OF_MONTH]
        binding.edtBody.setEditorListener(ImageUploadCallback(this))
        val imageExtensions = binding.edtBody.imageExtensions
        imageExtensions.listener = EditorImageListener(this)
        val suggestPopup = SuggestPopup(requireContext()).apply { build() }
        binding.lnListTag.tagClickListener = TagEditListener(this)
        // Every toolbar and formatting icon is passed to resizeView with the same value of 64.
        resizeView(binding.btnDelete, 64)
        resizeView(binding.btnEditor, 64)
        resizeView(binding.btnFavorite, 64)
        resizeView(binding.btnPaint, 64)
        resizeView(binding.btnTag, 64)
        resizeView(binding.imgHashTag, 64)
        resizeView(
            binding.layoutToolbar.rootView.findViewById<ImageView>(R.id.imgClose),
            64
        )
        resizeView(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_back),
            64
        )
        resizeView(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_pick_color),
            64
        )
        resizeView(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_h1),
            64
        )
        resizeView(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_h2),
            64
        )
        resizeView(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_h3),
            64
        )
        resizeView(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_bold),
            64
        )
        resizeView(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_italic),
            64
        )
        resizeView(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_right_align),
            64
        )
        resizeView(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_left_align),
            64
        )
        resizeView(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_list_dot),
            64
        )
        resizeView(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_list_number),
            64
        )
        // Each registration makes this fragment the listener, so a tap ends in onClick and is
        // handled by the view's id.
        setTouchListenerL(binding.txtTime, this)
        setTouchListenerL(binding.imgDropDown, this)
        setTouchListenerL(binding.btnDelete, this)
        setTouchListenerL(binding.btnEditor, this)
        setTouchListenerL(binding.btnFavorite, this)
        setTouchListenerL(binding.btnPaint, this)
        setTouchListenerL(binding.btnTag, this)
        setTouchListenerL(binding.lnMood, this)
        setTouchListenerL(binding.lnTagDefault, this)
        // The close and save controls are looked up through the toolbar's root view rather than
        // through the binding.
        setTouchListenerL(binding.layoutToolbar.rootView.findViewById<ImageView>(R.id.imgClose), this)
        setTouchListenerL(binding.layoutToolbar.rootView.findViewById<LinearLayout>(R.id.lnSave), this)
        setTouchListenerL(binding.layoutEditorRoot.findViewById<ImageView>(R.id.action_back), this)
        setTouchListenerL(binding.layoutEditorRoot.findViewById<ImageView>(R.id.action_h1), this)
        setTouchListenerL(binding.layoutEditorRoot.findViewById<ImageView>(R.id.action_h2), this)
        setTouchListenerL(binding.layoutEditorRoot.findViewById<ImageView>(R.id.action_h3), this)
        setTouchListenerL(binding.layoutEditorRoot.findViewById<ImageView>(R.id.action_bold), this)
        setTouchListenerL(binding.layoutEditorRoot.findViewById<ImageView>(R.id.action_italic), this)
        setTouchListenerL(binding.layoutEditorRoot.findViewById<ImageView>(R.id.action_right_align), this)
        setTouchListenerL(binding.layoutEditorRoot.findViewById<ImageView>(R.id.action_left_align), this)
        setTouchListenerL(binding.layoutEditorRoot.findViewById<ImageView>(R.id.action_list_dot), this)
        setTouchListenerL(binding.layoutEditorRoot.findViewById<ImageView>(R.id.action_list_number), this)
        setTouchListenerL(binding.layoutEditorRoot.findViewById<ImageView>(R.id.action_pick_color), this)
        // Mood updates are observed with the fragment as lifecycle owner, so they stop when the
        // fragment is destroyed.
        viewModel.moods.observe(this, MoodListObserver(this))

        // Built once per view and shown from btnDelete when the diary already has a non-zero id.
        deleteDialog = ConfirmDialog(
            requireContext(),
            getString(R.string.dialog_delete_title),
            getString(R.string.dialog_delete_content),
            getString(R.string.dialog_keep),
            getString(R.string.dialog_delete),
            DismissDialogAction(this),
            DismissDialogAndPostAction(this),
            true
        )
        // Shown from btnDelete when diaryId is 0, instead of the delete dialog.
        exitDialog = ConfirmDialog(
            requireContext(),
            getString(R.string.dialog_confirm_exit_title),
            getString(R.string.dialog_content_continue),
            getString(R.string.dialog_confirm_exit_exit),
            getString(R.string.dialog_confirm_exit_cancel),
            BackPressAction(this),
            DismissExitDialogAction(this),
            true
        )
        // Reset on every view setup. It becomes true only on save, or on close when the title and
        // body are unchanged.
        GlobalApp.instance.editorCanClose = false;
    }

    @JvmField
    var moodDialog: MoodPickerDialog? = null
    /**
     * Runs before super.onDestroyView so that the binding and popup can still be reached.
     */
    override fun onDestroyView() {
        // The ads are torn down here only when the keyboard was last reported as visible; the
        // popup always.
        if (mKeyboardVisible) {
            popupWindow!!.dismiss()
            if (getMainActivity() != null) {
                destroyAds(requireActivity())
            }
        }
        // The listener is cleared before dismissal so that no further keyboard heights reach this
        // fragment.
        popupWindow!!.listener = null
        popupWindow!!.dismiss()
        if(!viewModel.isDirty) {
            // Called directly through run(), so the view model's unsaved images are dealt with
            // while the view is being destroyed.
            DeleteUnsavedImagesJob(viewModel).run()
        }
        super.onDestroyView()

    }

    override fun onClick(v: View?, event: MotionEvent?) {
        when (v?.id) {
            R.id.txtTime, R.id.imgDropDown -> {
                // isClickAllowed is checked first so that a repeated tap does not open a second
                // picker.
                if (!isClickAllowed()) return
                hideKeyboard(requireActivity())
                // The month passed here is zero-based, as in Calendar.MONTH, which
                // DatePickerDialog also expects.
                val dialogDatePicker = DatePickerDialog(
                    requireActivity(),
                    DatePickListener(this), pickerYear, pickerMonth, pickerDay
                )
                dialogDatePicker.show()
            }
            R.id.btnEditor -> {
                // The delayed transition animates the visibility change of childAction that
                // follows.
                TransitionManager.beginDelayedTransition(binding.rlRoot)
                showView(view?.findViewById<View>(R.id.childAction)!!)
            }
            R.id.action_back -> {
                TransitionManager.beginDelayedTransition(binding.rlRoot)
                hideView(view?.findViewById<View>(R.id.childAction)!!)
            }
            // The H1–H3, bold, italic and indent buttons change the style of the editor's current
            // text. The two list buttons insert a bulleted list (false) or a numbered list (true).
            R.id.action_h1 -> binding.edtBody.updateTextStyle(EditorTextStyle.H1);
            R.id.action_h2 -> binding.edtBody.updateTextStyle(EditorTextStyle.H2);
            R.id.action_h3 -> binding.edtBody.updateTextStyle(EditorTextStyle.H3);
            R.id.action_bold -> binding.edtBody.updateTextStyle(EditorTextStyle.BOLD);
            R.id.action_italic -> binding.edtBody.updateTextStyle(EditorTextStyle.ITALIC);
            R.id.action_right_align -> binding.edtBody.updateTextStyle(EditorTextStyle.INDENT);
            R.id.action_left_align -> binding.edtBody.updateTextStyle(EditorTextStyle.OUTDENT);
            R.id.action_list_dot -> binding.edtBody.insertList(false);
            R.id.action_list_number -> binding.edtBody.insertList(true);
            R.id.btnFavorite -> {
                // The toast appears only when a diary goes from not favorite to favorite. The flag
                // is then inverted, so false becomes true with a toast and true becomes false
                // without one.
                if (!viewModel.diaryLiveData.value!!.favorite) {
                    val context = requireContext()
                    AppUtils.showToast(
                        R.string.add_diary_choose_favorite,
                        R.drawable.ic_favorite_selected,
                        ContextCompat.getColor(context, R.color.red),
                        R.color.colorButton,
                        true
                    )
                }
                viewModel.diaryLiveData.value!!.favorite = !viewModel.diaryLiveData.value!!.favorite
            }
            R.id.btnTag -> {
                // A tag is added when the list is empty or the last tag is of DEFAULT type.
                // Otherwise the last tag's text must be non-empty before another tag is added.
                if (binding.lnListTag.childCount == 0) {
                    addTagView()
                } else {
                    val lastTag =
                        binding.lnListTag.getChildAt(binding.lnListTag.childCount - 1) as TagView
                    if (lastTag.item.type != EditMode.DEFAULT) {
                        val text =
                            (binding.lnListTag.getChildAt(binding.lnListTag.childCount - 1) as TagView).edtTag.text
                        // the last tag is still empty, so no new one is added
                        if (text.isEmpty()) return
                    }
                    addTagView()
                }
            }
            R.id.lnTagDefault -> addTagView()
            R.id.btnPaint -> {
                hideKeyboard(requireActivity())
                hideView(binding.frTool)
                // When the permissions are already held, PaintFragment opens at once. Otherwise
                // the answer arrives in onRequestPermissionsResult.
                if (PermissionHelper.requestPermissionsIfNeeded(
                        activity!!,
                        StoragePermissions.permissions,
                        this
                    )
                ) {
                    addFragmentToBackStack(PaintFragment())
                }
            }
            R.id.btnDelete -> {
                hideKeyboard(requireActivity())
                // A diaryId of 0 matches DEFAULT_FLAG, the fallback when no id was passed. That
                // case offers the exit dialog instead of the delete dialog.
                if (viewModel.diaryId == 0L) {
                    // No id was passed, so the user is asked whether to exit rather than whether
                    // to delete.
                    exitDialog?.show()
                } else {
                    deleteDialog?.show()
                }
            }

            R.id.action_pick_color -> {
                val config = ColorPickerPopup.Builder(requireContext()).apply {
                    // The initial color is red, and alpha can be chosen in the picker.
                    initialColor(Color.RED) // Default initial color
                    enableAlpha(true)
                    okTitle(getString(R.string.text_write_pick_color_title))
                    cancelTitle(getString(R.string.text_write_pick_color_cancel))
                    showIndicator(true)
                    showValue(false)
                }

                val dialog = config.build()

                // Đính kèm listener khi chọn màu
                dialog.show(v, object : ColorPickerPopup.ColorPickerObserver() {
                    override fun onColorPicked(color: Int) {
                        // Chuyển màu chọn thành mã hex và đặt nó vào trình soạn thảo
                        binding.edtBody.updateTextColor(
                            String.format(
                                Locale.getDefault(),
                                "#%02X%02X%02X",
                                Color.red(color),
                                Color.green(color),
                                Color.blue(color)
                            )
                        );
                    }
                })
            }
            R.id.lnMood -> {
                hideKeyboard(requireActivity())
                // Nothing happens while moodDialog is null. Otherwise the popup is built again and
                // anchored below lnMood.
                moodDialog?.let {
                    it.build()
                    it.popup!!.showAsDropDown(binding.lnMood)
                }
            }

            R.id.imgClose -> {
                hideKeyboard(requireActivity())
                // A new diary always goes back. An edited one goes back too, but marks the editor
                // as closable only when nothing changed.
                if (viewModel.isEditing) {
                    val oldTitle: String? = viewModel.currentDiary.title
                    val title = viewModel.diaryLiveData.value?.title
                    // editorCanClose is set only when both the title and the HTML body match the
                    // diary as it was loaded. Either way, back is pressed.
                    if (oldTitle == title && viewModel.currentDiary.body == binding.edtBody.contentAsHTML) {
                        GlobalApp.instance.editorCanClose = true;
                        requireActivity().onBackPressed()
                    } else {
                        activity?.onBackPressed()
                    }

                } else {
                    activity?.onBackPressed()
                }
            }

            R.id.lnSave -> {
                GlobalApp.instance.editorCanClose = true;
                // Ads are destroyed before the interstitial request.
                destroyAds(requireActivity())
                // Saving and the event log run inside the interstitial callback, so nothing is
                // stored until it reports back.
                showInterstitial(object : ToggleCallback {
                    override fun onToggled(shown: Boolean) {
                        // The ad timer restarts only when the interstitial was actually shown, but
                        // saving runs in both cases.
                        if (shown) {
                            restartAdTimer()
                        }

                        // Tags are read inside the callback, so they reflect the list at the
                        // moment the interstitial returns.
                        val tags = binding.lnListTag.listTags

                        // Lưu dữ liệu vào ViewModel
                        SaveDiaryJob(viewModel, tags, binding.edtBody.contentAsHTML).run()

                        // Ghi sự kiện
                        val bundle = Bundle()
                        // The event records "true" or "false" depending on whether at least one
                        // tag exists.
                        bundle.putString("save_diary_with_tag", (!tags.isEmpty()).toString())
                        trackAction(ActionType.SAVE_DIARY_WITH_TAG, bundle)
                    }
                })
            }
        }
    }

    /**
     * Adds an empty tag editor at the end of the tag list and keeps tagViews, the child views and
     * the tag count in step.
     */
    fun addTagView() {
        val tagView = TagView(requireContext(), item = EditRequest())
        val layout = binding.lnListTag
        layout.tagViews.add(tagView)
        layout.addView(tagView)
        // The view's tag is its position in tagViews, so the third added view gets 2.
        tagView.tag = layout.tagViews.size - 1
        layout.tagCountListener?.onTagCountChanged(layout.tagViews.size)
        layout.applyClickListeners()
        // The scroll is delayed by 100 ms so that it happens after the new tag has been laid out.
        binding.scrollView.postDelayed(ScrollToBottomRunnable(this), 100L)
    }

    /**
     * Touching the title needs no mode change of its own.
     */
    fun setEditMode(editMode: Boolean) {
    }

    /**
     * Hides both the tool frame above the keyboard and the tool overlay.
     */
    fun hideToolbars() {
        hideView(binding.frTool)
        hideView(binding.viewGroupTool)
    }

    /**
     * A positive height means the keyboard is open: frTool is sized to the keyboard plus
     * toolbarHeight, and the tools hide while the title has focus. A height of zero or less hides
     * frTool and shows the overlay only when the title does not have focus.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        mKeyboardVisible = height > 0

        if (height > 0) {
            val params = binding.frTool.layoutParams
            params.height = height +  toolbarHeight
            binding.frTool.layoutParams = params
            updateToolbarVisibility(binding.edtTitle.hasFocus())
        } else {
            toolbarHeight = Math.abs(height)
            binding.frTool.visibility = View.GONE
            val overlay = binding.viewGroupTool
            if (binding.edtTitle.hasFocus()) {
                hideView(overlay);
            } else {
                showView(overlay);
            }

        }
    }

    /**
     * Paired with onResume, so keyboard heights are only delivered while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        popupWindow?.listener = null
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // An empty result, as when a request is cancelled, is ignored.
        if (permissions.isEmpty()) return
        // Only the first requested permission is checked. Granted with code 10001 and a granted
        // first result opens PaintFragment.
        if (ContextCompat.checkSelfPermission(
                activity!!, permissions[0]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (requestCode == 10001 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addFragmentToBackStack(PaintFragment())
            }
        } else {
            if (requestCode == 10001) {
                // When a rationale may be shown, the plain denied dialog appears. Otherwise the
                // dialog that leads to the app settings is shown.
                if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PermissionHelper.showPermissionDeniedDialog(
                        activity, PermissionRequestListener(this),
                        CancelDialogListener.INSTANCE
                    )
                    return
                }
                PermissionHelper.showPermissionDeniedSettingsDialog(
                    activity,
                    AppSettingsListener(this),
                    DialogDismissListener.INSTANCE
                )
            }
        }
    }


    /**
     * Defaults to the class name.
     */
    var logTag: String = "WriteDiaryFragment"
    /**
     * Created in setupViews, attached as a listener in onResume, and detached in onPause and
     * onDestroyView.
     */
    private var popupWindow: KeyboardHeightPopup? = null

    /**
     * Holds the text passed under KEY_TEXT_SHARE, which is rendered into the body before the diary
     * loads.
     */
    var sharedText: String = ""

    /**
     * Starts at the current time and takes the loaded diary's createdTime in setupViews.
     */
    private val calendar: Calendar = Calendar.getInstance()
    var deleteDialog: ConfirmDialog? = null
    var exitDialog: ConfirmDialog? = null
    /**
     * These fields seed the DatePickerDialog, with the month zero-based.
     */
    @JvmField
    var pickerYear: Int = calendar[Calendar.YEAR]
    @JvmField
    var pickerMonth: Int = calendar[Calendar.MONTH]
    @JvmField
    var pickerDay: Int = calendar[Calendar.DAY_OF_MONTH]


    /**
     * With focus the toolbars hide at once. Without focus, KeyboardHiddenListener is scheduled
     * after 100 ms.
     */
    fun updateToolbarVisibility(hasFocus: Boolean) {
        if (hasFocus) {
            hideToolbars()
        } else {
            Scheduler.getInstance().sendCallbackDelayed(
                KeyboardHiddenListener(this),
                100L
            )
        }
    }

    companion object {
        /**
         * Used as the fallback diary id; a diary id of 0 is treated as unsaved by btnDelete.
         */
        const val DEFAULT_FLAG = 0;
    }


    override fun onResume() {
        super.onResume()
        popupWindow?.listener = this

    }


    /**
     * Paired with onStart, so ValueHolder events are received only while the fragment is started.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread, so the editor can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(valueHolder: ValueHolder?) {
        // Only code 4 is handled: its value is cast to Bitmap and inserted into the body. Other
        // codes are ignored.
        if (valueHolder!!.code == 4) {
            Logger.debugLog("ImageDebug", "link icture")

            val bitmap = valueHolder.value as Bitmap;
            binding.edtBody.insertImage(bitmap)
        }
    }
}
