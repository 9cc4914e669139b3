/*
 * Splits a comment list into pages of five and reveals pages as page grows.
 */
package com.garmemex.ml.tf.data.response

class WorksCommentListBean {

    var list = arrayListOf<WorksCommentListBean>()

    var countPage = 0

    var page =0
    fun subList(list: ArrayList<WorksCommentListBean>){
        if (list.isNotEmpty()){
            this.list = list
            // Rounds up, so 12 items give 2 + 1 = 3 pages; an empty list leaves everything
            // unchanged.
            countPage = (list.size/5)+if (list.size%5>0) 1 else 0
        }
    }

    val currentList: List<WorksCommentListBean> get() {
        return if (countPage>0&&page>0){
            // With page 2 of 3, the first 10 are shown.
            if (countPage==page) this.list else
            this.list.subList(0, page*5)
        }else{
            arrayListOf()
        }
    }

}
