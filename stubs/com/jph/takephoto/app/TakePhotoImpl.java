// Stand-in for TakePhoto's TakePhotoImpl: camera/gallery through the system intents, system crop, and JPEG compression.
package com.jph.takephoto.app;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQ_CAPTURE = 0x7A01, REQ_PICK = 0x7A02, REQ_CROP = 0x7A03, REQ_PERMISSION = 0x7A04;
    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;
    private TImage.FromType fromType = TImage.FromType.OTHER;
    private ArrayList<String> files = new ArrayList<>();
    private int cropIndex, limit;
    private File cropFile;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outPutUri = savedInstanceState.getParcelable("tp_out");
        cropOptions = (CropOptions) savedInstanceState.getSerializable("tp_crop");
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("tp_compress");
        takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("tp_options");
        fromType = (TImage.FromType) savedInstanceState.getSerializable("tp_from");
        files = savedInstanceState.getStringArrayList("tp_files");
        cropIndex = savedInstanceState.getInt("tp_crop_index");
        limit = savedInstanceState.getInt("tp_limit");
        cropFile = (File) savedInstanceState.getSerializable("tp_crop_file");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("tp_out", outPutUri);
        outState.putSerializable("tp_crop", cropOptions);
        outState.putSerializable("tp_compress", compressConfig);
        outState.putSerializable("tp_options", takePhotoOptions);
        outState.putSerializable("tp_from", fromType);
        outState.putStringArrayList("tp_files", files);
        outState.putInt("tp_crop_index", cropIndex);
        outState.putInt("tp_limit", limit);
        outState.putSerializable("tp_crop_file", cropFile);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        takePhotoOptions = options;
    }

    /** Compression runs in place before takeSuccess; no progress dialog is shown. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    @Override
    public void onPickMultiple(int limit) {
        pick(limit, null);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        pick(limit, options);
    }

    private void capture(Uri uri, CropOptions options) {
        outPutUri = uri;
        cropOptions = options;
        fromType = TImage.FromType.CAMERA;
        if (needsCameraPermission()) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQ_PERMISSION);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, shareable(uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQ_CAPTURE);
        } catch (RuntimeException e) {
            // no camera app, or a file:// output refused on API 24+ (no FileProvider): take the thumbnail instead
            try {
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAPTURE);
            } catch (RuntimeException e2) {
                fail("没有可用的相机");
            }
        }
    }

    /** The camera permission only needs asking for when the app's manifest declares it. */
    private boolean needsCameraPermission() {
        try {
            String[] requested = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).contains(Manifest.permission.CAMERA)
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQ_PERMISSION) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) capture(outPutUri, cropOptions);
        else fail("没有相机权限");
    }

    private void pick(int limit, CropOptions options) {
        cropOptions = options;
        fromType = TImage.FromType.OTHER;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // The system picker cannot cap how many images are chosen, so this stub applies the limit
        // only in copyPicked, which keeps the first limit items (a limit of 0 or 1 keeps one); the
        // library opens its own multi-select gallery capped at that count.
        if (limit > 1 && Build.VERSION.SDK_INT >= 18) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        this.limit = limit;
        try {
            activity.startActivityForResult(intent, REQ_PICK);
        } catch (RuntimeException e) {
            fail("没有可用的相册");
        }
    }

    /** A content:// uri through the app's FileProvider (authority package + ".fileprovider") if declared. */
    private Uri shareable(Uri uri) {
        String authority = activity.getPackageName() + ".fileprovider";
        try {
            if ("file".equals(uri.getScheme()) && activity.getPackageManager().resolveContentProvider(authority, 0) != null) {
                return FileProvider.getUriForFile(activity, authority, new File(uri.getPath()));
            }
        } catch (RuntimeException ignored) {
            // path not covered by the provider: keep the file uri
        }
        return uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQ_CAPTURE && requestCode != REQ_PICK && requestCode != REQ_CROP) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            if (requestCode == REQ_CAPTURE) {
                File file = new File(outPutUri.getPath());
                Object thumb = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
                if (file.length() == 0 && thumb instanceof Bitmap) save((Bitmap) thumb, file);
                files = new ArrayList<>();
                files.add(file.getPath());
                startCrop(0);
            } else if (requestCode == REQ_PICK) {
                files = copyPicked(data);
                startCrop(0);
            } else {
                if (cropFile.length() > 0) files.set(cropIndex, cropFile.getPath());
                startCrop(cropIndex + 1);
            }
        } catch (IOException e) {
            fail(e.getMessage());
        }
    }

    private ArrayList<String> copyPicked(Intent data) throws IOException {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (uris.isEmpty() && data != null && data.getData() != null) uris.add(data.getData());
        if (uris.isEmpty()) throw new IOException("没有选择图片");
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size() && i < Math.max(1, limit); i++) {
            File out = newFile("pick");
            try (InputStream in = activity.getContentResolver().openInputStream(uris.get(i));
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) throw new IOException("图片读取失败");
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            }
            paths.add(out.getPath());
        }
        return paths;
    }

    private File newFile(String prefix) {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.nanoTime() + ".jpg");
    }

    /** Crops files[index..] one by one with the system crop screen; delivers when done or when there is none. */
    private void startCrop(int index) throws IOException {
        cropIndex = index;
        if (cropOptions != null && index < files.size()) {
            cropFile = newFile("crop");
            Intent intent = new Intent("com.android.camera.action.CROP")
                    .setDataAndType(shareable(Uri.fromFile(new File(files.get(index)))), "image/*")
                    .putExtra("crop", "true").putExtra("scale", true).putExtra("return-data", false)
                    .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                    .putExtra(MediaStore.EXTRA_OUTPUT, shareable(Uri.fromFile(cropFile)))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
                intent.putExtra("aspectX", cropOptions.getAspectX()).putExtra("aspectY", cropOptions.getAspectY());
            }
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                try {
                    activity.startActivityForResult(intent, REQ_CROP);
                    return;
                } catch (RuntimeException ignored) {
                    // the crop screen refused the uri: keep the picture uncropped
                }
            }
        }
        deliver();
    }

    private void deliver() throws IOException {
        ArrayList<TImage> images = new ArrayList<>();
        for (String path : files) {
            TImage image = TImage.of(path, fromType);
            if (compressConfig != null) image.setCompressPath(compress(path, compressConfig.getLubanOptions()));
            images.add(image);
        }
        listener.takeSuccess(TResult.of(images));
    }

    /** Scales to the max width/height, turns upright if asked, and lowers JPEG quality until under maxSize bytes. */
    private String compress(String path, LubanOptions opt) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int maxW = opt.getMaxWidth() > 0 ? opt.getMaxWidth() : Integer.MAX_VALUE / 4;
        int maxH = opt.getMaxHeight() > 0 ? opt.getMaxHeight() : Integer.MAX_VALUE / 4;
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (o.outWidth / (o.inSampleSize * 2) >= maxW && o.outHeight / (o.inSampleSize * 2) >= maxH) o.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) throw new IOException("图片解析失败");
        Matrix m = new Matrix();
        float scale = Math.min(1f, Math.min(maxW / (float) bitmap.getWidth(), maxH / (float) bitmap.getHeight()));
        m.postScale(scale, scale);
        if (takePhotoOptions != null && takePhotoOptions.isCorrectImage()) {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            m.postRotate(orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
        }
        if (!m.isIdentity()) bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        File out = newFile("compress");
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (opt.getMaxSize() > 0 && bytes.size() > opt.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out.getPath();
    }

    private static void save(Bitmap bitmap, File file) throws IOException {
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        }
    }

    private void fail(String msg) {
        listener.takeFail(TResult.of(new ArrayList<>()), msg);
    }
}
