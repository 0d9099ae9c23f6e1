package pipeline

import kotlinx.coroutines.CoroutineScope

/**
 * A running chain of interceptors over [subject], with [context] beside it.
 */
interface PipelineContext<TSubject : Any, TContext : Any> : CoroutineScope {
    val context: TContext
    var subject: TSubject

    suspend fun proceed(): TSubject

    suspend fun proceedWith(subject: TSubject): TSubject
}
