/*
 * Carries a work label's id, name and status, and parcels them as an int, a string and an int, in
 * that order.
 */
package com.garmemex.ml.tf.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 作品标签
 */
data class WorksLabelBean(val id: Int, val name: String, val status: Int) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(status)
    }

    /**
     * The companion object itself is the CREATOR and reads fields in write order; a null name
     * throws at the !!.
     */
    companion object  CREATOR: Parcelable.Creator<WorksLabelBean> {
        override fun createFromParcel(parcel: Parcel): WorksLabelBean {
            return WorksLabelBean(parcel.readInt(), parcel.readString()!!,parcel.readInt())
        }

        override fun newArray(size: Int): Array<WorksLabelBean?> {
            return arrayOfNulls(size)
        }
    }
}
