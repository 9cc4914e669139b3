/*
 * Gives RecyclerView adapters a LayoutInflater, built once from the constructor's Context, for
 * inflating item views.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<VH:RecyclerView.ViewHolder>(context: Context): RecyclerView.Adapter<VH>() {

    val inflater:LayoutInflater=LayoutInflater.from(context)

}
