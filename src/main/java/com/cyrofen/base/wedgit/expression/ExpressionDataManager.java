/*
 * Callers are expected to call init() first: it points smileDirPrefix at files/smile and reloads
 * the group list from that folder's JSON file. All reads and writes of the list go through one
 * lazily created, synchronized instance. Readers get copies, so the shared list only changes
 * inside init().
 */
package com.cyrofen.base.wedgit.expression;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The expression groups that are kept on this device: their pictures sit below smileDirPrefix, and
 * classifications.json there lists the groups. init() reads the list (none until a group was
 * stored).
 */
public class ExpressionDataManager {
    /**
     * This stays empty until init() runs, so a path built from it before then has no folder.
     */
    public static String smileDirPrefix = "";

    private static ExpressionDataManager instance;

    private final List<ExpressionClassification> classifications = new ArrayList<>();

    public static synchronized ExpressionDataManager getInstance() {
        if (instance == null) {
            instance = new ExpressionDataManager();
        }
        return instance;
    }

    public synchronized void init() {
        File dir = new File(LoginStateUtil.getContext().getFilesDir(), "smile");
        smileDirPrefix = dir.getPath();
        // The list is cleared first so that calling init() again does not add the groups twice. A
        // missing file leaves the list empty.
        classifications.clear();
        File list = new File(dir, "classifications.json");
        if (list.isFile()) {
            try (InputStream in = new FileInputStream(list)) {
                byte[] bytes = new byte[(int) list.length()];
                int read = 0;
                // A single read may return fewer bytes than asked for, so the loop keeps reading
                // until the buffer is full. An early end of file stops it, and only the bytes
                // actually read are decoded.
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                // Parsing finishes before anything is added. Malformed JSON or an I/O error
                // therefore leaves the list empty rather than half filled.
                List<ExpressionClassification> stored = JSON.parseArray(new String(bytes, 0, read, StandardCharsets.UTF_8), ExpressionClassification.class);
                if (stored != null) {
                    classifications.addAll(stored);
                }
            } catch (IOException | JSONException ignored) {
            }
        }
    }

    public synchronized List<ExpressionClassification> getAllClassifications() {
        // A copy is returned, so callers can change their list without touching the shared one.
        return new ArrayList<>(classifications);
    }

    public List<ExpressionClassification> getClassifications() {
        return getAllClassifications();
    }
}
