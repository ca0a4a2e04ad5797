/*
 * Serves as one function class for many single-argument lambdas, with the constructor index
 * choosing the behaviour. Each call casts its argument to the type its branch expects, so an
 * argument of another type throws ClassCastException. Many branches only do that cast and return
 * Unit or false. Others read a field, build a view or state object, or clean up a view's tag. Any
 * index without its own branch falls to the LatLng case at the end.
 */
package app.main

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptionsBuilder
import com.zalnorio.fakegps.features.common.data.model.Location
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import f9.c0_2
import f9.m0_2
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import model.OptionModel
import model.RecordModel
import web.PolicyWebViewClient

// Shared implementation of several single-argument lambdas, selected by [delegate].
class MainScreenLambda(private val delegate: Int) : (Any?) -> Any? {
    /**
     * The branch is fixed by delegate for the whole life of the instance, while p1 changes from
     * call to call.
     */
    override fun invoke(p1: Any?): Any? = when (delegate) {
        0 -> {
            (p1 as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        1 -> {
            (p1 as NavOptionsBuilder).popUpTo(0)
            Unit
        }
        2 -> {
            p1 as String
            Unit
        }
        // Branches 3, 6 and 7 act as key selectors over models; branch 6 throws if id is null.
        3 -> (p1 as OptionModel).key
        4 -> {
            p1 as CameraPositionState
            Unit
        }
        5 -> {
            p1 as b9.a_2
            false
        }
        6 -> (p1 as RecordModel).id!!
        7 -> (p1 as RecordModel).type
        // nextInt(2147418112) yields 0 to 2147418111, so the result falls between 65536 and
        // 2147483647 and never overflows.
        8 -> Random.nextInt(2147418112) + 65536
        9 -> p1 == null
        10 -> {
            java.util.Objects.requireNonNull(p1)
            throw NullPointerException()
        }
        // Example: "" and " " become two spaces, a blank string of two or more characters stays as
        // it is, and "ab" becomes "  ab".
        11 -> {
            var text = p1 as String
            if (text.isBlank()) {
                if (text.length < 2) {
                    text = "  "
                }
            } else {
                text = "  " + text
            }
            text
        }
        12 -> {
            val webView = WebView(p1 as Context)
            // The two -1 values are MATCH_PARENT for width and height.
            webView.layoutParams = ViewGroup.LayoutParams(
                -1,
                -1,
            )
            webView.webViewClient = WebViewClient()
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = PolicyWebViewClient()
            webView.loadUrl("https://policy.example/privacy_policy/Change_Location.html")
            webView
        }
        13 -> {
            (p1 as WebView).loadUrl("https://policy.example/privacy_policy/Change_Location.html")
            Unit
        }
        // The safe cast returns null when the context element is not of that type.
        14 -> (p1 as CoroutineContext.Element) as? W9.x_2
        15 -> {
            p1 as Location
            Unit
        }
        16 -> {
            p1 as CameraPositionState
            Unit
        }
        17 -> CameraPositionState(p1 as CameraPosition)
        18 -> {
            p1 as K6.e_2
            Unit
        }
        19 -> {
            p1 as I6.h_2
            Unit
        }
        20 -> {
            // Releases the callbacks and lifecycle attached to the map view's tag.
            val view = p1 as I6.h_2
            val tag = view.tag as c0_2
            view.context.unregisterComponentCallbacks(tag.a)
            val observer = tag.b
            // Lifecycle states are ordered, so this holds only from CREATED onward; a view still
            // INITIALIZED, or already DESTROYED, skips the transition.
            if ((observer.c as Lifecycle.State) > Lifecycle.State.INITIALIZED) {
                observer.b(Lifecycle.State.DESTROYED)
            }
            // Clearing the tag lets a later call see no attached c0_2, and the cast above would
            // then fail.
            view.tag = null
            Unit
        }
        21 -> {
            p1 as K6.k
            false
        }
        22 -> {
            p1 as K6.k
            Unit
        }
        23 -> {
            p1 as K6.k
            false
        }
        24 -> {
            p1 as K6.k
            Unit
        }
        25 -> {
            p1 as K6.k
            Unit
        }
        26 -> {
            p1 as K6.k
            Unit
        }
        27 -> {
            p1 as K6.k
            Unit
        }
        28 -> {
            p1 as K6.k
            Unit
        }
        else -> m0_2(p1 as LatLng)
    }
}
