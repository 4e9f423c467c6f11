/*
 * Adapter for a photo viewer that pages through big photos, loading each entry's big_url with
 * ImageLoader. Actions go back to the screen through onAction as codes: 1 for a tap on the photo
 * and 0 for the album text. The album text is shown only when showMenu is set.
 */
package com.pelmevex.app130937.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrofen.base.entity.my.PhotoInfoEntity
import com.pelmevex.app130937.R
import image.ImageLoader

/**
 * The dating photo viewer's pages, one big photo each. A tap on the photo hands 1 to onAction (the
 * screen closes); with showMenu, the page's "查看相册" hands 0 (the screen opens the album).
 */
class DatingBigPhotoAdapter(
    private val context: Context,
    private val showMenu: Boolean,
    private val onAction: (Int) -> Unit
) : RecyclerView.Adapter<DatingBigPhotoAdapter.PhotoHolder>() {

    /**
     * Entries may be null. For a null entry, the safe call hands a null url to the loader.
     */
    private val photos = ArrayList<PhotoInfoEntity?>()

    fun setData(list: List<PhotoInfoEntity?>) {
        photos.clear()
        photos.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
        PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_dating_big_photo, parent, false))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        // The image is loaded again on every bind, since holders are recycled across pages.
        ImageLoader.loadImage(holder.photo, photos[position]?.big_url)
        holder.photo.setOnClickListener { onAction(1) }
        holder.album.visibility = if (showMenu) View.VISIBLE else View.GONE
        // The listener is set even when the text is hidden. A gone view takes no taps, so showMenu
        // alone decides whether 0 can be sent.
        holder.album.setOnClickListener { onAction(0) }
    }

    class PhotoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photo: ImageView = itemView.findViewById(R.id.iv_big_photo)
        val album: TextView = itemView.findViewById(R.id.tv_album_big_photo)
    }
}
