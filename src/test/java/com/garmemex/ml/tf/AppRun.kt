/*
 * Test helpers for Robolectric runs of the app. They drive the main looper and its clock while
 * network calls finish on background threads, start activities through controllers that closeAll
 * later tears down, and create users and works through the app's own view model and repositories.
 * waitUntil is the core: every helper that awaits an answer polls its condition while advancing
 * the looper, so callbacks posted there get to run. closeAll must run after each test, because it
 * empties the started list and resets shared statics such as the click-guard time and the stored
 * user.
 */
package com.garmemex.ml.tf

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garmemex.ml.tf.app.api.NetHttpClient
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.data.repository.WorksRepository
import com.garmemex.ml.tf.data.response.TransactionBean
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.activity.WalletActivity
import com.garmemex.ml.tf.ui.activity.WorksPlayerActivity
import com.garmemex.ml.tf.ui.adapter.TransactionsAdapter
import com.garmemex.ml.tf.ui.adapter.WorksPlayerAdapter
import com.garmemex.ml.tf.ui.fragment.WorksFragment
import com.garmemex.ml.tf.ui.viewmodel.LoginViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.coroutines.Await
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

// Shared by the job tests: the app runs as the program joins it, against the stand-in backend.

val app get() = RuntimeEnvironment.getApplication()

/** Runs the main looper and its clock while requests work in the background, until [done] holds. */
fun waitUntil(what: String, seconds: Long = 20, done: () -> Boolean) {
    // The deadline uses the wall clock, not the looper's clock, which idleFor below moves by 50 ms
    // per pass regardless of real time.
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        // Runs everything the looper has due within the next 50 ms, so values posted from
        // background threads reach their observers before done is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        // Gives background request threads real time to progress between looper passes.
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Sends the app's requests through [interceptor] from now on (a slow or failing network); the next test's app starts afresh. */
fun interceptRequests(interceptor: Interceptor) = RxHttpPlugins.init(NetHttpClient.okHttpClient.newBuilder().addInterceptor(interceptor).build())

/** Lets the main looper's clock run on by [millis] (delays, countdowns, debounced clicks). */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Starts the activity the manifest names for MAIN / LAUNCHER, with the backend up and no user stored. */
fun launch(): ActivityController<Activity> {
    // Backend is started and the stored user is cleared before the activity is built, so the first
    // screen starts with no stored user.
    Backend.start()
    AppLiveData.clearUser()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    // single() fails the test when the manifest has no launcher activity or more than one.
    val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
    return start(intent.setClassName(app, info.name))
}

/**
 * Every controller start created, in order, so closeAll can undo them newest first.
 */
private val started = mutableListOf<ActivityController<Activity>>()
/**
 * Reflective handle on the top-level lastClickTime that clickNoRepeat uses, so tap can wait out
 * the guard and closeAll can reset it.
 */
private val lastClickTime = Class.forName("me.hgj.mvvmhelper.ext.ViewExtKt").getDeclaredField("lastClickTime").apply { isAccessible = true }

/** Builds and shows the activity an intent names; closeAll() closes it. */
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): ActivityController<Activity> =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { started += it }.setup()

/**
 * Closes every activity the test started, newest first, after clearing the user;
 * an activity left alive would keep observing AppLiveData in the next test. Resets the app's statics a test may leave set.
 */
fun closeAll() {
    AppLiveData.clearUser()
    for (c in started.asReversed()) {
        // The state is read once, so each controller gets only the pause, stop and destroy calls
        // its state still needs, and an activity already destroyed gets none.
        val state = (c.get() as LifecycleOwner).lifecycle.currentState
        // runCatching keeps a teardown that throws in one activity from stopping the others from
        // closing.
        if (state == Lifecycle.State.RESUMED) runCatching { c.pause() }
        if (state.isAtLeast(Lifecycle.State.STARTED)) runCatching { c.stop() }
        if (state.isAtLeast(Lifecycle.State.CREATED)) runCatching { c.destroy() }
    }
    started.clear()
    // Set to zero so that the next test's first click always passes the guard.
    lastClickTime.setLong(null, 0)
    WorksPlayerActivity.playList = null
    AppLiveData.isOriginalWorksScreenLiveData.value = false
}

