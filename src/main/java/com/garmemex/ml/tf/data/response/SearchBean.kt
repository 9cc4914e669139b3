/*
 * Groups a nullable WorksBean with a nullable list of UserBean results.
 */
package com.garmemex.ml.tf.data.response

import java.util.ArrayList

class SearchBean {
    var worksBean :WorksBean? = null
    var userList :  ArrayList<UserBean>? = null
}
