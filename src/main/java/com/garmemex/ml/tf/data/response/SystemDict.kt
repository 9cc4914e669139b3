/*
 * Describes one dictionary entry, with its code, sort order, label, value, type, styling, status
 * and audit strings, and lets it travel through Android Parcels. Every property is nullable and
 * has a non-null default. writeToParcel and CREATOR.createFromParcel must agree on order. Strings
 * are written directly, while each nullable Int or Boolean is preceded by a 0/1 presence flag, so
 * null survives the round trip.
 */
package com.garmemex.ml.tf.data.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SystemDict(
    val createBy: String? = "",
    val createTime: String? = "",
    val updateBy: String? = "",
    val updateTime: String? = "",
    val remark: String? = "",
    val dictCode: Int? = 0,
    val dictSort: Int? = 0,
    val dictLabel: String? = "",
    val dictValue: String? = "",
    val dictType: String? = "",
    val cssClass: String? = "",
    val listClass: String? = "",
    val isDefault: String? = "",
    val status: String? = "",
    val default: Boolean? = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createBy)
        dest.writeString(createTime)
        dest.writeString(updateBy)
        dest.writeString(updateTime)
        dest.writeString(remark)
        // This is a presence flag: 0 means dictCode is null and no value follows, and 1 means the
        // next int is its value. For example, dictCode 7 writes 1 then 7, while null writes only
        // 0.
        dest.writeInt(
            if (dictCode == null)
                0
            else
                1
        )
        if (dictCode != null)
            dest.writeInt(dictCode)


        dest.writeInt(
            if (dictSort == null)
                0
            else
                1
        )
        if (dictSort != null)
            dest.writeInt(dictSort)
        dest.writeString(dictLabel)
        dest.writeString(dictValue)
        dest.writeString(dictType)
        dest.writeString(cssClass)
        dest.writeString(listClass)
        dest.writeString(isDefault)
        dest.writeString(status)
        // The Boolean uses the same flag and then stores itself as an int. True writes 1,1, false
        // writes 1,0, and null writes just 0.
        dest.writeInt(
            if (default == null)
                0
            else
                1
        )
        if (default != null)
            dest.writeInt(if (default) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<SystemDict> {
        override fun createFromParcel(parcel: Parcel): SystemDict {

            // Reads arguments in constructor order, matching writeToParcel. Inside each if, the
            // flag is read before the value because the condition is evaluated first. A 0 flag
            // therefore consumes exactly one int and yields null.
            return SystemDict(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SystemDict?> {
            return arrayOfNulls(size)
        }
    }

}
