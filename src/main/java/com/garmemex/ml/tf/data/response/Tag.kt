/*
 * Carries a tag's owner id, tag id and name, and lets it pass through an Android Parcel by writing
 * the three strings and reading them back in the same order.
 */
package com.garmemex.ml.tf.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Tag 数据类，用于表示一个标签。
 *
 * @property artifactId 所属对象的id
 * @property tagId 标签id
 * @property tagName 标签名称
 */
data class Tag(val artifactId: String, val tagId: String, val tagName: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(artifactId)
        dest.writeString(tagId)
        dest.writeString(tagName)
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        /**
         * Reads in the order writeToParcel wrote; a null string in the parcel makes the !!
         * assertions throw a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = Tag(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }
}
