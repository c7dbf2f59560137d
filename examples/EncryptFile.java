/*
 * Reads the file named by the third argument, prints its detected MIME and document type code,
 * then encrypts its whole content with the algorithm named by the first argument and the key in
 * the second. It writes the result to the path in the fourth argument.
 */
import com.symenex.ekongsdk.algorithm.AlgorithmFactory;
import com.symenex.ekongsdk.common.EkongException;
import com.symenex.ekongsdk.utils.MimeUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.NoSuchAlgorithmException;

/**
 * 示例：识别文件的Mime及文档类型，按算法名加密其内容并写入输出文件。
 * 用法：EncryptFile 算法 密钥 输入文件 输出文件
 */
public class EncryptFile {

    public static void main(String[] args) throws Exception {
        File in = new File(args[2]);
        String mime = MimeUtils.getMime(in);
        System.out.println("MIME: " + mime + ", type: " + MimeUtils.getFileType(mime));
        try {
            ByteBuffer encrypted = new AlgorithmFactory().encrypt(args[0], args[1], Files.readAllBytes(in.toPath()));
            Files.write(Paths.get(args[3]), encrypted.array());
            System.out.println("wrote " + encrypted.array().length + " bytes to " + args[3]);
        } catch (EkongException | NoSuchAlgorithmException e) {
            // Only encryption failures exit with status 1. An IOException from reading or writing
            // is not caught and propagates out of main.
            System.err.println("error: " + e.getMessage());
            System.exit(1);
        }
    }
}
