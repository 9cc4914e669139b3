/*
 * Describes one wallet transaction and makes it parcelable. The parcel holds values without names,
 * so writeToParcel and createFromParcel must keep exactly the same field order. Nullable numbers
 * are preceded by a 0/1 marker int, and the type enum travels as its name.
 */
package com.garmemex.ml.tf.data.response

import android.os.Parcel
import android.os.Parcelable
import com.garmemex.ml.tf.ui.viewmodel.WalletViewModel

data class TransactionBean(
    val createTime: String? = "",
    val participantId: Int? = 0,
    val userId: Int? = 0,
    val username: String? = "",
    val nickName: String? = "",
    val userType: String? = "",
    val transactionId: String? = "",
    val transactionType: String? = "",
    val transactionRole: String? = "",
    val payerAddress: String? = "",
    val payeeAddress: String? = "",
    val amount: Double? = 0.0,
    var extraInfo: String? = "",
    var type: WalletViewModel.TransactionType
) : Parcelable {
    /**
     * Returning 0 declares no special objects, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createTime)
        // A 0 marker means null and no value follows; 1 is followed by the value, so participantId
        // 42 writes 1 then 42.
        if (participantId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(participantId)
        }
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
        dest.writeString(username)
        dest.writeString(nickName)
        dest.writeString(userType)
        dest.writeString(transactionId)
        dest.writeString(transactionType)
        dest.writeString(transactionRole)
        dest.writeString(payerAddress)
        dest.writeString(payeeAddress)
        // Same marker scheme, with the value written as a double.
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        dest.writeString(extraInfo)
        // When read back, the name must match a TransactionType constant, or valueOf throws
        // IllegalArgumentException.
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<TransactionBean> {
        /**
         * Each marker readInt runs before its value is read, so every marker stays paired with the
         * value after it.
         */
        override fun createFromParcel(parcel: Parcel) = TransactionBean(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            WalletViewModel.TransactionType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<TransactionBean?> = arrayOfNulls(size)
    }
}
