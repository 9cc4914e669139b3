/*
 * Compound view that inflates a label beside an image and flips a checked state on every click.
 * The isChecked setter keeps the image's selected state and the label color in step.
 */
package com.garmemex.ml.tf.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.garmemex.ml.tf.R

class AppRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val radioButton: AppCompatImageView
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_radio_button, this, true)

        textView = findViewById(R.id.textView)
        radioButton = findViewById(R.id.radioButton)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AppRadioButton)
            // Without attrs the text stays as the layout sets it.
            val radioText = typedArray.getString(R.styleable.AppRadioButton_radioText)
            // If attrs are present but radioText is unset, getString returns null and the label is
            // cleared.
            textView.text = radioText
            typedArray.recycle()
        }

        // Each click flips the state, so a second click unchecks it, and nothing here unchecks
        // sibling buttons.
        setOnClickListener {
            toggle()
        }
    }

    /**
     * The initializer sets the field without running the setter, so the label keeps its layout
     * color until isChecked is first assigned.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            radioButton.isSelected = value
            updateView()
        }

    private fun toggle() {
        isChecked = !isChecked
    }

    private fun updateView() {
        if (isChecked) {
            textView.setTextColor(ContextCompat.getColor(context,R.color.pinkPrimary))
        } else{
            textView.setTextColor(ContextCompat.getColor(context,R.color.c_86))
        }
    }
    fun setText(text: String) {
        textView.text = text
    }
}
