package app.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Base ViewModel with coroutine support
 */
open class BaseViewModel : ViewModel(), LifecycleObserver, CoroutineScope {

    /**
     * Uses the runtime subclass name, so a FooViewModel logs as "FooViewModel".
     */
    val tag = javaClass.simpleName

    //공통 Job
    private var job = SupervisorJob()

    //UI 전용 컨텍스트
    private val uiContext = job + Dispatchers.Main
    //IO 전용 컨텍스트
    private val ioContext = job + Dispatchers.IO

    //UI 스코프
    private val uiScope: CoroutineScope = CoroutineScope(uiContext)
    //IO 스코프
    private val ioScope: CoroutineScope = CoroutineScope(ioContext)

    //coroutine scope
    override val coroutineContext: CoroutineContext
        get() = uiContext

    //jobs
    private val jobs: MutableList<Job> = Collections.synchronizedList(arrayListOf())

    init {
        Log.d(tag, ": init $tag")
    }

    override fun onCleared() {
        super.onCleared()
        Log.i(BaseViewModel::class.java.simpleName, "onDestroy")
        clearJobs()
    }
	
	//공통 Job 취소 후 목록 비우기
    private fun clearJobs() {
        job.cancel()
        jobs.clear()
    }
	
	//코루틴 실행 후 목록에 등록, 완료 시 목록에서 제거
    private fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        // Launches in this class's own coroutineContext, which uses the shared job and the main
        // dispatcher, so the shared job is the parent of these coroutines.
        val launchedJob = launch { block() }
        jobs.add(launchedJob)
        // The job removes itself when it finishes, whether it completes, fails or is cancelled, so
        // the list only holds running work.
        launchedJob.invokeOnCompletion { jobs.remove(launchedJob) }
    }
	
	//try/catch/finally 형태로 코루틴 실행
    protected fun launchOnUITryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
        finallyBlock: (suspend CoroutineScope.() -> Unit)? = null,
        handleCancellationExceptions: Boolean = true,
    ) {
        launchOnUI {
            // A null finallyBlock becomes a no-op.
            runWithCatch(tryBlock, catchBlock, { finallyBlock?.invoke(this) }, handleCancellationExceptions)
        }
    }
	
	//공통 예외 처리 로직
    private suspend fun runWithCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: (suspend CoroutineScope.(Throwable) -> Unit)?,
        finallyBlock: suspend CoroutineScope.() -> Unit,
        handleCancellationExceptions: Boolean
    ) {
        try {
            // The coroutineScope wrapper makes failures of children started inside tryBlock arrive
            // here as an exception.
            coroutineScope { tryBlock() }
        } catch (e: Throwable) {
            // When handleCancellationExceptions is false, cancellation skips catchBlock and is
            // rethrown so it keeps propagating. Other errors always reach catchBlock.
            if (e !is CancellationException || handleCancellationExceptions) {
                 coroutineScope { catchBlock?.invoke(this, e) }
            } else {
                throw e
            }
        } finally {
            coroutineScope { finallyBlock() }
        }
    }
}
