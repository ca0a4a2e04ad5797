package l2

import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionStartActivity
import app.ui.panel.WidgetKeys
import com.zalnorio.fakegps.features.main.presentation.MainActivity

/** Opens MainActivity with [parameters] as its extras (Glance's `actionStartActivity<MainActivity>`). */
fun g_2(parameters: ActionParameters): Action = actionStartActivity<MainActivity>(parameters)

/** The deep link's parameter: the route MainActivity opens, under [WidgetKeys.DESTINATION_KEY]. */
fun d_2(route: String): ActionParameters.Pair<String> = ActionParameters.Key<String>(WidgetKeys.DESTINATION_KEY).to(route)
