package com.velrodor.common.cache;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** One JCE struct kept in a file: save writes it whole (through a temp file), load reads it back or gives null. */
public class FileCache<T extends JceStruct> {
    private final File file;

    public FileCache(File dir, String name) {
        this.file = new File(dir, name);
    }

    public synchronized boolean save(T data) {
        if (data == null) {
            return false;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try {
            JceOutputStream os = new JceOutputStream();
            os.setServerEncoding("UTF-8");
            data.writeTo(os);
            byte[] bytes = os.toByteArray();
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(bytes);
            }
            return tmp.renameTo(file) || (file.delete() && tmp.renameTo(file));
        } catch (IOException | RuntimeException e) {
            tmp.delete();
            return false;
        }
    }

    /** Reads into the given empty struct; null when nothing usable is stored. */
    public synchronized T load(T empty) {
        if (empty == null || !file.isFile() || file.length() == 0) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            JceInputStream is = new JceInputStream(bos.toByteArray());
            is.setServerEncoding("UTF-8");
            empty.readFrom(is);
            return empty;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public synchronized void clear() {
        file.delete();
    }
}
