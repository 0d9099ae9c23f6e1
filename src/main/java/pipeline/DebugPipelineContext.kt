/*
 * Runs a list of interceptors over one subject in order, where each may replace the subject and
 * call proceed to run the rest itself. A shared index points at the next interceptor, and -1 marks
 * the run as finished.
 */
package pipeline

import kotlin.coroutines.CoroutineContext

internal class DebugPipelineContext<TSubject : Any, TContext : Any>(
    override val context: TContext,
    private val interceptors: List<suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit>,
    subject: TSubject,
    override val coroutineContext: CoroutineContext
) : PipelineContext<TSubject, TContext>, PipelineExecutor<TSubject> {
    override var subject: TSubject = subject
    private var index = 0

    override suspend fun proceed(): TSubject = when {
        index < 0 -> subject
        index >= interceptors.size -> {
            index = -1
            subject
        }
        else -> proceedLoop()
    }

    private suspend fun proceedLoop(): TSubject {
        while (true) {
            when (val index = index) {
                -1 -> return subject
                else -> {
                    if (index >= interceptors.size) {
                        this.index = -1
                        return subject
                    }
                    val interceptor = interceptors[index]

                    // The index moves on before the call, so a nested proceed from this
                    // interceptor starts at the next one instead of rerunning it.
                    this.index = index + 1
                    interceptor(this, subject)
                }
            }
        }
    }

    override suspend fun proceedWith(subject: TSubject): TSubject {
        this.subject = subject
        return proceed()
    }

    override suspend fun execute(initial: TSubject): TSubject {
        // Resetting to 0 lets a finished context run again.
        index = 0
        return proceedWith(initial)
    }
}
