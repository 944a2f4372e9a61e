/*
 * Holds the Drive client that the task classes in this package read, plus a single-thread executor
 * created per holder.
 */
package app.drive;

import com.google.api.services.drive.Drive;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DriveServiceHolder {
    public final Drive driveService;
    public final Executor executor;

    public DriveServiceHolder(Drive driveService) {
        this.executor = Executors.newSingleThreadExecutor();
        this.driveService = driveService;
    }
}
