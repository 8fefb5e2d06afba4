/*
 * Drives image and video acquisition through startActivityForResult and turns each result into a
 * ThumbModel list for one OnFinishListener. Each start method launches an Intent with its own
 * request code: camera 1, gallery 2, crop 3, photo list 4 and video capture 7. The host must route
 * its onActivityResult into this same instance, because the handling reads state left by the start
 * call: fileName and filePath for photos, and videoFile for capture. Photos can pass through the
 * system crop before delivery. Videos go through VideoCompressor, whose callback receives this
 * picker and the list.
 */
package org.torbevo.imagepicker;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.app.core.prompt.ListDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.torbevo.AppContextHolder;
import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.model.ThumbModel;
import org.torbevo.video.compress.VideoCompressor;

public class ImagePicker {
    /**
     * 拍照的时间戳数字字符串, 用于临时图片存储
     */
    private String fileName;

    /**
     * This is the file the current photo flow works on: the captured or copied JPEG, which
     * startCrop switches to the thumb_ path. Codes 1, 2 and 3 all read it.
     */
    private String filePath;
    private String thumbPath;
    /**
     * This defaults to true and newInstance overwrites it. When it is true, codes 1 and 2 hand the
     * file to startCrop instead of calling the listener directly.
     */
    private boolean cropEnabled = true;

    /**
     * Receives every finished list, and is called directly for photos and from the compression
     * callback path for videos.
     */
    OnFinishListener listener;
    /**
     * Set by startVideoCapture and read when code 7 comes back, so both steps must happen on the
     * same instance.
     */
    private File videoFile;

    /**
     * The constructor is private, so instances come from newInstance with the listener and crop
     * flag already set.
     */
    private ImagePicker(){

    }

    public interface OnFinishListener{
        void onFinish(List<ThumbModel> list);
    }


    /**
     * Builds the path VID_ followed by a yyyyMMdd_HHmmss stamp and .mp4, inside getPicturesDir.
     * Only the File object is made here; nothing is written to disk.
     */
    private File createVideoFile() throws IOException {
        File file = new File(ImagePicker.getPicturesDir(AppContextHolder.getContext()));
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "VID_"+ timeStamp;
        File image = new File(file + File.separator + imageFileName +".mp4");
        return image;
    }

    /**
     * Used below API 19: it queries the returned URI directly and reads the Images DATA column.
     */
    private String getPathFromIntent(Activity activity, Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        imagePath = queryImagePath(activity, uri, null);
        return imagePath;
    }

    /**
     * 获取图片存储目录
     *
     * @param context 上下文.
     * @return String 图片存储目录
     */
    public static String getPicturesDir(Context context) {
        // When storage is mounted, the app's external pictures directory is tried first and the
        // public pictures directory second. Otherwise, or if both are null, the internal files
        // directory is used.
        String sdState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(sdState)) {// 已经挂载
            File sdCard = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (sdCard != null) {
                return sdCard.getAbsolutePath();
            }

            File publicPic = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (null != publicPic) {
                return publicPic.getAbsolutePath();
            }
        }

        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Maps a picked URI to a file path by its kind. Media documents query MediaStore by ID,
     * download documents append their ID to the public downloads URI, and other content URIs are
     * queried as they are. A file URI gives its path directly. Any other URI, or a type other than
     * "video" or "image", yields null.
     */
    private String resolveIntentPath(Activity activity, Intent data, final String type) {
        if (data == null) {
            return null;
        }

        String path = null;
        Uri selectedImageUri = data.getData();
        if (DocumentsContract.isDocumentUri(activity, selectedImageUri)) {
            String docId = DocumentsContract.getDocumentId(selectedImageUri);
            if ("com.android.providers.media.documents".equals(selectedImageUri.getAuthority())) {
                // A media document ID such as "image:42" splits on the colon. Its second part
                // builds the selection "_id=42".
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                if ("video".equals(type)) {
                    path = queryVideoPath(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("image".equals(type)) {
                    path = queryImagePath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                }
            } else if ("com.android.providers.downloads.documents".equals(selectedImageUri.getAuthority())) {
                // Long.valueOf throws NumberFormatException if the downloads document ID is not
                // numeric; such IDs give a null path.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    if ("video".equals(type)) {
                        path = queryVideoPath(activity, contentUri, null);
                    } else if ("image".equals(type)) {
                        path = queryImagePath(activity, contentUri, null);
                    }
                } catch (NumberFormatException e) {
                    path = null;
                }
            }
        } else if ("content".equalsIgnoreCase(selectedImageUri.getScheme())) {
            if ("video".equals(type)) {
                path = queryVideoPath(activity, selectedImageUri, null);
            } else if ("image".equals(type)) {
                path = queryImagePath(activity, selectedImageUri, null);
            }
        } else if ("file".equalsIgnoreCase(selectedImageUri.getScheme())) {
            path = selectedImageUri.getPath();
        }
        return path;
    }

