/*
 * Exposes the account module's screen navigation through an interface.
 * MyAccountDIComponentsProvider builds an anonymous MyAccountRouter whose three methods each start
 * one activity from the given context. routerFactory wraps router() in the functional factory, so
 * every create() call builds a new router object. The router keeps no state, so its methods can be
 * called in any order.
 */
package com.pelvivio.link.my.account

import android.content.Context
import android.content.Intent
import com.pelvivio.link.my.account.view.BadgeListActivity
import com.pelvivio.link.my.account.view.MyAccountActivity
import com.pelvivio.link.my.account.view.membership.activity.MembershipActivity

/** What the account module offers other modules through DI (app.dependencies.myAccountModule). */
object MyAccountDIComponents {
    /** Opens the account's screens. */
    interface MyAccountRouter {
        fun openMyAccount(context: Context)

        fun openMembership(context: Context)

        fun openBadges(context: Context)
    }

    /** Makes a router. */
    fun interface MyAccountComponentRouterFactory {
        fun create(): MyAccountRouter
    }
}

/** The account module's DI components. */
object MyAccountDIComponentsProvider {
    @JvmStatic
    fun router(): MyAccountDIComponents.MyAccountRouter = object : MyAccountDIComponents.MyAccountRouter {
        override fun openMyAccount(context: Context) = context.startActivity(Intent(context, MyAccountActivity::class.java))

        // Passing false means MembershipActivity skips its navigation to all cards and stays on
        // the single member's page.
        override fun openMembership(context: Context) = MembershipActivity.start(context, false)

        override fun openBadges(context: Context) = context.startActivity(Intent(context, BadgeListActivity::class.java))
    }

    @JvmStatic
    fun routerFactory(): MyAccountDIComponents.MyAccountComponentRouterFactory =
        MyAccountDIComponents.MyAccountComponentRouterFactory { router() }
}
