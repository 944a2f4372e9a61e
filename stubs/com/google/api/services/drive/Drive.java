// Stand-in for the Google Drive v3 client: keeps each account's files in a local folder (<data dir>/drive/<account>/: <id>.bin and <id>.properties).
package com.google.api.services.drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Properties;
import java.util.UUID;

public class Drive {
    private final GoogleAccountCredential credential;

    private Drive(GoogleAccountCredential credential) {
        this.credential = credential;
    }

    public Files files() {
        return new Files();
    }

    private java.io.File folder() throws IOException {
        String account = credential.getSelectedAccountName();
        if (account == null) throw new IOException("No account selected");
        java.io.File dir = new java.io.File(credential.getContext().getFilesDir().getParentFile(), "drive/" + account);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        return dir;
    }

    private File read(java.io.File meta) throws IOException {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(meta)) {
            props.load(in);
        }
        String id = props.getProperty("id");
        return new File().setId(id).setName(props.getProperty("name"))
                .setCreatedTime(new DateTime(Long.parseLong(props.getProperty("createdTime"))))
                .setSize(new java.io.File(meta.getParentFile(), id + ".bin").length());
    }

    private java.io.File content(String id) throws IOException {
        java.io.File file = new java.io.File(folder(), id + ".bin");
        if (id.contains("/") || !file.isFile()) throw new IOException("File not found: " + id);
        return file;
    }

    public static final class Builder {
        private final GoogleAccountCredential credential;

        public Builder(Object transport, Object jsonFactory, GoogleAccountCredential credential) {
            this.credential = credential;
        }

        /**
         * The name is ignored here; the Drive client puts it in each request's User-Agent.
         */
        public Builder setApplicationName(String name) {
            return this;
        }

        public Drive build() {
            return new Drive(credential);
        }
    }

    public class Files {
        public List list() {
            return new List();
        }

        public Create create(File metadata, FileContent content) {
            return new Create(metadata, content);
        }

        public Delete delete(String fileId) {
            return new Delete(fileId);
        }

        public Get get(String fileId) {
            return new Get(fileId);
        }

        /** Lists every file, newest first. */
        public class List {
            /**
             * Ignored here, so id, name, created time and size are always filled; in Drive v3 the
             * response holds only the named fields.
             */
            public List setFields(String fields) {
                return this;
            }

            /**
             * Ignored here; Drive v3 limits the search to the named spaces, such as appDataFolder.
             */
            public List setSpaces(String spaces) {
                return this;
            }

            /**
             * Gives all stored files at once, where Drive v3 answers in pages.
             */
            public FileList execute() throws IOException {
                java.util.List<File> files = new ArrayList<>();
                java.io.File[] metas = folder().listFiles((dir, name) -> name.endsWith(".properties"));
                for (java.io.File meta : metas == null ? new java.io.File[0] : metas) files.add(read(meta));
                Collections.sort(files, (a, b) -> {
                    int byTime = Long.compare(b.getCreatedTime().getValue(), a.getCreatedTime().getValue());
                    return byTime != 0 ? byTime : b.getId().compareTo(a.getId());
                });
                return new FileList(files);
            }
        }

        public class Create {
            private final File metadata;
            private final FileContent content;

            Create(File metadata, FileContent content) {
                this.metadata = metadata;
                this.content = content;
            }

            /**
             * Only the name is kept from the metadata, and the content type is ignored; Drive v3
             * also stores the parents, MIME type and other fields sent.
             */
            public File execute() throws IOException {
                long now = System.currentTimeMillis();
                String id = String.format("%013d%s", now, UUID.randomUUID().toString().replace("-", "").substring(0, 8));
                java.io.File dir = folder();
                java.nio.file.Files.copy(content.getFile().toPath(), new java.io.File(dir, id + ".bin").toPath());
                Properties props = new Properties();
                props.setProperty("id", id);
                props.setProperty("name", metadata.getName() == null ? "" : metadata.getName());
                props.setProperty("createdTime", Long.toString(now));
                try (OutputStream out = new FileOutputStream(new java.io.File(dir, id + ".properties"))) {
                    props.store(out, null);
                }
                return read(new java.io.File(dir, id + ".properties"));
            }
        }

        public class Delete {
            private final String fileId;

            Delete(String fileId) {
                this.fileId = fileId;
            }

            public Void execute() throws IOException {
                java.io.File file = content(fileId);
                if (!file.delete() || !new java.io.File(file.getParentFile(), fileId + ".properties").delete()) {
                    throw new IOException("Cannot delete " + fileId);
                }
                return null;
            }
        }

        public class Get {
            private final String fileId;

            Get(String fileId) {
                this.fileId = fileId;
            }

            public void executeMediaAndDownloadTo(OutputStream out) throws IOException {
                java.nio.file.Files.copy(content(fileId).toPath(), out);
                out.flush();
            }
        }
    }
}
