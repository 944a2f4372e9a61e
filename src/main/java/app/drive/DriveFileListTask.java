package app.drive;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Makes one list request and never follows a page token; an IOException propagates to the caller.
 */
public final class DriveFileListTask implements Callable {
    public final DriveServiceHolder driveHolder;

    public DriveFileListTask(DriveServiceHolder driveServiceHolder) {
        this.driveHolder = driveServiceHolder;
    }

    @Override
    public final Object call() throws IOException {
        e.i.c.b.a.a driveService = this.driveHolder.driveService;
        e.i.c.b.a.a.b files = driveService.new b();
        e.i.c.b.a.a.b.d_2 listRequest = files.new d_2();
        listRequest.q("nextPageToken, files(createdTime,id,name,size)");
        listRequest.r("drive");
        return (e.i.c.b.a.c.b) listRequest.i();
    }
}
