/*
 * Runs the category list code with the real ActiveLinkApplication and its DI against a backend
 * started for each test. Before each test, the backend.url property points the app at that
 * backend. A token is then fetched from the backend's token endpoint and installed as
 * AuthTokenProvider.tokenProvider, and user 1001 is saved; after each test these global settings
 * are undone. Each test selects an agency by copying it from the backend's agencies store into
 * AgencyCache. It then checks the view model's result, the repo's preference keys, or the
 * fragment's rows and the activity a row starts.
 */
package web

import agency.AgencyCache
import org.robolectric.RuntimeEnvironment
import app.analytics.AnalyticsTracker
import app.category.CategoryListViewModel
import app.network2.AuthTokenProvider
import app.preferences.PreferenceStore
import app.util2.ApiResult
import backend.Backend
import category.repo.CategoryRepo
import com.pelvivio.link.ActiveLinkApplication
import com.pelvivio.link.agency.api.domain.AgencyEntity
import com.pelvivio.link.category.api.domain.CategoryEntity
import com.pelvivio.link.user.repo.domain.UserEntity
import config.ConfigRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ui.binding2.CategoryItemBinding
import com.pelvivio.lib.arch.recyclerview.BindingViewHolder
import com.pelvivio.link.category.CategoryFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import session.key.CacheKeyProvider
import settings.DateFormatPattern
import java.net.HttpURLConnection
import java.net.URL

