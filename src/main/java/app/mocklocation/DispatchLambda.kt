/*
 * Saves the given mock location as the last one via the preferences repository.
 */
package app.mocklocation

import map.model.MockLocation

class DispatchLambda(private val viewModel: MockLocationViewModel, private val route: MockLocation) {

    suspend operator fun invoke() {
        viewModel.preferencesRepo.saveLastMockLocation(route)
    }
}
