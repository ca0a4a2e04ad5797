/*
 * Increments the mock-location counter only when the version code is 6 or higher, then clears the
 * first-mock-location flag.
 */
package app.location.sim

suspend fun firstLaunchCheckCoroutine(
    currentVersionCode: Long,
    owner: MockLocationController,
) {
    if (currentVersionCode >= 6) {
        owner.preferencesRepo.incrementMockLocationCounter()
    }
    owner.preferencesRepo.setBooleanPref("pref_first_mock_location", false)
}
