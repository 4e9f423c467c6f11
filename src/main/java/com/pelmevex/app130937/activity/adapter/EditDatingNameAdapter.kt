/*
 * Adapter for a list of nickname choices. setData replaces the names. Each row is inflated as a
 * bare TextView and passes its name to onPick when tapped.
 */
package com.pelmevex.app130937.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app130937.R

/** The dating nicknames offered to pick from; a tapped one is handed to onPick. */
class EditDatingNameAdapter(private val context: Context, private val onPick: (String) -> Unit) :
    RecyclerView.Adapter<EditDatingNameAdapter.NameHolder>() {

    val names = ArrayList<String>()

    fun setData(list: List<String>) {
        names.clear()
        names.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameHolder =
        NameHolder(LayoutInflater.from(context).inflate(R.layout.item_dating_name, parent, false) as TextView)

    override fun onBindViewHolder(holder: NameHolder, position: Int) {
        val name = names[position]
        holder.nameText.text = name
        // The lambda captures the name bound here, so a recycled row reports its current name.
        holder.nameText.setOnClickListener { onPick(name) }
    }

    override fun getItemCount(): Int = names.size

    class NameHolder(val nameText: TextView) : RecyclerView.ViewHolder(nameText)
}
