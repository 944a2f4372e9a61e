/*
 * ViewModel base with a main-dispatcher coroutine scope tied to job, plus a MoodSeeder created
 * during construction. onCleared cancels job, then every child of the scope's Job, then closes the
 * seeder's Realm, so work launched in scope stops when the model is cleared.
 */
package ads.inflate

import app.data.seed.MoodSeeder
import ads.config.CoroutineUtils
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher

open class ScopedViewModel : ViewModel() {
    var job: CompletableJob = Job()
    var mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Built from the field values set at construction; reassigning job or mainDispatcher later
     * leaves this scope unchanged.
     */
    var scope: CoroutineScope = CoroutineUtils.createScope(mainDispatcher + job)
    lateinit var sessionResources: MoodSeeder

    init {
        sessionResources = MoodSeeder()
    }

    public override fun onCleared() {
        CoroutineUtils.cancelJob(job)
        // Cancel every child job still running in the scope
        val parentJob = scope.coroutineContext.get(Job.Key)
        if (parentJob != null) {
            val children = parentJob.children
            if (children != null) {
                for (child in children) {
                    child.cancel(null)
                }
            }
        }
        sessionResources.closeRealm()
    }
}
