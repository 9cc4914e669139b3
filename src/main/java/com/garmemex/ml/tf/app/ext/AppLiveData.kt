/*
 * Process-wide app state in one singleton. Token, IP, address, open time, label filter and finance
 * dictionary live in the default MMKV store, so each property read or write goes straight to
 * storage. The user is cached in mUserInfo: initUser loads it and saveUser updates cache, event
 * and storage. ifLoginOrNot and ifLoginRun count a missing user or id 0 as logged out.
 * UnPeekLiveData fields carry events between screens, and newFansMap is filled from stored JSON by
 * getNewFans and changed in memory by addNewFans.
 */
package com.garmemex.ml.tf.app.ext

import com.google.gson.reflect.TypeToken
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.base.Constant
import com.garmemex.ml.tf.app.base.StrConstant
import com.garmemex.ml.tf.data.response.AppVersionBean
import com.garmemex.ml.tf.data.response.SseBean
import com.garmemex.ml.tf.data.response.SystemDict
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.data.response.WorksInfo
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.tencent.mmkv.MMKV
import me.hgj.mvvmhelper.ext.getCurrentActivity
import me.hgj.mvvmhelper.ext.getGson

object AppLiveData {

    val loginEvent = UnPeekLiveData<Boolean>()

    /**
     * saveUser also fires userBeanEvent, so observers learn of the cleared user.
     */
    fun clearUser() {
        authorization = ""
        saveUser(UserBean.createEmptyUser())
    }

    //是否已经加密
    var enc = true

    var openAppTime: Long
        get() {
            // Returns 0 when no time has been stored.
            return MMKV.defaultMMKV().decodeLong(StrConstant.OPEN_APP_TIME, 0)
        }
        set(value) {
            MMKV.defaultMMKV().encode(StrConstant.OPEN_APP_TIME, value)
        }

    var authorization: String
        get() {
            // The default makes an unset token read as an empty string.
            return MMKV.defaultMMKV().decodeString(StrConstant.AUTHORIZATION, "")!!
        }
        set(value) {
            MMKV.defaultMMKV().encode(StrConstant.AUTHORIZATION, value)
        }


    /**
     * 点过赞的作品
     */
    val likeYourWorksMap = LinkedHashMap<Long, SseBean>()

    /**
     * 新增的粉丝
     */
    private val newFansMap = LinkedHashMap<Long, SseBean>()

    /**
     * Empty or unparsable stored text leaves the map unchanged. putAll merges, so entries already
     * in memory stay, and stored values replace any with the same userId. Nothing in this object
     * writes this key back.
     */
    fun getNewFans() {
        val data = MMKV.defaultMMKV().decodeString(Constant.MSG_TYPE_NEW_FANS, "")!!
        val map: LinkedHashMap<Long, SseBean>? = try {
            val type = object : TypeToken<LinkedHashMap<Long, SseBean>>() {}.type
            getGson().fromJson(data, type)
        } catch (e: Exception) {
            null
        }
        map?.let { newFansMap.putAll(it) }
    }

    fun addNewFans(data: SseBean) {
        // Removing before put moves an existing userId to the end of insertion order; for keys [5,
        // 7], adding 5 gives [7, 5], where a plain put would keep [5, 7].
        if (newFansMap.containsKey(data.userId)) {
            newFansMap.remove(data.userId)
        }
        newFansMap.put(data.userId, data)
    }

    var ip: String
        get() {
            return MMKV.defaultMMKV().decodeString(StrConstant.IP, "")!!
        }
        set(value) {
            MMKV.defaultMMKV().encode(StrConstant.IP, value)
        }

    var address: String
        get() {
            return MMKV.defaultMMKV().decodeString(StrConstant.ADDRESS, "")!!
        }
        set(value) {
            MMKV.defaultMMKV().encode(StrConstant.ADDRESS, value)
        }


    val editChangeEvent = UnPeekLiveData<Boolean>()
    val editNameEvent = UnPeekLiveData<String>()
    val editAvatarEvent = UnPeekLiveData<String>()

    val userBeanEvent = UnPeekLiveData<Boolean>()
    val likeWorksEvent = UnPeekLiveData<WorksBean>()

