/*
 * Lists diaries that match a query or hashtag, using SearchViewModel. setupViews reads the query
 * and search type from the arguments, runs the search, and binds the results LiveData to a
 * DiaryAdapter. Row actions go through HashtagActionHandler to a remove dialog and a detail
 * screen. EventBus ties it to other screens: while the fragment is started, code 2 triggers a new
 * search, and when its view is destroyed it posts codes 9 and 2.
 */
package app.diary.list

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.ClickListener
import ads.inflate.BaseBindingFragment
import app.databinding.FragmentHashtagBinding
import app.diary.task.SearchViewModel
import app.model.type.ItemType
import app.ui.adapter.DiaryAdapter
import app.ui.dialog.RemoveDialog
import ads.facebook.AppUtils
import com.firemobile.writediary.notes.lite.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.model.ValueHolder

class HashtagFragment : BaseBindingFragment<FragmentHashtagBinding>(), ClickListener  {

    lateinit var viewModel: SearchViewModel
    @JvmField
    var adapter: DiaryAdapter? = null
    var dialog: RemoveDialog? = null
    @JvmField
    var dataChanged = false
    val logTag = "HashtagFragment"
    @JvmField
    var position = -1
    override fun getLayoutId(): Int = R.layout.fragment_hashtag

    override fun setupViews(view: View) {
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        binding!!.lifecycleOwner = ListLifecycleOwner(this)
        val args = arguments
        if (args != null) {
            if (args.containsKey("KEY_CONTENT_SEARCH")) {
                viewModel.query = args.getString("KEY_CONTENT_SEARCH", "")
            }
            // The fragment requires KEY_TYPE_SEARCH in its arguments, or this cast fails.
            // newInstance always puts it.
            val typeSearch = args.getSerializable("KEY_TYPE_SEARCH") as ItemType
            viewModel.searchType = typeSearch
        }

        //Update data
        viewModel.search()
        val txtViewToolbarTitle =
            binding!!.layoutToolbar.findViewById<TextView>(R.id.txtToolbarTitle)
        // With type TAG and query "work", the title reads "#work". Other types show the query as
        // it is.
        val hashtag = if (viewModel.searchType === ItemType.TAG) "#" + viewModel.query else viewModel.query
        txtViewToolbarTitle.text = hashtag
        hideView(binding!!.layoutToolbar.findViewById(R.id.lnSave))

        //Observe data event
        viewModel.results.observe(this, ListItemsObserver(this))
        val linearLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        adapter = DiaryAdapter()
        val recyclerView = binding!!.rvHashtag
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        // A single dialog serves every row. Each long click replaces its listener with a callback
        // for that row.
        dialog = RemoveDialog(activity!!)
        dialog?.setOnDismissListener(DismissListener(this))
        adapter?.listener = HashtagActionHandler(this)

        val imgBack = binding!!.layoutToolbar.findViewById<ImageView>(R.id.imgClose)
        resizeView(imgBack, 64,64)
        AppUtils.setTouchListenerL(binding!!.layoutToolbar.findViewById(R.id.imgClose), this)
        // An empty click listener makes the root view clickable, so taps stop here and don't reach
        // the views behind this fragment.
        binding!!.rootLayout.setOnClickListener { }
        loadContentAd(binding!!.layoutNative, keySecond)
    }

    override fun onDestroyView() {
        // onStop has already unregistered this instance, so its own code-2 handler doesn't receive
        // the event. Only subscribers that are still registered do.
        EventBus.getDefault().post(ValueHolder(9))
        EventBus.getDefault().post(ValueHolder(2))
        super.onDestroyView()
    }

    override fun onClick(v: View?, event: MotionEvent?) {
        when (v?.id) {
            R.id.imgClose -> activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means events are handled only while
        // the fragment is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ValueHolder) {
        if (event.code == 2) {
            viewModel.search()
        }
    }
    companion object {
        fun newInstance(
            contentSearch: String,
            type: ItemType
        ): HashtagFragment {
            val fragment = HashtagFragment()
            val bundle = Bundle()
            // An empty query is left out, so the view model keeps its default query.
            if (contentSearch.isNotEmpty()) {
                bundle.putString("KEY_CONTENT_SEARCH", contentSearch)
            }
            bundle.putSerializable("KEY_TYPE_SEARCH", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
