/*
 * Lists the user's coupons for one status. onCreateView inflates the list layout, sets up a
 * CouponAdapter and requests page 1 of the records for status. On success the adapter gets the
 * returned list, and the empty text shows when the adapter has no items. Failures and other
 * results are ignored, so the page stays as inflated.
 */
package com.pelmevex.app130937.fragment.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.CouponApi
import callback.ApiCallback
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponBean
import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.adapter.CouponAdapter
import network.ApiClient
import retrofit2.Call

/** One page of the coupon history: the user's coupons in one state (coupon/user-record's status). */
class CouponHistoryFragment() : Fragment() {

    /** The status goes in the arguments, so the fragment manager can make the page again. */
    constructor(status: Int) : this() {
        arguments = Bundle().apply { putInt("status", status) }
    }

    /**
     * Read from the arguments on each access. requireArguments throws if the fragment was created
     * without arguments.
     */
    val status: Int get() = requireArguments().getInt("status")

    lateinit var adapter: CouponAdapter
    lateinit var emptyText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_coupon_list, container, false)
        adapter = CouponAdapter(requireContext())
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The !! throws at once if the layout has no tv_empty.
        emptyText = view.findViewById<TextView>(R.id.tv_empty)!!
        // Only page 1 is requested; there is no paging.
        ApiClient.getInstance().create(CouponApi::class.java).getCouponRecords(status, 1)
            .enqueue(object : ApiCallback<BaseEntity<List<CouponBean>>>() {
                override fun onSuc(response: BaseEntity<List<CouponBean>>) {
                    adapter.setData(response.data)
                    // itemCount is read after setData, so it counts the new list.
                    emptyText.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }

                override fun onFail(call: Call<BaseEntity<List<CouponBean>>>, t: Throwable, httpCode: Int) {}

                override fun onOtherRet(response: BaseEntity<List<CouponBean>>, ret: Int) {}

                override fun onAfter() {}
            })
        return view
    }
}
