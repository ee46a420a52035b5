package com.pelvivio.link.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

/**
 * The photo album on a screen of its own (My Account's Photos row): the album's page, whose
 * toolbar shows back instead of the avatar (app/callback ClickActionListener kind 0 closes it).
 */
class DateGroupListAlbumActivity : BaseActivity(), DIAware {
    override val di: DI by closestDI()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, DateGroupListAlbumFragment()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, DateGroupListAlbumActivity::class.java))
    }
}
