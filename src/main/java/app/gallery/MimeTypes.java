/*
 * Holds two public static string arrays of MIME types, one of document and image types and one of
 * video types. The arrays are public and not final, so any caller can replace them or change their
 * entries.
 */
package app.gallery;

import java.util.ArrayList;
import java.util.Arrays;

public class MimeTypes {
    public static String[] DOCUMENT_MIME_TYPES = {
            "application/pdf",
            "image/jpeg",
            "image/png",
            "image/psd",
            "application/msword",
            "application/vnd.ms-powerpoint",
            "application/vnd.ms-excel"
    };

    static {
        new ArrayList<String>(Arrays.asList(DOCUMENT_MIME_TYPES));
    }

    public static String[] VIDEO_MIME_TYPES = {
            "video/avi",
            "video/mp4",
            "video/mpeg",
            "video/quicktime"
    };

    static {
        new ArrayList<String>(Arrays.asList(VIDEO_MIME_TYPES));
    }
}
