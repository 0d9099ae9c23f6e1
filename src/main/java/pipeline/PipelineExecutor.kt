/*
 * Suspending call that takes an initial subject and returns one.
 */
package pipeline

interface PipelineExecutor<TSubject : Any> {
    suspend fun execute(initial: TSubject): TSubject
}
