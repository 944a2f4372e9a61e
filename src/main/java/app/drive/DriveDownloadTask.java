/*
 * Downloads the content of one Drive file, looked up by id, into a local file when called, and
 * returns null.
 */
package app.drive;

import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public class DriveDownloadTask implements Callable {
    public final DriveServiceHolder driveHolder;
    public final String fileId;
    public final File targetFile;

    public DriveDownloadTask(DriveServiceHolder driveServiceHolder, File file, String fileId) {
        this.driveHolder = driveServiceHolder;
        this.targetFile = file;
        this.fileId = fileId;
    }

    @Override
    public Object call() throws IOException {
        // The stream is closed once the content has been written.
        try (FileOutputStream fileOutputStream = new FileOutputStream(this.targetFile)) {
            Drive driveService = this.driveHolder.driveService;
            Drive.Files files = driveService.files();
            String id = this.fileId;
            Drive.Files.Get request = files.get(id);
            // executeMediaAndDownloadTo fetches the file body rather than its metadata and writes
            // it into the open stream.
            request.executeMediaAndDownloadTo(fileOutputStream);
        }
        return null;
    }
}
