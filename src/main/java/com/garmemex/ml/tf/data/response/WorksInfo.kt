/*
 * Holds one work from a response and lets it pass between Android components as a Parcelable.
 * Computed properties derive display values from the raw fields: the date part of the creation
 * time, the type checks, the like state and whether payment is still needed. setLike changes
 * isMyLike and likeCounts together so they stay in step. writeToParcel and the private Parcel
 * constructor must list fields in the same order, and each nullable Boolean or Double is preceded
 * by a 0/1 presence flag.
 */
package com.garmemex.ml.tf.data.response

import android.os.Parcel
import android.os.Parcelable
import com.garmemex.ml.tf.app.ext.AppLiveData

/**
 * 作品
 */
data class WorksInfo(
    val artifactDescription: String?,
    val artifactTitle: String?,
    val artifactType: String,//IMAGE VIDEO
    val createdAt: String?,
    val createdLocation: String?,
    val artifactId: String,
    var likeCounts: Int,
    val playTimes: Int,
    val status: Int,
    val userId: Long,
    val key: String?, //加密key
    val iv: String?, //IV
    val encrypted: Boolean?,
    val coverPath: String?,//封面
    var imagePaths: ArrayList<String>?,
    var isMyLike: Int,  //1 0//喜欢
    var videoPath: String?,
    var videoDownload: String?,
    var charge: Boolean?,
    var price: Double?, //金额
    var purchased: Boolean?//是否已购买
) : Parcelable {

    val description: String
        get() = artifactDescription ?: ""

    val createDate: String
        get() {
            if (createdAt.isNullOrBlank()) {
                return ""
            }
            if (!createdAt.contains("T")) {
                return createdAt
            }
            // Keeps only the text before the first T, so xTy yields x; a value starting with T
            // yields an empty string.
            val split: List<String> = createdAt.split("T")
            return split[0]
        }

    /**
     * Flips the like state, then moves the count to match: a liked work with 5 likes becomes
     * unliked with 4, and an unliked one with 5 becomes liked with 6.
     */
    fun setLike() {
        isMyLike = if (isLiked) 0 else 1
        if (isLiked) {
            likeCounts++
        } else {
            likeCounts--
        }
    }

    val videoPathUrl: String get() {
        return "https://api.video-host.example/melon-video/artifacts/v1/m3u8?id=$artifactId"
    }

    /**
     * Exact, case-sensitive match on artifactType; any other value makes both isVideo and isImage
     * false.
     */
    val isVideo: Boolean get() {
        return artifactType == "VIDEO"
    }

    val isImage: Boolean get() {
        return artifactType == "IMAGE"
    }

    val isLiked: Boolean get() {
        return isMyLike == 1
    }

    /**
     * True only when charge is true, purchased is explicitly false and userId differs from
     * AppLiveData.user.id; a null charge or null purchased gives false.
     */
    val isRequireCharge: Boolean get() {
        return charge == true && purchased == false && AppLiveData.user.id != userId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(artifactDescription)
        dest.writeString(artifactTitle)
        dest.writeString(artifactType)
        dest.writeString(createdAt)
        dest.writeString(createdLocation)
        dest.writeString(artifactId)
        dest.writeInt(likeCounts)
        dest.writeInt(playTimes)
        dest.writeInt(status)
        dest.writeLong(userId)
        dest.writeString(key)
        dest.writeString(iv)
        // Writes presence flag 0 for null, or 1 followed by the value as 1 or 0; the constructor
        // reads the same pattern back.
        if (encrypted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (encrypted) 1 else 0)
        }
        dest.writeString(coverPath)
        // A null list is written so that createStringArrayList reads it back as null.
        dest.writeStringList(imagePaths)
        dest.writeInt(isMyLike)
        dest.writeString(videoPath)
        dest.writeString(videoDownload)
        if (charge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (charge == true) 1 else 0)
        }

        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price ?: 0.0)
        }

        if (purchased == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (purchased == true) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorksInfo> {
            override fun createFromParcel(parcel: Parcel): WorksInfo {
                return WorksInfo(parcel)
            }

            override fun newArray(size: Int): Array<WorksInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes; artifactType and artifactId use !!, so a
     * null there throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }
}
