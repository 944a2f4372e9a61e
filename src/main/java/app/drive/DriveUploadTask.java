/*
 * Uploads a local file to Drive as a new file named DinotesLiteBackup.zip and returns the id Drive
 * assigns to it. Any exception from building or running the create request is caught and logged
 * with its message. The missing result is then turned into an IOException, so callers always see
 * that one failure type.
 */
package app.drive;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;

import app.ui.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class DriveUploadTask implements Callable {
    public final DriveServiceHolder driveHolder;
    public final String filePath;

    public DriveUploadTask(DriveServiceHolder driveServiceHolder, String path) {
        this.driveHolder = driveServiceHolder;
        this.filePath = path;
    }

    @Override
    public final Object call() throws IOException {
        DriveServiceHolder driveServiceHolder = this.driveHolder;
        String path = this.filePath;
        // A null holder fails here with NullPointerException before any request is built.
        Objects.requireNonNull(driveServiceHolder);
        com.google.api.services.drive.model.File metadata = new com.google.api.services.drive.model.File();
        // Each call creates a separate file with this fixed name; Drive allows duplicate names, so
        // earlier uploads are not replaced.
        metadata.setName("DinotesLiteBackup.zip");
        File file = new File(path);
        // The content is sent as generic binary, whatever the file's real type.
        FileContent content = new FileContent("application/octet-stream", file);
        com.google.api.services.drive.model.File uploaded = null;
        try {
            Drive driveService = driveServiceHolder.driveService;
            Drive.Files files = driveService.files();
            Drive.Files.Create request = files.create(metadata, content);
            uploaded = request.execute();
        } catch (Exception exception) {
            StringBuilder message = new StringBuilder("mDriveService ");
            message.append(exception.getMessage());
            Logger.infoLog(message.toString());
        }
        if (uploaded != null) {
            return uploaded.getId();
        }
        // Reached when the request threw or returned null; the original exception's details appear
        // only in the log.
        throw new IOException("Null result");
    }
}
