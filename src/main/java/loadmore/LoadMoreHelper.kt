/*
 * Tracks the load-more footer of a BaseQuickAdapter and triggers the next page of a VrFragment.
 * checkLoadMore takes a bound position. On the last row it switches status from Complete to
 * Loading and calls loadVrList(currentPage + 1), and the fragment then sets status from its
 * response. setOnLoadMoreListener marks the helper attached and inserts or removes the footer row
 * to match canLoadMore.
 */
package loadmore

import com.chad.library.adapter.base.listener.LoadMoreListenerImp
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.bravotor.hd_streetviewmap.ui.fragment.VrFragmentHost

class LoadMoreHelper(val adapter: BaseQuickAdapter<*, *>) :
    LoadMoreListenerImp {
    var listener: OnLoadMoreListener? = null

    var status: LoadMoreStatus = LoadMoreStatus.Complete
    val loadMoreEnabled = true
    var attached: Boolean = false
    /**
     * Fires only from the last row: with itemCount 11, position 10 passes and position 9 returns.
     */
    fun checkLoadMore(position: Int) {
        if (!canLoadMore()) {
            return
        }
        if (position < adapter.itemCount - 1) {
            return
        }
        if (status != LoadMoreStatus.Complete) {
            return
        }
        if (status == LoadMoreStatus.Loading) {
            return
        }
        if (!loadMoreEnabled) {
            return
        }
        status = LoadMoreStatus.Loading

        // 已绑定 RecyclerView 时延迟到下一帧再加载下一页
        val recyclerView = adapter.recyclerView
        if (recyclerView != null) {
            recyclerView.post {
                val loadMoreListener = listener
                if (loadMoreListener != null) {
                    // The listener must be a VrFragmentHost; any other OnLoadMoreListener makes
                    // this cast throw.
                    val fragment = (loadMoreListener as VrFragmentHost).fragment
                    fragment.loadVrList(fragment.currentPage + 1)
                }
            }
        } else {
            val loadMoreListener = listener
            if (loadMoreListener != null) {
                val fragment = (loadMoreListener as VrFragmentHost).fragment
                fragment.loadVrList(fragment.currentPage + 1)
            }
        }
    }

    fun getLoadMorePosition(): Int {
        // With 10 data rows the footer sits at position 10; while the empty view is shown there is
        // no footer, so the result is -1.
        if(adapter.hasEmptyView()) return -1
        return adapter.data.size
    }

    fun canLoadMore(): Boolean {
        if(listener==null||attached==false){
            return false
        }

        if(adapter.data.isEmpty()){
            return false
        }
        return true
    }

    /**
     * Compares canLoadMore before and after attaching; a footer that becomes possible is reset to
     * Complete and inserted, and one that is no longer possible is removed.
     */
    fun updateLoadMoreState() {
        val oldVal: Boolean = canLoadMore()
        attached = true
        val newVal: Boolean = canLoadMore()
        if (oldVal) {
            if (!newVal) {
                adapter.notifyItemRemoved(getLoadMorePosition())
            }
        } else {
            if (newVal) {
                status = LoadMoreStatus.Complete
                adapter.notifyItemInserted(getLoadMorePosition())
            }
        }
    }

    override fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        this.listener = listener
        updateLoadMoreState()
    }
}
