/*
 * Carries a user between screens as a hand-written Parcelable. writeToParcel and createFromParcel
 * must list the fields in the same order. isFocus is not a constructor parameter, so it is written
 * last as 1 or 0 and restored after construction. Code outside the class can only flip isFocus or
 * set it through setFocus.
 */
package com.garmemex.ml.tf.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户, id 0 = 未登录
 */
class UserBean(
    val id: Long = 0L,
    var nickName: String? = null,
    val avatar: String? = null,
    var avatarPath: String? = null,//本地头像
    val encrypted: Boolean? = null,
    val key: String? = null,
    val iv: String? = null,
    val followCount: Int? = null,
    val fansCount: Int? = null,
    val likeCount: Int? = null,
    val artifactCount: Int? = null,
    val access_token: String? = null
) : Parcelable {

    /**
     * Only the two setFocus overloads change it.
     */
    var isFocus: Boolean = false
        private set

    fun setFocus() {
        // Flips the state, so false becomes true and true becomes false.
        isFocus = !isFocus
    }

    fun setFocus(focus: Boolean) {
        isFocus = focus
    }

    override fun describeContents(): Int {
        // 0 because the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(nickName)
        dest.writeString(avatar)
        dest.writeString(avatarPath)
        // writeValue keeps a null Boolean or Int as null, which writeInt or writeBoolean could
        // not.
        dest.writeValue(encrypted)
        dest.writeString(key)
        dest.writeString(iv)
        dest.writeValue(followCount)
        dest.writeValue(fansCount)
        dest.writeValue(likeCount)
        dest.writeValue(artifactCount)
        dest.writeString(access_token)
        dest.writeInt(if (isFocus) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserBean> {
        /**
         * Every field at its default, so id is 0.
         */
        fun createEmptyUser() = UserBean()

        override fun createFromParcel(parcel: Parcel): UserBean {
            // Reads in write order; nullable values were written with writeValue.
            val loader = UserBean::class.java.classLoader
            return UserBean(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Boolean?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readString()
            ).apply { setFocus(parcel.readInt() == 1) }
        }

        override fun newArray(size: Int): Array<UserBean?> {
            return arrayOfNulls(size)
        }
    }
}
