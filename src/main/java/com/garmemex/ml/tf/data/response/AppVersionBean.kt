/*
 * Holds app version details and passes them between Android components as a Parcelable.
 * writeToParcel writes the five strings in declaration order, and Creator.createFromParcel reads
 * them back in that same order, so both must change together.
 */
package com.garmemex.ml.tf.data.response

import android.os.Parcel
import android.os.Parcelable

data class AppVersionBean(
    var versionNo: String,
    val updateContent: String,
    val isUpdate: String,
    val landingPage: String,
    val downloadApk: String
) : Parcelable{

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(versionNo)
        dest.writeString(updateContent)
        dest.writeString(isUpdate)
        dest.writeString(landingPage)
        dest.writeString(downloadApk)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppVersionBean> = Creator()
    }

    class Creator : Parcelable.Creator<AppVersionBean> {
        override fun createFromParcel(parcel: Parcel): AppVersionBean {
            // Each read uses !!, so a null string in any slot throws instead of building a bean.
            // isUpdate stays a string and is not parsed.
            return AppVersionBean(
                versionNo = parcel.readString()!!,
                updateContent = parcel.readString()!!,
                isUpdate = parcel.readString()!!,
                landingPage = parcel.readString()!!,
                downloadApk = parcel.readString()!!
                )
        }

        override fun newArray(size: Int): Array<AppVersionBean?> {
            return arrayOfNulls(size)
        }
    }
}