/** Clicks as a user would: clickNoRepeat drops a click within 500 ms (wall clock) of the last one, so this waits that out. */
fun tap(v: View) {
    // For example, with the last accepted click at T and now at T + 200 ms, this sleeps 300 ms,
    // and a wait of zero or less taps at once.
    val wait = lastClickTime.getLong(null) + 500 - System.currentTimeMillis()
    if (wait > 0) Thread.sleep(wait)
    v.performClick()
    // Lets the click's posted work and short delays run before the caller checks the result.
    idleFor(100)
}

/** Waits until [from] starts another activity, then shows that one. */
fun follow(from: Activity, seconds: Long = 20): ActivityController<Activity> {
    var next: Intent? = null
    waitUntil("an activity started from ${from.javaClass.simpleName}", seconds) {
        // Each call takes the next queued intent, so it is kept in next as soon as one appears.
        next = shadowOf(from).nextStartedActivity
        next != null
    }
    return start(next!!)
}

/**
 * Counter that keeps names made in one run distinct even when the nanoTime part repeats.
 */
private val users = AtomicInteger()

/** A fresh account name that passes the app's rules (6+ characters, letters and digits). */
fun newName() = "u${System.nanoTime() % 100000000}x${users.incrementAndGet()}"

/** Registers [name] and logs in through the app's view model, storing the user as LoginDialog does. */
fun loginAs(name: String, password: String = "pass1234", register: Boolean = true) {
    Backend.start()
    val vm = LoginViewModel()
    if (register) {
        var done = false
        // observeForever is used because no lifecycle owner exists here, and any answer to
        // register counts as done.
        vm.register(name, password, password).observeForever { done = true }
        waitUntil("registration of $name") { done }
    }
    var user: UserBean? = null
    // Only a non-null user ends the wait, so null answers keep it going until the timeout.
    vm.loginCallBack(name, password).observeForever { user = it }
    waitUntil("login of $name") { user != null }
    AppLiveData.saveUser(user!!)
}

/** Registers and logs in a fresh user through the app's repository, beside the app's own user. */
fun other(): Pair<UserBean, String> {
    val name = newName()
    // Sent with an empty authorization, and the app's own value is restored afterwards.
    asUser("") { UserRepository.register(name, "pass1234", "pass1234") }
    val user = asUser("") { UserRepository.login(name, "pass1234") }
    return user to user.access_token!!
}

/** Runs a repository call as the user holding [token], as that user's own app would send it. */
fun <T> asUser(token: String, call: () -> Await<T>): T {
    // Saved here and restored in finally, so the app's own authorization survives even a call that
    // throws.
    val mine = AppLiveData.authorization
    AppLiveData.authorization = token
    try {
        // runBlocking holds this thread until the reply arrives.
        return runBlocking { call().await() }
    } finally {
        AppLiveData.authorization = mine
    }
}

/** Makes [u] the app's user, as a login would. */
fun become(u: Pair<UserBean, String>) {
    AppLiveData.saveUser(u.first)
    AppLiveData.authorization = u.second
}

