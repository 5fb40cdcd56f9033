package worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * The app's WorkerFactory: builds a worker through the factory the DI graph registered under the
 * worker's class name. For a class name it does not know it returns null, so WorkManager falls back
 * to its default factory.
 */
class AppWorkerFactory(
    private val workerFactories: Map<String, Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        workerFactories[workerClassName]?.get()?.create(appContext, workerParameters)

    /** Builds one worker class and sets its dependencies. */
    fun interface ChildWorkerFactory {
        fun create(context: Context, parameters: WorkerParameters): ListenableWorker
    }
}