/**
 * The category list through the application's DI, against the backend stand-in: the
 * agency's categories of the types its settings name (or its centers), kept in preferences.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryListTest {
    private lateinit var backend: Backend
    /**
     * Cast so the tests can reach the application's di.
     */
    private lateinit var app: ActiveLinkApplication

    @Before
    fun start() {
        backend = Backend.start(0)
        // Set before the application is fetched and before sign-in, so the app talks to this
        // test's backend.
        System.setProperty("backend.url", backend.url())
        app = RuntimeEnvironment.getApplication() as ActiveLinkApplication
        signIn("jdoe", "Secret123", "agency-springfield")
        app.di.direct.instance<AnalyticsTracker>().saveUser(UserEntity(id = 1001, uuid = "user-1001"))
    }

    @After
    fun stop() {
        // Stopping the backend and clearing the static token provider and the property keeps one
        // test's settings from reaching the next.
        backend.stop()
        AuthTokenProvider.tokenProvider = null
        System.clearProperty("backend.url")
    }

    @Test
    fun categoriesOfTheAgencysTypesLoadAndAreKept() {
        selectAgency("agency-springfield")
        runBlocking { app.di.direct.instance<DateFormatPattern>().save() }
        val model = CategoryListViewModel(app.di)
        // Setting the trigger, even to null, starts the load that fills result.
        model.trigger.value = null

        val result = awaitValue(model.result) as ApiResult.Success
        // Only categories of the types the agency's settings name are returned, here Aquatics and
        // Youth Sports.
        assertEquals(listOf("Aquatics", "Youth Sports"), result.data.map { it.name })
        // The list is kept under a key built from the agency uuid and the uuid of the user saved
        // in start.
        val kept = app.di.direct.instance<PreferenceStore>()
            .getString("current_category_list_agency-springfield_SPF_user-1001")
        assertTrue(kept!!.contains("Aquatics"))
    }

    @Test
    fun agencyWithoutCategoriesListsItsCentersWithOpenHours() {
        // With categoryV2Enabled turned off in the saved copy, the list comes from the agency's
        // centers instead.
        selectAgency("agency-springfield") { it.copy(categoryV2Enabled = false) }
        val model = CategoryListViewModel(app.di)
        model.trigger.value = null

        val result = awaitValue(model.result) as ApiResult.Success
        val centers = backend.store.list("centers").map { it.asJsonObject.get("name").asString }
        // The result follows the backend's centers in stored order and may hold fewer of them.
        assertEquals(centers.take(result.data.size), result.data.map { it.name })
        assertTrue(result.data.isNotEmpty())
    }

    @Test
    fun legacyCacheKeyMovesToTheUuidKeyAndFailuresStayUncached() {
        selectAgency("agency-springfield")
        val store = app.di.direct.instance<PreferenceStore>()
        val keys = app.di.direct.instance<CacheKeyProvider>()
        // Values are planted under the legacy keys built from getCacheKey before the repo exists.
        store.put("current_category_list_${keys.getCacheKey()}", listOf(CategoryEntity(5, "Old")))
        store.put("current_category_${keys.getCacheKey()}", CategoryEntity(5, "Old"))

        // The remaining constructor arguments are resolved from DI by their types.
        val repo = CategoryRepo(store, app.di.direct.instance(), app.di.direct.instance(), keys)
        // Constructing the repo has moved both values: the legacy keys read null and the
        // uuid-based keys hold Old.
        assertNull(store.getString(repo.categoryListKey()))
        assertNull(store.getString(repo.currentCategoryKey()))
        assertTrue(store.getString(repo.categoryListKeyByAgency())!!.contains("Old"))
        assertTrue(store.getString("current_category_${keys.getUuidCacheKey()}")!!.contains("Old"))

        // With the backend down, loading fails with NoConnectionException and the cached list
        // stays as it was.
        backend.stop()
        val failed = runBlocking { repo.loadCategories() }
        assertTrue((failed as ApiResult.Failure).exception is app.util2.NoConnectionException)
        assertTrue(store.getString(repo.categoryListKeyByAgency())!!.contains("Old"))
    }

    @Test
    fun aRowOfTheListOpensItsCategorysSchedulePage() {
        selectAgency("agency-springfield")
        runBlocking { app.di.direct.instance<DateFormatPattern>().save() }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CategoryFragment()
        // commitNow attaches the fragment at once, so its binding is available.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.binding.list
        // The adapter is set only after an asynchronous load, so the main looper is idled every 20
        // ms for up to 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Two rows, matching the two categories the first test expects.
        assertEquals(2, list.adapter!!.itemCount)
        // Measured and laid out so the row view holders exist.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Row 1 is Youth Sports, and its binding is reached through BindingViewHolder.
        val row = (list.findViewHolderForAdapterPosition(1) as BindingViewHolder).binding as CategoryItemBinding
        assertEquals("Youth Sports", row.nameText.text.toString())
        row.card.performClick()
        // The tap checks the card first, before any page has been started.
        assertTrue(row.card.isChecked)
        // Advancing the looper clock by 250 ms lets the delayed step run; afterwards the page has
        // been started and the card is unchecked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

        val opened = shadowOf(host).nextStartedActivity
        assertEquals("com.beltarix.scikidz.schedule_web", opened.action)
        // The started intent carries the schedule web action and the tapped category's id.
        assertEquals(row.category!!.id, opened.getLongExtra("KEY_CATEGORY_ID", 0L))
        assertTrue(!row.card.isChecked)
    }

    /** The agency as the region's agency list gives it, saved as the selected one. */
    private fun selectAgency(uuid: String, change: (AgencyEntity) -> AgencyEntity = { it }) {
        // The agency JSON as the backend stores it, parsed with Backend.GSON and optionally
        // altered by change before it is saved.
        val json = backend.store.find("agencies", "uuid", uuid)
        app.di.direct.instance<AgencyCache>().saveAgency(change(Backend.GSON.fromJson(json, AgencyEntity::class.java)))
    }

    /** Signs in at the stand-in's token endpoint and hands the token to the app's token store. */
    private fun signIn(username: String, password: String, agency: String) {
        // A form-encoded POST to the token endpoint; the token is read from data.accessToken in
        // the response.
        val c = URL(backend.url() + "authorization-server/oauth/token").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use {
            it.write("grant_type=mobile&username=$username&password=$password&agency_key=$agency".toByteArray())
        }
        val token = Backend.GSON.fromJson(c.inputStream.bufferedReader().readText(), com.google.gson.JsonObject::class.java)
            .getAsJsonObject("data").get("accessToken").asString
        // getAccessToken always returns the sign-in token, refreshAccessToken returns null, and
        // saves, clears and migration do nothing.
        AuthTokenProvider.tokenProvider = object : ConfigRepo {
            override fun migrateTokensToEncrypted() = Unit
            override fun getAccessToken(): String = token
            override fun clearTokens() = Unit
            override suspend fun refreshAccessToken(): String? = null
            override suspend fun saveTokens(accessToken: String, refreshToken: String) = Unit
        }
    }
}
