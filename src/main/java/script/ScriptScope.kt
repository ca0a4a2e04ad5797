package script

/** The measurement script engine's evaluation scope: the evaluator that computes argument values. */
class ScriptScope(@JvmField val evaluator: Any?)
