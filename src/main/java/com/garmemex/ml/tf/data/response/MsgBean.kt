package com.garmemex.ml.tf.data.response

class MsgBean {
    // Sets the item type and returns this bean for chaining
    fun setType(type: Int):MsgBean{
        this.itemType = type
        return this
    }
    var itemType = 0
    /**
     * Kept apart from itemType; setType() writes itemType and never this field.
     */
    var type = 0

    var title = ""

    var content = ""

    var isShowPoint: Boolean = true

    var versionBean: AppVersionBean? = null
}
