package com.vungle.ads.internal.task

import android.os.Bundle

class a_2 private constructor() {
    /**
     * Without a placement id the extras bundle stays empty and the update-current flag is set;
     * with an id, the id is stored under AD_ID_KEY.
     */
    fun makeJobInfo(placementReferenceId: String? = null): JobInfo {
        return JobInfo("CleanupJob")
            .setPriority(0)
            .setExtras(Bundle().apply {
                if (placementReferenceId != null) {
                    putString(
                        "AD_ID_KEY",
                        placementReferenceId
                    )
                }
            })
            .setUpdateCurrent(placementReferenceId == null)
    }
}
