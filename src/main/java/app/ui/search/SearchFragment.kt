/*
 * Shows the search screen: a text box, plus search history and tag lists held in TagListViewModel
 * and drawn by observers. Typed text, history entries and tag entries all end in openSearch, which
 * pushes a HashtagFragment typed DIARY for content or TAG for a tag. Touch listeners on the close,
 * search, delete-history and more views route into onClick. While started, the fragment listens on
 * EventBus so that tag changes reload the tag list.
 */
package app.ui.search

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads2.ClickListener
import app.data.seed.DeleteHistoryTransaction
import app.databinding.FragmentSearchBinding
import app.diary.list.HashtagFragment
import app.diary.task.TagListViewModel
import app.model.ValueHolder
import app.model.type.ActionType
import app.model.type.ItemType
import app.tagview.SearchTagView
import app.ui.Logger
import ads.config.CoroutineUtils
import ads.facebook.AppUtils
import ads.inflate.BaseBindingFragment
import com.firemobile.writediary.notes.lite.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFragment : BaseBindingFragment<FragmentSearchBinding>(), ClickListener {

    private val tag = "SearchFragment"
    lateinit var viewModel: TagListViewModel

    var textSearch: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    override fun setupViews(view: View) {
        viewModel = ViewModelProvider(this).get(TagListViewModel::class.java)
        binding.lifecycleOwner = TagsLifecycleOwner(this)

        var arguments = arguments
        // Text passed in KEY_TEXT_SEARCH prefills the box but does not run a search.
        if (arguments != null && arguments.containsKey("KEY_TEXT_SEARCH")) {

            textSearch = "${arguments.getString("KEY_TEXT_SEARCH")}"
            Logger.errorLog(tag, "onViewCreate: $textSearch")
            binding.edtSearch.setText(textSearch)
        }

        resizeView(binding.imgClose, 64)
        resizeView(binding.imgSearch, 64)
        resizeView(binding.imgSearch, 64)
        AppUtils.setTouchListenerL(binding.imgClose, this)
        AppUtils.setTouchListenerL(binding.imgSearch, this)
        AppUtils.setTouchListenerL(binding.txtDeleteHistoryDiary, this)
        AppUtils.setTouchListenerL(binding.txtMoreDiary, this)

        binding.edtSearch.setOnEditorActionListener(SearchEditorActionListener(this))


        // Each observer is bound to this fragment's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.histories.observe(this, HistoryObserver(this))
        viewModel.tags.observe(this, TagsObserver(this))
        viewModel.isExpanded.observe(this, ExpandToggleObserver(this))

        binding.flowDiary.setOnClickTagView(object : SearchTagView.SearchListener {
            override fun onSearchTagClick(text: String, type: ItemType) {

                // The type check keeps each tag view to its own kind: diary entries search
                // content, and tag entries search by tag.
                if (type == ItemType.DIARY) {
                    openSearch(text)
                }
            }

        })
        binding.flowTag.setOnClickTagView(object : SearchTagView.SearchListener {
            override fun onSearchTagClick(text: String, type: ItemType) {
                if (type == ItemType.TAG) {
                    openSearch(tagSearch = text)
                }
            }

        })

        loadBanner(binding.layoutBanner,keyFirst)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard(requireActivity())
    }

    override fun onClick(v: View?, event: MotionEvent?) {
        val id = v?.id
        when (id) {
            R.id.imgClose -> {
                requireActivity().onBackPressed()
            }
            R.id.imgSearch -> {
                searchText()
            }
            R.id.txtDeleteHistoryDiary -> {
                // History is deleted in a realm transaction, then reloaded into histories so
                // HistoryObserver redraws the emptied list.
                viewModel.sessionResources.realm.executeTransaction(DeleteHistoryTransaction(true))
                viewModel.histories.setValue(viewModel.sessionResources.loadHistory())
            }
            R.id.txtMoreDiary -> {

                // Assumes isExpanded already holds a value; the toggle flips it and
                // ExpandToggleObserver reacts.
                viewModel.isExpanded.value = viewModel.isExpanded.value!!.not()
            }
        }
    }

    fun searchText() {
        // A whitespace-only entry counts as empty: it is cleared and the keyboard reopened for
        // typing; otherwise the untrimmed text is searched and the box emptied.
        if (binding.edtSearch.text.trim().isEmpty()) {
            binding.edtSearch.text.clear()
            binding.edtSearch.requestFocus()
            CoroutineUtils.showKeyboard(context)
            AppUtils.showToastRes(R.string.search_edt_empty)
        } else {
            CoroutineUtils.hideKeyboard(context)
            openSearch(binding.edtSearch.text.toString())
            binding.edtSearch.text.clear()
        }
    }

    fun openSearch(contentSearch: String = "", tagSearch: String = "") {
        var fragment: Fragment
        // Content wins over tag: openSearch(tagSearch = "work") takes the TAG branch with "work"
        // as content, openSearch() gives a TAG search with no content key, and any non-empty
        // contentSearch gives DIARY.
        if (contentSearch.isEmpty()) {
            val type = ItemType.TAG
            fragment = HashtagFragment().apply {
                val bundle = Bundle()
                if (tagSearch.isNotEmpty()) {
                    bundle.putString("KEY_CONTENT_SEARCH", tagSearch)
                }
                bundle.putSerializable("KEY_TYPE_SEARCH", type)
                arguments = bundle
            }
            trackAction(ActionType.SAVE_DIARY_WITH_TAG)
        } else {
            val type = ItemType.DIARY
            fragment = HashtagFragment().apply {
                val bundle = Bundle()

                if (contentSearch.isNotEmpty()) {
                    bundle.putString("KEY_CONTENT_SEARCH", contentSearch)
                }

                bundle.putSerializable("KEY_TYPE_SEARCH", type)
                arguments = bundle
            }

            trackAction(ActionType.SAVE_DIARY_WITH_CONTENT)

        }
        addFragmentToBackStack(fragment)

    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so events posted while stopped are not
        // delivered to this fragment.
        EventBus.getDefault().register(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ValueHolder?) {
        // code 9: the tags changed, reload them
        if (event!!.code == 9) {
            viewModel.loadTags()
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
