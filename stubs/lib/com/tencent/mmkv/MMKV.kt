package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

// Stand-in for MMKV (its native store cannot load on the JVM): each MMKV id is one SharedPreferences
// file of the app, so values survive a restart; a Parcelable is kept as Base64 of its marshalled Parcel.
class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String?) = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Int) = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Long) = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: Parcelable): Boolean {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return encode(key, Base64.encodeToString(bytes, Base64.NO_WRAP))
    }

    fun putBoolean(key: String, value: Boolean): MMKV {
        prefs.edit().putBoolean(key, value).commit()
        return this
    }

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    /**
     * A key written as another type, such as a Long read here as an Int, throws ClassCastException
     * in this stub, as SharedPreferences does, while MMKV itself returns a value without throwing.
     */
    fun decodeInt(key: String) = prefs.getInt(key, 0)

    fun decodeLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)

    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = Base64.decode(prefs.getString(key, null) ?: return null, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    companion object {
        private lateinit var appContext: Context

        fun initialize(context: Context) {
            appContext = context.applicationContext
        }

        fun defaultMMKV() = mmkvWithID("mmkv.default")

        fun mmkvWithID(mmapID: String) = MMKV(appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE))
    }
}
