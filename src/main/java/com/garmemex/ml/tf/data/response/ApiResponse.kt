/*
 * Holds a response payload with a code and two message fields, where msg() prefers msg over
 * message.
 */
package com.garmemex.ml.tf.data.response

data class ApiResponse<T>(
    var data: T,
    var code: Int = -1,
    var msg: String = "",
    var message: String = ""
) {
    fun msg(): String {
        return try {
            msg.ifBlank {
                message
            }
        } catch (e: Exception) {
            message.ifBlank {
                ""
            }
        }
    }
}
