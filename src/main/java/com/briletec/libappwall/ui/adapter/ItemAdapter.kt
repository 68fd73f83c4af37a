/*
 * A RecyclerView adapter over any item type. The caller's describe function turns an item into a
 * name and a second line. The click callback gets a position rather than the item, so the caller
 * indexes its own list. Rows use law_app_item and take their colours from AppWallTheme.
 */
package com.briletec.libappwall.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wall.AppWallTheme
import com.briletec.libappwall.R

/**
 * A list of apps or stores in the app wall's colours: an icon placeholder, the name and a second line; a click hands on
 * the item's position.
 */
class ItemAdapter<T>(
    private val items: List<T>,
    private val describe: (T) -> Pair<String?, String?>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<ItemAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a row layout without these ids fail when the holder is created rather than
         * at bind time.
         */
        val icon: ImageView = view.findViewById(R.id.icon)!!
        val name: TextView = view.findViewById(R.id.name)!!
        val owner: TextView = view.findViewById(R.id.owner)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.law_app_item, parent, false)
        // The card colour is set only when a row is created. Text and icon colours are read again
        // at each bind.
        view.setBackgroundColor(AppWallTheme.getCardColor())
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (name, owner) = describe(items[position])
        holder.name.text = name
        holder.name.setTextColor(AppWallTheme.getTextColor())
        // A null second line, as AppStoreSheet passes, leaves the owner text empty.
        holder.owner.text = owner
        holder.owner.setTextColor(AppWallTheme.getSecondaryTextColor())
        holder.icon.setBackgroundColor(AppWallTheme.getIconColor())
        // The position is read when the click happens, so it follows moves made after binding.
        holder.itemView.setOnClickListener { onClick(holder.adapterPosition) }
    }

    override fun getItemCount() = items.size
}
