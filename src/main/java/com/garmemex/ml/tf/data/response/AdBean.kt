/*
 * Holds one ad entry and passes it between Android components as a Parcelable. writeToParcel
 * writes the strings and the encrypted flag in a fixed order, and Creator.createFromParcel reads
 * them back in that same order, so adding or moving a field means changing both.
 */
package com.garmemex.ml.tf.data.response

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class AdBean(
    val contentType: String,
    val path: String,
    val link: String,
    val linkType: String,
    val title: String,
    val url: String,
    val key: String?,
    val iv: String?,
    val encrypted: Boolean?
) : Parcelable{

    /**
     * Builds an entry from a link alone: the other strings are empty and key, iv and encrypted are
     * null, so isVideo and isImage both return false.
     */
    constructor(link: String) : this("","",link,"","","",null,null,null)

    override fun describeContents(): Int {
        return 0;
    }

    fun isVideo(): Boolean {
        // Case-insensitive substring match, so a contentType of "Video/mp4" counts, and one naming
        // both image and video makes both checks true.
        return contentType.toLowerCase(Locale.ROOT)
            .contains("VIDEO".toLowerCase(Locale.ROOT))
    }

    fun isImage(): Boolean {
        return contentType.toLowerCase(Locale.ROOT)
            .contains("IMAGE".toLowerCase(Locale.ROOT))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentType)
        dest.writeString(path)
        dest.writeString(link)
        dest.writeString(linkType)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(key)
        dest.writeString(iv)
        // nullable Boolean: presence flag, then the value if present
        if (encrypted == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (encrypted) 1 else 0)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdBean> = Creator()
    }

    class Creator : Parcelable.Creator<AdBean> {
        override fun createFromParcel(parcel: Parcel): AdBean {
            return AdBean(
                contentType = parcel.readString()!!,
                path = parcel.readString()!!,
                link = parcel.readString()!!,
                linkType = parcel.readString()!!,
                title = parcel.readString()!!,
                url = parcel.readString()!!,
                key = parcel.readString(),
                iv = parcel.readString(),
                encrypted = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
        }

        override fun newArray(size: Int): Array<AdBean?> {
            return arrayOfNulls(size)
        }
    }
}
