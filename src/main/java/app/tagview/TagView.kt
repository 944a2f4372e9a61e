/*
 * A single tag chip that switches between a display mode (a text label) and an edit mode (an
 * EditText with a cancel icon), following item.type. setupView rebuilds that state on every
 * invalidate(). Tapping an editable chip sets EDIT and invalidates. Losing focus while editing
 * trims the text back into item, sets DEFAULT, hides the keyboard and invalidates again. Callbacks
 * to TagViewListener carry a position read from the View tag as an Int, so the tag must hold an
 * Int before any callback casts it.
 */
package app.tagview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.extensions.closeKeyboard
import app.model.EditRequest
import app.model.type.EditMode
import app.ui.Logger
import com.firemobile.writediary.notes.lite.R
import common.utils.getDrawableById
import common.utils.getScreenMetrics
import common.utils.setViewBackground

@SuppressLint("ViewConstructor")
class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    item: EditRequest,
    isReadOnly: Boolean = false
) : FrameLayout(context, null, defStyleAttr) {

    /**
     * setupView reads this, and the focus listener writes type and text back into the same
     * EditRequest object the caller passed in.
     */
    var item: EditRequest = item

    /**
     * Read at tap and cancel time rather than during setup, so a change takes effect without an
     * invalidate().
     */
    @JvmField var readOnly = isReadOnly

    var edtTag: EditText

    val logTag = "MyTagView"
    private var rootLayout: LinearLayout
    private var hashTagIcon: ImageView
    private var cancelIcon: ImageView

    /**
     * Set by TagCancelListener. Nothing in this class resets it, so once it is true this view
     * never sends the blank-tag report again.
     */
    var canceled = false

    /**
     * Kept so that the next edit session can remove this watcher before adding its own.
     */
    private var textWatcher: TextWatcher? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tag_view, this, true)
        rootLayout = findViewById(R.id.lnRoot)
        edtTag = findViewById(R.id.edtTag)
        hashTagIcon = findViewById(R.id.imgHashTag)
        cancelIcon = findViewById(R.id.imgCancel)

        // Icon sizes are scaled from a 1080px-wide reference screen
        val cancelSize = getScreenMetrics().widthPixels * 45 / 1080
        // On a 720px-wide screen, cancel is 720*45/1080 = 30px and the hashtag is 720*64/1080 =
        // 42px after integer truncation.
        val cancelParams = cancelIcon.layoutParams
        cancelParams.width = cancelSize
        cancelParams.height = cancelSize
        val hashTagSize = getScreenMetrics().widthPixels * 64 / 1080
        val hashTagParams = hashTagIcon.layoutParams
        hashTagParams.width = hashTagSize
        hashTagParams.height = hashTagSize

        // The listener is still null here, so the first setup fires no callbacks. Later rebuilds
        // go through invalidate().
        setupView()
    }

    var onClickTagView: TagViewListener? = null

    /**
     * onTagSelected gets the position of a blank or canceled tag. onEditStarted fires on focus
     * gain and onTextEdited after each change. onEditAction fires on Done, with isBack true when
     * the text is empty.
     */
    abstract class TagViewListener {
        abstract fun onTagSelected(position: Int)
        abstract fun onEditStarted()
        abstract fun onTextEdited(editable: Editable?, position: Int)
        abstract fun onEditAction(isBack: Boolean)
    }

    /**
     * These two only toggle between VISIBLE and GONE. A view that is INVISIBLE is left as it is.
     */
    fun hideView(view: View) {
        if (view.visibility == VISIBLE) {
            view.visibility = GONE
        }
    }

    fun showView(view: View) {
        if (view.visibility == GONE) {
            view.visibility = VISIBLE
        }
    }

    /**
     * Every invalidate() rebuilds the view from item. Changing type and then invalidating is
     * how the view moves between display and edit modes.
     */
    override fun invalidate() {
        // setupView then re-registers every listener, so each invalidate replaces the previous
        // click, editor and focus handlers.
        super.invalidate()
        setupView()
    }

    fun setupView() {
        if (item.type == EditMode.DEFAULT) {
            Logger.taggedInfoLog(logTag, "setup view default")
            rootLayout.setViewBackground(context.getDrawableById(R.drawable.custom_bg_mood))
            findViewById<TextView>(R.id.txtTag).also {
                it.text = item.text
                showView(it)
            }
            hideView(edtTag)
            hideView(cancelIcon)

            // When canceled is set, TagCancelListener has already sent onTagSelected for this
            // position, so it is not reported again here.
            if (!canceled) {
                // A blank tag is reported to the listener by its position
                if (item.text.isNullOrBlank() && tag != null) {
                    onClickTagView?.onTagSelected(tag as Int)
                }
            }

            rootLayout.setOnClickListener {
                if (!readOnly) {
                    // Tapping an editable tag enters edit mode. Read-only tags ignore the tap
                    // here.
                    item.type = EditMode.EDIT
                    invalidate()
                }
            }
        } else {
            Logger.taggedInfoLog(logTag, "setup view edit")
            findViewById<TextView>(R.id.txtTag).also {
                it.text = item.text
                hideView(it)
            }
            edtTag.also {
                it.setText(item.text)
                showView(it)
            }
            showView(cancelIcon)
            rootLayout.setViewBackground(context.getDrawableById(R.drawable.custom_bg_add_tag))

            // setOnClickListener keeps only one listener, so the new instance replaces the
            // previous session's.
            cancelIcon.setOnClickListener(TagCancelListener(this))

            edtTag.setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
                override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                    // clearFocus runs the focus listener first, which saves trimmed text into
                    // item. For input "  ", item.text becomes blank, but edtTag still holds "  ",
                    // so onEditAction(false) follows.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        edtTag.clearFocus()
                        if (edtTag.text.toString().isNotEmpty()) {
                            onClickTagView?.onEditAction(false)
                        } else {
                            onClickTagView?.onEditAction(true)
                        }
                        return true
                    }
                    return false
                }
            })

            // The cast requires the context to be an Activity. Non-empty text is trimmed, and
            // empty text is stored as an empty string.
            edtTag.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus.not()) {
                    item.type = EditMode.DEFAULT
                    item.text = if (edtTag.text.toString().isNotEmpty()) {
                        edtTag.text.toString().trim()
                    } else {
                        ""
                    }
                    (context as Activity).closeKeyboard()
                    invalidate()
                } else {
                    edtTag.setSelection(edtTag.text.length)
                    onClickTagView?.onEditStarted()
                }
            }

            // If the field was not already focused, this fires the focus listener set above, so
            // onEditStarted runs as edit mode opens.
            edtTag.requestFocus()

            // The watcher of an earlier edit session is replaced, not added to.
            edtTag.removeTextChangedListener(textWatcher)
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    Logger.taggedInfoLog("TEXT_CHANGE", "beforeTextChanged  $text  |")
                }

                // The watcher is added after setText, so loading item.text is not reported. Each
                // later change is reported, and the tag must hold an Int by then.
                override fun afterTextChanged(editable: Editable?) {
                    onClickTagView?.onTextEdited(editable, tag as Int)
                }
            }
            edtTag.addTextChangedListener(textWatcher)
        }
    }

    companion object
}
