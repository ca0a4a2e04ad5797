package app.editor

// The route editor's screens and optimisation states. The screens that hold a stop's position and
// the optimised route are Java-visible classes in package `state`, whose names the editor's
// click handlers use.

/** What the route editor shows: its stops ([InitialScreen]), the address search or the map picker. */
interface Screen {
    companion object {
        val Hidden get() = InitialScreen
    }
}

object InitialScreen : Screen

typealias ItineraryError = state.OptimizationState

/** The stops have no optimised route. */
object NotOptimized : ItineraryError

/** The stops are optimised; the optimised route is hidden. */
object AlreadyOptimized : ItineraryError

/** The stops are too far apart (5,500 km or more) to be optimised. */
object RouteTooLongError : ItineraryError

/** The stops are optimised and the optimised route shows. */
typealias OptimizedWithSummary = state.OptimizationDone

typealias OptimizedRoute = optimise.RouteOptimised
