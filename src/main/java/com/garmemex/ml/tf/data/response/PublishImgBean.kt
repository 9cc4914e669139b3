/*
 * Holds a single nullable LocalMedia entry from the picture library.
 */
package com.garmemex.ml.tf.data.response

import com.luck.picture.lib.entity.LocalMedia

class PublishImgBean {
    var media :LocalMedia? = null
}
