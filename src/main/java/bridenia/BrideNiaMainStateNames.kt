package bridenia

import map.model.RouteSmallModel

/** The combiner's form (app.mocklocation.CombineLambda, variant 2): the saved routes of a list. */
fun BrideNiaMainState(routes: List<*>) = BrideNiaMainState(routes.filterIsInstance<RouteSmallModel>())
