/*
 * Wraps a work's info, its optional tag list and its author, and parcels them in that fixed order.
 * It also maps the work's status code to a display string resource.
 */
package com.garmemex.ml.tf.data.response

import android.os.Parcel
import android.os.Parcelable
import com.garmemex.ml.tf.R

data class WorksBean(
    val info: WorksInfo,
    val tags: List<Tag>?,
    val user: UserBean
) : Parcelable {
    /**
     * Reads info, then the tags presence flag, then the count and each tag, then user, mirroring
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        WorksInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else arrayListOf<Tag>().apply {
            // The count is read once, when the range is built, before any tag is read.
            for (i in 0 until parcel.readInt()) {
                add(Tag.CREATOR.createFromParcel(parcel))
            }
        },
        UserBean.CREATOR.createFromParcel(parcel),
    )

    /**
     * 正常状态
     */
    fun isNormal():Boolean{
        return info.status==1
    }

    fun statusStrId():Int{
        // Codes -1, -2, -3 and 2 each get their own string; any other code, 1 included, falls to
        // wait_system_agree.
        return when(info.status){
            -1->{
                R.string.status_works_uploading
            }
            -2->{
                R.string.status_works_fail
            }
            -3->{
                R.string.status_works_down
            }
            2->{
                R.string.work_processing
            }
            else->R.string.wait_system_agree
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        info.writeToParcel(parcel,flags)
        // Null tags write only a 0 flag; otherwise the flag 1, the size and each tag are written,
        // so two tags give 1, 2, tag, tag.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for(item in tags){
                item.writeToParcel(parcel,flags)
            }
        }
        user.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorksBean> {
        override fun createFromParcel(parcel: Parcel): WorksBean {
            return WorksBean(parcel)
        }

        override fun newArray(size: Int): Array<WorksBean?> {
            return arrayOfNulls(size)
        }
    }
}
