/*
 * Turns a bitmap into a centered circle as wide as its shorter side and draws a colored ring on
 * it, as a Coil transformation. The circle is painted first, then the source is blended in with
 * SRC_IN so only pixels inside the circle are kept, and the ring is drawn last so it is not
 * clipped.
 */
package me.hgj.mvvmhelper.coil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil.size.Size
import coil.transform.Transformation

class CircleBorderTransformation(private val borderSize: Int = 0, private val borderColor: Int = Color.YELLOW) :
    Transformation {
    /**
     * Both constructor values are part of the key, so Coil caches each size and color pairing
     * separately.
     */
    override val cacheKey: String =
        "${javaClass.name}-$borderSize-$borderColor"

    /**
     * Example: a 100x80 input gives minSize 80 and radius 40; with borderSize 4 the clip circle
     * has radius 36 and the source is drawn at x 40-50=-10, y 0, so it stays centered.
     */
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
        // 设置边框画笔
        val paintBorder = Paint().apply {
            color = borderColor//边框颜色
            style = Paint.Style.STROKE//画笔画出来的是空心
            strokeWidth = borderSize.toFloat()//边框厚度
            isAntiAlias = true//抗锯齿
            isFilterBitmap = true//过滤不规则的图形边缘
        }
        // 获取图片的宽高中的最小值
        val minSize = Math.min(input.width, input.height)
        // 计算绘制时的半径
        val radius = minSize / 2f

        //创建一张空白的bitmap
        val output = Bitmap.createBitmap(minSize, minSize, input.config)
        //创建一个canvas
        val canvas = Canvas(output)

        // 在canvas上绘制一个圆形区域
        canvas.drawCircle(radius, radius, (radius) - borderSize.toFloat() , paint)

        // 利用SRC_IN取bitmap和圆重叠的部分
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // 居中绘制原图,根据新图片的大小计算出偏移量
        canvas.drawBitmap(input, (radius - input.width / 2f), radius - input.height / 2f, paint)

        // 绘制边框
        canvas.drawCircle(radius, radius, (radius) - borderSize.toFloat() , paintBorder)
        return output
    }

    override fun equals(other: Any?) = other is CircleBorderTransformation &&
        other.borderSize == borderSize && other.borderColor == borderColor

    /**
     * Every instance returns the same hash, which stays consistent with equals; equals tells
     * instances apart by border size and color.
     */
    override fun hashCode() = javaClass.hashCode()
}
