/*
 * Binds banner pages that are either plain image URL strings or AdBean ads, loading each image
 * through loadDes with an optional key and iv. For string pages, the adapter-wide encrypted flag
 * decides whether the key is passed. For AdBean pages, the bean's own flags decide both key and
 * iv. Callers supply onClick, which runs on taps, and onFinish, which runs whenever the first ad
 * page is bound.
 */
package com.garmemex.ml.tf.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.ext.loadDes
import com.garmemex.ml.tf.data.response.AdBean
import com.garmemex.ml.tf.ui.activity.WebActivity
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

import me.hgj.mvvmhelper.ext.clickNoRepeat

class ImageBannerAdapter(
    mData: List<Any>,
    private val onClick: () -> Unit,
    private val onError: () -> Unit = {},
    private val onFinish: () -> Unit = {},
    private var encrypted: Boolean? =null,
    private var key:String? = "",
    private var iv:String? = "",
) : BannerAdapter<Any, ImageBannerAdapter.ImageHolder>(mData) {



    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        var view= BannerUtils.getView(parent,R.layout.banner_image)
        return ImageHolder(view!!)
    }

    override fun onBindView(
        holder: ImageHolder?,
        data: Any,
        position: Int,
        size: Int,
    ) {
        holder?.run {
            data.let {

                // Data of any other type gets no image and no click handler.
                when(it){
                    is String->{
                        // The key is passed only when encrypted is exactly true, so null or false
                        // loads without a key, while iv is passed unchanged in every case.
                        imageView.loadDes(it,if (encrypted==true) key else null,iv)
                        imageView.clickNoRepeat {
                            onClick()
                        }
                    }
                    is AdBean->{
                        // Unless the ad's encrypted flag is true, both key and iv are replaced by
                        // null.
                        imageView.loadDes(it.url,if ( it.encrypted==true) it.key else null,if ( it.encrypted==true) it.iv else null)
                        // This runs on each bind of position 0, not just the first one.
                        if (position==0){
                            onFinish()
                        }
                        // Taps on ads whose linkType is not WEB do nothing; for WEB ads, onClick
                        // runs before WebActivity opens the ad.
                        imageView.clickNoRepeat { _ ->
                            if (it.linkType=="WEB"){
                                onClick()
                                WebActivity.startAd(it)
                            }
                        }
                    }
                }
            }
        }

    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            imageView = view.findViewById(R.id.image)
        }
    }
}
