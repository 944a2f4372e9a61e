/*
 * Builds the home screen: the diary list, an auto-advancing image banner, toolbar buttons, a
 * native ad slot and a showcase tutorial. setupViews wires it all and hands taps to small listener
 * classes that call back into this fragment's public fields and methods. Diaries flow from the
 * repository into viewModel.diaries, which DiaryListObserver watches, and EventBus messages reload
 * them after changes made elsewhere. A shared Handler drives the banner auto-scroll until
 * onDestroy.
 */
package app.home.ui

import android.content.res.Resources
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.firemobile.writediary.notes.lite.R
import ads.inflate.AppInstallAdTask
import ads.inflate.BaseBindingFragment
import app.callback.ToggleCallback
import app.databinding.FragmentHomeBinding
import app.model.ValueHolder
import app.ui.adapter.DiaryAdapter
import app.ui.adapter.SlideAdapter
import app.ui.dialog.RemoveDialog
import app.security.lock.SecurityPasswordFragment
import app.reminder.ui.ReminderFragment
import app.ui.search.SearchFragment
import app.diary.task.DiaryListViewModel
import com.lorneza.dinotelites.MainActivity
import app.ui.Scheduler
import app.ads2.ClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig
import ads.facebook.AppUtils

/**
 * HomeFragment - Main screen displaying diary list and slide banner
 * Responsibilities:
 * - Display list of diary entries
 * - Show slide banner with auto-scroll
 * - Handle user interactions (add diary, search, reminder, navigation)
 * - Show the lock screen when the app is locked
 * - Display the tutorial sequence
 * - Show/hide ads based on premium status
 *
 * UI Components:
 * - Diary RecyclerView
 * - Slide banner ViewPager2
 * - Search button
 * - Add diary button (FAB)
 * - Reminder button
 * - Navigation menu
 * - Remove ads button
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), ClickListener {
    lateinit var viewModel: DiaryListViewModel
    /**
     * Created in setupViews. DiaryAdapterListener removes rows from it directly and reads its
     * diaries size to pick the empty-state view.
     */
    @JvmField var diaryAdapter: DiaryAdapter? = null
    /**
     * A single dialog serves every long press, and its remove listener is swapped on each one.
     */
    var confirmDialog: RemoveDialog? = null
    @JvmField var diaryDeleted = false
    var appLocked = false
    @JvmField var pendingPosition: Int = -1

    /**
     * Shared with HomePageChangeListener, which re-posts autoSlideTask on it. It uses the looper
     * of the thread that constructs the fragment.
     */
    val handler = Handler()
    val autoSlideTask = AutoSlideRunnable(this)
    /**
     * Passed as the showcase sequence id, and shown-step progress is kept under it, so a new id
     * starts the tutorial from its first step.
     */
    var tutorialSequenceId = "sequence example"

    override fun getLayoutId() = R.layout.fragment_home

    /**
     * Every step reads mBinding, so this runs after the binding is inflated. viewModel is created
     * first because the diary load and the observer registration use it.
     */
    override fun setupViews(view: View) {
        // Initialize ViewModel
        viewModel = ViewModelProvider(this).get(DiaryListViewModel::class.java)

        // configure DataBinding
        mBinding.apply {
            setLifecycleOwner(FragmentLifecycleOwner(this@HomeFragment))
            appLocked = AppUtils.getBoolean("KEY_APP_LOCKED", false)

            // show the lock screen when the app is locked
            if (appLocked && (mainActivity2?.switchChecked == false)) {
                // Needs the stored flag true and switchChecked exactly false. A null mainActivity2
                // makes the comparison false, so no lock screen is pushed.
                addFragmentToBackStack(SecurityPasswordFragment())
            }

            // setup FAB click
            fbAddDiary.setOnClickListener(AddDiaryClickListener(this@HomeFragment))

            fbDebug.setOnClickListener(DebugClickListener(this@HomeFragment))

            // Register EventBus
            EventBus.getDefault().register(this@HomeFragment)

            // setup RecyclerView
            val layoutManager = LinearLayoutManager(activity)
            diaryAdapter = DiaryAdapter()
            rvDiaryMain.apply {
                setLayoutManager(layoutManager)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = diaryAdapter
            }

            // init dialog confirm and reset diaryDeleted flag
            confirmDialog = RemoveDialog(activity!!).apply {
                setOnDismissListener(ResetOnDismissListener(this@HomeFragment))
            }

            // Handle diary item click
            diaryAdapter?.listener = DiaryAdapterListener(this@HomeFragment)

            // load diaries from the repository
            viewModel.diaries.value = viewModel.repository.getDiaries()

            // setup slide banner
            val slideItems = mutableListOf(
                R.drawable.img_main_slide_1,
                R.drawable.img_main_slide_2,
                R.drawable.img_main_slide_5,
                R.drawable.img_main_slide_3,
                R.drawable.img_main_slide_4
            )
            val slideAdapter = SlideAdapter()
            slideAdapter.imageIds.clear()
            slideAdapter.imageIds.addAll(slideItems)
            slideAdapter.notifyDataSetChanged()
            // Pager positions 0 to 4 follow the order of slideItems, and BannerListener picks its
            // action by position, so reordering the list changes what each image does.
            slideAdapter.listener = BannerListener(this@HomeFragment)
            // setup page ViewPager2
            val compositePageTransformer = CompositePageTransformer()
                compositePageTransformer.addTransformer(MarginPageTransformer(40))
                compositePageTransformer.addTransformer(PageFadeTransformer.INSTANCE)
            viewPagerSlideMain.apply {
                adapter = slideAdapter
                clipToPadding = false
                clipChildren = false
                // A limit of 4 keeps all five pages bound: the current page plus up to 4 on each
                // side.
                offscreenPageLimit = 4
                // Child 0 of a ViewPager2 is its inner RecyclerView, and turning off its
                // overscroll removes the edge glow.
                getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
                setCurrentItem(0, false)
                setPageTransformer(compositePageTransformer)
                registerOnPageChangeCallback(HomePageChangeListener(this@HomeFragment))

                // padding on the right side
                // read once the pager has been laid out and has a size
                post {
                    // The target page width is 1.4 times the height. A 200 px tall, 500 px wide
                    // pager gives 280, so pad = (500 - 280) / 2 = 110. If the target is not
                    // narrower than the pager, pad falls back to 50 dp, which is 150 px at density
                    // 3.
                    val width = (viewPagerSlideMain.height * 1.4f).toInt()
                    val pad = if (width < viewPagerSlideMain.width) {
                        (viewPagerSlideMain.width - width) / 2
                    } else {
                        (50 * Resources.getSystem().displayMetrics.density).toInt()
                    }
                    // Only the right edge is padded, and with clipToPadding off the next page
                    // shows in that gap.
                    setPadding(0, 0, pad, 0)
                }
            }

            // set auto scroll
            handler.postDelayed(autoSlideTask, 2000)

            // resize toolbar icons and logo
            ivNavMain.resizeView(64, 64)
            ivSearchMain.resizeView(64, 64)
            ivReminderMain.resizeView(64, 64)
            imgRemoveAds.resizeView(64, 64)
            ivLogoToolbarMain.resizeView(350, 88)

            // click on navi, search, reminder, ads
            AppUtils.apply {
                // Registers this fragment as the ClickListener of all four toolbar icons, and
                // onClick below tells them apart by view id.
                setTouchListenerL(ivNavMain, this@HomeFragment)
                setTouchListenerL(ivSearchMain, this@HomeFragment)
                setTouchListenerL(ivReminderMain, this@HomeFragment)
                setTouchListenerL(imgRemoveAds, this@HomeFragment)
            }

            // hide the tip overlay
            rlContainerView.setOnClickListener(HideTipClickListener(this@HomeFragment))

            // observe diary list
            viewModel.diaries.observe(this@HomeFragment, DiaryListObserver(this@HomeFragment))

            // native ad banner
            updateAdVisibility()
            // Ad visibility is set first, so for ad-free users layoutAdsBanner is already hidden
            // when the ad task is sent.
            Scheduler.getInstance().sendCallbackNow(
                    AppInstallAdTask(this@HomeFragment, layoutAdsBanner, keyFirst, null))

            // tutorial
            val tutorialConfig = ShowcaseConfig()
            tutorialConfig.delay = 200L

            val sequence = MaterialShowcaseSequence(requireActivity(), tutorialSequenceId)
            sequence.setOnItemShownListener(ShowOnPageListener(this@HomeFragment))
            sequence.setOnItemDismissedListener(HideOnTabListener(this@HomeFragment))
            sequence.setConfig(tutorialConfig)

            // create tutorial sequence with 4 targets
            sequence.addSequenceItem(createTutorialTarget(fbAddDiary, getString(R.string.tutorial_contentText_1), getString(R.string.tutorial_title_1)))
            // Together with the add-button step before it, the steps run in the order added: add,
            // search, reminder, menu.
            sequence.addSequenceItem(createTutorialTarget(ivSearchMain, getString(R.string.tutorial_contentText_2), getString(R.string.tutorial_title_2)))
            sequence.addSequenceItem(createTutorialTarget(ivReminderMain, getString(R.string.tutorial_contentText_3), getString(R.string.tutorial_title_3)))
            sequence.addSequenceItem(createTutorialTarget(ivNavMain, getString(R.string.tutorial_contentText_4), getString(R.string.tutorial_title_4)))

            // The sequence is single use: it skips the steps already shown and stops once finished.
            sequence.start()
        }
    }

    override fun onDestroy() {
        // Cancels any pending auto-slide post so it does not run after the fragment is destroyed.
        handler.removeCallbacks(autoSlideTask)
        super.onDestroy()
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.iv_nav_main -> (activity as MainActivity).toggleMenu()
            // Search and reminder push their screen only from the interstitial callback, and
            // restart the ad timer when it reports true.
            R.id.iv_search_main -> maybeShowInterstitial(2, object : ToggleCallback {
                override fun onToggled(isOn: Boolean) {
                    if (isOn) restartAdTimer()
                    addFragmentToBackStack(SearchFragment())
                }
            })

            R.id.iv_reminder_main -> maybeShowInterstitial(2, object : ToggleCallback {
                override fun onToggled(isOn: Boolean) {
                    if (isOn) restartAdTimer()
                    addFragmentToBackStack(ReminderFragment())
                }
            })

            // Unlike banner slide 3, this button does not check isAdsRemoved, and
            // updateAdVisibility hides it for ad-free users.
            R.id.imgRemoveAds -> mainActivity2?.closeMenuAndShowDialog()
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in setupViews. EventBus throws if the same subscriber is
        // registered twice, so a recreated view needs this.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Replaces the LiveData value with a fresh repository query, which DiaryListObserver receives.
     * setValue must run on the main thread, which the MAIN-mode handler below keeps.
     */
    fun refreshDiaryList() {
        viewModel.diaries.value = viewModel.repository.getDiaries()
    }

    // builds the showcase view for one tutorial step
    fun createTutorialTarget(view: View, contentText: String, title: String): MaterialShowcaseView {
        return MaterialShowcaseView.Builder(requireActivity())
            .setTarget(view)
            .setDismissOnTouch(true)
            .setContentText(contentText)
            .setTitleText(title)
            .setShapePadding(30)
            .build()
    }

    /**
     * Called by EventBus on the main thread for each posted ValueHolder, and codes other than 10,
     * 2 and 12 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: ValueHolder?) {
        when (message!!.code) {
            // Code 10 reloads the list and, when the host is MainActivity, shows its save-success
            // dialog if it exists.
            10 -> {
                refreshDiaryList()
                activity?.let { activity ->
                    if (activity is MainActivity) activity.saveSuccessDialog?.show()
                }
            }

            2 -> refreshDiaryList()
            12 -> updateAdVisibility()
        }
    }

    /**
     * Ad-free users lose both the remove-ads button and the banner. Otherwise only the button is
     * shown again, and the banner's visibility is left as it was.
     */
    fun updateAdVisibility() {
        mBinding.apply {
            if (isAdsRemoved()) {
                hideView(imgRemoveAds)
                hideView(layoutAdsBanner)
            } else {
                showView(imgRemoveAds)
            }
        }
    }
}
