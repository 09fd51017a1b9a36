// Stands in for the CurvedBottomNavigation library's bottom bar: a row of items (icon over title);
// the item of the NavController's current destination is drawn in the opaque form of the colours.
package com.qamar.curvedbottomnaviagtion

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController

class CurvedBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    class Model(val id: Int, val title: String, val icon: Int)

    private val models = mutableListOf<Model>()
    private var onClickMenu: ((Model) -> Unit)? = null
    private var selectedId = NO_ID
    private var iconColor = DEFAULT_COLOR
    private var titleColor = DEFAULT_COLOR

    init {
        orientation = HORIZONTAL
        minimumHeight = dp(56)
    }

    fun add(model: Model) {
        models.add(model)
        val icon = ImageView(context).apply {
            setImageResource(model.icon)
            layoutParams = LayoutParams(dp(24), dp(24))
        }
        val title = TextView(context).apply {
            text = model.title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            gravity = Gravity.CENTER
        }
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            setPadding(0, dp(8), 0, dp(8))
            addView(icon)
            addView(title)
            setOnClickListener { onClickMenu?.invoke(model) }
        }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        paint()
    }

    fun setOnClickMenuListener(listener: (Model) -> Unit) {
        onClickMenu = listener
    }

    fun setupNavController(navController: NavController) {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            selectedId = destination.id
            paint()
        }
    }

    fun setBackgroundBottomColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setIconColor(color: Int) {
        iconColor = color
        paint()
    }

    fun setTitleColor(color: Int) {
        titleColor = color
        paint()
    }

    private fun paint() {
        models.forEachIndexed { index, model ->
            val item = getChildAt(index) as LinearLayout
            item.isSelected = model.id == selectedId
            (item.getChildAt(0) as ImageView).setColorFilter(colorFor(iconColor, item.isSelected))
            (item.getChildAt(1) as TextView).setTextColor(colorFor(titleColor, item.isSelected))
        }
    }

    private fun colorFor(color: Int, selected: Boolean) = if (selected) color or OPAQUE else color

    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics)
            .toInt()

    private companion object {
        const val OPAQUE = 0xFF000000.toInt()
        const val DEFAULT_COLOR = 0x4D000000
    }
}
