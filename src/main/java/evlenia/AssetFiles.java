/*
 * Copies an asset out of the app to a path on disk, and reads text either from an asset (first
 * line only) or from a file (all lines joined). Each method returns false or null instead of
 * throwing when an argument is empty or an I/O step fails. Streams are closed through Kotlin's
 * closeFinally, which adds a failure in close to the earlier error as suppressed instead of hiding
 * that error.
 */
package evlenia;

import kotlin.io.CloseableKt;
import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * 资源文件拷贝、读取
 */
public final class AssetFiles {

    static {
        byte[] bs = {-13, -112, -19, -114, -10, -103};
        CodecProvider.codec.decode(bs, new byte[]{-73, -47});
    }

    /***
     * 资源文件拷贝
     *
     * @param context   上下文
     * @param asset     assets资源文件名
     * @param destPath  目的文件地址【要包含文件名】
     * @return          是否成功
     */
    @KotlinStatic
    public static final boolean copyAsset(@NotNullable Context context, @MaybeNull String asset, @MaybeNull String destPath) {
        // Null or empty names are rejected before any asset is opened, so nothing on disk is
        // touched.
        if (asset==null||asset.length()==0){
            return false;
        }

        if (destPath==null||destPath.length()==0){
            return false;
        }

        boolean res=true;
        InputStream is;
        File fDestPath;
        // The asset is opened before the old target is deleted, so a missing asset throws first
        // and returns false with any existing file left as it was.
        try {
            is = context.getResources().getAssets().open(asset);
            fDestPath=new File(destPath);
            if (fDestPath.exists()){
                // Its result is not checked; the FileOutputStream below truncates an existing file
                // in any case.
                fDestPath.delete();
            }
        }catch (Exception ex){
            return false;
        }

        try {
            try {
                File parentFile = fDestPath.getParentFile();
                // Creates missing parent folders so that opening the output stream does not fail
                // on a new directory path.
                if (parentFile!=null &&!parentFile.exists())
                    parentFile.mkdirs();

                OutputStream fo=new FileOutputStream(fDestPath);
                Throwable foError=null;
                try {
                    if(is!=null){
                        byte[] buffer = new byte[8192];
                        int readbytes=-1;
                        try {
                            // The loop ends when read returns 0 or -1; a read error partway
                            // through sets res false and keeps the bytes already written.
                            while((readbytes=is.read(buffer))>0){
                                fo.write(buffer, 0, readbytes);
                            }
                        } catch (Exception ex) {
                            res=false;
                        }
                    } else {
                        res=false;
                    }
                } catch (Throwable t) {
                    // Kept so that closeFinally can attach a failure in close to this error.
                    foError=t;
                    throw t;
                }finally {
                    CloseableKt.closeFinally(fo,foError);
                }
            } catch (Throwable t) {
                CloseableKt.closeFinally(is,t);
                throw t;
            }
            CloseableKt.closeFinally(is,null);
            return res;
        }catch (Exception ex){
            return false;
        }
    }

    /*
    * 读取assets资源文件第一行内容
    *
    * @param context
    * @param fileName    资源文件名称
    *
    * @return    文件内容text
    * */
    @KotlinStatic
    @MaybeNull
    public static final String readAssetText(@NotNullable Context context, @MaybeNull String fileName){

        // A null or empty name gives null without touching the assets.
        if (fileName==null||fileName.length()==0){
            return null;
        }

        String res=null;
        BufferedReader bf;
        // A failure to open, such as a missing asset, also gives null; the reader decodes with the
        // platform default charset.
        try {
            InputStream is = context.getAssets().open(fileName);
            bf = new BufferedReader(new InputStreamReader(is));
        }catch (Exception ex){
            return res;
        }

        try {
            String text;
            try {
                final StringBuilder builder=new StringBuilder();
                // Only the first line is read, so an empty asset yields an empty string rather
                // than null.
                String line = bf.readLine();
                if (line!=null)
                    builder.append(line);
                text=builder.toString();
            } catch (Throwable t) {
                CloseableKt.closeFinally(bf,t);
                throw t;
            }
            CloseableKt.closeFinally(bf,null);
            res=text;
        }catch (Exception ex){
            // 读取或关闭失败时返回 null
        }

        return res;
    }

    /*
    * 读取文件文件内容
    *
    * @param file   文件路径
    *
    * @return    文件内容text
    * */
    @KotlinStatic
    @MaybeNull
    public static final String readFileText(@MaybeNull String file){

        if (file==null||file.length()==0){
            return null;
        }

        String res=null;
        BufferedReader bf;
        try {
            File fileTemp=new File(file);
            // A missing or unreadable file throws here and gives null.
            InputStream is=new FileInputStream(fileTemp);
            bf = new BufferedReader(new InputStreamReader(is));
        }catch (Exception ex){
            return res;
        }

        try {
            String text;
            try {
                final StringBuilder builder=new StringBuilder();
                String line ;
                // Lines are joined with nothing between them and their line endings are dropped,
                // so a file holding a and b on two lines returns ab.
                while((line=bf.readLine())!=null){
                    builder.append(line);
                }
                text=builder.toString();
            } catch (Throwable t) {
                CloseableKt.closeFinally(bf,t);
                throw t;
            }
            CloseableKt.closeFinally(bf,null);
            res=text;
        }catch (Exception ex){
            // 读取或关闭失败时返回 null
        }

        return res;
    }
}
