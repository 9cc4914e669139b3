/*
 * Exercises sign-up, logout, login and the login and register dialogs through the real screens.
 * The backend's view of a token is checked with a direct HTTPS call that does not go through the
 * app's client. main() launches the app and follows the launch screen to MainActivity. The dialog
 * extension waits until the activity's loginOrRegisterDialog is the expected type and resumed
 * before returning it, so taps land on a live dialog. Other tests cover the register form's local
 * checks, a login whose dialog closes before the answer arrives, and that only an unauthorized
 * answer opens the login dialog.
 */
package com.garmemex.ml.tf

import android.content.Intent
import android.widget.EditText
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.repository.UserRepository
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.activity.UserActivity
import com.garmemex.ml.tf.ui.activity.WorksReceiptLikeActivity
import com.garmemex.ml.tf.ui.dialog.LoginDialog
import com.garmemex.ml.tf.ui.dialog.RegisterDialog
import com.garmemex.ml.tf.ui.fragment.UserFragment
import me.hgj.mvvmhelper.base.BaseDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URL
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @After
    fun close() = closeAll()

    /**
     * Launches the app, then follows the activity that the first screen starts.
     */
    private fun main() = follow(launch().get()).get() as MainActivity
    /**
     * Reified, so the as? check can use T at run time and the wait can be labelled with its simple
     * name.
     */
    private inline fun <reified T : BaseDialogFragment<*>> BaseActivity<*, *>.dialog(): T {
        waitUntil(T::class.java.simpleName) { (loginOrRegisterDialog as? T)?.isResumed == true }
        return loginOrRegisterDialog as T
    }

    /**
     * Sets each field's text in the order given.
     */
    private fun type(vararg fields: Pair<EditText, String>) = fields.forEach { it.first.setText(it.second) }

    /** The backend's answer code to a protected call made with [token]. */
    private fun codeWith(token: String): Int {
        // A plain connection, separate from the app's own HTTP setup, so only the token decides
        // the answer.
        val c = URL("https://api.service.example/melon-video/users/v1/user").openConnection() as HttpsURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        // Reads the whole body and takes the first "code" number, e.g. {"code":401,...} gives 401;
        // the !! fails the test if the body has no code field.
        return Regex("\"code\":(\\d+)").find(c.inputStream.bufferedReader().readText())!!.groupValues[1].toInt()
    }

    @Test
    fun signsUpLogsOutAndLogsIn() {
        val main = main()
        val tabs = main.mAdapter.mainFragment!!.mBind.rvTab
        // Position 4 is the profile tab; logged out, tapping it brings up the login dialog.
        tap(tabs.findViewHolderForAdapterPosition(4)!!.itemView)
        tap(main.dialog<LoginDialog>().mBind.tvDialogToRegister)
        val name = newName()
        main.dialog<RegisterDialog>().mBind.run {
            type(etAccount to name, etPwd to "pass1234", etPwdConfirm to "pass1234")
            tap(tvDialogConfirm)
        }
        // Both conditions are needed: the stored nickname matches the new account and the dialog
        // has closed.
        waitUntil("signed up and logged in") { AppLiveData.user.nickName == name && main.loginOrRegisterDialog == null }
        val token = AppLiveData.authorization
        val id = AppLiveData.user.id
        // 200 means the backend accepts the token that the sign-up left in AppLiveData.
        assertEquals(200, codeWith(token))

        tap(tabs.findViewHolderForAdapterPosition(4)!!.itemView)
        val user = main.mAdapter.mainFragment!!.mAdapter.createFragment(4) as UserFragment
        tap(user.mBind.navigationContent.tvLogout)
        val login = main.dialog<LoginDialog>()
        // Logout must revoke the token on the backend, so the old token is polled until it gets
        // 401.
        waitUntil("token revoked") { codeWith(token) == 401 }
        // Locally the session is cleared too: no token, and id 0.
        assertEquals("", AppLiveData.authorization)
        assertEquals(0L, AppLiveData.user.id)

        type(login.mBind.etAccount to name, login.mBind.etPwd to "pass1234")
        tap(login.mBind.tvDialogConfirm)
        // Logging back in with the same name and password brings back the same user id as the
        // sign-up.
        waitUntil("logged in") { AppLiveData.user.id == id && main.loginOrRegisterDialog == null }
        assertEquals(200, codeWith(AppLiveData.authorization))
    }

    @Test
    fun registerChecksStopBadInputWithTheirToast() {
        val main = main()
        main.showRegister()
        val d = main.dialog<RegisterDialog>()
        val name = newName()
        // The toast is reset before each tap, so the returned text belongs to this attempt; 500 ms
        // of idle lets the dialog's checks run first.
        fun attempt(account: String, pwd: String, confirm: String) = d.mBind.run {
            type(etAccount to account, etPwd to pwd, etPwdConfirm to confirm)
            ShadowToast.reset()
            tap(tvDialogConfirm)
            idleFor(500)
            ShadowToast.getTextOfLatestToast()
        }
        // Five characters, digits only, letters only: each is expected to get the account-rule
        // toast.
        for (account in listOf("abc12", "123456789", "abcdefgh"))
            assertEquals(app.getString(R.string.rule_account_tips), attempt(account, "pass1234", "pass1234"))
        // The same three shapes for the password, each typed again as the confirmation.
        for (pwd in listOf("pa123", "12345678", "password"))
            assertEquals(app.getString(R.string.rule_pwd_tips), attempt(name, pwd, pwd))
        // The confirmation differs from the password by one trailing character.
        assertEquals(app.getString(R.string.rule_pwd_confirm_error), attempt(name, "pass1234", "pass12345"))
        // none of these reached the backend, so the name is still free; spaces around the confirmation do not matter
        attempt(" $name ", "pass1234", " pass1234 ")
        // The name was typed as " $name " and the stored nickname must equal the bare name, so the
        // account is trimmed.
        waitUntil("signed up") { AppLiveData.user.nickName == name }
        assertEquals(app.getString(R.string.login_suc), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginClosedBeforeItsAnswerIsLeftAlone() {
        val name = newName()
        // The account is registered through the repository first, so the dialog only has to log
        // in.
        asUser("") { UserRepository.register(name, "pass1234", "pass1234") }
        val main = main()
        main.showLogin()
        val d = main.dialog<LoginDialog>()
        // the password field's eye icon keeps its own size, centred on the line
        val eye = d.mBind.etPwd.compoundDrawables[2]
        assertEquals(eye.intrinsicHeight, eye.bounds.height())
        // a slow network: the dialog is closed while the login is on its way
        interceptRequests { Thread.sleep(1000); it.proceed(it.request()) }
        type(d.mBind.etAccount to name, d.mBind.etPwd to "pass1234")
        tap(d.mBind.tvDialogConfirm)
        // The dialog closes straight after confirm, before the delayed answer can arrive.
        tap(d.mBind.ivClose)
        // About 4 seconds of idling and real sleep in all, well past the one-second delay, so the
        // login answer arrives while the dialog is gone.
        repeat(20) { idleFor(100); Thread.sleep(100) }
        // That late answer must not log the user in: the id stays 0.
        assertEquals(0L, AppLiveData.user.id)
    }

    @Test
    fun only401OpensLogin() {
        Backend.start()
        // Logged out, the received-likes request goes out without a token.
        AppLiveData.clearUser()
        // The received-likes screen's call is refused as unauthorized, so its login dialog must
        // come up.
        val likes = start(Intent(app, WorksReceiptLikeActivity::class.java)).get() as BaseActivity<*, *>
        likes.dialog<LoginDialog>()
        // A profile request for this id is expected to fail with the backend's error toast
        // instead, and must not open a dialog.
        val other = start(Intent(app, UserActivity::class.java).putExtra("userId", 999999L)).get() as BaseActivity<*, *>
        waitUntil("error toast") { ShadowToast.getTextOfLatestToast() == "用户不存在" }
        assertNull(other.loginOrRegisterDialog)
    }
}
