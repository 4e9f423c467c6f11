/*
 * Binds a list of filter sections, each a ListOptionsEntity. A section named "habitation" shows a
 * location row instead of options. Tapping that row opens one shared AddressDialog, and the second
 * row passes its TextView to FilterCallback.onLocationMenuClicked. Every other section gets a
 * nested grid backed by a MeetFilterItemAdapter whose picks go out through onOptionPicked, and
 * long sections get an expand/collapse toggle. setData replaces the whole list and rebinds every
 * row, and all results leave through FilterCallback.
 */
package com.pelmevex.app130937.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.Chat.TextAppender
import com.pelmevex.app130937.wedgit.dialog.address.AddressDialog
import com.cyrofen.base.entity.my.MakeFriendsData.ListOptionsEntity
import com.cyrofen.base.entity.my.MakeFriendsData.OptionsEntity

class MeetFilterAdapter(
    private val context: Context,
    defultpro: String,
    defultcity: String,
    private val clickListener: FilterCallback,
) : RecyclerView.Adapter<MeetFilterAdapter.ItemHold>() {

    /**
     * These values set the initial location text and are also passed to AddressDialog when it is
     * first built.
     */
    private val defaultProvince = defultpro
    private val defaultCity = defultcity

    /**
     * Stays null until setData is called, and getItemCount reports 0 meanwhile.
     */
    private var items: List<ListOptionsEntity>? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        // Stays null for the habitation row, which makes haveMenu false for that row.
        var subAdapter: MeetFilterItemAdapter? = null
        val item = items?.get(position)

        // Height and income options use three columns, the rest four
        val isGrid = item?.name?.contains("height") == true || item?.name?.contains("income") == true
        if (item?.name == "habitation") {
            holder.rootLocation.visibility = View.VISIBLE
            holder.optionsList.visibility = View.GONE

            // When province and city are equal, the province is shown once; otherwise TextAppender
            // combines the two into the text view.
            if (defaultCity == defaultProvince) {
                holder.locationText.text = "$defaultProvince"
            } else {
                TextAppender.appendText(StringBuilder().append(defaultProvince), defaultCity, holder.locationText)
            }

            holder.locationLayout.setOnClickListener {
                showAddressDialog(holder)
            }
            holder.againLocationLayout.setOnClickListener {
                clickListener.onLocationMenuClicked(holder.locationText)
            }
        } else {
            holder.rootLocation.visibility = View.GONE
            holder.optionsList.visibility = View.VISIBLE

            // A new layout manager and sub-adapter are created on every bind, so a recycled holder
            // never keeps the previous section's options.
            holder.optionsList.layoutManager =
                if (isGrid) {
                    GridLayoutManager(context, 3)
                } else {
                    GridLayoutManager(context, 4)
                }
            subAdapter =
                MeetFilterItemAdapter(context, item?.name, item?.desc) {
                    clickListener.onOptionPicked(it)
                }
            holder.optionsList.adapter = subAdapter

            subAdapter.setData(item?.options)
        }

        // Long option lists get an expand/collapse menu
        val haveMenu =
            (isGrid && subAdapter != null && subAdapter.itemCount > 6) ||
                (item?.name != "want_height" && subAdapter != null && subAdapter.itemCount > 8)
        if ((item?.name != "habitation") && haveMenu) {
            holder.menuView.visibility = View.VISIBLE
            holder.lineView.visibility = View.GONE

            // Rows start expanded, because optionsList was made visible above, so the label offers
            // collapse.
            holder.menuView.text = context.getString(R.string.plate_collapse)
            holder.menuView.setOnClickListener {
                toggleExpand(holder)
            }
        } else {
            holder.menuView.visibility = View.GONE
            holder.lineView.visibility = View.GONE
        }

        // desc is the displayed title, while name drives all the layout choices above.
        holder.nameView.text = item?.desc
    }


    private fun showAddressDialog(holder: ItemHold) {
        // The dialog is built once per adapter. Each call records the holder that opened it, and
        // selections write to that holder's text.
        addressHolder = holder
        if (addressDialog == null) {
            addressDialog = AddressDialog(context, defaultProvince, defaultCity)
            addressDialog?.setOnAddressSelectedListener {
                // The listener is attached only once, so it reads addressHolder to reach the
                // holder from the latest call. The captured holder would still be the one that
                // first built the dialog.
                onAddressSelected(addressHolder ?: holder, it)
            }
        }

        addressDialog?.show()
    }

    private fun onAddressSelected(holder: ItemHold, addr: String) {
        // The row text is updated before the callback is told, so both show the same address.
        holder.locationText.text = addr

        clickListener.onAddressPicked(addr)
    }

    /**
     * The current state is read from optionsList visibility. The divider shows only while
     * collapsed, and the label names the next action.
     */
    private fun toggleExpand(holder: ItemHold) {
        if (holder.optionsList.visibility == View.VISIBLE) {
            holder.optionsList.visibility = View.GONE
            holder.lineView.visibility = View.VISIBLE

            holder.menuView.text = context.getString(R.string.plate_expand)
        } else {
            holder.optionsList.visibility = View.VISIBLE
            holder.lineView.visibility = View.GONE

            holder.menuView.text = context.getString(R.string.plate_collapse)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        return ItemHold(LayoutInflater.from(context).inflate(R.layout.item_meetfilters, parent, false))
    }


    /**
     * Passing null empties the list, and every visible row is rebound along with its nested
     * adapter.
     */
    fun setData(list: List<ListOptionsEntity>?) {
        this.items = list
        notifyDataSetChanged()
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById<TextView>(R.id.tv_name_item_meet_filter)
        var menuView: TextView = itemView.findViewById<TextView>(R.id.tv_menu_item_meet_filter)
        var lineView: View = itemView.findViewById<View>(R.id.line_item_meet_filter)
        var rootLocation: LinearLayout = itemView.findViewById<LinearLayout>(R.id.root_location_item_meet_filter)
        var locationLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_location_item_meet_filter)
        var locationText: TextView = itemView.findViewById<TextView>(R.id.tv_location_item_meet_filter)
        var againLocationLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_again_location_item_meet_filter)
        var optionsList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_item_meet_filter)
    }

    /**
     * Created lazily in showAddressDialog and then reused for every later location tap.
     */
    private var addressDialog: AddressDialog? = null

    /**
     * Updated on every showAddressDialog call, and read when a selection arrives.
     */
    private var addressHolder: ItemHold? = null

    /**
     * onLocationMenuClicked hands over the row's TextView, so the implementer can write a location
     * into it directly.
     */
    interface FilterCallback {
        fun onOptionPicked(bean: OptionsEntity?)
        fun onAddressPicked(addr: String)
        fun onLocationMenuClicked(tv: TextView)
    }
}
