package www.linwg.org.lib

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// Stand-in for LCardView: a card-like FrameLayout whose children are clipped to its (rounded) background.
class LCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        clipToOutline = true
    }
}
