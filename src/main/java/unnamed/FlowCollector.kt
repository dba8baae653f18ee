package unnamed

/** Receives the values a flow emits. */
interface FlowCollector<in T> {
    suspend fun emit(value: T)
}
