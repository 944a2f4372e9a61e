/*
 * Deletes one Drive file by its id when called, using the client from the shared holder, and
 * returns null.
 */
package app.drive;

import com.google.api.services.drive.Drive;

import java.io.IOException;
import java.util.concurrent.Callable;

public class DriveDeleteTask implements Callable {
    public final DriveServiceHolder driveHolder;
    public final String fileId;

    public DriveDeleteTask(DriveServiceHolder driveServiceHolder, String fileId) {
        this.driveHolder = driveServiceHolder;
        this.fileId = fileId;
    }

    @Override
    public Object call() throws IOException {
        Drive driveService = this.driveHolder.driveService;
        Drive.Files files = driveService.files();
        String id = this.fileId;
        Drive.Files.Delete deleteRequest = files.delete(id);
        // execute() blocks until the server answers, and its failures reach whoever runs this
        // Callable as IOException.
        deleteRequest.execute();
        return null;
    }
}
