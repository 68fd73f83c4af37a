/*
 * A bottom sheet that filters AppWall.allStoreList and lists the result by name only. A tap passes
 * the store at that position to MarketLauncher and closes the sheet.
 */
package com.briletec.libappwall.ui.dlgs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.PackageChecker
import app.view.binding.ResId
import app.wall.AppWall
import app.wall.AppWallTheme
import app.wall.MarketLauncher
import com.briletec.libapparch.ui.SheetEx
import com.briletec.libappwall.R
import com.briletec.libappwall.databinding.LawAppStoreSheetBinding
import com.briletec.libappwall.ui.adapter.ItemAdapter

/**
 * The app stores to rate this app in: those that need no install check, and the installed ones of the
 * others; a store opens this app's page in it.
 */
class AppStoreSheet : SheetEx() {

    @ResId(R.layout.law_app_store_sheet)
    private lateinit var layout: LawAppStoreSheetBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layout.root.setBackgroundColor(AppWallTheme.getCardColor())
        layout.title.setTextColor(AppWallTheme.getTextColor())
        // A store with needsInstallCheck false is always kept. One with true is kept only if
        // PackageChecker finds its package. Given three stores where one needs the check and isn't
        // installed, two are listed.
        val stores = AppWall.allStoreList.filter {
            !it.needsInstallCheck || PackageChecker.isInstalled(requireContext(), it.packageName)
        }
        layout.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        layout.recyclerView.adapter = ItemAdapter(stores, { Pair(it.name, null) }) {
            // The position indexes the filtered stores list, not allStoreList, because the adapter
            // and this lookup both use stores.
            MarketLauncher.INSTANCE.openMarket(requireActivity(), stores[it])
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = AppStoreSheet()
    }
}
