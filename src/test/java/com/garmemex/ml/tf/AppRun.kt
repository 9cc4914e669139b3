package com.garmemex.ml.tf

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.ui.viewmodel.LoginViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

// Shared by the job tests: the app runs as the program joins it, against the stand-in backend.

/** Runs the main looper and its clock while requests work in the background, until [done] holds. */
fun waitUntil(what: String, seconds: Long = 20, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Lets the main looper's clock run on by [millis] (delays, countdowns, debounced clicks). */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Starts the activity the manifest names for MAIN / LAUNCHER, with the backend up and no user stored. */
fun launch(): ActivityController<Activity> {
    Backend.start()
    AppLiveData.clearUser()
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
    return start(intent.setClassName(app, info.name))
}

/** Builds and shows the activity an intent names. */
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): ActivityController<Activity> =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

/** Waits until [from] starts another activity, then shows that one. */
fun follow(from: Activity, seconds: Long = 20): ActivityController<Activity> {
    var next: Intent? = null
    waitUntil("an activity started from ${from.javaClass.simpleName}", seconds) {
        next = shadowOf(from).nextStartedActivity
        next != null
    }
    return start(next!!)
}

private val users = AtomicInteger()

/** A fresh account name that passes the app's rules (6+ characters, letters and digits). */
fun newName() = "u${System.nanoTime() % 100000000}x${users.incrementAndGet()}"

/** Registers [name] and logs in through the app's view model, storing the user as LoginDialog does. */
fun loginAs(name: String, password: String = "pass1234", register: Boolean = true) {
    Backend.start()
    val vm = LoginViewModel()
    if (register) {
        var done = false
        vm.register(name, password, password).observeForever { done = true }
        waitUntil("registration of $name") { done }
    }
    var user: com.garmemex.ml.tf.data.response.UserBean? = null
    vm.loginCallBack(name, password).observeForever { user = it }
    waitUntil("login of $name") { user != null }
    AppLiveData.saveUser(user!!)
}
