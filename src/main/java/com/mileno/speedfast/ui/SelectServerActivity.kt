/*
 * Shows the server list from ServerUtils.servers, preloads a back ad on entry, and hands the
 * chosen server back to the caller. A tap on a row goes through ServerItemClickHandler, which
 * first asks for confirmation when a connection is up and the tapped server is not the selected
 * one. selectServer then marks only the tapped server as selected and finishes with a RESULT_OK
 * intent carrying serverChange and needShowAd. Back press shows a cached back ad before finishing,
 * and falls back to the default behavior otherwise.
 */
package com.mileno.speedfast.ui

import android.app.Activity
import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.BarUtils
import com.mileno.speedfast.base.BaseBindingActivity
import com.mileno.speedfast.bean.AdType
import app.ad.AdLimiter
import app.ad.AdLoader
import app.ad.AdManager
import app.ad.AdPool
import app.ad.StartAdDismissed
import app.melterix.ServerUtils
import adapter.ServerAdapter
import databinding.ActivitySelectServerBinding


class SelectServerActivity : BaseBindingActivity<ActivitySelectServerBinding>() {

    lateinit var mAdapter: ServerAdapter

    override fun createBinding(): ActivitySelectServerBinding {
        return ActivitySelectServerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mAdapter = ServerAdapter(activity)
        mAdapter.onItemClick = ServerItemClickHandler(this)
        binding.list.adapter = mAdapter

        // The list is filled only when servers is non-null; otherwise the adapter stays empty.
        ServerUtils.servers?.let {
            mAdapter.items.clear()
            mAdapter.items.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun init() {
        // Preload a back ad when allowed and none is cached or already loading
        if (!AdLimiter.isLimitReached() && !AdPool.backAds.isNullOrEmpty() && AdPool.backCache.isEmpty() && !AdManager.startLoading) {
            // The flag is set before loading starts, so re-entering this screen does not start a
            // second load.
            AdManager.startLoading = true
            AdLoader().loadAd(AdType.TYPE_BACK, StartAdDismissed(null))
        }
    }

    override fun onBackPressed() {
        if (AdPool.backCache.isNotEmpty()){
            // finish runs in the ad's callback, so the screen stays open until the ad is done.
            AdManager.INSTANCE.showAd(activity, AdType.TYPE_BACK) {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun initViews() {
        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar)
    }

    class ServerItemClickHandler(val requireActivity: SelectServerActivity) :
        (Int) -> Unit {

        override fun invoke(it: Int) {
            val select = requireActivity.mAdapter.items[it].select
            // The dialog appears only when connected and picking a different server; tapping the
            // already selected server skips it.
            if (MainActivity.isConnected() && !select) {
                MaterialDialog(requireActivity).show {
                    message(text = "Please confirm whether to disconnect the connection")
                    positiveButton(text = "Ok") { dialog ->
                        requireActivity.run {
                            // isConnected is checked again when Ok is pressed, so needShowAd
                            // reflects the state at that moment.
                            selectServer(it, requireActivity, select, !MainActivity.isConnected())
                            dialog.dismiss()
                        }
                    }
                    negativeButton(text = "Cancel") { dialog ->
                        dialog.dismiss()
                    }
                }
            } else {
                requireActivity.run {
                    selectServer(
                        it,
                        requireActivity,
                        select,
                        !MainActivity.isConnected()
                    )
                }
            }
        }


        fun selectServer(
            position: Int,
            requireActivity: SelectServerActivity,
            select: Boolean,
            needShowAd: Boolean
        ) {
            // Index 0 is treated as the auto-select entry; tapping row 0 sets autoSelect to true,
            // and any other row sets it to false.
            ServerUtils.autoSelect = position == 0
            // All flags are cleared first so that exactly one server ends up selected.
            ServerUtils.servers.forEach { it.select = false }
            ServerUtils.servers[position].run {
                this.select = true
            }
            Intent().apply {
                    // serverChange is true only when the tapped server was not already selected.
                    putExtra("serverChange", !select)
                    putExtra("needShowAd", needShowAd)
                }.also {
                    requireActivity.run {
                        setResult(Activity.RESULT_OK, it)
                        finish()
                    }
                }
        }
    }
}
