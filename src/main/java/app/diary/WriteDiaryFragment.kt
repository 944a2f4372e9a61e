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
import com.github.irshulx.Components.CustomEditText
import com.lorneza.dinotelites.base.GlobalApp
import com.lorneza.dinotelites.ui.custom_view.MyTagView
import e.h.a.a.e_2
import e.h.a.i.c_2
import e.h.a.i.d_2
import e.h.a.i.h_2
import e.h.a.i.j_2
import p.a.b.f_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ads3.StoragePermissions
import app.callback.ToggleCallback
import app.databinding.NoteEditorBindingBase
import app.diary.task.WriteDiaryViewModel
import app.keyboard.KeyboardHeightListener
import app.keyboard.KeyboardHeightPopup
import app.model.TagItem
import app.model.ValueHolder
import app.model.type.ActionType
import app.model.type.EditMode
import app.ui.Logger
import app.ui.PermissionHelper
import app.ui.TimedCallbackScheduler
import app.ui.dialog.BottomPopup
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.SuggestPopup
import app.util.destroyAds
import app.util.setTouchListenerL
import app.util.showCustomToast

class WriteDiaryFragment : BaseBindingFragment<NoteEditorBindingBase>(), ClickListener,
    KeyboardHeightListener {

    private var mKeyboardVisible = false

    private var toolbarHeight = 0

    lateinit var viewModel: WriteDiaryViewModel

    override fun getLayoutId(): Int = R.layout.fragment_write_diary

    override fun setupViews(view: View) {
        viewModel = ViewModelProvider(this).get(WriteDiaryViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = FragmentLifecycleOwner(this)
        Logger.d("AppDebug", " init  view")
        popupWindow = KeyboardHeightPopup(requireActivity())
        // A PopupWindow can only be shown once its parent view has a window token, so until the
        // parent is attached the height-tracking popup stays hidden.
        if (!popupWindow!!.isShowing && popupWindow!!.parentView.windowToken != null) {
            popupWindow!!.setBackgroundDrawable(ColorDrawable(0))
            popupWindow!!.showAtLocation(popupWindow!!.parentView, Gravity.NO_GRAVITY, 0, 0)
        }
        // Each key is optional. A missing KEY_ID_DIARY or KEY_TYPE_DIARY leaves the view model's
        // value as it was.
        arguments?.apply {
            if (containsKey("KEY_ID_DIARY")) viewModel.idDiary =
                getLong(
                    "KEY_ID_DIARY", DEFAULT_FLAG.toLong()
                )
            if (containsKey("KEY_TYPE_DIARY")) viewModel.typeDiary = getBoolean("KEY_TYPE_DIARY", false)
            if (containsKey("KEY_TEXT_SHARE")) {
                sharedText = getString("KEY_TEXT_SHARE").toString()
                // Shared text is wrapped in a paragraph tag so the editor receives HTML, the same
                // as a stored body.
                binding.edtBody.n("<p>${sharedText}</p>", touchListener)
            }
        }
        // Loading runs after any shared text has been rendered, so when diarySelect then holds a
        // diary, its body replaces that text and its date and tags are applied.
        viewModel.loadDiary()
        viewModel.diarySelect.value?.apply {
            binding.edtBody.n(body, touchListener)
            calendar.timeInMillis = createdTime
            binding.lnListTag.setTags(listTag, false)
        }
        binding.lnListTag.setMOnListenTagViewChange(TagChangeListener(this))
        binding.edtTitle.setOnTouchListener(FragmentTouchListener(this))
        // The picker fields are read again here because their initializers used the current time,
        // while the calendar may have just been moved to the diary's createdTime.
        pickerYear = calendar[Calendar.YEAR]
        pickerMonth = calendar[Calendar.MONTH]
        pickerDay = calendar[Calendar.DAY_OF_MONTH]
        binding.edtBody.setEditorListener(ImageUploadCallback(this))
        val imageExtensions = binding.edtBody.imageExtensions
        imageExtensions.e_4 = ImageExtensionListener(this)
        val suggestPopup = SuggestPopup(requireContext()).apply { a() }
        binding.lnListTag.setMOnClickTagView(TagEditListener(this))
        // These enlarge the tap area of the small toolbar and editor icons beyond their drawn
        // bounds.
        expandTouchArea(binding.btnDelete, 64)
        expandTouchArea(binding.btnEditor, 64)
        expandTouchArea(binding.btnFavorite, 64)
        expandTouchArea(binding.btnPaint, 64)
        expandTouchArea(binding.btnTag, 64)
        expandTouchArea(binding.imgHashTag, 64)
        expandTouchArea(
            binding.layoutToolbar.rootView.findViewById<ImageView>(R.id.imgClose),
            64
        )
        expandTouchArea(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_back),
            64
        )
        expandTouchArea(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_pick_color),
            64
        )
        expandTouchArea(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_h1),
            64
        )
        expandTouchArea(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_h2),
            64
        )
        expandTouchArea(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_h3),
            64
        )
        expandTouchArea(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_bold),
            64
        )
        expandTouchArea(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_italic),
            64
        )
        expandTouchArea(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_right_align),
            64
        )
        expandTouchArea(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_left_align),
            64
        )
        expandTouchArea(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_list_dot),
            64
        )
        expandTouchArea(
            binding.layoutEditorRoot.rootView.findViewById<ImageView>(R.id.action_list_number),
            64
        )
        setTouchListenerL(binding.txtTime, this)
        setTouchListenerL(binding.imgDropDown, this)
        setTouchListenerL(binding.btnDelete, this)
        setTouchListenerL(binding.btnEditor, this)
        setTouchListenerL(binding.btnFavorite, this)
        setTouchListenerL(binding.btnPaint, this)
        setTouchListenerL(binding.btnTag, this)
        setTouchListenerL(binding.lnMood, this)
        setTouchListenerL(binding.lnTagDefault, this)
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
        setTouchListenerL(binding.btnDelete, this);
        viewModel.diaryList.observe(this, DiaryListObserver(this))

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
        exitDialog = ConfirmDialog(
            requireContext(),
            getString(R.string.dialog_confirm_exit_title),
            getString(R.string.dialog_content_continue),
            getString(R.string.dialog_confirm_exit_exit),
            getString(R.string.dialog_confirm_exit_cancel),
            BackPressAction(this),
            DismissSecondDialogAction(this),
            true
        )
        // The flag starts false for every editor view. It becomes true only on save or on closing
        // an unchanged diary.
        GlobalApp.getInstance().isEditingDone = false;
    }

    private var tagPopup: BottomPopup? = null
    override fun onDestroyView() {
        // The popup and ads are torn down here only when the keyboard was last reported as
        // visible.
        if (mKeyboardVisible) {
            popupWindow!!.dismiss()
            if (getHostActivity() != null) {
                destroyAds(requireActivity())
            }
            popupWindow!!.listener = null
            popupWindow!!.dismiss()
        }
        // Unless the diary was saved, images added during this session are removed when the view
        // goes away.
        if(!viewModel.hasSaved) {
            viewModel.deleteUnsavedImages()
        }
        super.onDestroyView()

    }

    override fun onClick(v: View?, event: MotionEvent?) {
        when (v?.id) {
            R.id.txtTime, R.id.imgDropDown -> {
                if (!isClickAllowed()) return
                hideKeyboard(requireActivity())
                val dialogDatePicker = DatePickerDialog(
                    requireActivity(),
                    DatePickListener(this), pickerYear, pickerMonth, pickerDay
                )
                dialogDatePicker.show()
            }
            R.id.btnEditor -> {
                TransitionManager.beginDelayedTransition(binding.rlRoot)
                showView(view?.findViewById<View>(R.id.childAction)!!)
            }
            R.id.action_back -> {
                TransitionManager.beginDelayedTransition(binding.rlRoot)
                hideView(view?.findViewById<View>(R.id.childAction)!!)
            }
            R.id.action_h1 -> binding.edtBody.inputExtensions.b(c_2.H1, null);
            R.id.action_h2 -> binding.edtBody.inputExtensions.b(c_2.H2, null);
            R.id.action_h3 -> binding.edtBody.inputExtensions.b(c_2.H3, null);
            R.id.action_bold -> binding.edtBody.inputExtensions.b(c_2.BOLD, null);
            R.id.action_italic -> binding.edtBody.inputExtensions.b(c_2.ITALIC, null);
            R.id.action_right_align -> binding.edtBody.inputExtensions.b(c_2.INDENT, null);
            R.id.action_left_align -> binding.edtBody.inputExtensions.b(c_2.OUTDENT, null);
            R.id.action_list_dot -> binding.edtBody.m(false);
            R.id.action_list_number -> binding.edtBody.m(true);
            R.id.btnFavorite -> {
                // The toast appears only when the diary is being marked as a favorite. The flag
                // itself flips on every tap.
                if (!viewModel.diarySelect.value!!.favorite) {
                    val context = requireContext()
                    showCustomToast(
                        R.string.add_diary_choose_favorite,
                        R.drawable.ic_favorite_selected,
                        ContextCompat.getColor(context, R.color.red),
                        R.color.colorButton,
                        true
                    )
                }
                viewModel.diarySelect.value!!.favorite = !viewModel.diarySelect.value!!.favorite
            }
            R.id.btnTag -> {
                // A new tag is added when there are no tags yet. When the last tag is not in
                // DEFAULT mode and its text is still empty, the tap does nothing.
                if (binding.lnListTag.childCount == 0) {
                    addTagView()
                } else {
                    val lastTag =
                        binding.lnListTag.getChildAt(binding.lnListTag.childCount - 1) as MyTagView
                    if (lastTag.mTagView.mode != EditMode.DEFAULT) {
                        val text =
                            (binding.lnListTag.getChildAt(binding.lnListTag.childCount - 1) as MyTagView).edtTag.text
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
                // The paint screen opens here only if the permissions are already granted.
                // Otherwise it may open from onRequestPermissionsResult.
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
                // An idDiary of 0 matches DEFAULT_FLAG, the fallback when no id was passed. That
                // case offers the exit dialog instead of the delete dialog.
                if (viewModel.idDiary == 0L) {
                    exitDialog?.show()
                } else {
                    deleteDialog?.show()
                }
            }

            R.id.action_pick_color -> {
                val config = f_2.d_2(requireContext()).apply {
                    b = Color.RED // Default initial color
                    d = true
                    e = getString(R.string.text_write_pick_color_title)
                    f = getString(R.string.text_write_pick_color_cancel)
                    g = true
                    h = false
                }

                val dialog = f_2(config, null)

                // Đính kèm listener khi chọn màu
                dialog.b(v, object : f_2.e_2 {
                    override fun b(color: Int) {
                        // Chuyển màu chọn thành mã hex và đặt nó vào trình soạn thảo
                        binding.edtBody.inputExtensions.s(
                            String.format(
                                Locale.getDefault(),
                                "#%02X%02X%02X",
                                Color.red(color),
                                Color.green(color),
                                Color.blue(color)
                            ),
                            null
                        );
                    }
                })
            }
            R.id.lnMood -> {
                hideKeyboard(requireActivity())
                tagPopup?.let {
                    val anchor = binding.lnMood
                    if (it.z) {
                        it.z = false
                    }
                    if (it.o == null) {
                        it.a()
                    }
                    // dim the whole window behind the popup
                    if (it.u && it.b() != null && it.b().context != null && it.b().context is Activity) {
                        val rootView =
                            (it.b().context as Activity).window.decorView.rootView as ViewGroup
                        val dim: Drawable = ColorDrawable(Color.BLACK)
                        dim.setBounds(0, 0, rootView.width, rootView.height)
                        // v scales to an 8-bit alpha. For example, 0.5 gives 127.
                        dim.alpha = (it.v * 255.0f).toInt()
                        rootView.overlay.add(dim)
                    }
                    it.x = anchor
                    if (it.y) {
                        it.b().viewTreeObserver.addOnGlobalLayoutListener(e.p.a.c_2(it))
                    }
                    it.o.showAsDropDown(anchor)
                }

            }

            R.id.imgClose -> {
                hideKeyboard(requireActivity())
                if (viewModel.typeDiary) {
                    val oldTitle: String? = viewModel.oldDiary.title
                    val title = viewModel.diarySelect.value?.title
                    // isEditingDone is set only when both the title and the HTML body match the
                    // diary as it was loaded. Either way, back is pressed.
                    if (oldTitle == title && viewModel.oldDiary.body == binding.edtBody.contentAsHTML) {
                        GlobalApp.getInstance().isEditingDone = true;
                        requireActivity().onBackPressed()
                    } else {
                        activity?.onBackPressed()
                    }

                } else {
                    activity?.onBackPressed()
                }
            }

            R.id.lnSave -> {
                GlobalApp.getInstance().isEditingDone = true;
                destroyAds(requireActivity())
                // Saving and the event log run inside the consent callback, so nothing is stored
                // until it reports back.
                requestConsent(object : ToggleCallback {
                    override fun onToggled(consentEnabled: Boolean) {
                        if (consentEnabled) {
                            destroyAdSession()
                        }

                        val tags = binding.lnListTag.listTags

                        // Lưu dữ liệu vào ViewModel
                        viewModel.saveData(tags, binding.edtBody.contentAsHTML)

                        // Ghi sự kiện
                        val bundle = Bundle()
                        // The value is logged as the string "true" or "false".
                        bundle.putString("save_diary_with_tag", (!tags.isEmpty()).toString())
                        logManaEvent(ActionType.SAVE_DIARY_WITH_TAG, bundle)
                    }
                })
            }
        }
    }

    fun addTagView() {
        val tagView = MyTagView(requireContext(), mTagView = TagItem())
        val layout = binding.lnListTag
        layout.listTagView.add(tagView)
        layout.addView(tagView)
        // Each tag view's tag holds its position in listTagView, counting from 0.
        tagView.tag = layout.listTagView.size - 1
        layout.mOnListenTagViewChange?.onChange(layout.listTagView.size)
        layout.refresh()
        // The scroll is posted 100 ms later, giving the new tag view a chance to be laid out
        // before scrolling to the bottom.
        binding.scrollView.postDelayed(ScrollToBottomRunnable(this), 100L)
    }

    fun hideToolbars() {
        hideView(binding.frTool)
        hideView(binding.viewGroupTool)
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        mKeyboardVisible = height > 0

        // A positive height means the keyboard is open, so the tool area is sized to cover it plus
        // the stored toolbar height. For example, a stored 48 and a keyboard height of 800 give
        // 848.
        if (height > 0) {
            val params = binding.frTool.layoutParams
            params.height = height +  toolbarHeight
            binding.frTool.layoutParams = params
            updateToolbarVisibility(binding.edtTitle.hasFocus())
        } else {
            // A non-positive height is kept as its magnitude for the next resize. For example, -48
            // stores 48.
            toolbarHeight = Math.abs(height)
            binding.frTool.visibility = View.GONE
            val overlay = binding.viewGroupTool
            // While the keyboard is hidden, the overlay toolbar is shown only when the title field
            // does not have focus.
            if (binding.edtTitle.hasFocus()) {
                hideView(overlay);
            } else {
                showView(overlay);
            }

        }
    }

    override fun onPause() {
        super.onPause()
        GlobalApp.getInstance();
        // The keyboard listener is detached while paused and attached again in onResume, so height
        // callbacks only reach a resumed fragment.
        popupWindow?.listener = null
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // An empty permissions array is returned without any dialog.
        if (permissions.isEmpty()) return
        if (ContextCompat.checkSelfPermission(
                activity!!, permissions[0]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Only results for request code 10001 with a granted first result open the paint
            // screen.
            if (requestCode == 10001 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addFragmentToBackStack(PaintFragment())
            }
        } else {
            if (requestCode == 10001) {
                // Which denial dialog appears depends on whether the platform would show a
                // rationale for the storage permission.
                if (!shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PermissionHelper.showPermissionDeniedDialog(
                        activity, PermissionRequestListener(this),
                        CancelDialogListener
                    )
                    return
                }
                PermissionHelper.showPermissionDeniedSettingsDialog(
                    activity,
                    AppSettingsListener(this),
                    DialogDismissListener
                )
            }
        }
    }


    private var logTag: String = "WriteDiaryFragment"
    private var popupWindow: KeyboardHeightPopup? = null

    var sharedText: String = ""

    private val calendar: Calendar = Calendar.getInstance()
    private var deleteDialog: ConfirmDialog? = null
    private var exitDialog: ConfirmDialog? = null
    private var pickerYear: Int = calendar[Calendar.YEAR]
    private var pickerMonth: Int = calendar[Calendar.MONTH]
    private var pickerDay: Int = calendar[Calendar.DAY_OF_MONTH]


    /**
     * Focus in the title hides both toolbars at once. Otherwise the hidden-keyboard handling runs
     * after a 100 ms delay.
     */
    fun updateToolbarVisibility(hasFocus: Boolean) {
        if (hasFocus) {
            hideToolbars()
        } else {
            TimedCallbackScheduler.getInstance().sendCallbackDelayed(
                KeyboardHiddenListener(this),
                100L
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0;
    }


    override fun onResume() {
        super.onResume()
        GlobalApp.getInstance();
        popupWindow?.listener = this

    }


    override fun onStop() {
        super.onStop()
        // This unregister is paired with the register call in onStart, so ValueHolder events
        // arrive only while the fragment is started.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(valueHolder: ValueHolder?) {
        // Only type 4 is handled, and its value is expected to be a Bitmap.
        if (valueHolder!!.type == 4) {
            Logger.d("ImageDebug", "link icture")

            val bitmap = valueHolder.value as Bitmap;
            var index: Int
            val imageExtensions = binding.edtBody.imageExtensions;
            val isVideo: Boolean = !TextUtils.isEmpty(null)
            val view: View =
                (imageExtensions.c.context as Activity).layoutInflater.inflate(
                    imageExtensions.d,
                    null
                )
            val imageView = view.findViewById<ImageView>(R.id.imageView)
            val lblStatus = view.findViewById<TextView>(R.id.lblStatus)
            val edt = view.findViewById<CustomEditText>(R.id.desc)
            if (!TextUtils.isEmpty(null)) {
                imageExtensions.f(null, imageView)
            } else imageView.setImageBitmap(bitmap)
            val timeStamp =
                SimpleDateFormat("yyyyMMddHHmmss").format(
                    Date(System.currentTimeMillis())
                )
            // The file name is the last group of a random UUID (12 hex characters) followed by a
            // 14-digit yyyyMMddHHmmss timestamp, 26 characters in all.
            val ext = UUID.randomUUID().toString().split("-".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            val fileName = ext[ext.size - 1] + timeStamp
            // The new image view is inserted at this index, ahead of the existing child. If that
            // child is a text input, it first gets the placeholder hint and link detection.
            index = imageExtensions.c.g(d_2.img)
            val imgItem = imageExtensions.c.parentView.getChildAt(index)
            val type = imageExtensions.c.i(imgItem)
            if (type == d_2.INPUT) {
                val textView = imgItem as TextView
                textView.hint = imageExtensions.c.placeHolder
                Linkify.addLinks(textView, Linkify.ALL)
            }
            imageExtensions.c.parentView.addView(view, index)
            val uris = if (isVideo) null else fileName
            val spec = imageExtensions.c.e(d_2.img)
            spec.b = uris
            view.tag = spec
            val subSpec = imageExtensions.c.e(d_2.IMG_SUB)
            subSpec.c = j_2("#5E5E5E")
            edt.tag = subSpec
            edt.onFocusChangeListener =
                e_2(
                    imageExtensions,
                    edt
                )
            val immediateParent = imageExtensions.c
            val curIndex: Int = immediateParent.w.d.indexOfChild(view)
            if (immediateParent.w.d.childCount - 1 == curIndex)  //image is the last element
                imageExtensions.b_3.a.j(index + 1, null)
            if (!TextUtils.isEmpty(null)) {
                imageExtensions.b_3.a
                throw NullPointerException()
            }
            // Only the editor render type shows the status label and progress and hands the bitmap
            // and file name to the editor listener. Other render types disable the caption and
            // hide the status label.
            if (imageExtensions.c.renderType == h_2.Editor) {
                imageExtensions.b(view)
                if (!isVideo) {
                    lblStatus.visibility = View.VISIBLE
                    view.findViewById<View>(R.id.progress).visibility = View.VISIBLE
                    imageExtensions.c.editorListener.c(bitmap, fileName, imageView)
                }
            } else {
                edt.isEnabled = false
                lblStatus.visibility = View.GONE
            }
        }
    }
}
