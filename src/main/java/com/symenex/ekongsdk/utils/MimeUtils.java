/*
 * Maps files to supported MIME types and MIME types to numeric document types. getMime first asks
 * the platform to probe the file, and a probed type is kept only if it appears in COMBINED. When
 * probing yields nothing, getMimesByExt supplies the first MIME listed for the file's upper-cased
 * extension. getFileType then looks the resulting MIME up in Constants.SUPPORTED_MIMES. Any miss
 * or failure falls back to application/octet-stream or 0.
 */
package com.symenex.ekongsdk.utils;

import com.symenex.ekongsdk.common.Constants;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

/**
 * MIME工具类。
 */
public final class MimeUtils {

    /**
     * 记录日志。
     */
    private static final Logger LOGGER = Logger.getLogger(MimeUtils.class);

    /**
     * 所有支持的Mime.
     */
    private static final String[] COMBINED = TypeUtils.concat(Constants.DOC_MIMES, Constants.XLS_MIMES,
            Constants.PPT_MIMES, Constants.IMAGES_MIMES, Constants.TEXT_MIMES, Constants.HTML_MIMES,
            Constants.PDF_MIMES, Constants.CAD_MIMES, Constants.PSD_MIMES, Constants.ILLUSTRATOR_MIMES,
            Constants.CORELDRAW_MIMES, Constants.VIDEO_MIMES, Constants.AUDIO_MIMES);

    private MimeUtils() {
    }

    /**
     * 根据后缀名快速判断所属类型。
     *
     * @param ext       后缀名，不含'.'。
     * @return          相应的Mime类型数组。
     */
    public static String[] getMimesByExt(String ext) {
        String[] ret = null;
        FileExts fe;
        try {
            // valueOf is case-sensitive and matches constant names exactly, so callers must pass
            // upper case without the dot, e.g. "PNG"; "png" or ".png" land in the catch and get
            // EMPTY_MIMES.
            fe = FileExts.valueOf(ext);
        } catch (IllegalArgumentException e) {
            return Constants.EMPTY_MIMES;
        }
        switch(fe) {
            case BMP:
            case GIF:
            case JPG:
            case JPEG:
            case PNG:
                ret = Constants.IMAGES_MIMES;
                break;
            case DOC:
            case DOCX:
                ret = Constants.DOC_MIMES;
                break;
            case XLS:
            case XLSX:
                ret = Constants.XLS_MIMES;
                break;
            case PPT:
            case PPTX:
                ret = Constants.PPT_MIMES;
                break;
            case PDF:
                ret = Constants.PDF_MIMES;
                break;
            case MP3:
            case WAV:
            case WMA:
                ret = Constants.AUDIO_MIMES;
                break;
            case MP4:
            case MPG:
            case AVI:
            case FLV:
            case RM:
            case RMVB:
                ret = Constants.VIDEO_MIMES;
                break;
            case AI:
                ret = Constants.ILLUSTRATOR_MIMES;
                break;
            case CDR:
                ret = Constants.CORELDRAW_MIMES;
                break;
            case DWG:
                ret = Constants.CAD_MIMES;
                break;
            case PSD:
                ret = Constants.PSD_MIMES;
                break;
            default:
                ret = Constants.EMPTY_MIMES;
                break;
        }

        return ret;
    }

    /**
     * 识别文档的Mime类型。
     *
     * @param file 文档文件。文件内容可能被用于Mime的获取。
     * @return 文档的Mime类型。
     */
    public static String getMime(File file) {
        String mimeString = "application/octet-stream";
        try {
            // Returns null when the platform's detectors cannot determine a type, which sends
            // control to the extension fallback.
            String detectedMime = Files.probeContentType(file.toPath());
            // 探测不到时按后缀名推断；探测到的Mime只在支持列表中时采用
            if (null == detectedMime || detectedMime.isEmpty()) {
                String ext = FilenameUtils.getExtension(file.getName());
                if (!ext.isEmpty()) {
                    // The first entry of the matched group is taken as the file's MIME, e.g. a
                    // file named report.docx uses the first entry of DOC_MIMES.
                    String definedMime = getMimesByExt(ext.toUpperCase(Locale.ENGLISH))[0];
                    if (definedMime != null && !definedMime.isEmpty()) {
                        mimeString = definedMime;
                    }
                }
            } else {
                // A probed type that appears in none of the supported groups is discarded and the
                // octet-stream default stays, even if the extension is known.
                if (Arrays.asList(COMBINED).contains(detectedMime)) {
                    mimeString = detectedMime;
                }
            }
        } catch (IOException e) {
            // Probing errors are logged, and the default is returned instead of the error
            // propagating.
            LOGGER.fatal(e.getMessage(), e);
        }

        return mimeString;
    }

    /**
     * 获取文档的类型。
     *
     * @param mime Mime类型。
     * @return 所属的文档类型，未匹配时为0。
     */
    public static int getFileType(String mime) {
        int fileType = 0;
        // The loop does not stop at a match, so if a MIME is listed under several keys, the last
        // entry visited decides the type.
        Iterator<Map.Entry<Integer, String[]>> iter = Constants.SUPPORTED_MIMES.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry<Integer, String[]> entry = iter.next();
            String[] value = entry.getValue();
            if(value != null && Arrays.asList(value).contains(mime)) {
                fileType = entry.getKey();
            }
        }
        return fileType;
    }

    /**
     * 文件的后缀名。此处记录的后缀名通常为文档判断Mime。如果需要扩展，请更新此处。
     */
    private enum FileExts {
        /**
         * Constant names double as the extension strings accepted by getMimesByExt; adding one
         * here also needs a case in its switch, or it falls through to EMPTY_MIMES.
         */
        BMP, GIF, JPG, JPEG, PNG,   //IMG文件
        DOC, DOCX,                  //Office:Document文件
        XLS, XLSX,                  //Office:Excel文件
        PPT, PPTX,                  //Office:Powerpoint文件
        PDF,                        //PDF文件
        MP3, WAV, WMA,              //音频文件
        MP4, MPG, AVI, FLV, RM, RMVB, //视频文件
        AI,                         //Adobe Illustrator
        CDR,                        //Coreldraw
        DWG,                        //AutoCAD
        PSD                         //Photoshop
    }

}
