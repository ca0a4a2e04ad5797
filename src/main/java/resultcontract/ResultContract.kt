/*
 * Names an activity result contract with both types erased to Any?.
 */
package resultcontract

typealias ResultContract = androidx.activity.result.contract.ActivityResultContract<Any?, Any?>
