package app.drive;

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
        e.i.c.b.a.a driveService = this.driveHolder.driveService;
        e.i.c.b.a.a.b files = driveService.new b();
        String id = this.fileId;
        // Returns null in every case; a failure shows up only as an exception from the request.
        e.i.c.a.a.e.c_2 deleteRequest = files.new b_2(id);
        deleteRequest.i();
        return null;
    }
}
