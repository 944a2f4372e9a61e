package app.drive;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DriveServiceHolder {
    public final e.i.c.b.a.a driveService;
    public final Executor executor;

    public DriveServiceHolder(e.i.c.b.a.a driveService) {
        // Each holder has its own single-thread executor, so tasks submitted to it run one at a
        // time, in order.
        this.executor = Executors.newSingleThreadExecutor();
        this.driveService = driveService;
    }
}
