/*
 * Hosts the center list fragment in search mode. It finishes with RESULT_OK when the fragment
 * reports a confirmed result through CenterListCallback.
 */
package com.quarolor.center

import android.os.Bundle
import base.BaseHostActivity
import centerui.CenterListCallback
import com.pelvivio.center.R
import app.center.binding.FrameBinding

class CenterListActivity : BaseHostActivity(), CenterListCallback {
    override fun onResultConfirmed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FrameBinding.inflate(layoutInflater).run {
            setContentView(root)
            // The fragment is added only on a fresh start. After recreation the fragment manager
            // restores the tagged fragment itself, and adding it again would stack a duplicate.
            if (savedInstanceState == null) CenterTheme.newInstance(
                isSearchMode = true
            ).let { fragment ->
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.content, fragment, "Center_List_Fragment_Tag")
                    commit()
                }
            }
        }
    }

    companion object {
        const val version = 1
    }
}
