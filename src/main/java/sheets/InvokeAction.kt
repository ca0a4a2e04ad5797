package sheets

/** A remembered `{ action() }` callback (the Int is the tag of the merged lambda class). */
class InvokeAction(private val action: () -> Unit, private val id: Int) : () -> Unit {
    override fun invoke() = action()
}
