/*
 * Runs a freehand drawing screen on a DrawingCanvas, where every tool and toolbar button
 * dispatches through onClick by view id. The canvas keeps parallel paths and paints lists plus
 * pathCount; undo and clear edit these directly and then invalidate. Pen and background colours
 * are stored in fields, so each colour picker opens on the last choice. Saving exports the canvas
 * bitmap and posts it on EventBus.
 */
package app.diary

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import ads.inflate.BaseBindingFragment
import app.databinding.FragmentPaintBinding
import app.model.ValueHolder
import com.firemobile.writediary.notes.lite.R
import com.lorneza.dinotelites.ui.custom_view.DrawingCanvas
import ads.facebook.AppUtils
import org.greenrobot.eventbus.EventBus
import top.defaults.colorpicker.ColorPickerPopup
import app.ads2.ClickListener

class PaintFragment : BaseBindingFragment<FragmentPaintBinding>(),
  ClickListener {

  /**
   * These are the picker's starting colours, and they change only when a colour is picked or the
   * canvas is cleared.
   */
  private var penColor: Int = Color.WHITE
  private var backgroundColor: Int = Color.WHITE

  /**
   * Chooses which field, canvas property and button tint a picker session updates.
   */
  enum class ColorTarget {
    PEN, BACKGROUND
  }

  override fun getLayoutId(): Int = R.layout.fragment_paint

  override fun setupViews(view: View) {
    mBinding.lifecycleOwner = PaintLifecycleOwner(this)
    // All buttons, including the toolbar icons, report to onClick on this fragment.
    AppUtils.setOnPressClick(mBinding.btnUndo, this)
    AppUtils.setOnPressClick(mBinding.btnDrawPen, this)
    AppUtils.setOnPressClick(mBinding.btnColorPen, this)
    AppUtils.setOnPressClick(mBinding.btnColorBackground, this)
    AppUtils.setOnPressClick(mBinding.btnDeleteCanvas, this)
    AppUtils.setOnTouchClick(mBinding.layoutToolbar.findViewById<ImageView>(R.id.imgToolbarSave), this)
    AppUtils.setOnTouchClick(mBinding.layoutToolbar.findViewById<ImageView>(R.id.imgClose), this)
    // Undo starts dimmed because a new canvas has no paths.
    setUndoEnabled(false)
    // The toolbar's text save button is hidden in favour of the icon save button.
    mBinding.layoutToolbar.findViewById<LinearLayout>(R.id.lnSave).apply { hideView(this) }
    mBinding.layoutToolbar.findViewById<ImageView>(R.id.imgToolbarSave).apply { showView(this) }
    mBinding.layoutToolbar.findViewById<TextView>(R.id.txtToolbarTitle)
        .text = getString(R.string.txt_draw_title)
    // Every finished stroke re-enables undo.
    mBinding.drawingCanvas.onPathChange = object : DrawingCanvas.OnPathChangeListener {
      override fun onPathFinished() {
        setUndoEnabled(true)
      }
    }
    loadBanner(mBinding.layoutAds, bannerId)
  }

  override fun onClick(
    v: View?,
    event: MotionEvent
  ) {
    when (v?.id) {
      R.id.btnUndo -> {
        mBinding.drawingCanvas.apply {
          // pathCount is decremented before removal, so it indexes the last stroke; with 3 paths
          // it becomes 2 and index 2 is removed from both lists, keeping them aligned.
          if (pathCount > 0) {
            pathCount--
            paths.removeAt(pathCount)
            paints.removeAt(pathCount)
            invalidate()
          }
          // Also dims when undo is pressed on an empty canvas.
          if (pathCount == 0) {
            setUndoEnabled(false)
          } else {
            setUndoEnabled(true)
          }
        }
      }
      R.id.btnDeleteCanvas -> {
        mBinding.drawingCanvas.apply {
          // Lists and counter are reset together, the pen goes back to width 15 in black, and the
          // background goes back to white.
          paths.clear()
          paints.clear()
          pathCount = 0
          updatePaint(15f, Color.BLACK)
          canvasColor = Color.WHITE
          invalidate()
          invalidate()
          setUndoEnabled(false)
          // Button tints return to black, while the picker's starting colours return to white.
          mBinding.btnColorBackground.drawable.setTint(Color.BLACK)
          mBinding.btnColorPen.drawable.setTint(Color.BLACK)
          penColor = Color.WHITE
          backgroundColor = Color.WHITE
        }
      }
      R.id.btnDrawPen -> {
        val inflater = requireActivity().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val popupView = inflater.inflate(R.layout.width_select_popup, null)
        val popupWindow =
          PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
        val h = AppUtils.getSystemDisplayMetrics().heightPixels
        // With gravity 0 the popup is placed by raw offsets; for example, a button at x=200 with
        // height 60 on a 2000-pixel-high display puts it at (100, 1880).
        popupWindow.showAtLocation(mBinding.btnDrawPen, 0, mBinding.btnDrawPen.x.toInt() / 2, h - mBinding.btnDrawPen.height * 2)

        val w10dp: ImageButton = popupView.findViewById(R.id.widthSmall)
        val w15dp: ImageButton = popupView.findViewById(R.id.widthMedium)
        val w20dp: ImageButton = popupView.findViewById(R.id.widthLarge)

        // Each width button sets only the stroke width and then closes the popup.
        w10dp.setOnClickListener { mBinding.drawingCanvas.updatePaint(10f); popupWindow.dismiss() }
        w15dp.setOnClickListener { mBinding.drawingCanvas.updatePaint(15f); popupWindow.dismiss() }
        w20dp.setOnClickListener { mBinding.drawingCanvas.updatePaint(20f); popupWindow.dismiss() }

      }
      R.id.btnColorPen -> pickColor(ColorTarget.PEN)
      R.id.btnColorBackground -> pickColor(ColorTarget.BACKGROUND)
      R.id.imgToolbarSave -> {
        // Nothing is posted when getBitmap returns null.
        val bitmap = mBinding.drawingCanvas.getBitmap()
        if (bitmap != null) {
          // Code 1 is posted first, then code 4 carrying the bitmap.
          EventBus.getDefault().post(ValueHolder(1))
          EventBus.getDefault().post(ValueHolder(4, bitmap))
        }
      }
      R.id.imgClose -> {
        requireActivity().onBackPressed()
      }
    }
  }

  private fun pickColor(colorTarget: ColorTarget) {
    val builder = ColorPickerPopup.Builder(requireContext())
    builder.initialColor(if (colorTarget == ColorTarget.PEN)
      penColor
    else
      backgroundColor)
    builder.enableAlpha(true)
    builder.okTitle(getString(R.string.text_write_pick_color_title))
    builder.cancelTitle(getString(R.string.text_write_pick_color_cancel))
    builder.showIndicator(true)
    builder.showValue(false)
    builder.enableBrightness(true)
    val dialog = builder.build()
    // Both targets anchor the picker on the pen colour button.
    dialog.show(mBinding.btnColorPen, object : ColorPickerPopup.ColorPickerObserver() {
      override fun onColorPicked(color: Int) {
        if (colorTarget == ColorTarget.PEN) {
          penColor = color
          mBinding.drawingCanvas.updatePaint(color = color)
          mBinding.btnColorPen.drawable.setTint(color)
        } else if (colorTarget == ColorTarget.BACKGROUND) {
          backgroundColor = color
          mBinding.drawingCanvas.apply {
            // Only the background changes; existing strokes are kept and redrawn over it.
            canvasColor = color
            invalidate()
          }
          mBinding.btnColorBackground.drawable.setTint(color)
        }
      }
    })
  }

  /**
   * Only the opacity changes, so the button still gets clicks; undo itself guards on pathCount.
   */
  private fun setUndoEnabled(enabled: Boolean) {
    if (enabled)
      mBinding.btnUndo.alpha = 1.0f
    else
      mBinding.btnUndo.alpha = 0.5f
  }

  companion object
}
