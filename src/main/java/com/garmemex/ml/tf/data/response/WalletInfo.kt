/*
 * Carries one wallet record and lets Android pass it between components by flattening it into a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order. The
 * nullable Int and Double each get a 0/1 presence flag ahead of their value.
 */
package com.garmemex.ml.tf.data.response

import android.os.Parcel
import android.os.Parcelable

data class WalletInfo(
    val createBy: String?="",
    val createTime: String?="",
    val updateBy: String?="",
    val updateTime: String?="",
    val remark: String?="",
    val accountId: String?="",
    val paymentAddress: String?="",
    val status: String?="",
    val timezone: String?="",
    val userId: Int?=0,
    val balance: Double?=0.0
):Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
        parcel.writeString(remark)
        parcel.writeString(accountId)
        parcel.writeString(paymentAddress)
        parcel.writeString(status)
        parcel.writeString(timezone)
        // A 0 flag marks null and nothing follows it; a 1 flag is followed by the value, so userId
        // 7 is written as 1 then 7.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId!!)
        }
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance!!)
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletInfo> {
        override fun createFromParcel(parcel: Parcel): WalletInfo {
            return WalletInfo(parcel)
        }

        override fun newArray(size: Int): Array<WalletInfo?> {
            return arrayOfNulls(size)
        }
    }
}
