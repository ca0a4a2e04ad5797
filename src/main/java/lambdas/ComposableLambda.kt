package lambdas

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
