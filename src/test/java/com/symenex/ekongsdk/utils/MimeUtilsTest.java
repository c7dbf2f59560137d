/*
 * Tests how MimeUtils maps extensions to kind arrays and picks a file's MIME by probing. When
 * probing fails it falls back to the extension, then to application/octet-stream. It also tests
 * how a MIME becomes a type code.
 */
package com.symenex.ekongsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.symenex.ekongsdk.common.Constants;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MimeUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void getMimesByExtGivesArrayOfKind() {
        // The extension is given in upper case, and the result must be the very constant array,
        // not an equal copy.
        assertSame(Constants.DOC_MIMES, MimeUtils.getMimesByExt("DOCX"));
        assertSame(Constants.VIDEO_MIMES, MimeUtils.getMimesByExt("RM"));
    }

    @Test
    public void getMimeKeepsSupportedProbeElseFallsBack() throws IOException {
        assertEquals("application/pdf", MimeUtils.getMime(tmp.newFile("a.pdf")));
        // 探测不到时按后缀名
        assertEquals(Constants.VIDEO_MIMES[0], MimeUtils.getMime(tmp.newFile("a.rmvb")));
        assertEquals("application/octet-stream", MimeUtils.getMime(tmp.newFile("noext")));
        // An extension that matches no kind falls back the same way as a name with no extension.
        assertEquals("application/octet-stream", MimeUtils.getMime(tmp.newFile("notes.qqq")));
        // 探测到但不在支持列表中
        assertEquals("application/octet-stream", MimeUtils.getMime(tmp.newFile("a.zip")));
    }

    @Test
    public void getFileTypeGivesCodeOfKind() {
        assertSame(Constants.PDF_MIMES, Constants.SUPPORTED_MIMES.get(MimeUtils.getFileType("application/pdf")));
        assertSame(Constants.AUDIO_MIMES, Constants.SUPPORTED_MIMES.get(MimeUtils.getFileType("audio/mpeg")));
        // An unsupported MIME yields 0, a code that has no entry in SUPPORTED_MIMES.
        assertEquals(0, MimeUtils.getFileType("application/x-unknown"));
    }
}