/** Publishes an image work for the user holding [token] through the app's repository; returns its id. */
fun publishImage(token: String): String {
    // Temporary file handed to the upload as the work's only image.
    val png = File.createTempFile("work", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
    // The work is created first, and its id then ties the image upload to it.
    val id = asUser(token) { WorksRepository.publishWorksImg("A work", "1") }
    asUser(token) { WorksRepository.uploadImgList(id, arrayListOf(LocalMedia().apply { absolutePath = png.path })) }
    return id
}

/**
 * Loads a list's further pages (10 a page) up to [sizes] rows each, pulls to refresh, then loads page 2 again.
 * [other] gives the last answer of a list that shares the refresh layout: its answers to the first load and to the
 * refresh would end a load begun before them, so each is waited for.
 */
fun pageThrough(refresh: SmartRefreshLayout, rows: RecyclerView.Adapter<*>, vararg sizes: Int, other: (() -> Any?)? = null) {
    // Each step starts a pull and waits until the list holds exactly n rows and the refresh layout
    // is idle again.
    fun then(n: Int, pull: () -> Boolean) {
        pull()
        waitUntil("$n rows") { rows.itemCount == n && refresh.state == RefreshState.None }
    }
    // For example, with sizes 20 and 23, the list holds 10 rows first, then 20, then 23, then 10
    // after the refresh, then 20 again.
    waitUntil("the first page") { rows.itemCount == 10 && refresh.state == RefreshState.None && (other == null || other() != null) }
    sizes.forEach { then(it, refresh::autoLoadMore) }
    // Compared by identity with !==, so even a new answer equal to the old one ends the wait.
    val before = other?.invoke()
    then(10, refresh::autoRefresh)
    other?.let { waitUntil("the other list's answer") { it() !== before } }
    // One more load after the refresh must again reach sizes[0] rows rather than a later size.
    then(sizes[0], refresh::autoLoadMore)
}

/** Launches the app and waits for the home feed (MainActivity's WorksFragment) to show works. */
fun openFeed(): Pair<ActivityController<Activity>, WorksFragment> {
    val app = follow(launch().get())
    val main = app.get() as MainActivity
    var feed: WorksFragment? = null
    waitUntil("the home feed") {
        // Any link of this chain may still be null while the screens build, so it is retried on
        // each pass until the feed has a page.
        feed = main.mAdapter.mainFragment?.takeIf { it.isInitBindView }?.mAdapter?.worksFragment
        feed?.let { it.pages() > 0 } == true
    }
    return app to feed!!
}

fun WorksFragment.pages() = mBind.vp.adapter?.itemCount ?: 0

/** The works the feed's pages hold, in order. */
fun WorksFragment.works() = (0 until pages()).map {
    (mBind.vp.adapter as WorksPlayerAdapter).getFragment(it)!!.requireArguments().getParcelable<WorksBean>("data")!!
}

/**
 * Brings the feed's page [i] to the front, resumed, as swipes would; [beforeJump] runs before each jump. ViewPager2 can
 * leave a page reached by a jump started but not resumed, so the jump is then repeated from a page beside it.
 */
fun ViewPager2.showPage(i: Int, beforeJump: () -> Unit = {}) = waitUntil("page $i") {
    if (currentItem == i && (adapter as WorksPlayerAdapter).getFragment(i)?.isResumed == true) return@waitUntil true
    beforeJump()
    // When page i is current but not resumed, this steps to a neighbour (page 1 when i is 0), so
    // the jump back to i is a real page change.
    if (currentItem == i) setCurrentItem(if (i > 0) i - 1 else i + 1, false)
    setCurrentItem(i, false)
    // Returning false makes waitUntil run the looper and try again on its next pass.
    false
}

/** Opens the signed-in user's wallet and waits for its balance, first tab and Telegram handle. */
fun openWallet(): WalletActivity {
    val wallet = start(Intent(app, WalletActivity::class.java)).get() as WalletActivity
    waitUntil("the wallet") {
        // The wait ends only when the balance label no longer shows the zero-balance string.
        wallet.mViewModel.transactionsLiveData.value != null && AppLiveData.financeTelegram != null &&
            wallet.mBind.tvBalanceLabel.text.toString() != app.getString(R.string.balance, 0.0)
    }
    return wallet
}

/** Taps the transaction tab at [index] (0 income, 1 expense, 2 top-up, 3 withdrawal) and returns the rows it loads. */
fun WalletActivity.loadTab(index: Int): List<TransactionBean> {
    // Keeps the previous list object, so the wait ends on a new answer even when that answer holds
    // the same rows.
    val before = mViewModel.transactionsLiveData.value
    tap(mBind.rvTab.findViewHolderForAdapterPosition(index)!!.itemView)
    waitUntil("tab $index") { mViewModel.transactionsLiveData.value !== before }
    idleFor(100)
    return (mBind.rvTransaction.adapter as TransactionsAdapter).items
}

/** Lets the app write to shared storage: Robolectric grants no permission and its storage has no free blocks. */
fun allowStorage() {
    shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    // Registers 1000 blocks for the root path, all of them free and available, so free-space
    // checks pass.
    ShadowStatFs.registerStats("/", 1000, 1000, 1000)
}

/** Android's media store, which Robolectric lacks: an inserted image is written to its relative path on external storage. */
class MediaFiles : ContentProvider() {
    override fun onCreate() = true
    /**
     * Each insert gets a fresh id from nanoTime and its own registered output stream, so the app's
     * write through that uri lands in the file named by RELATIVE_PATH and DISPLAY_NAME.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, System.nanoTime()).also {
        val f = File(Environment.getExternalStorageDirectory(), values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
            .resolve(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // Directories are created only when the app opens the stream, not at insert.
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { f.parentFile!!.mkdirs(); f.outputStream() }
    }
    /**
     * update, delete and query return fixed results, and nothing is kept apart from the written
     * file.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun getType(uri: Uri): String? = null
}
