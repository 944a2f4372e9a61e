package app.drive;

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
        // The holder is checked before any file or request is built, so a null holder fails with
        // NullPointerException.
        DriveServiceHolder driveServiceHolder = this.driveHolder;
        String path = this.filePath;
        Objects.requireNonNull(driveServiceHolder);
        e.i.c.b.a.c.a metadata = new e.i.c.b.a.c.a();
        metadata.p("DinotesLiteBackup.zip");
        File file = new File(path);
        // The file at path is sent as plain bytes; whether it exists is not checked here.
        e.i.c.a.b.e_2 content = new e.i.c.a.b.e_2("application/octet-stream", file);
        e.i.c.b.a.c.a uploaded = null;
        try {
            e.i.c.b.a.a driveService = driveServiceHolder.driveService;
            e.i.c.b.a.a.b files = driveService.new b();
            e.i.c.a.a.e.c_2 request = files.new a_2(metadata, content);
            uploaded = (e.i.c.b.a.c.a) request.i();
        } catch (Exception exception) {
            StringBuilder message = new StringBuilder("mDriveService ");
            message.append(exception.getMessage());
            Logger.infoLog(message.toString());
        }
        if (uploaded != null) {
            return uploaded.m();
        }
        throw new IOException("Null result");
    }
}
