/*
 * Shows VR map entries in a two-column grid and pages them in from GetVrMapListApi through
 * EasyHttp. onResume requests page 1, which replaces the list. The load-more listener, a
 * VrFragmentHost around this fragment, leads to loadVrList(currentPage + 1) for later pages, which
 * are appended. The shared fields isLoading and currentPage let one request run at a time and
 * remember the last page answered. initView must run before any request, since the callbacks use
 * the adapter it creates.
 */
package com.bravotor.hd_streetviewmap.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.bravotor.hd_streetviewmap.R
import com.bravotor.hd_streetviewmap.databinding.FragmentVrBinding
import com.bravotor.hd_streetviewmap.http.GetVrMapListApi
import com.bravotor.hd_streetviewmap.ui.activity.MainActivity
import com.bravotor.hd_streetviewmap.ui.activity.VRWebViewActivity
import com.bravotor.hd_streetviewmap.ui.adapter.VrItemAdapter
import com.bravotor.lib_base.base.BaseFragment

class VrFragment : BaseFragment<FragmentVrBinding?, MainActivity?>() {
    override fun initData() {
        //初始化状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true) // 状态栏字体颜色
            .navigationBarDarkIcon(true) // 导航栏图标颜色
            .transparentStatusBar() // 透明状态栏
            .titleBar(binding!!.tvVrFragmentTitle) // 解决状态栏和布局重叠的问题
            .init()
    }

    /**
     * Set before a request and cleared in both callbacks; while it is true, loadVrList drops new
     * calls rather than queueing them.
     */
    var isLoading: Boolean = false
    /**
     * Last page answered; the load-more path asks for currentPage + 1, so it only moves forward
     * after a response.
     */
    var currentPage = 1
    lateinit var adapter: VrItemAdapter

    override fun initView(savedInstanceState: Bundle?) {
        adapter = VrItemAdapter()
        binding!!.recVrList.layoutManager = GridLayoutManager(context, 2)
        binding!!.recVrList.adapter = adapter
        // 空布局需要在 RecyclerView 绑定 adapter 之后设置
        adapter.apply {
            setEmptyView(R.layout.adapter_vr_empty)
            loadMoreModule.setOnLoadMoreListener(VrFragmentHost(this@VrFragment))
            setOnItemClickListener { _, _, position ->
                val intent = Intent(requireContext(), VRWebViewActivity::class.java)
                // Opens the clicked entry's vrUrl in VRWebViewActivity under the extra key "url".
                intent.putExtra("url", getItem(position).vrUrl)
                startActivity(intent)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentVrBinding {
        return FragmentVrBinding.inflate(inflater)
    }

    fun loadVrList(page: Int) {
        if (isLoading) {
            Log.d("VrFragment", "getVrList 上个请求尚未结束，无法发起新的请求")
            return
        }
        isLoading = true
        EasyHttp.get(ApplicationLifecycle.getInstance())
            .api(GetVrMapListApi(page))
            .request(object : OnHttpListener<GetVrMapListApi.GetVrMapListBean> {
                override fun onHttpFail(e: Throwable) {
                    isLoading = false
                    Log.d("VrFragment", "getVrList 接口请求失败：" + e.message)
                    e.printStackTrace()
                    val loadMore = adapter.loadMoreModule
                    // Marks the footer Fail only while load-more is possible, then redraws that
                    // footer row so it shows the new state.
                    if (loadMore.canLoadMore()) {
                        loadMore.status = LoadMoreStatus.Fail
                        loadMore.adapter.notifyItemChanged(loadMore.getLoadMorePosition())
                    }
                }

                override fun onHttpSuccess(bean: GetVrMapListApi.GetVrMapListBean) {
                    // Taken from the response even when its code below is not 200, so the next
                    // load-more asks for page + 1.
                    currentPage = page
                    isLoading = false
                    Log.d("VrFragment", "getVrList 接口请求成功：" + Gson().toJson(bean))
                    if (bean.code == 200 && bean.data != null) {
                        // Page 1 replaces the whole list, as on each resume; later pages are
                        // appended.
                        if (page == 1) {
                            adapter.setList(bean.data)
                        } else {
                            adapter.addData(bean.data)
                        }
                        // A short page ends paging: 7 items set End, while exactly 10 set
                        // Complete, leaving paging open.
                        if (bean.data!!.size < 10) {
                            val loadMore = adapter.loadMoreModule
                            if (loadMore.canLoadMore()) {
                                loadMore.status = LoadMoreStatus.End
                                loadMore.adapter.notifyItemChanged(loadMore.getLoadMorePosition())
                            }
                        } else {
                            val loadMore = adapter.loadMoreModule
                            if (loadMore.canLoadMore()) {
                                loadMore.status = LoadMoreStatus.Complete
                                loadMore.adapter.notifyItemChanged(loadMore.getLoadMorePosition())
                            }
                        }
                    } else {
                        // A non-200 code or null data is treated like a network failure.
                        val loadMore = adapter.loadMoreModule
                        if (loadMore.canLoadMore()) {
                            loadMore.status = LoadMoreStatus.Fail
                            loadMore.adapter.notifyItemChanged(loadMore.getLoadMorePosition())
                        }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag so a request still pending from an earlier visit cannot block this
        // refresh; that request's callback may still update the list later.
        isLoading = false
        loadVrList(1)

        // After 300 ms, fades the list in from nearly transparent to opaque over 200 ms.
        binding!!.root.postDelayed({
            val currentAlphaAnimation: AlphaAnimation = object : AlphaAnimation(0.01f, 1.0f) {}
            currentAlphaAnimation.duration = 200
            currentAlphaAnimation.repeatMode = Animation.RESTART
            binding!!.recVrList.startAnimation(currentAlphaAnimation)
        }, 300)
    }
}
