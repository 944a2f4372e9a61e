/*
 * Lists files in the user's Drive and returns one response page as a FileList.
 */
package app.drive;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class DriveFileListTask implements Callable {
    public final DriveServiceHolder driveHolder;

    public DriveFileListTask(DriveServiceHolder driveServiceHolder) {
        this.driveHolder = driveServiceHolder;
    }

    @Override
    public final Object call() throws IOException {
        Drive driveService = this.driveHolder.driveService;
        Drive.Files files = driveService.files();
        Drive.Files.List listRequest = files.list();
        // Only these fields are returned; nextPageToken is requested, but this call fetches a
        // single page.
        listRequest.setFields("nextPageToken, files(createdTime,id,name,size)");
        // Limits the listing to the regular Drive space.
        listRequest.setSpaces("drive");
        return (FileList) listRequest.execute();
    }
}
