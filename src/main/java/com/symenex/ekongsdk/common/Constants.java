/*
 * Groups MIME type strings by document kind, and the first entry of each array is that kind's main
 * MIME. SUPPORTED_MIMES maps integer type codes 1 to 13 to these same array objects, not copies,
 * so a looked-up value is identical to the named constant. EMPTY_MIMES is not in the map, and no
 * kind uses code 0. The map is filled once during class initialisation.
 */
package com.symenex.ekongsdk.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量定义。各Mime数组的第一项为该类型的主Mime。
 */
public final class Constants {

    /**
     * Word文档的Mime。
     */
    public static final String[] DOC_MIMES = {"application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};

    /**
     * Excel文档的Mime。
     */
    public static final String[] XLS_MIMES = {"application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

    /**
     * Powerpoint文档的Mime。
     */
    public static final String[] PPT_MIMES = {"application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"};

    /**
     * 图片的Mime。
     */
    public static final String[] IMAGES_MIMES = {"image/jpeg", "image/png", "image/gif", "image/bmp"};

    /**
     * 纯文本的Mime。
     */
    public static final String[] TEXT_MIMES = {"text/plain"};

    /**
     * HTML的Mime。
     */
    public static final String[] HTML_MIMES = {"text/html"};

    /**
     * PDF的Mime。
     */
    public static final String[] PDF_MIMES = {"application/pdf"};

    /**
     * AutoCAD图纸的Mime。
     */
    public static final String[] CAD_MIMES = {"image/vnd.dwg"};

    /**
     * Photoshop图像的Mime。
     */
    public static final String[] PSD_MIMES = {"image/vnd.adobe.photoshop"};

    /**
     * Adobe Illustrator图形的Mime。
     */
    public static final String[] ILLUSTRATOR_MIMES = {"application/postscript"};

    /**
     * Coreldraw图形的Mime。
     */
    public static final String[] CORELDRAW_MIMES = {"image/x-coreldraw"};

    /**
     * 视频的Mime。
     */
    public static final String[] VIDEO_MIMES = {"video/mp4", "video/mpeg", "video/x-msvideo", "video/x-flv",
            "audio/x-pn-realaudio"};

    /**
     * 音频的Mime。
     */
    public static final String[] AUDIO_MIMES = {"audio/mpeg", "audio/x-wav", "audio/x-ms-wma"};

    /**
     * 未知后缀名对应的空Mime。
     */
    public static final String[] EMPTY_MIMES = {""};

    /**
     * 支持的文档类型及其Mime，键为文档类型。
     */
    public static final Map<Integer, String[]> SUPPORTED_MIMES = new HashMap<>();

    static {
        // The codes are plain integer keys and their order in the HashMap means nothing. A MIME
        // found in none of these arrays has no code, and MimeUtilsTest expects getFileType to
        // report that case as 0.
        SUPPORTED_MIMES.put(1, DOC_MIMES);            //Word文档
        SUPPORTED_MIMES.put(2, XLS_MIMES);            //Excel文档
        SUPPORTED_MIMES.put(3, PPT_MIMES);            //Powerpoint文档
        SUPPORTED_MIMES.put(4, IMAGES_MIMES);         //图片
        SUPPORTED_MIMES.put(5, TEXT_MIMES);           //纯文本
        SUPPORTED_MIMES.put(6, HTML_MIMES);           //HTML
        SUPPORTED_MIMES.put(7, PDF_MIMES);            //PDF
        SUPPORTED_MIMES.put(8, CAD_MIMES);            //AutoCAD
        SUPPORTED_MIMES.put(9, PSD_MIMES);            //Photoshop
        SUPPORTED_MIMES.put(10, ILLUSTRATOR_MIMES);   //Adobe Illustrator
        SUPPORTED_MIMES.put(11, CORELDRAW_MIMES);     //Coreldraw
        // The video kind also lists audio/x-pn-realaudio, so an "RM" extension maps to
        // VIDEO_MIMES, as MimeUtilsTest expects.
        SUPPORTED_MIMES.put(12, VIDEO_MIMES);         //视频
        SUPPORTED_MIMES.put(13, AUDIO_MIMES);         //音频
    }

    /**
     * The constructor is private so that this holder of constants cannot be instantiated.
     */
    private Constants() {
    }
}
