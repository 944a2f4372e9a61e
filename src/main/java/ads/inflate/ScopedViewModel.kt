package ads.inflate

import app.data.seed.MoodSeeder
import ads.config.CoroutineUtils
import androidx.lifecycle.ViewModel
import i.a.a0
import i.a.b2.l_2
import i.a.c0
import i.a.c1
import i.a.j1
import i.a.k0
import i.a.q1
import i.a.t

open class ScopedViewModel : ViewModel() {
    var job: t = q1(null)
    var mainDispatcher: j1 = l_2.b_3
    var ioDispatcher: a0 = k0.b_3
    var scope: c0 = CoroutineUtils.createScope(mainDispatcher + job)
    lateinit var sessionResources: MoodSeeder

    init {
        sessionResources = MoodSeeder()
    }

    /**
     * The job is cancelled first, then any children still in the scope. The realm is closed last,
     * after every cancellation.
     */
    public override fun onCleared() {
        CoroutineUtils.cancelJob(job)
        // Cancel every child job still running in the scope
        val parentJob = scope.s().get(c1.n)
        if (parentJob != null) {
            val children = parentJob.x()
            if (children != null) {
                for (child in children) {
                    child.b0(null)
                }
            }
        }
        sessionResources.closeRealm()
    }
}
