/*
 * Lets the user choose a dating nickname: the current name and a list of suggestions arrive as
 * intent extras, and tapping a suggestion copies it into tvName. A TextWatcher re-checks the
 * length on each change and enables or disables Save. Save, or the confirm button of the
 * back-press dialog, sends the name through UserService. On success, UpdateNameCallback posts a
 * bus event carrying the new nickname and closes the screen. nameValid is shared by the watcher,
 * the adapter callback and onBackPressed.
 */
package com.pelmevex.app130937.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.cyrofen.base.apiservice.UserService
import callback.ApiCallback
import com.pelmevex.app130937.MyApplication
import com.pelmevex.app130937.R
import com.pelmevex.app130937.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app130937.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app130937.entity.my.BasicInfoEntity
import com.pelmevex.app130937.wedgit.AutoLineFeedLayoutManager
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.wangjing.utilslibrary.ClickUtil
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import event.ListSelectEvent
import network.ApiClient
import retrofit2.Call

class EditDatingNameActivity : BaseActivity() {

    /**
     * Inflated on first access, which also runs initExtraViews and setContentView; init touches
     * binding first, so the layout is set there.
     */
    private val binding by lazy {
        ActivityEditDatingnameBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }
    /**
     * True while tvName holds a name that passed the length check; it starts false, so backing out
     * before any edit finishes with no save prompt.
     */
    private var nameValid = false

    private lateinit var adapter: EditDatingNameAdapter

    fun onBackClick(view: View) {
        onBackPressed()
    }

    fun onSaveClick(view: View) {
        updateName()
    }

    fun onCopyClick(view: View) {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("username", "${binding.tvName.text}")
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(mContext, resources.getString(R.string.dating_nickname_copy), Toast.LENGTH_SHORT).show()
    }

    fun onDialogSaveClick(dialog: Custom2btnDialog, view: View) {
        dialog.dismiss()
        updateName()
    }

    fun onDialogCancelClick(dialog: Custom2btnDialog, view: View) {
        dialog.dismiss()
        finish()
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // Set before the TextWatcher is attached, so the initial name is not validated and
        // nameValid and the Save button keep their defaults.
        binding.tvName.text = intent?.getStringExtra("name") ?: ""
        binding.rvName.layoutManager = AutoLineFeedLayoutManager()
        // Writing the chosen suggestion to tvName fires afterTextChanged, which then recomputes
        // nameValid from the new length.
        adapter = EditDatingNameAdapter(this) {
            nameValid = true
            binding.tvName.text = it
        }
        binding.rvName.adapter = adapter
        binding.tvName.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Accepted names are 2 to 12 characters inclusive: "ab" enables Save, while a
                // 13-character name shows the upper-limit toast and disables it.
                when {
                    s.isNullOrEmpty() -> {
                        nameValid = false
                        binding.tvName.hint = resources.getString(R.string.set_dating_nickname)
                        canEnabled(false)
                    }

                    s.length < 2 -> {
                        nameValid = false
                        Toast.makeText(mContext, resources.getString(R.string.low_limit), Toast.LENGTH_SHORT).show()
                        canEnabled(false)
                    }

                    s.length > 12 -> {
                        nameValid = false
                        Toast.makeText(mContext, resources.getString(R.string.most_limit), Toast.LENGTH_SHORT).show()
                        canEnabled(false)
                    }

                    else -> {
                        nameValid = true
                        canEnabled(true)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.tvSave.setOnClickListener(::onSaveClick)
        binding.tvCopy.setOnClickListener(::onCopyClick)
        // The list extra is optional; without it setData is never called.
        intent?.getStringArrayListExtra("list")?.let {
            adapter.setData(it)
        }
    }

    /**
     * Enabled Save is drawn in grey, and disabled Save in the same grey with an alpha prefix.
     */
    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.tvSave.isEnabled = true
            binding.tvSave.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.tvSave.isEnabled = false
            binding.tvSave.setTextColor(Color.parseColor("#80666666"))
        }
    }

    fun updateName() {
        // Returns early when ClickUtil.isFastClick() is true, so no request goes out for that tap.
        if (ClickUtil.isFastClick()) return
        val name = binding.tvName.text.toString()
        // If the service returns no call, nothing is enqueued and the screen stays open.
        ApiClient.getInstance().create(UserService::class.java).updateDatingName(name)?.enqueue(UpdateNameCallback(name, this))
    }

    override fun onBackPressed() {

        // A valid pending name brings up a save-or-discard dialog: confirm dismisses it and sends
        // the name, cancel dismisses it and finishes without saving.
        if (nameValid) {
            val dialog = Custom2btnDialog(this)
            dialog.showInfo(resources.getString(R.string.dialog_nearby_hint_hint), resources.getString(R.string.dating_nickname_save), resources.getString(R.string.save), resources.getString(R.string.cancel))
            dialog.confirmButton.setOnClickListener { onDialogSaveClick(dialog, it) }
            dialog.cancelButton.setOnClickListener { onDialogCancelClick(dialog, it) }
        } else {
            finish()
        }
    }

    /**
     * Keeps the sent name and the activity so the result can be reported and the screen closed.
     */
    class UpdateNameCallback(private val name: String, private val activity: EditDatingNameActivity) : ApiCallback<BaseEntity<Any>>() {

        override fun onAfter() {
            activity.mLoadingView.dismissLoadingView()
        }

        override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {
        }

        override fun onSuc(response: BaseEntity<Any>?) {
            val event = ListSelectEvent(0)
            event.type = 23
            // Reuses the event's BasicInfoEntity if one exists, otherwise creates one and stores
            // it on the event before the nickname is set.
            val entity = event.basicInfoEntity ?: BasicInfoEntity().apply {
                event.basicInfoEntity = this
            }
            entity.setNickname(name)
            // Bus subscribers get the type 23 event with the new nickname; the activity finishes
            // only on this success path.
            MyApplication.getBus().post(event)
            activity.finish()
        }

        override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {
        }

    }

}
