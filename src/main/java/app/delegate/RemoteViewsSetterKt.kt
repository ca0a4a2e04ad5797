/*
 * Top-level wrappers, each passing its arguments unchanged to the RemoteViews setter of the same
 * shape. Each records a call to the named method on the view with the given id, applied only when
 * the RemoteViews is applied to a real view.
 */
package app.delegate

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.drawable.Icon
import android.widget.RemoteViews

fun setBlendMode(rv: RemoteViews, i: Int, method: String, mode: BlendMode?) {
    rv.setBlendMode(i, method, mode)
}

fun setCharSequence(rv: RemoteViews, i: Int, method: String, i1: Int) {
    rv.setCharSequence(i, method, i1)
}


fun setCharSequenceAttr(rv: RemoteViews, i: Int, method: String, i1: Int) {
    rv.setCharSequenceAttr(i, method, i1)
}

/**
 * color is an ARGB int used as is.
 */
fun setColor(rv: RemoteViews, viewId: Int, methodName: String, color: Int) {
    rv.setColor(viewId, methodName, color)
}

fun setColorAttr(rv: RemoteViews, viewId: Int, methodName: String, attr: Int) {
    rv.setColorAttr(viewId, methodName, attr)
}

/**
 * notNight is used in light mode and night in dark mode.
 */
fun setColorInt(
    rv: RemoteViews,
    viewId: Int,
    methodName: String,
    notNight: Int,
    night: Int
) {
    rv.setColorInt(viewId, methodName, notNight, night)
}

/**
 * i1 is a color state list resource id, resolved when the views are applied.
 */
fun setColorStateListResource(rv: RemoteViews, i: Int, method: String, i1: Int) {
    rv.setColorStateList(i, method, i1)
}

fun setColorStateList(rv: RemoteViews, i: Int, method: String, list: ColorStateList?) {
    rv.setColorStateList(
        i,
        method,
        list
    )
}

/**
 * The first list is for light mode, the second for night mode.
 */
fun setColorStateListPair(rv: RemoteViews, i: Int, method: String, list: ColorStateList?, list1: ColorStateList?) {
    rv.setColorStateList(i, method, list, list1)
}

fun setColorStateListAttr(rv: RemoteViews, i: Int, method: String, i1: Int) {
    rv.setColorStateListAttr(i, method, i1)
}

/**
 * i1 is a TypedValue complex unit, such as dip, that f is given in.
 */
fun setFloatDimenWithUnit(rv: RemoteViews, i: Int, method: String, f: Float, i1: Int) {
    rv.setFloatDimen(i, method, f, i1)
}

fun setFloatDimenResource(rv: RemoteViews, i: Int, method: String, i1: Int) {
    rv.setFloatDimen(i, method, i1)
}

fun setFloatDimenAttr(rv: RemoteViews, i: Int, method: String, i1: Int) {
    rv.setFloatDimenAttr(i, method, i1)
}

/**
 * The first icon is for light mode, the second for night mode.
 */
fun setIconPair(rv: RemoteViews, i: Int, method: String, icon: Icon?, icon2: Icon?) {
    rv.setIcon(i, method, icon, icon2)
}

fun setIntDimenWithUnit(rv: RemoteViews, i: Int, method: String, f: Float, i1: Int) {
    rv.setIntDimen(i, method, f, i1)
}

/**
 * i1 is a dimension resource id, resolved to whole pixels when applied.
 */
fun setIntDimenResource(rv: RemoteViews, i: Int, method: String, i1: Int) {
    rv.setIntDimen(i, method, i1)
}

fun setIntDimenAttr(rv: RemoteViews, i: Int, method: String, i1: Int) {
    rv.setIntDimenAttr(i, method, i1)
}
