/*
 * Checks that DebugPipelineContext runs its interceptors in list order on one shared subject, and
 * that it can run a second time.
 */
package pipeline

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DebugPipelineContextTest {
    @Test
    fun runsInterceptorsInOrder() = runBlocking {
        val log = mutableListOf<String>()
        val interceptors = listOf<suspend PipelineContext<String, Int>.(String) -> Unit>(
            { log += "a:$it" },
            { log += "b:$it>" + proceedWith("$it$context"); log += "b-after:$subject" },
            { log += "c:$it"; subject += "!" },
        )
        val pipeline = DebugPipelineContext(7, interceptors, "s", coroutineContext)
        // Trace for x: a logs a:x. b's proceedWith sets the subject to x7 and runs c, which logs
        // c:x7 and makes the subject x7!. proceedWith returns before b's entry is added, so c's
        // entry comes first.
        assertEquals("x7!", pipeline.execute("x"))
        assertEquals(listOf("a:x", "c:x7", "b:x>x7!", "b-after:x7!"), log)
        // After the run, proceed() answers the final subject again.
        assertEquals("x7!", pipeline.proceed())
        log.clear()
        assertEquals("y7!", pipeline.execute("y"))
        assertEquals(4, log.size)
    }
}
