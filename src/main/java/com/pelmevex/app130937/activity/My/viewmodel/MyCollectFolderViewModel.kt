/*
 * Fetches the user's favourite folders and exposes them through two LiveData values, loadState and
 * folderList. Loading is posted only when no list is held yet, so a reload keeps the old folders
 * on screen. A successful reply sets Empty or Finished from the list and then publishes it. Either
 * failure posts Failed with the server ret or HTTP code and leaves folderList unchanged.
 */
package com.pelmevex.app130937.activity.My.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.CollectionApi
import callback.ApiCallback
import com.cyrofen.base.base.kt.BaseViewModel
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.my.CollectFolderEntity
import network.ApiClient
import retrofit2.Call

/** The signed-in user's favourite folders (favorite/index) and where their load stands. */
class MyCollectFolderViewModel : BaseViewModel() {
    val loadState = MutableLiveData<LoadState>()
    val folderList = MutableLiveData<List<CollectFolderEntity>>()

    fun loadData() {
        if (folderList.value == null) {
            loadState.value = LoadState.Loading
        }
        ApiClient.getInstance().create(CollectionApi::class.java).getFavoriteFolders()
            .enqueue(object : ApiCallback<BaseEntity<List<CollectFolderEntity>>>() {
                override fun onSuc(response: BaseEntity<List<CollectFolderEntity>>?) {
                    // A null reply or null data counts as an empty list, so it ends in Empty
                    // rather than a failure.
                    val folders = response?.data ?: emptyList()
                    // loadState is set before folderList, so observers see the new state before
                    // the data arrives.
                    loadState.value = if (folders.isEmpty()) LoadState.Empty else LoadState.Finished
                    folderList.value = folders
                }

                override fun onOtherRet(response: BaseEntity<List<CollectFolderEntity>>?, ret: Int) {
                    loadState.value = LoadState.Failed(ret)
                }

                override fun onFail(call: Call<BaseEntity<List<CollectFolderEntity>>>?, t: Throwable?, httpCode: Int) {
                    loadState.value = LoadState.Failed(httpCode)
                }

                override fun onAfter() {
                }
            })
    }
}
