package app.allocation.process

/** Predicate: true when audit response indicates parent state is active (1 or TRUE). */
internal class ActiveStateCheck(private val state: AuditResponse) : () -> Boolean {
    /**
     * Any Number truncating to 1 counts, e.g. 1.9; null and other types give false.
     */
    override fun invoke(): Boolean = when (val s = state.isParentInit) {
        is Number -> s.toInt() == 1
        is Boolean -> s
        else -> false
    }
}
