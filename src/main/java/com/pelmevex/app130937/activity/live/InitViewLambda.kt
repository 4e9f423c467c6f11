/*
 * Serves as a callback taking a possibly null user id. For a non-null id it shows a ReportDialog
 * with a single report option, and choosing that option opens the report flow for that user in the
 * current live session.
 */
package com.pelmevex.app130937.activity.live

import android.view.View
import account.UserSession
import com.pelmevex.app130937.wedgit.ReportDialog
import com.cyrofen.base.util.ReportHelper
import com.wangjing.utilslibrary.LogUtil

class InitViewLambda(private val activity: StartLiveActivity) : Function1<Int?, Unit> {
    override fun invoke(that: Int?) {
        // The report option is only offered for users other than the current one
        if (that != null && UserSession.getInstance().getUid() != that) {
            LogUtil.d("currentlog startlive$that")
            val bottomDialog = ReportDialog(activity.mContext)
            bottomDialog.setOptions("举报", "")
            // The second listener is empty, so that option does nothing; only the first one
            // reports and dismisses.
            bottomDialog.setOnClickListeners({
                // A missing live entity or room id falls back to -1 for that id. The reporter is
                // the session's own uid.
                ReportHelper.openReport(
                    activity.mContext,
                    activity.liveBean?.data?.id ?: -1,
                    Integer.parseInt(activity.liveBean?.data?.room_id ?: "-1"),
                    that!!,
                    UserSession.getInstance().getUid()
                )
                bottomDialog.dismiss()
            }, View.OnClickListener { })
            bottomDialog.show()
        }
    }
}