    /**
     * Returns the DATA column of the first row only. The result is null when the cursor is null or
     * empty, and the cursor is closed whenever one was returned.
     */
    private String queryImagePath(Activity activity, Uri uri, String selection) {

        String path = null;
        // MediaStore.Images.Media.DATA用于获取图片路径
        // 查询我们需要的数据
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, null,
                null);
        if (cursor != null) {
            if (cursor.moveToNext()) {

                path = cursor
                        .getString(cursor
                                .getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Works the same as queryImagePath but reads the Video DATA column.
     */
    private String queryVideoPath(Activity activity, Uri uri, String selection) {

        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, null,
                null);
        if (cursor != null) {
            if (cursor.moveToNext()) {

                path = cursor
                        .getString(cursor
                                .getColumnIndex(MediaStore.Video.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 复制文件
     */
    public static String copyFile(String sourcePath, String targetPath,
                                  Boolean deleteSource) {

        // Returns targetPath on success. It returns null when the source is missing, is not a
        // regular file or cannot be read, or when the copy throws.
        File in = new File(sourcePath);
        File out = new File(targetPath);

        if (!in.exists()) {
            return null;
        }
        if (!in.isFile()) {
            return null;
        }
        if (!in.canRead()) {
            return null;
        }
        // Missing parent directories of the target are created before the output stream is opened.
        if (!out.getParentFile().exists()) {
            out.getParentFile().mkdirs();
        }

        int byteread = 0;

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(in);
            fos = new FileOutputStream(out);

            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns 0 or -1. A 2500-byte file, for example,
            // takes reads of 1024, 1024 and 452 bytes.
            while ((byteread = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, byteread);
            }
            fis.close();
            fos.close();
            return targetPath;
        } catch (Exception e) {
        } finally {
            // On success the streams are already closed, and closing them again has no effect.
            // These closes matter when the copy threw partway.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * This is the only way to obtain an instance. The listener must not be null, since every
     * completed photo flow calls it.
     */
    public static ImagePicker newInstance(boolean cropEnabled, OnFinishListener listener){
        ImagePicker imagePicker = new ImagePicker();
        imagePicker.listener = listener;
        imagePicker.cropEnabled = cropEnabled;
        return imagePicker;
    }

    /**
     * Offers, in order, choosing from the album and taking a photo. The callback decides which
     * start method each choice triggers.
     */
    public static void showImageSourceDialog(Activity activity, ListDialog.OnItemSelectedCallback callback){
        List<String> list = new ArrayList<>();
        list.add("从相册选择");
        list.add("拍照");
        ListDialog listDialog = new ListDialog(activity, list, -1);
        listDialog.setTitle("");
        listDialog.setCancelButtonEnable(false);
        listDialog.setOnItemSelectedCallback(callback);
        listDialog.show();
    }

    /**
     * Offers, in order, recording a new video and uploading a local one, with no cancel button and
     * an empty title.
     */
    public static void showVideoSourceDialog(Activity activity, ListDialog.OnItemSelectedCallback callback){
        List<String> list = new ArrayList<>();
        list.add("拍摄新视频");
        list.add("上传本地视频");
        ListDialog listDialog = new ListDialog(activity, list, -1);
        listDialog.setTitle("");
        listDialog.setCancelButtonEnable(false);
        listDialog.setOnItemSelectedCallback(callback);
        listDialog.show();
    }

    /**
     * Sets fileName to the current milliseconds plus .jpg, and filePath to that name under
     * pictures/avatar/, creating the directory if needed. It then asks a camera app to write there
     * with request code 1. From API 24 the file is passed as a FileProvider content URI with read
     * and write grants.
     */
    public void startImageCapture(Activity activity){
        String sdPath = getPicturesDir(activity)+"/avatar/";
        fileName = System.currentTimeMillis() + ".jpg";
        filePath = sdPath + fileName;
        File file = new File(filePath);
        File sdDir = new File(sdPath);
        if (!sdDir.exists()) {
            sdDir.mkdirs();
        }
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            getImageByCamera.putExtra("output", uriForFile);
            getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getImageByCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            getImageByCamera.putExtra("output", Uri.fromFile(file));
        }
        activity.startActivityForResult(getImageByCamera, 1);
    }

    /**
     * The photo list is started with max and 4. Its result comes back under code 4 as JSON in the
     * extra "data".
     */
    public void startPhotoList(Activity activity, int max){
        PhotoListActivity.startForResult(activity, max, 4);
    }

    /**
     * Each branch ends early on missing data or a failed result, so the listener is called only
     * with a usable list.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){
        System.out.println("fuck~~~~~~ImagePicker.onActivityResult");
        List<ThumbModel> list = null;
        if (requestCode == 1) { // 返回拍照结果
            // Code 1 does not check resultCode. The existence of the output file alone decides
            // whether capture succeeded.
            if (!new File(filePath).exists()){
                return;
            }
            File file = new File(filePath);
            if (cropEnabled) {
                startCrop(activity, file);
            } else {
                list = CoreUtils.listOf(ThumbModel.newImage(filePath));
                listener.onFinish(list);
            }
        } else if (requestCode == 2) { // 返回从相册中选择图片的结果
            if (data == null){
                return;
            }
            String imagePath = null;
            if (Build.VERSION.SDK_INT >= 19) {
                imagePath = resolveIntentPath(activity, data, "image");
            } else {
                imagePath = getPathFromIntent(activity, data);
            }
            // The picked image is copied onto filePath, so that cropping and the listener work on
            // the app's own copy. A failed path lookup or copy ends the flow silently.
            if (imagePath == null || copyFile(imagePath, filePath, false) == null) {
                return;
            }
            File file = new File(filePath);
            if (cropEnabled) {
                startCrop(activity, file);
            } else {
                list = CoreUtils.listOf(ThumbModel.newImage(filePath));
                listener.onFinish(list);
            }
        } else if (requestCode == 3) { // 返回裁剪结果
            if (resultCode != Activity.RESULT_OK){
                return;
            }
            // By now startCrop has redirected filePath to the thumb_ file, so the cropped image is
            // what gets delivered.
            list = CoreUtils.listOf(ThumbModel.newImage(filePath));
            listener.onFinish(list);
        } else if (requestCode == 4) {
            if (data == null){
                return;
            }
            if (data != null && resultCode == Activity.RESULT_OK) {
                // Decodes the JSON list that PhotoListActivity's done or result handling puts into
                // the extra "data".
                String json = data.getStringExtra("data");
                List<ThumbModel> listRet = JsonUtils.parseList(json, ThumbModel.class);
                listener.onFinish(listRet);
            }
        } else if(requestCode == 6) {
            if (data == null){
                return;
            }
            if (resultCode != Activity.RESULT_OK){
                return;
            }
            // VideoListActivity.tryToHandleResult turns the intent into models, and the first one
            // is then compressed.
            List<ThumbModel> list1 = VideoListActivity.tryToHandleResult(activity, requestCode, resultCode, data);
            compressThumbs(activity, list1);
        } else if(requestCode == 7){
            if (resultCode != Activity.RESULT_OK){
                return;
            }
            List<ThumbModel> list1 = null;
            // videoFile is null unless startVideoCapture ran on this instance. In that case list1
            // stays null and compressThumbs does nothing.
            if(videoFile != null){
                list1 = CoreUtils.listOf(ThumbModel.newImage(videoFile.getAbsolutePath()));
            }
            compressThumbs(activity, list1);
        }
    }

    // 处理第一个条目，完成后通过回调交给上层
    private void compressThumbs(Activity activity, List<ThumbModel> list1) {
        if(CoreUtils.isCollectionEmpty(list1)){
            return;
        }
        new VideoCompressor().setup(AppContextHolder.getContext(), list1.get(0).path, new VideoCompressCallback(this, list1)).start();
    }

    /**
     * Needs fileName from a previous startImageCapture or startGalleryPick call. It requests a
     * square crop scaled to 250×250 as JPEG, written to the output URI, and returns under code 3.
     * A null file only logs an error.
     */
    public void startCrop(Activity activity, File file){
        if (file == null) {
            Log.e("error", "The file is not exist.");
            return;
        }
        // With fileName 123.jpg, for example, this gives pictures/avatar/thumb_123.jpg. filePath
        // is then moved to it, so code 3 reports the cropped file.
        thumbPath = new File(getPicturesDir(AppContextHolder.getContext()) + "/avatar/thumb_" + fileName).getAbsolutePath();
        filePath = thumbPath;
        File thumbFile = new File(filePath);
        Uri originArgUri;
        if (Build.VERSION.SDK_INT >= 24) {
            originArgUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            originArgUri = Uri.fromFile(file);
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 a file:// uri may not leave the app, so the output goes through the
            // FileProvider like the input.
            Uri fromFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", thumbFile);
            intent.setDataAndType(originArgUri, "image/*");
            intent.putExtra("output", fromFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            Uri fromFile = Uri.fromFile(thumbFile);
            // Between API 19 and 23 the input is passed as a plain file URI. From API 24 both
            // input and output are content URIs.
            if (Build.VERSION.SDK_INT >= 19) {
                intent.setDataAndType(Uri.fromFile(file), "image/*");
            } else {
                intent.setDataAndType(originArgUri, "image/*");
            }
            intent.putExtra("output", fromFile);
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        // With return-data false, the bitmap is not carried back in the result intent; the image
        // arrives only at the output URI.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Prepares the same fileName and filePath pair as capture, to serve as the copy target for
     * code 2. It then opens ACTION_GET_CONTENT for any image type.
     */
    public void startGalleryPick(Activity activity){
        String sdPath = getPicturesDir(AppContextHolder.getContext())+"/avatar/";
        fileName = System.currentTimeMillis() + ".jpg";
        filePath = sdPath + fileName;
        File sdDir = new File(sdPath);
        if (!sdDir.exists()) {
            sdDir.mkdirs();
        }
        Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }

    public void startVideoList(Activity activity) {
        VideoListActivity.startForResult(activity);
    }

    /**
     * The result comes back as code 7. EXTRA_VIDEO_QUALITY 1 requests high quality. Like the
     * image flows it uses the FileProvider "<package name>.fileprovider".
     */
    public void startVideoCapture(Activity activity){
        // A fresh videoFile is assigned before launch. From API 24 it is exposed through the
        // FileProvider of the application context's package.
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        try {
            videoFile = createVideoFile();
            Uri videoUri = null;
            if (Build.VERSION.SDK_INT < 24) {
                videoUri = Uri.fromFile(videoFile);
            } else {
                takeVideoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                videoUri = FileProvider.getUriForFile(activity, AppContextHolder.getContext().getPackageName() + ".fileprovider", videoFile);
            }
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            activity.startActivityForResult(takeVideoIntent, 7);
        } catch (IOException ex) {
            // If creating the file throws, the capture is never started and only the stack trace
            // is printed.
            ex.printStackTrace();
        }
    }
}