    val focusUserEvent = UnPeekLiveData<UserBean>()
    val isGoLoginOrRegisterEvent = UnPeekLiveData<Boolean>()

    val downloadWorksEvent = UnPeekLiveData<WorksBean>()

    /**
     * MainActivity 滑动切换
     */
    val mainActivityCanChangeEvent = UnPeekLiveData<Boolean>()

    /**
     * MainSubFragment 滑动切换
     */
    val mainSubFragmentCanChangeEvent = UnPeekLiveData<Boolean>()

    private var mUserInfo: UserBean? = null

    val workUserLiveData = UnPeekLiveData<UserBean>()
    val publicWorksSucLiveData = UnPeekLiveData<Int>()
    val likeYourWorksMsgLiveData = UnPeekLiveData<Int>()
    val newFansMsgLiveData = UnPeekLiveData<Int>()

    val filterTagLiveData = UnPeekLiveData<Int>()

    val purchaseWorkEvent = UnPeekLiveData<WorksInfo>()

    val financeTelegramLiveData = UnPeekLiveData<SystemDict>()

    val isOriginalWorksScreenLiveData = UnPeekLiveData<Boolean>()

    var mVersionBean: AppVersionBean? = null


    //初始化
    fun initUser(): UserBean? {
        // Leaves mUserInfo null when no user has been stored.
        mUserInfo = MMKV.defaultMMKV().decodeParcelable(StrConstant.USER, UserBean::class.java)
        return mUserInfo
    }

    //保存
    fun saveUser(user: UserBean) {
        // Caches first, so observers of userBeanEvent that read user see the new value.
        mUserInfo = user
        userBeanEvent.value = true
        MMKV.defaultMMKV().encode(StrConstant.USER, user)
    }

    /**
     * Uses the cache, then the stored user (which is not cached here). If nothing is stored, the
     * !! throws and an empty user is created and saved, firing userBeanEvent.
     */
    val user: UserBean get() {
        if (mUserInfo != null) return mUserInfo!!
        try {
            return MMKV.defaultMMKV().decodeParcelable(StrConstant.USER, UserBean::class.java)!!
        } catch (e: Exception) {
            mUserInfo = UserBean.createEmptyUser()
            saveUser(mUserInfo!!)
        }

        return mUserInfo!!

    }

    fun ifLoginRun(getUser: (UserBean) -> Unit) {
        // With no stored user nothing runs. With id 0 the current activity, cast to BaseActivity,
        // shows login. Otherwise getUser receives the cached user.
        if (mUserInfo == null) initUser()
        if (mUserInfo == null) {

        } else {
            if (mUserInfo!!.id == 0L) {
                (getCurrentActivity() as BaseActivity<*, *>).showLogin()
            } else {
                getUser.invoke(mUserInfo!!)
            }
        }
    }

    /**
     * Unlike ifLoginRun, noLogin covers both a missing user and id 0.
     */
    fun ifLoginOrNot(getUser: (UserBean) -> Unit, noLogin: () -> Unit) {
        if (mUserInfo == null) initUser()
        if (mUserInfo == null) {
            noLogin()
        } else {
            if (mUserInfo!!.id == 0L) {
                noLogin()
            } else {
                getUser.invoke(mUserInfo!!)
            }
        }
    }

    fun saveWorkLabelID(workLabelId: Int) {
        MMKV.defaultMMKV().encode(StrConstant.TAG_FILTER_ID, workLabelId)
    }

    /**
     * Returns 0 when no label id has been saved.
     */
    fun getWorkLabelID() = MMKV.defaultMMKV().decodeInt(StrConstant.TAG_FILTER_ID)


    fun saveFinanceTelegramDict(systemDict: SystemDict) {
        // Stored as a Parcelable; financeTelegram reads back only its dictValue.
        MMKV.defaultMMKV().encode(StrConstant.FINANCE_TELEGRAM_DICT, systemDict)
    }

    /**
     * Null if saveFinanceTelegramDict has never been called.
     */
    val financeTelegram: String? get() {
        return MMKV.defaultMMKV().decodeParcelable(
            StrConstant.FINANCE_TELEGRAM_DICT,
            SystemDict::class.java
        )?.dictValue
    }

}
