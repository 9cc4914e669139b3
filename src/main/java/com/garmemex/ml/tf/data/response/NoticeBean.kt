/*
 * Holds a notice's ID, type, title, content, and creator and update fields, and moves them across
 * Android Parcels. The parcel constructor and writeToParcel must keep the same field order.
 * CREATOR is the entry point the framework uses to rebuild instances from a parcel.
 */
package com.garmemex.ml.tf.data.response

import android.os.Parcel
import android.os.Parcelable

class NoticeBean() : Parcelable{
    var noticeType :String = "ALL"//通知类型
    var noticeTitle :String = ""//标题
    var noticeContent :String = ""//公告内容
    var createBy :String = ""
    var createTime :String = ""
    var updateBy :String = ""
    var noticeID : Int = 0//id
    /**
     * Reads fields in exactly the order writeToParcel writes them. A null string falls back to the
     * same default the field starts with, so noticeType becomes "ALL" and the rest become empty.
     */
    constructor(parcel: Parcel) : this() {
        noticeID = parcel.readInt()
        noticeType = parcel.readString() ?:"ALL"
        noticeTitle = parcel.readString() ?:""
        noticeContent = parcel.readString() ?: ""
        createBy = parcel.readString() ?:""
        createTime = parcel.readString() ?:""
        updateBy = parcel.readString() ?:""
    }

    /**
     * Writes the ID first as an int, then six strings. Reordering these writes without changing
     * the constructor would shift every field read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(noticeID)
        parcel.writeString(noticeType)
        parcel.writeString(noticeTitle)
        parcel.writeString(noticeContent)
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeString(updateBy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeBean> {
        override fun createFromParcel(parcel: Parcel): NoticeBean {
            return NoticeBean(parcel)
        }

        override fun newArray(size: Int): Array<NoticeBean?> {
            return arrayOfNulls(size)
        }
    }


}
