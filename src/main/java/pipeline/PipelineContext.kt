package pipeline

import kotlinx.coroutines.CoroutineScope

interface PipelineContext<TSubject : Any, TContext : Any> : CoroutineScope {
    val context: TContext
    var subject: TSubject
    suspend fun proceed(): TSubject
    suspend fun proceedWith(subject: TSubject): TSubject
}
