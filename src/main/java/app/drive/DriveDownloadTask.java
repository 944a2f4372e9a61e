package app.drive;

import e.i.c.a.b.g_2;
import e.i.c.a.b.l_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The stream is opened without append, so any existing contents of targetFile are replaced.
 */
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
        FileOutputStream fileOutputStream = new FileOutputStream(this.targetFile);
        e.i.c.b.a.a driveService = this.driveHolder.driveService;
        e.i.c.b.a.a.b files = driveService.new b();
        String id = this.fileId;
        e.i.c.b.a.a.b.c_2 request = files.new c_2(id);
        e.i.c.a.a.d.a downloader = request.y_2;
        if (downloader != null) {
            g_2 url = request.h();
            l_2 headers = request.v_2;
            e.i.b.e.a.c(downloader.c == e.i.c.a.a.d.a.a_2.NOT_STARTED);
            // The Drive "alt=media" parameter asks for the file content rather than its metadata.
            url.put("alt", "media");
            // Download in chunks of 32 MiB until the whole content length has been received.
            while (true) {
                // The requested end byte is inclusive: the current position plus 32 MiB minus one.
                String contentRange = downloader.a(downloader.d + 33554432 - 1L, url, headers, fileOutputStream).h.c.j();
                long nextBytePosition;
                if (contentRange == null) {
                    nextBytePosition = 0L;
                } else {
                    // Range is "bytes first-last/total": 45 is '-', 47 is '/'.
                    nextBytePosition = Long.parseLong(contentRange.substring(contentRange.indexOf(45) + 1, contentRange.indexOf(47))) + 1L;
                }
                // The total after '/' is parsed only while the stored length is still 0, so the
                // first range header sets it.
                if (contentRange != null && downloader.b == 0L) {
                    downloader.b = Long.parseLong(contentRange.substring(contentRange.indexOf(47) + 1));
                }
                long contentLength = downloader.b;
                // With no range header, the position and the length both stay 0, and the loop ends
                // after one request.
                if (contentLength <= nextBytePosition) {
                    downloader.d = contentLength;
                    downloader.c = e.i.c.a.a.d.a.a_2.MEDIA_COMPLETE;
                    return null;
                }
                downloader.d = nextBytePosition;
                downloader.c = e.i.c.a.a.d.a.a_2.MEDIA_IN_PROGRESS;
            }
        }
        // This single copy is used when no downloader is present.
        e.i.c.a.d.l_2.a(request.r().b(), fileOutputStream, true);
        return null;
    }
}
