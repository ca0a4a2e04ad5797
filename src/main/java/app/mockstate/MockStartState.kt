package app.mockstate

import app.location.LocationServiceData
import map.model.MockType

/** Whether a mock may start, from its saved preferences, its mode and the app's flag. */
interface MockStartState

object MockDisabled : MockStartState

object NoInternet : MockStartState

data class MockReady(val request: MockRequest) : MockStartState

data class MockRequest(val mockType: MockType, val data: LocationServiceData)
